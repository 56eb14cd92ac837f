/*
 * Request body carrying a single non-null user id, sent as a string.
 */
package data.model.user.network

data class UserIdRequestObject(
    val userId: String
)
