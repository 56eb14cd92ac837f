/*
 * Plays a typing animation on a buddy list tutorial page. Whenever the parent tutorial's view
 * model reports page 1 through onPageChange, restartAnim cancels any running loop and pending
 * post, waits 500 ms, then reveals the sample name one character every 100 ms. The text box is
 * light red while typing and turns grey when done. onDestroy stops both the looper and the
 * handler.
 */
package ui.tabs.profile.groups

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import belvalia.capshot.R
import belvalia.capshot.databinding.BuddyListTutBinding
import belvalia.capshot.databinding.BuddyTutAddNameBinding

import ui.editing.LoopThisEvery

import util.exts.getDrawableCompat

class BuddyListTutAddNameFragment:Fragment() {

    var handler: Handler? = null
    var looper: LoopThisEvery? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding: BuddyTutAddNameBinding = DataBindingUtil.inflate(inflater, R.layout.buddy_tut_add_name, container, false)
        binding.lifecycleOwner = this

        // The parent binding is looked up from the container's parent view, so the observer is
        // attached only when this page sits inside a BuddyListTutBinding layout.
        val parentBinding = DataBindingUtil.getBinding<BuddyListTutBinding>(container?.parent as View)
        parentBinding?.viewModel?.onPageChange?.observe(viewLifecycleOwner, Observer {

            if(it != null){
                if(it == 1) {
                    restartAnim(binding)
                }
            }

        })


        return binding.root
    }

    private fun restartAnim(binding: BuddyTutAddNameBinding) {
        binding.textContainer?.background = context?.getDrawableCompat(R.drawable.light_red_rounded_16)
        var charIndex = 0
        looper?.destroy()
        handler?.removeCallbacksAndMessages(null)
        handler = Handler()
        val string = "Close Buddies "
        handler?.postDelayed({
            looper = LoopThisEvery(100.toLong()) {

                binding.textView?.text = string.subSequence(0, charIndex)
                charIndex++

                if (charIndex == string.length) {
                    looper?.destroy()
                    binding.textContainer?.background = context?.getDrawableCompat(R.drawable.grey_rounded_f2_16)
                }
            }
            looper?.start()
        }, 500)
    }

    override fun onDestroy() {
        looper?.destroy()
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
