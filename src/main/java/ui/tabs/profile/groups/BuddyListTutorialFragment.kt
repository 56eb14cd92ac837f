/*
 * Shows a four-page tutorial in a bottom sheet dialog that the user cannot cancel until the last
 * page has been reached. A ViewPagerViewModel scoped to this fragment is set on the binding, and
 * each page fragment reads it from there. onPageSelected writes the current index into
 * onPageChange, which the pages observe to restart their animations. The scroll listener moves a
 * slider indicator and shifts dot margins, and the next button either advances the pager or, on
 * the last page, closes the dialog.
 */
package ui.tabs.profile.groups

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetDialog
import belvalia.capshot.R
import belvalia.capshot.databinding.BuddyListTutBinding
import ui.util.TransBackgroundBSDialogue
import ui.util.UiUtils
import ui.widgets.viewmodel.ViewPagerViewModel
import util.exts.goNextPage
import util.exts.px
import util.exts.string

class BuddyListTutorialFragment: TransBackgroundBSDialogue() {


    companion object {
        /**
         * getItem's when must cover every index from 0 up to one less than this value; any other
         * index throws.
         */
        const val VIEW_PAGER_SIZE   = 4

        const val INTRO_INDEX       = 0
        const val ADD_NAME_INDEX    = 1
        const val FOLLOWERS_INDEX   = 2
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {


        val binding     = DataBindingUtil.inflate<BuddyListTutBinding>(
                inflater, R.layout.buddy_list_tut, container, false
        )

        binding.lifecycleOwner = this


        val viewModel = ViewModelProviders.of(this).get(ViewPagerViewModel::class.java)
        binding.viewModel = viewModel


        isCancelable = false



        binding.viewPager.adapter   = object : FragmentStatePagerAdapter(childFragmentManager) {

            override fun getCount(): Int = VIEW_PAGER_SIZE

            override fun getItem(position: Int): Fragment = when (position) {

                0   -> BuddyListTutIntroFragment()
                1   -> BuddyListTutAddNameFragment()
                2   -> BuddyListTutFollowersFragment()
                3   -> BuddyListTutAllSetFragment()

                else -> throw Error("Invalid case")

            }
        }





        // region DRAW SLIDES

        val slideDra    = px(8f)
        val seperation  = px(8f)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            // The slider moves one step of slideDra + seperation per page. For example, at
            // position 1 with positionOffset 0.5 it sits 1.5 steps from the start, which is three
            // times the px(8f) value.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                // SLIDER
                binding.slider.translationX = ((slideDra + seperation) * position + ((slideDra + seperation) * positionOffset))


                // NEXT DOT
                (binding.dotsContainer.getChildAt(Math.min(position + 1, binding.dotsContainer.childCount - 1)).layoutParams as LinearLayout.LayoutParams)
                        .setMargins((seperation * positionOffset).toInt(),   0, seperation,  0)


                // PREVIOUS DOT
                (binding.dotsContainer.getChildAt(Math.max(position, 0)).layoutParams as LinearLayout.LayoutParams)
                        .setMargins(((1 - positionOffset) * seperation).toInt(), 0, seperation,  0)



                // The margins are changed in place on existing LayoutParams, so a layout pass has
                // to be requested for them to show.
                binding.dotsContainer.requestLayout()

            }

            override fun onPageSelected(position: Int) {

                // Setting this value is what triggers the page fragments' restartAnim calls, and
                // nextBtn's click handler reads it back.
                viewModel.onPageChange.value = position

                if (position == VIEW_PAGER_SIZE - 1) {
                    binding.nextBtn.text = string(R.string.done)
                    // Once the last page has been reached, cancel stays allowed even if the user
                    // swipes back.
                    isCancelable = true
                } else {
                    binding.nextBtn.text = string(R.string.next)
                }


            }
            override fun onPageScrollStateChanged(state: Int) {}

        })
        // endregion




        binding.nextBtn.setOnClickListener {

            // Before any page has been selected the value is null, which is not 3, so the button
            // advances.
            if (viewModel.onPageChange.value != VIEW_PAGER_SIZE - 1) {
                binding.viewPager.goNextPage()
            } else {
                dismissAllowingStateLoss()
            }

        }




        return binding.root
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            UiUtils.expandBsDialog(this@BuddyListTutorialFragment.context, this)
        }
    }


}
