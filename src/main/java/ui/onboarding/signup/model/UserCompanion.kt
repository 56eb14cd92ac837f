/*
 * Stores a user's signup answers as a Realm record and decides which signup screen to show next.
 * The canEdit flags mark steps that may be skipped. getNextScreen either moves forward from the
 * current screen in a fixed order, skipping disabled steps, or, with no current screen, returns
 * the first step whose data is still missing. The User-based constructor splits a "+code number"
 * phone into PhoneWithCode parts, getFullPhone joins them back into one string, and
 * signupMethodDetail labels how the user signed up.
 */
package ui.onboarding.signup.model

import data.model.user.User
import data.util.RenderParams
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import ui.onboarding.signup.UserInfoActivity
import util.exts.getFirstAndLastNameFromFull

/**
 * Realm needs model classes to be open and to have a no-argument constructor; the empty primary
 * constructor provides it, and the secondary constructors delegate to it before setting fields.
 */
@Suppress("VARIABLE_WITH_REDUNDANT_INITIALIZER")
open class UserCompanion() : RealmObject() {

    /**
     * countryCode holds the digits without the leading '+'.
     */
    class PhoneWithCode(val phoneNumberOnly: String, val countryCode: String) {

        // Splits a "+<code> <number>" string into country code and number.
        constructor(phone: String) : this(phone.split(' ')[1], phone.split(' ')[0].substring(1))

        /**
         * Given countryCode "44" and phoneNumberOnly "7000", this returns "+44 7000", or
         * "+44-7000" when addHyphen is true.
         */
        fun getFormatted(addHyphen: Boolean = false): String {
            return "+$countryCode" + (if (addHyphen) "-" else " ") + phoneNumberOnly
        }
    }

    @PrimaryKey
    var staticKey: Int? = 0
    var firstName: String? = null
    var lastName: String? = null
    var fullName: String? = null
    var birthday: String? = null
    /**
     * Holds only the local number; the country code is kept apart in countryCode.
     */
    var phone: String? = null
    var countryCode: Int? = null
    var email: String? = null
    /**
     * Null means no verification result yet, and getNextScreenFromMissingData treats that as
     * missing. getNextScreen skips the email/phone step only when this is true.
     */
    var isCodeVerified: Boolean? = null
    var verificationCode: String? = null
    var username: String? = null
    var password: String? = null
    var profilePicUrl: String? = null
    var findBuddiesSeen: Boolean = false
    /**
     * Null, not empty, marks the buddies list step as still pending in
     * getNextScreenFromMissingData.
     */
    var buddiesList: RealmList<String>? = null
    var signUpMethod: String = SignupMethod.Local.toString()
    var socialId: String? = null
    var follow: RealmList<String> = RealmList()
    var interests: RealmList<String> = RealmList()
    var bio: String? = null
    var gender: Int? = null
    var accountType: String? = null
    var isPhotoUploaded: Boolean = false
    var canEditFullname: Boolean = true
    var canEditBirthday: Boolean = true
    var canEditPassword: Boolean = true
    var canEditEmailPhone: Boolean = true
    var canEditVerificationCode: Boolean = true
    var profilePicRenderParams: Int = RenderParams.Normal.value

    constructor(
            staticKey: Int? = 0,
            firstName: String? = null,
            lastName: String? = null,
            fullName: String? = null,
            birthday: String? = null,
            phone: String? = null,
            countryCode: Int? = null,
            email: String? = null,
            isCodeVerified: Boolean? = null,
            username: String? = null,
            password: String? = null,
            profilePicUrl: String? = null,
            findBuddiesSeen: Boolean = false,
            buddiesList: RealmList<String>? = null,
            signUpMethod: String = SignupMethod.Local.toString(),
            socialId: String? = null,
            follow: RealmList<String> = RealmList(),
            interests: RealmList<String> = RealmList(),
            bio: String? = null,
            gender: Int? = null,
            accountType: String? = null,
            isPhotoUploaded: Boolean = false,
            canEditFullname: Boolean = true,
            canEditBirthday: Boolean = true,
            canEditPassword: Boolean = true,
            canEditEmailPhone: Boolean = true,
            canEditVerificationCode: Boolean = true,
            profilePicRenderParams: Int = RenderParams.Normal.value,
            verificationCode: String? = null) : this(){
        this.staticKey = staticKey
        this.firstName = firstName
        this.lastName = lastName
        this.fullName = fullName
        this.birthday = birthday
        this.phone = phone
        this.countryCode = countryCode
        this.email = email
        this.isCodeVerified = isCodeVerified
        this.username = username
        this.password = password
        this.profilePicUrl = profilePicUrl
        this.findBuddiesSeen = findBuddiesSeen
        this.buddiesList = buddiesList
        this.signUpMethod = signUpMethod
        this.socialId = socialId
        this.follow = follow
        this.interests = interests
        this.bio = bio
        this.gender = gender
        this.accountType = accountType
        this.isPhotoUploaded = isPhotoUploaded
        this.canEditFullname = canEditFullname
        this.canEditBirthday = canEditBirthday
        this.canEditPassword = canEditPassword
        this.canEditEmailPhone = canEditEmailPhone
        this.canEditVerificationCode = canEditVerificationCode
        this.profilePicRenderParams = profilePicRenderParams
        this.verificationCode = verificationCode
    }

