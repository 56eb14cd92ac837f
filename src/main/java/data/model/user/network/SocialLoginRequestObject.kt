/*
 * Social login request payload, where only firebaseToken may be left out.
 */
package data.model.user.network

data class SocialLoginRequestObject(
    val socialId: String,
    val email: String,
    val accessToken: String,
    val loginMethod: String,
    val firebaseToken: String? = null
)
