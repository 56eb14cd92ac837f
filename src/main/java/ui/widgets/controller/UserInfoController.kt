/*
 * Gives a widget access to a signup UserInfoViewModel.
 */
package ui.widgets.controller

import ui.onboarding.signup.UserInfoViewModel

interface UserInfoController {
    val userInfoViewModel: UserInfoViewModel
}
