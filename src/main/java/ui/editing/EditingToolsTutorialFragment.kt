/*
 * Shows a six-page tutorial in a bottom sheet and blocks dismissal until the user reaches the
 * final page. A FragmentStatePagerAdapter builds one tutorial fragment per position. A page-change
 * listener slides a dot indicator and stores the selected page in a ViewPagerViewModel. The Next
 * button reads that stored page to decide whether to advance or to dismiss. On the last page the
 * button changes to "Done" and the sheet becomes cancelable.
 */
package ui.editing

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomsheet.BottomSheetDialog

import belvalia.capshot.R
import belvalia.capshot.databinding.EditingToolsTutBinding

import ui.util.TransBackgroundBSDialogue
import ui.util.UiUtils
import ui.widgets.viewmodel.ViewPagerViewModel

import util.exts.goNextPage
import util.exts.px

class EditingToolsTutorialFragment : TransBackgroundBSDialogue() {

    companion object {
        /**
         * Must equal the number of positions getItem handles, 0 through 5; index PAGER_COUNT - 1
         * (5) is treated as the final page.
         */
        const val PAGER_COUNT = 6
        const val SOUNDBYTES_POSITION = 2
        const val TEXT_TUTORIAL_POSITION = 3
        const val SUBTITLES_TUTORIAL_POSITION = 4
        const val FONT_TUTORIAL_POSITION = 5
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding: EditingToolsTutBinding =

            DataBindingUtil.inflate(inflater, R.layout.editing_tools_tut, container, false)
        binding.lifecycleOwner = this
        val viewModel = ViewModelProviders.of(this)[ViewPagerViewModel::class.java]
        binding.viewModel = viewModel

        // The sheet cannot be dismissed by back press or outside tap until onPageSelected reaches
        // the last page and sets this back to true.
        isCancelable = false

        binding.viewPager.adapter =
            object : FragmentStatePagerAdapter(childFragmentManager) {
                override fun getItem(position: Int): Fragment {

                    // Positions 0 and 1 are literal, the rest use the named constants; any
                    // position outside 0..5 throws.
                    return when (position) {
                        0 ->
                            AllToolsTutorialFragment()
                        1 ->
                            VoiceOverTutFragment()
                        SOUNDBYTES_POSITION ->
                            SoundbytesTutorialFragment()
                        TEXT_TUTORIAL_POSITION ->
                            TextTutorialFragment()
                        SUBTITLES_TUTORIAL_POSITION ->
                            SubtitlesTutFragment()
                        FONT_TUTORIAL_POSITION ->
                            FontsTutFragment()

                        else -> throw Error("You messed up!")
                    }
                }

                override fun getCount(): Int {
                    return PAGER_COUNT
                }
            }


        // Both the dot size and the gap use the same px(8f) value, so one indicator step is
        // dotWidth + dotSpace.
        val dotWidth = px(8f)
        val dotSpace = px(8f)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // The slider moves continuously with the swipe; e.g. if both values were 8,
                // position 2 at offset 0.5 gives 16 * 2 + 16 * 0.5 = 40.
                binding.slider.translationX = (dotWidth + dotSpace) * position +
                        (dotWidth + dotSpace) * positionOffset


                // The index is clamped to the last child so scrolling on the final page does not
                // read past the dots; its left margin grows from 0 to dotSpace as the offset goes
                // from 0 to 1.
                val nextDot = binding.dotsContainer
                    .getChildAt(Math.min(position + 1, binding.dotsContainer.childCount - 1))
                (nextDot.layoutParams as LinearLayout.LayoutParams)
                    .setMargins((positionOffset * dotSpace).toInt(), 0, dotSpace, 0)

                // The current dot's left margin shrinks by the same amount the next dot's grows,
                // so the two margins always add up to dotSpace.
                val prevDot = binding.dotsContainer.getChildAt(Math.max(position, 0))
                (prevDot.layoutParams as LinearLayout.LayoutParams)
                    .setMargins(((1 - positionOffset) * dotSpace).toInt(), 0, dotSpace, 0)


                // Changing margins on the existing LayoutParams takes effect only after a new
                // layout pass.
                binding.dotsContainer.requestLayout()

            }

            override fun onPageSelected(position: Int) {

                // The click handler reads this value, so it must be updated before the button text
                // changes.
                viewModel.onPageChange.value = position

                if (position == PAGER_COUNT - 1) {
                    binding.nextBtn.text = "Done"
                    isCancelable = true
                } else {
                    binding.nextBtn.text = "Next"
                }
            }

        })

        binding.nextBtn.setOnClickListener {

            // This is null until the first onPageSelected call, and null is treated the same as
            // any page that is not the last.
            val page = viewModel.onPageChange.value

            if (page == null || page != PAGER_COUNT - 1) {
                binding.viewPager.goNextPage()
            } else {
                dismissAllowingStateLoss()
            }

        }



        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The cast depends on the superclass producing a BottomSheetDialog; the sheet is expanded
        // before it is returned.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        UiUtils.expandBsDialog(context, dialog)

        return dialog

    }

}
