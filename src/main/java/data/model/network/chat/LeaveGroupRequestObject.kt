/*
 * Wraps the id of the conversation to leave as a request body.
 */
package data.model.network.chat

data class LeaveGroupRequestObject(
    val conversationId: String
)
