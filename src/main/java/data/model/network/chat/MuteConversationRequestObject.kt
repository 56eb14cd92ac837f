/*
 * Pairs a conversation id with whether its notifications are enabled.
 */
package data.model.network.chat

data class MuteConversationRequestObject(
    val conversationId: String,
    val notificationsEnabled: Boolean
)
