/*
 * Holds a conversation id, participant ids and an optional, nullable display name for a group
 * edit.
 */
package data.model.network.chat

data class EditGroupRequestObject(
    val displayName: String?,
    val conversationId: String,
    val participantIds: List<String>
)
