/*
 * Subclass of ThrottledTextWatcher that passes the given function through; it only keeps the
 * fragment and view model.
 */
package ui.onboarding.signup.fragments

import ui.onboarding.signup.UserInfoViewModel
import ui.util.ThrottledTextWatcher

class ThrottledWatcherThree(
    private val fragment: SignupEmailOrPhoneFragment,
    private val viewModel: UserInfoViewModel, s: (String) -> Unit
) : ThrottledTextWatcher(s) {

}
