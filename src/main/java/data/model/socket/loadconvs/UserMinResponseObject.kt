/*
 * Short user profile: text fields default empty, image and relation null.
 */
package data.model.socket.loadconvs

data class UserMinResponseObject(
	val fullName: String = "",
	val userName: String = "",
	val userId: String = "",
	val profileImageUrl: String? = null,
	val relationType: String? = null
)
