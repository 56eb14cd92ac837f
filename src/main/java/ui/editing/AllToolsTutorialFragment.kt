/*
 * Plays a looping tutorial over a horizontal strip of editing tool buttons. On view creation it
 * widens the strip's first and last views so a button can sit at the screen's center. It then
 * starts a two-second timer that smooth-scrolls to the next button, and an endless animator that
 * swings two spotlights and pulses a center circle. Both are kept in fields, so a re-created view
 * replaces the old ones and onDestroy stops them.
 */
package ui.editing

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import belvalia.capshot.R
import belvalia.capshot.databinding.AllToolsTutBinding
import util.Utils
import util.exts.fadeIn
import kotlin.math.min
import kotlin.math.roundToInt

class AllToolsTutorialFragment: Fragment() {

    private var looper: LoopThisEvery? = null
    private var valueAnimator: ValueAnimator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

       return DataBindingUtil.inflate<AllToolsTutBinding>(
            inflater,
            R.layout.all_tools_tut,
            container,
            false
        ).apply {

           this.lifecycleOwner = this@AllToolsTutorialFragment

            val toSeeWholeSliderTutTime = 2000

            val btnWidth = context?.resources?.getDimension(R.dimen.editing_tool_tut_width) ?: 0f

            // With a 1080 px screen and a 200 px button, each side view is 540 - 100 = 440 px
            // wide.
            val sideViewSize = ((Utils.getDeviceScreenWidth() / 2) - (btnWidth / 2)).toInt()

            firstView.layoutParams.width = sideViewSize

            lastView.layoutParams.width = sideViewSize

            looper?.destroy()

            // Scrolls to the next tool, wrapping back to the first after index 5
            looper = LoopThisEvery(toSeeWholeSliderTutTime.toLong()) {

                // Rounds the scroll offset to the nearest button, e.g. scrollX 410 with 200 px
                // buttons gives 2.05, so index 2.
                val curEditingBtnIndex = (editingBtnsScrollView.scrollX / btnWidth).roundToInt()

                // Index 2 moves to 3, while index 5 returns to 0.
                val nextEditingBtnWidth = if (curEditingBtnIndex == 5) 0 else min(6, curEditingBtnIndex + 1)


                editingBtnsScrollView.smoothScrollTo(nextEditingBtnWidth *  btnWidth.toInt(), 0)

            }.apply {

                start()

            }

            // The right spotlight pivots on its top edge at x equal to the spotlight_width
            // dimension.
            rightSpotLight?.pivotX = context?.resources?.getDimension(R.dimen.spotlight_width) ?: 0f
            rightSpotLight?.pivotY = 0f

            primaryText.fadeIn()

            secondaryText.fadeIn()
            centerCircle.fadeIn()

            valueAnimator?.cancel()
            valueAnimator = ValueAnimator.ofFloat(0f, 1f, 0f).apply {

                duration = 2000

                // -1 is ValueAnimator.INFINITE, so the cycle repeats until cancelled.
                repeatCount = -1

                addUpdateListener { anim ->
                    val factor = anim.animatedValue as Float

                    leftSpotlight.rotation = (factor * 20)
                    // The spotlights turn in opposite directions, reaching 20 degrees when factor
                    // is 1.
                    rightSpotLight.rotation = -(factor * 20)

                    // center circle
                    centerCircle.scaleX = 1.0f - factor + 1.0f
                    // Scale equals 2 - factor, so the circle goes from 2x down to 1x at the peak
                    // and back.
                    centerCircle.scaleY = 1.0f - factor+  1.0f


                }

                start()

            }



        }.root
    }

    override fun onDestroy() {
        looper?.destroy()
        valueAnimator?.cancel()
        valueAnimator?.removeAllUpdateListeners()

        super.onDestroy()

    }
}
