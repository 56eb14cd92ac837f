/*
 * Holds a Facebook user's profile fields and token; only fullName has a default.
 */
package data.model.user

data class FacebookMe(
        val fullName: String? = null,
        val fbUserId: String,
        val birthday: String?,
        val profilePicUrl: String?,
        val token: String,
        val email:String
)
