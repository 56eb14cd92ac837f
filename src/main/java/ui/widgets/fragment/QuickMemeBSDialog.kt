/*
 * Shows a bottom-sheet meme picker whose single pager page lists Imgur memes and hands the chosen
 * image to MainActivity. onCreateView wires everything: a MediaSelectionViewModel shared by data
 * binding, the pager, a throttled search box and the sticker-chosen observer. The pager adapter is
 * assigned in a posted runnable, while page-change, search and bottom-sheet listeners are attached
 * straight away. A pick or a swipe to the hidden state ends with dismiss().
 */
package ui.widgets.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import belvalia.capshot.R
import belvalia.capshot.databinding.StickerPickerBinding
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
import data.source.ImageDataSourceType
import ui.editing.model.ContentIntent
import androidx.core.widget.NestedScrollView

class QuickMemeBSDialog : TransBackgroundHighBSDialog() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<StickerPickerBinding>(inflater, R.layout.sticker_picker, container, false)

        binding.lifecycleOwner = this

        val model = ViewModelProviders.of(this).get(MediaSelectionViewModel::class.java)
        binding.viewModel = model
        // Starts on tab 0 so the view model matches the pager's first page before any page change
        // is reported.
        model.currentTab.value = 0

        // The adapter is set in a runnable posted to the root view, so pages are built on a later
        // main-thread pass instead of inside onCreateView.
        binding.root.post {
            with(binding.viewPager) {
                adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
                    override fun getItem(position: Int): Fragment {
                        val f = NeatlyAlignedImagesFragment()
                        // Only page 0 gets arguments; the innermost call runs first, so the page
                        // index is set, then the content intent, the container id and finally the
                        // Imgur memes source.
                        if (position == 0) {
                            f.putImageDataSourceBundle(ImageDataSourceType.ImgurMemes,
                                    f.putResourceIdToBundle(R.id.stickerPickerContainer,
                                            f.putContentIntentBundle(ContentIntent.OnylGetContentForChat,
                                                    f.putPageIndexToBundle(0))))
                        }
                        return f
                    }

                    // One page only.
                    override fun getCount() = 1

                    /** scrollability within nested scroll views */
                    override fun setPrimaryItem(container: ViewGroup, position: Int, any: Any) {
                        super.setPrimaryItem(container, position, any)
                        // Walks the pager's children by index up to the page count and enables
                        // nested scrolling on the child at the selected position only, so just the
                        // shown page scrolls together with the sheet.
                        val count = count
                        for (i in 0 until count) {
                            if (container.getChildAt(i) != null) {
                                if (i != position) {
                                    val v = container.getChildAt(i) as NestedScrollView?
                                    v?.isNestedScrollingEnabled = false
                                } else {
                                    val v = container.getChildAt(i) as NestedScrollView?
                                    v?.isNestedScrollingEnabled = true
                                }

                            }
                        }
                        // Re-lays out the pager so the changed scrolling flags take effect.
                        container.requestLayout()
                    }
                }

            }
        }

        with(binding.viewPager) {
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                override fun onPageSelected(position: Int) {
                    // A page change resets the search: the view model's query becomes empty and
                    // the box is cleared, so a query typed on one tab never filters another.
                    model.currentTab.value = position
                    model.searchQueryMut.value = "" // clear search query
                    binding.searchBox.clear()
                }

                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            })
        }

        binding.gifBtn.setOnClickListener { binding.viewPager.currentItem = 0 }
        binding.stickerBtn.setOnClickListener { binding.viewPager.currentItem = 1 }

        with(model.onStickerChosen) {
            // A null value is ignored; a chosen item's image goes to MainActivity, then the dialog
            // closes.
            observeFinalNew(this@QuickMemeBSDialog, Observer<ui.main.GifData?> {
                it?.let {
                    activity?.let { a ->
                        (a as MainActivity).onQuickMemeDone(it.image)
                    }
                    this@QuickMemeBSDialog.dismiss()
                }
            })
        }

        val behavior = BottomSheetBehavior.from(binding.stickerPickerContainer)
        // Peek height is 90% of the screen height, e.g. 2000 px gives int(1800.0) = 1800 px.
        behavior.peekHeight = (Utils.getDeviceScreenHeight() * 0.9f).toInt()

        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(view: View, state: Int) {
                // Dragging the sheet fully down closes the dialog itself rather than leaving an
                // empty host.
                if (state == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }

            override fun onSlide(view: View, slideOffset: Float) {}
        })

        binding.searchBox.handleBaseUi(binding.clearSearchBtn)

        // Typing is passed through ThrottledTextWatcher before reaching searchTextChanged.
        binding.searchBox.addTextChangedListener(object : ThrottledTextWatcher({ s: String ->
            model.searchTextChanged(s)
        }) {})

        binding.searchBox.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Focusing the search box expands the sheet so results stay visible above the
                // keyboard.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        binding.searchBox.hint = context?.getString(R.string.search_for_a_meme)

        // Tabs are hidden, leaving the single meme page.
        binding.tabContainer.visibility = View.GONE

        return binding.root
    }


}
