/*
 * Tutorial page that types a search phrase letter by letter, then shows a highlighted search box
 * while the soundbytes list fades in. onCreateView observes the parent tutorial view model's
 * onPageChange, and page 2 calls restartAnim. restartAnim first resets the views to their
 * unhighlighted state and destroys any earlier loop, so a restart always begins from an empty box.
 */
package ui.editing

import android.graphics.Color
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
import belvalia.capshot.databinding.SoundbytesTutBinding
import util.exts.fadeIn
import util.exts.getColorCompat
import util.exts.getDrawableCompat

class SoundbytesTutorialFragment : Fragment() {
    var looper:LoopThisEvery?=null
    // load binding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //inflate and obtain ref to it
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.soundbytes_tut, container, false
        ) as SoundbytesTutBinding
        // set lifecycleOwner so that binding can observe LiveData
        binding.lifecycleOwner = this
        val viewModel=container?.parent as View
        val superBinding=DataBindingUtil.getBinding<EditingToolsTutBinding>(viewModel)
        superBinding?.viewModel?.onPageChange?.observe(viewLifecycleOwner, Observer {
           if(it==2){
               restartAnim(binding)
           }
        })

        return binding.root
    }

    private fun restartAnim(binding: SoundbytesTutBinding) {
        binding.soundbytesListContainer.alpha=0f
        binding.textView.setTextColor(Color.BLACK)
        binding.textBox.background=context?.getDrawableCompat(R.drawable.grey_rounded_f2_10)
        binding.icon.setColorFilter(context?.getColorCompat(R.color.capshot_red)?:Color.RED)
        binding.searchMagIcon.setColorFilter(Color.BLACK)
        // Captured by the tick lambda; each tick shows this many characters, then increments it.
        var numberOfChars = 0

        looper?.destroy()
        // the last character is never shown, since the loop stops once the index reaches the length
        val text = "Search for Soundbytess"
        // Worked example: text has 22 characters. start() shows 0 at once, then one more every 100
        // ms, reaching 21 shown after about 2.1 s. At that point numberOfChars hits 22 and the
        // finished state is applied.
        looper= LoopThisEvery(100L){
            binding.textView.text = text.subSequence(0, numberOfChars)
            numberOfChars++
            if (numberOfChars == text.length) {
                // Destroying inside the tick clears started, so LoopThisEvery does not repost
                // after this call returns.
                looper?.destroy()
                binding.soundbytesListContainer.fadeIn()
                binding.textView.setTextColor(Color.WHITE)
                binding.textBox.background=context?.getDrawableCompat(R.drawable.rounded_soft_red)
                binding.icon.setColorFilter(Color.BLACK)
                binding.searchMagIcon.setColorFilter(Color.WHITE)
            }
        }
        looper?.start()


    }

}