    /**
     * The phone must look like "+44 7000", which gives phone "7000" and countryCode 44. A blank
     * phone or email becomes null, so the missing-data check treats it as absent. All canEdit
     * flags keep their default of true.
     */
    constructor(user: User) : this(
            firstName = user.fullName.getFirstAndLastNameFromFull().first,
            lastName = user.fullName.getFirstAndLastNameFromFull().second,
            fullName = user.fullName,
            birthday = user.birthday,
            phone = user.phone?.let { if (it.isBlank()) null else PhoneWithCode(it).phoneNumberOnly },
            countryCode = user.phone?.let { if (it.isBlank()) null else PhoneWithCode(it).countryCode.toInt() },
            email = user.email?.let { if (it.isBlank()) null else it },
            username = user.userName,
            profilePicUrl = user.profileImage?.url,
            bio = user.bio,
            gender = user.gender,
            isPhotoUploaded = true
    )

    /**
     * Returns null when phone is null. If phone is set but countryCode is null, the !! throws.
     */
    fun getFullPhone(addHyphen: Boolean = false) =
            phone?.let { PhoneWithCode(it, countryCode!!.toString()).getFormatted(addHyphen) }

    /**
     * With a current screen, follows the step order. With null, or a screen not listed, the let
     * yields null and the elvis falls back to getNextScreenFromMissingData.
     */
    fun getNextScreen(currentScreenType: UserInfoActivity.ScreenType? = null): UserInfoActivity.ScreenType? {
        return currentScreenType?.let {
            when (currentScreenType) {
                UserInfoActivity.ScreenType.Fullname -> {
                    // After the name step, disabled steps are skipped: birthday, then email/phone,
                    // then username.
                    if (canEditBirthday) UserInfoActivity.ScreenType.Birthday
                    else if (canEditEmailPhone) UserInfoActivity.ScreenType.SignupEmailPhone
                    else UserInfoActivity.ScreenType.Username
                }
                UserInfoActivity.ScreenType.Birthday -> {
                    if (canEditEmailPhone) {
                        // A code that is already verified sends the flow past email/phone entry
                        // and verification, straight to Username.
                        if (isCodeVerified == true) {
                            UserInfoActivity.ScreenType.Username
                        } else UserInfoActivity.ScreenType.SignupEmailPhone
                    } else UserInfoActivity.ScreenType.Username
                }
                UserInfoActivity.ScreenType.SignupEmailPhone -> {
                    if (canEditVerificationCode) UserInfoActivity.ScreenType.Verification
                    else UserInfoActivity.ScreenType.Username
                }
                UserInfoActivity.ScreenType.Verification -> UserInfoActivity.ScreenType.Username
                UserInfoActivity.ScreenType.Username -> {
                    if (canEditPassword) UserInfoActivity.ScreenType.Password
                    else UserInfoActivity.ScreenType.Profilepic
                }
                UserInfoActivity.ScreenType.Password -> UserInfoActivity.ScreenType.Profilepic
                UserInfoActivity.ScreenType.Profilepic -> UserInfoActivity.ScreenType.PickInterests
                UserInfoActivity.ScreenType.PickInterests -> UserInfoActivity.ScreenType.FindBuddies
                UserInfoActivity.ScreenType.FindBuddies -> UserInfoActivity.ScreenType.BuddiesList
                // This return leaves getNextScreen itself, so the end of the flow gives null and
                // skips the missing-data fallback. The else branch instead yields null from the
                // let, which does trigger the fallback.
                UserInfoActivity.ScreenType.BuddiesList -> return null
                else -> null
            }
        } ?: run {
            getNextScreenFromMissingData()
        }
    }

    /**
     * Checks run in priority order, and the first missing item wins. Password comes before
     * Username here, unlike the forward flow. Only the first five checks respect canEdit flags.
     * PickInterests is never chosen.
     */
    private fun getNextScreenFromMissingData(): UserInfoActivity.ScreenType? {
        return if (firstName == null && canEditFullname) {
            UserInfoActivity.ScreenType.Fullname
        } else if (birthday == null && canEditBirthday) {
            UserInfoActivity.ScreenType.Birthday
        } else if (email == null && phone == null && canEditEmailPhone) {
            UserInfoActivity.ScreenType.SignupEmailPhone
        } else if (isCodeVerified == null && canEditVerificationCode) {
            UserInfoActivity.ScreenType.Verification
        } else if (password == null && canEditPassword) {
            UserInfoActivity.ScreenType.Password
        } else if (username == null) {
            UserInfoActivity.ScreenType.Username
        } else if (profilePicUrl == null) {
            UserInfoActivity.ScreenType.Profilepic
        } else if (!findBuddiesSeen) {
            UserInfoActivity.ScreenType.FindBuddies
        } else if (buddiesList == null) {
            UserInfoActivity.ScreenType.BuddiesList
        } else null
    }

    /**
     * For local signups, a non-blank phone gives "phone" and anything else gives "email". Any
     * other method is returned as stored.
     */
    val signupMethodDetail: String?
        get() {
            return if (signUpMethod == SignupMethod.Local.toString()) {
                when {
                    !phone.isNullOrBlank() -> {
                        "phone"
                    }
                    else -> {
                        "email"
                    }
                }
            } else {
                signUpMethod
            }
        }


}
