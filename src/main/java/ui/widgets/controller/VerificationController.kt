/*
 * Provides a verification screen with the user's companion data, an observable country code and
 * the verification type. goNext lets the screen advance to a given UserInfoActivity screen.
 */
package ui.widgets.controller

import androidx.lifecycle.MutableLiveData

import data.model.utils.CountryCode

import ui.onboarding.login.LoginActivity
import ui.onboarding.signup.UserInfoActivity
import ui.onboarding.signup.model.UserCompanion

interface VerificationController {

    val userCompanion: UserCompanion
    val countryCode: MutableLiveData<CountryCode>
    val verificationType: LoginActivity.VerificationType
    fun goNext(screenType: UserInfoActivity.ScreenType)
}
