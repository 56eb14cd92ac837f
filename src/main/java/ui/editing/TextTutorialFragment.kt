/*
 * Plays a staged animation for the text-tool tutorial page. Each time the parent tutorial's view
 * model reports page 3, restartAnim resets the views to their starting state and runs a chain of
 * delayed steps. handler1 moves the icons after 500 ms. handler2 starts the typing one transition
 * later, where a LoopThisEvery reveals the text before a final restyle into a speech bubble.
 * stopAll cancels all three, so a restart or destruction drops pending callbacks from an earlier
 * run.
 */
package ui.editing

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import belvalia.capshot.R
import belvalia.capshot.databinding.EditingToolsTutBinding
import belvalia.capshot.databinding.TextTutBinding
import util.Utils
import util.exts.fadeIn
import util.exts.fadeOut
import util.exts.getDrawableCompat
import util.exts.getStringSafe
import util.exts.string
import util.setSpeechBubble

class TextTutorialFragment : Fragment() {

    private var handler1: Handler? = null
    var handler2: Handler? = null
    var looper: LoopThisEvery? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        val binding : TextTutBinding = DataBindingUtil.inflate(inflater,R.layout.text_tut,container,false)
        binding.lifecycleOwner = this

        val parent = container?.parent as View
        // The enclosing tutorial layout's binding is looked up from the container's parent view,
        // and page changes in its view model drive restarts.
        val dataBinding = DataBindingUtil.getBinding<EditingToolsTutBinding>(parent)
        dataBinding?.viewModel?.onPageChange?.observe(viewLifecycleOwner, Observer {
            if (it != null){
                // Only a page value of 3 restarts; other pages leave any running sequence alone.
                if (it == 3){
                    restartAnim(binding)
                }
            }
        })
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        stopAll()
    }

    /**
     * Shared by restart and destruction, so each run begins without leftover typing ticks or
     * delayed steps.
     */
    private fun stopAll(){
        looper?.destroy()
        handler1?.removeCallbacksAndMessages(null)
        handler2?.removeCallbacksAndMessages(null)
    }

    /**
     * Calls stopAll first, then restores texts, alphas, translations, tint and background, so
     * replaying the page always starts from the same frame.
     */
    private fun restartAnim(binding: TextTutBinding) {
        stopAll()
        val tansitionTime = 1000L

        binding.mainText.text = getStringSafe(R.string.text_tute_main)
        binding.secondaryText.text = getStringSafe(R.string.text_tut_secondary)
        binding.quotesIcon.alpha = 1f
        binding.alignIcon.alpha = 1f
        binding.headerIcon.alpha = 1f
        binding.speechIcon.translationY = 0f
        binding.redCircle.translationY = 0f
        binding.textView.text = ""
        setSpeechBubble(binding.textView, false)
        binding.speechIcon.setColorFilter(Color.BLACK)
        binding.redCircle.background = context?.getDrawableCompat(R.drawable.light_red_circle_ff)
        setSpeechBubble(binding.textView, false)

        handler1?.removeCallbacksAndMessages(null)
        handler1 = Handler()
        handler1?.postDelayed({
            // The dp distances are converted to pixels at run time: 80 dp lifts the speech icon
            // and 20 dp lowers the red circle.
            val icon_tran_dist = Utils.pxFromDp(context,80f)
            val text_in_tran_dist = Utils.pxFromDp(context,20f)
            binding.quotesIcon.fadeOut()
            binding.alignIcon.fadeOut()
            binding.headerIcon.fadeOut()
            binding.speechIcon.animate().translationY(-icon_tran_dist).setDuration(tansitionTime).start()
            binding.redCircle.animate().translationY(text_in_tran_dist).scaleX(1.2f).scaleY(1.2f).setDuration(
                tansitionTime).start()

            handler2?.removeCallbacksAndMessages(null)
            handler2 = Handler()
            handler2?.postDelayed({
                binding.textView.fadeIn()
                val text = string(R.string.hahahahaha)!!
                looper?.destroy()
                // With i at 0 the first tick shows an empty string, so for a 5-character text the
                // ticks show 0 to 5 characters.
                var i = 0
                // types the text out one character per tick
                looper = LoopThisEvery(100){
                    binding.textView.text = text.subSequence(0,i)
                    i++
                    if (i > text.length) {
                        looper?.destroy()
                        // Moves the circle up by the icon distance and half the speech icon's
                        // height, less the 20 dp offset, and shrinks it to 0.8.
                        binding.redCircle.animate().translationY(-icon_tran_dist - binding.speechIcon.height/2 + text_in_tran_dist).scaleX(0.8f).scaleY(0.8f).setDuration(
                            tansitionTime).start()
                       // This final restyle is posted on handler2, so stopAll can still cancel it
                       // if the page restarts mid-transition.
                       handler2?.postDelayed({
                           binding.speechIcon.setColorFilter(Color.WHITE)
                           binding.redCircle.background = context?.getDrawableCompat(R.drawable.red_circle)
                           setSpeechBubble(binding.textView, true)
                           binding.mainText.text = string(R.string.text_to_speech_bubble_in_a_click)
                           binding.secondaryText.text = string(R.string.tap_speech_text)
                           }, tansitionTime)
                    }
                }
                looper?.start()
            }, tansitionTime)
        }, 500)
    }
}
