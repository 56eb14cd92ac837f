/*
 * Carries a single conversation id as an immutable socket payload.
 */
package data.model.socket.chat

data class ConversationIdJson(val conversationId: String)
