/*
 * After a like toggle, refreshes the deck's current capshot, then plays the like animation when
 * liked or hides the animation view when unliked.
 */
package ui.main

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import ui.widgets.viewmodel.DeckViewModel

class ToggleLikeCallback(private val deckViewModel: DeckViewModel, private val likeAnim: LottieAnimationView): (Boolean) -> Unit {

    override fun invoke(liked: Boolean) {
        deckViewModel.refreshCurrentCapshot()
        if (liked) {
            likeAnim.visibility = View.VISIBLE
            likeAnim.playAnimation()
        } else likeAnim.visibility = View.GONE
    }
}
