/*
 * Holds the signup payload sent over the network. The secondary constructor builds it from a
 * UserCompanion, hashing any password through LoginRequestObject and joining the first and last
 * names.
 */
package data.model.user.network

import ui.onboarding.signup.model.UserCompanion

data class SignupRequestObject(
    val userName: String,
    val fullName: String,
    val email: String? = null,
    val password: String?  = null,
    val signUpMethod: String,
    val profileImageUrl: String? = null,
    val birthday: String,
    val phone: String? = null,
    val socialId: String? = null,
    val userIdsToFollow: List<String>,
    val firebaseToken: String? = null,
    val androidVersionCode: Int? = null,
    val interests: List<String>? = null
) {
    /**
     * Throws a NullPointerException if username or birthday is null. A null first or last name
     * becomes an empty string, so a missing firstName leaves fullName starting with a space. The
     * photo URL is sent only when isPhotoUploaded is true.
     */
    constructor(userCompanion: UserCompanion, token: String?, androidVersionCode: Int?) : this(
        userName = userCompanion.username!!,
        fullName = "${userCompanion.firstName ?: ""} ${userCompanion.lastName ?: ""}",
        email = userCompanion.email,
        password = userCompanion.password?.let { LoginRequestObject.getFormattedHashedPassword(it) },
        signUpMethod = userCompanion.signUpMethod,
        profileImageUrl = if (userCompanion.isPhotoUploaded) userCompanion.profilePicUrl else null,
        birthday = userCompanion.birthday!!,
        phone = if(userCompanion.phone != null) userCompanion.getFullPhone() else null,
        socialId = userCompanion.socialId,
        userIdsToFollow = userCompanion.follow,
        firebaseToken = token,
        androidVersionCode = androidVersionCode,
        interests = userCompanion.interests
    )
}
