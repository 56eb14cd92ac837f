/*
 * Runs an endless one-second pulse on the voice-over tutorial page. One ValueAnimator sweeps 0 → 1
 * → 0, and each frame lifts the tooltip view and shrinks the red circle together. The animator is
 * kept in a field so onDestroyView can cancel it and detach its listener before the views are
 * released.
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
import belvalia.capshot.databinding.VoiceOverTutBinding
import util.Utils

class VoiceOverTutFragment : Fragment() {

    var valueAnimator: ValueAnimator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: VoiceOverTutBinding = DataBindingUtil.inflate(inflater,R.layout.voice_over_tut,container,false)
        binding.lifecycleOwner = this

        // The 10 dp peak lift is converted to pixels once, when the view is created.
        val tooltipTranDist = Utils.pxFromDp(context,10f)
        val animator = ValueAnimator.ofFloat(0f,1f,0f)
        animator.duration = 1000
        animator.repeatCount = ValueAnimator.INFINITE
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener{
            override fun onAnimationUpdate(anim: ValueAnimator) {
                //update tooltip position
                val factor = anim.animatedValue as Float
                // At factor 1 the tooltip sits the full 10 dp above its rest position, and at 0 it
                // is back at rest.
                val value = -tooltipTranDist * factor
                binding.tooltipView.setTranslationY(value)


                val revFactor = 1 - factor
                val scaleFactor = 0.15f
                // The scale runs from 1.15 at factor 0 to 1.0 at factor 1, so the circle is
                // largest while the tooltip rests.
                val finalScale = scaleFactor * revFactor + 1f
                binding.redCircle.scaleX = finalScale
                binding.redCircle.scaleY = finalScale
            }

        })
        animator.start()
        valueAnimator = animator
        return binding.root
    }

    /**
     * Cancels and detaches the animator here, so the listener stops touching the binding's views
     * once they are torn down.
     */
    override fun onDestroyView() {
        valueAnimator?.cancel()
        valueAnimator?.removeAllUpdateListeners()
        valueAnimator = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        valueAnimator?.removeAllUpdateListeners()
        super.onDestroy()
    }
}
