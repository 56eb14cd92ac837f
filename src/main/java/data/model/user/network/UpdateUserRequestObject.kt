/*
 * Request body for updating a user. Every field is nullable and defaults to null, so a caller
 * fills only what it supplies. One secondary constructor copies profile fields from a
 * UserCompanion. The other carries only a push token.
 */
package data.model.user.network

import java.util.Locale
import ui.onboarding.signup.model.UserCompanion
import util.exts.getGenderString

data class UpdateUserRequestObject(
    val userName: String? = null,
    val fullName: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val profileImageUrl: String? = null,
    val gender: String? = null,
    val bio: String? = null,
    val birthday: String? = null,
    val accountType: String? = null,
    val firebaseToken: String? = null,
    val notificationsEnabled: Boolean? = null
) {
    constructor(
        userCompanion: UserCompanion
    ) : this(
        userName = userCompanion.username,
        fullName = userCompanion.fullName,
        email = userCompanion.email,
        phone = userCompanion.getFullPhone(),
        profileImageUrl = if (userCompanion.isPhotoUploaded) userCompanion.profilePicUrl else null,
        gender = userCompanion.gender?.getGenderString()?.lowercase(Locale.getDefault()),
        bio = userCompanion.bio,
        birthday = userCompanion.birthday,
        accountType = userCompanion.accountType
    )

    /**
     * Every other field stays null, including notificationsEnabled, which neither secondary
     * constructor sets.
     */
    constructor(
        token: String
    ) : this(
        firebaseToken = token
    )
}
