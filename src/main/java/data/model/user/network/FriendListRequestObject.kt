/*
 * Carries a named list of user IDs, with an optional numeric id.
 */
package data.model.user.network

data class FriendListRequestObject(
    val name: String,
    val userIds: List<String>,
    val id: Int? = null
)
