/*
 * Holds which step of a rating prompt is current, starting at AreYouEnjoying.
 */
package ui.widgets.viewmodel

import base.BaseViewModel

class RateAppViewModel : BaseViewModel() {

    var currentState = RateState.AreYouEnjoying

    enum class RateState {
        AreYouEnjoying,
        AppStoreRating,
        Feedback
    }

}
