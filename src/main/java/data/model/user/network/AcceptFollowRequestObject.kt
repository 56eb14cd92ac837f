/*
 * Holds a user id plus an optional notification id, which defaults to null.
 */
package data.model.user.network

data class AcceptFollowRequestObject(
    val userId: String,
    val notificationId: String? = null
)
