/*
 * Shows a bottom sheet where the user picks a GIF or a sticker from a two-page pager, and hands
 * the choice back to MainActivity. onCreateView inflates the layout and binds one
 * MediaSelectionViewModel scoped to this dialog. It then wires the pager, the two tab buttons, the
 * search box and the sheet callbacks to that model. Each page change records the new tab and
 * clears the search text. A chosen sticker ends in onGetSticker with the data, and hiding the
 * sheet ends in onGetSticker with null; both then dismiss the dialog.
 */
package ui.widgets.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import data.source.ImageDataSourceType
import belvalia.capshot.R
import belvalia.capshot.databinding.StickerPickerBinding
import ui.editing.model.ContentIntent
import ui.main.GifData
import ui.main.MainActivity
import ui.tabs.mediacapture.streams.meme.MediaSelectionViewModel
import ui.util.ThrottledTextWatcher
import ui.util.TransBackgroundHighBSDialog
import util.Utils
import util.exts.clear
import util.exts.handleBaseUi
import util.exts.observeFinalNew
import util.exts.putContentIntentBundle
import util.exts.putImageDataSourceBundle
import util.exts.putPageIndexToBundle
import util.exts.putResourceIdToBundle

class StickerPickerBSDialog : TransBackgroundHighBSDialog() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<StickerPickerBinding>(
            inflater,
            R.layout.sticker_picker,
            container,
            false
        )
        // Lets LiveData values used in the layout refresh while this dialog is active.
        binding.lifecycleOwner = this
        // Scoped to this dialog, so the model lives as long as the dialog does, not the activity.
        val model =
            ViewModelProviders.of(this).get(MediaSelectionViewModel::class.java).also {
                binding.viewModel = it
            }
        // Starts on tab 0, which matches the pager's first page, the GIF page.
        model.currentTab.value = 0

        // The adapter is set only on a later message-loop pass, after onCreateView has returned,
        // so the listeners registered below are in place before any page is created.
        binding.root.post {
            val pagerAdpater = object : FragmentStatePagerAdapter(childFragmentManager) {
                // Each page is a new NeatlyAlignedImagesFragment whose arguments are built from
                // nested put calls, each given the result of the inner one. Position 0 gets
                // TrendingGifs with page index 0, and position 1 gets TrendingStickerGifs with
                // page index 1. getCount keeps positions to those two.
                override fun getItem(position: Int): Fragment {
                    val fragment = NeatlyAlignedImagesFragment()
                    when (position) {
                        0 -> {
                            fragment.putImageDataSourceBundle(
                                ImageDataSourceType.TrendingGifs,
                                fragment.putResourceIdToBundle(
                                    R.id.stickerPickerContainer,
                                    fragment.putContentIntentBundle(
                                        ContentIntent.OnylGetContentForChat,
                                        fragment.putPageIndexToBundle(0)
                                    )
                                )
                            )
                        }
                        1 -> {
                            fragment.putImageDataSourceBundle(
                                ImageDataSourceType.TrendingStickerGifs,
                                fragment.putResourceIdToBundle(
                                    R.id.stickerPickerContainer,
                                    fragment.putContentIntentBundle(
                                        ContentIntent.OnylGetContentForChat,
                                        fragment.putPageIndexToBundle(1)
                                    )
                                )
                            )
                        }
                    }
                    return fragment
                }

                // Two pages, matching the positions handled in getItem and the gifBtn and
                // stickerBtn buttons.
                override fun getCount(): Int {
                    return 2
                }

                // Runs when the current page settles. It enables nested scrolling only on the
                // pager child at the current position, so the sheet's drag handling follows just
                // the visible page's scroll view. The loop takes child i to be page i's view.
                override fun setPrimaryItem(container: ViewGroup, position: Int, any: Any) {
                    super.setPrimaryItem(container, position, any)
                    for (i in 0 until count) {
                        if (i != position) {
                            (container.getChildAt(i) as NestedScrollView?)?.setNestedScrollingEnabled(
                                false
                            )
                        } else {
                            (container.getChildAt(i) as NestedScrollView?)?.setNestedScrollingEnabled(
                                true
                            )
                        }

                    }

                    // Forces a layout pass so the bottom sheet behaviour sees the changed
                    // scrolling flags.
                    container.requestLayout()
                }
            }
            binding.viewPager.adapter = pagerAdpater
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Clears the query in both the model and the box, so text typed on one page does not
            // filter the other.
            override fun onPageSelected(position: Int) {
                model.currentTab.value = position
                model.searchQueryMut.value = ""
                binding.searchBox.clear()
            }

        })

        binding.gifBtn.setOnClickListener {
            // Setting currentItem fires onPageSelected above when the page actually changes.
            binding.viewPager.currentItem = 0
        }

        binding.stickerBtn.setOnClickListener {
            binding.viewPager.currentItem = 1
        }


        // Null values are ignored. A chosen sticker goes to MainActivity, and then the sheet
        // closes.
        model.onStickerChosen.observeFinalNew(this, Observer<GifData?> { gifData ->
            gifData?.let { data ->
                (activity as? MainActivity)?.onGetSticker(data)
                dismiss()
            }
        })

        val behavior = BottomSheetBehavior.from(binding.stickerPickerContainer)
        // Peeks at 90% of the screen height, for example 2000 px gives 1800 px.
        behavior.peekHeight = (Utils.getDeviceScreenHeight() * .90f).toInt()
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(p0: View, p1: Float) {

            }

            override fun onStateChanged(p0: View, p1: Int) {

                // Dragging the sheet away reports null, so MainActivity learns that no sticker was
                // picked.
                if (p1 == BottomSheetBehavior.STATE_HIDDEN) {
                    (activity as? MainActivity)?.onGetSticker(null)
                    dismiss()
                }
            }
        })


        binding.searchBox.handleBaseUi(binding.clearSearchBtn)
        // Typed text reaches model.searchTextChanged through ThrottledTextWatcher, not on every
        // keystroke directly.
        binding.searchBox.addTextChangedListener(object :
            ThrottledTextWatcher({ searchStr: String ->
                model.searchTextChanged(searchStr)
            }) {})

        binding.searchBox.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Focusing the search box expands the sheet fully, so the results stay visible
                // above the keyboard.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        binding.searchBox.hint = context?.getString(R.string.search_for_gif_sticker)

        return binding.root
    }
}
