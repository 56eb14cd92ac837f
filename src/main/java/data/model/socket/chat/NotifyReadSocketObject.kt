/*
 * Carries a conversation id for a socket read-notification payload.
 */
package data.model.socket.chat

data class NotifyReadSocketObject(val conversationId: String)
