/*
 * Replays a three-step highlight animation on the followers tutorial page each time the shared
 * pager view model reports that page 2 became current. The view model comes from the binding of
 * the view that holds the pager, so this fragment depends on sitting inside the tutorial dialog's
 * pager. restartAnim resets the controls to grey, drops any steps still pending from an earlier
 * run, then posts new steps at 500, 1000 and 1500 ms.
 */
package ui.tabs.profile.groups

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
import belvalia.capshot.databinding.BuddyListTutBinding
import belvalia.capshot.databinding.BuddyTutFollowersBinding
import util.exts.getColorCompat
import util.exts.getDrawableCompat

class BuddyListTutFollowersFragment : Fragment() {

    /**
     * Kept so the next restartAnim can drop this handler's pending step before scheduling a fresh
     * one.
     */
    var handler1: Handler? = null
    var handler2: Handler? = null
    var handler3: Handler? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding    = DataBindingUtil.inflate<BuddyTutFollowersBinding>(
                inflater, R.layout.buddy_tut_followers, container, false
        )

        binding.lifecycleOwner = this

        // The container's parent carries the tutorial's BuddyListTutBinding, whose view model is
        // shared by every page.
        val viewModel   = DataBindingUtil.getBinding<BuddyListTutBinding>(container?.parent as View)?.viewModel


        viewModel?.onPageChange?.observe(viewLifecycleOwner, Observer {
            // Ignores null and every page other than 2, so leaving and returning to this page
            // replays the animation.
            if (it == null || it != 2) return@Observer
            restartAnim(binding)
        })


        return binding.root
    }

    private fun restartAnim(binding: BuddyTutFollowersBinding) {

        binding.selectToggle1?.background = context?.getDrawableCompat(R.drawable.greyd9_ring)
        binding.selectToggle2?.background = context?.getDrawableCompat(R.drawable.greyd9_ring)
        binding.doneBtn?.background = context?.getDrawableCompat(R.drawable.grey_circle_f2)
        binding.doneBtn?.setTextColor(context?.getColorCompat(R.color.grey79) ?: Color.BLACK)


        // Without these removals, a step from a run started under 1500 ms earlier could turn a
        // control red right after the grey reset.
        handler1?.removeCallbacksAndMessages(null)
        handler2?.removeCallbacksAndMessages(null)
        handler3?.removeCallbacksAndMessages(null)


        handler1 = Handler()
        handler1?.postDelayed({
            binding.selectToggle1?.background = context?.getDrawableCompat(R.drawable.red_circle)
        }, 500)


        handler2 = Handler()
        handler2?.postDelayed({
            binding.selectToggle2?.background = context?.getDrawableCompat(R.drawable.red_circle)
        }, 1000)


        handler3 = Handler()
        handler3?.postDelayed({
            binding.doneBtn?.background = context?.getDrawableCompat(R.drawable.red_circle)
            binding.doneBtn?.setTextColor(Color.WHITE)
        }, 1500)



    }


}
