/*
 * Tutorial page that animates a trim marker sliding right and back while a greyed-out bar widens
 * and shrinks with it. Page 4 from the parent view model's onPageChange triggers restartAnim. That
 * tears down any earlier ValueAnimator before starting an endlessly repeating one.
 */
package ui.editing

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import belvalia.capshot.R
import belvalia.capshot.databinding.EditingToolsTutBinding
import belvalia.capshot.databinding.SubtitlesTutBinding
import util.Utils

class SubtitlesTutFragment : Fragment() {
    var animator: ValueAnimator? = null
    // load binding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //inflate and obtain ref to it
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.subtitles_tut, container, false
        ) as SubtitlesTutBinding
        // set lifecycleOwner so that binding can observe LiveData
        binding.lifecycleOwner = this
        val viewModel=container?.parent as View
        val superBinding= DataBindingUtil.getBinding<EditingToolsTutBinding>(viewModel)
        superBinding?.viewModel?.onPageChange?.observe(viewLifecycleOwner, Observer {
            if(it==4){
                restartAnim(binding)
            }
        })
        return binding.root
    }

    private fun restartAnim(binding: SubtitlesTutBinding) {
        val deviceWidth = Utils.getDeviceScreenWidth()
        // Maximum marker travel: a quarter of the screen width, e.g. 270 px on a 1080 px wide
        // screen.
        val middle = deviceWidth * .25f
        val startWidth = Utils.pxFromDp(context, 100f).toInt()

        // Listeners are removed before cancel so the old animator stops writing to this binding.
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        // Goes 0 to 1 and back to 0 within each 3000 ms cycle, so the marker moves out and returns
        // once per cycle.
        animator = ValueAnimator.ofFloat(0f, 1f, 0f)
        animator?.apply {
            duration = 3000
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                val value = (it.animatedValue as Float)
                val translation = value * middle
                binding.endMarker.translationX = translation
                // The grey part grows by exactly the marker's translation, so its edge follows the
                // marker; at the peak on a 1080 px screen it is startWidth + 270. requestLayout
                // makes the new width take effect.
                binding.greyedOutPart.layoutParams.width=startWidth+translation.toInt()
                binding.greyedOutPart.requestLayout()
            }

            start()

        }
    }

    override fun onDestroy() {
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        super.onDestroy()
    }

}
