/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package ui.onboarding

import base.BaseViewModel

class OnBoardingViewModel : BaseViewModel() {
}
