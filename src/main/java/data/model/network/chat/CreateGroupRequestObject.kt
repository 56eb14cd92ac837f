/*
 * Holds the display name and participant ids sent to create a group.
 */
package data.model.network.chat

data class CreateGroupRequestObject(
    val displayName: String,
    val participantIds: List<String>
)
