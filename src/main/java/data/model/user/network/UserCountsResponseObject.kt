/*
 * Response holding a user's capshot, follower and following counts, each a non-null Int.
 */
package data.model.user.network

data class UserCountsResponseObject(
    val noOfCapshots: Int,
    val noOfFollowers: Int,
    val noOfFollowings: Int
)
