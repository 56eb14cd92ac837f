/*
 * Subclass of ThrottledTextWatcher that hands it the given function and adds no behaviour, only
 * holding the fragment and view model.
 */
package ui.onboarding.signup.fragments

import ui.onboarding.signup.UserInfoViewModel
import ui.util.ThrottledTextWatcher

class ThrottledWatcherOne(
    private val fragment: SignupEmailOrPhoneFragment,
    private val viewModel: UserInfoViewModel,
    function: (String) -> Unit,
) : ThrottledTextWatcher(function) {

}
