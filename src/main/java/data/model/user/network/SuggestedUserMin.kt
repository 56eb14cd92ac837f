/*
 * Minimal suggested-user data: text fields default to empty, optional details to null, and
 * followers to zero.
 */
package data.model.user.network

data class SuggestedUserMin(
    val fullName: String = "",
    val userName: String = "",
    val userId: String = "",

    val profileImageUrl: String? = null,
    val relationType: String? = null,
    val capshotDetails: List<CapshotMin>? = null,
    val noOfFollowers: Int = 0
)
