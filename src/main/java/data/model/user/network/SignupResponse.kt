/*
 * Signup response carrying an _id that defaults to null.
 */
package data.model.user.network

data class SignupResponse(
	val _id: String? = null
)
