package ui.widgets.controller

import androidx.lifecycle.MutableLiveData

import data.model.utils.CountryCode

import ui.onboarding.login.LoginActivity
import ui.onboarding.signup.UserInfoActivity
import ui.onboarding.signup.model.UserCompanion

/**
 * Verification steps read the companion and country code here, then call goNext with a ScreenType.
 */
interface VerificationController {

    fun getUserCompanion(): UserCompanion
    fun getCountryCode(): MutableLiveData<CountryCode>
    fun getVerificationType(): LoginActivity.VerificationType
    fun goNext(screenType: UserInfoActivity.ScreenType)
}
