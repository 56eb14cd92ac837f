/*
 * Fades in the intro texts and button and starts an endless pulse on the red circle whenever the
 * shared pager view model reports page 0. The single animator field is cancelled before each
 * restart and again in onDestroy, so at most one animator drives the circle at a time.
 */
package ui.tabs.profile.groups

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import belvalia.capshot.R
import belvalia.capshot.databinding.BuddyListTutBinding
import belvalia.capshot.databinding.BuddyTutIntroBinding
import util.exts.fadeIn

class BuddyListTutIntroFragment: Fragment()  {

    var animator: ValueAnimator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding    = DataBindingUtil.inflate<BuddyTutIntroBinding>(
                inflater, R.layout.buddy_tut_intro, container, false
        )

        binding.lifecycleOwner = this


        val bottomBinding   = DataBindingUtil.getBinding<BuddyListTutBinding>(container?.parent as View)
        val viewModel       = bottomBinding?.viewModel


        // Null or any page other than 0 leaves the current animator running.
        viewModel?.onPageChange?.observe(viewLifecycleOwner, Observer {
            if (it == null || it != 0) return@Observer
            restartAnim(binding)
        })


        return binding.root
    }


    private fun restartAnim(binding: BuddyTutIntroBinding) {

        binding.mainText.fadeIn()
        binding.secondaryText.fadeIn()
        binding.groupsBtn.fadeIn()


        // Listeners are removed before cancel so the old animator stops writing scale values to
        // the circle.
        animator?.removeAllUpdateListeners()
        animator?.cancel()

        // Runs 0 to 1 and back to 0 in each 2000 ms cycle; with the 0.2 factor below, the circle's
        // scale goes from 1 up to 1.2 and back.
        animator = ValueAnimator.ofFloat(0f, 1f, 0f)

        animator?.apply {
            duration    = 2000
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                val pool = it.animatedValue as Float
                binding.redCircle.scaleX = 1f + 0.2f * pool
                binding.redCircle.scaleY = 1f + 0.2f * pool
            }
        }

        animator?.start()

    }


    override fun onDestroy() {
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        super.onDestroy()
    }
}
