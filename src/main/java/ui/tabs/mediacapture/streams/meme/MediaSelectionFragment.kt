/*
 * Builds a three-page media picker for images or GIFs, with pages for recents, trending and
 * backgrounds, on top of a ViewPager. The media type and content intent come from the fragment's
 * arguments. The ViewModel's currentTab gets a starting value when the view is created. After
 * that, every page change goes through onPageSelected, which restyles the tab buttons, resets the
 * search box and updates the header. The tab buttons only move the pager, so all tab styling lives
 * in that one callback. Search text is throttled before it reaches the ViewModel, and onStop
 * clears it.
 */
package ui.tabs.mediacapture.streams.meme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import data.dao.TutorialDao
import data.model.capshot.CapshotMediaType
import data.providers.image.RecentMemesCapshotContentProvider
import data.providers.image.RecentTrendingGifsCapshotContentProvider
import data.util.TutorialPlaces
import belvalia.capshot.R
import belvalia.capshot.databinding.MediaSelectionBinding
import ui.editing.model.ContentIntent
import ui.util.StyleDefs
import ui.util.ThrottledTextWatcher
import ui.util.UiUtils
import ui.util.configs.ToolTipConfig
import ui.util.configs.ToolTipPosition
import ui.util.configs.ToolTipStyle
import util.exts.getContentIntentFromBundle
import util.exts.getMediaTypeFromBundle
import util.exts.handleBaseUi
import util.exts.string
import util.setIntegerStateStyle

open class MediaSelectionFragment : Fragment() {
    /**
     * Assigned in onCreateView; onStop reads it, so it needs the view to have been created first.
     */
    lateinit var binding: MediaSelectionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding =  DataBindingUtil.inflate(inflater,R.layout.media_selection, container, false)
        binding.lifecycleOwner = this
        // Falls back to Image when the arguments carry no media type.
        val mediaType = getMediaTypeFromBundle() ?: CapshotMediaType.Image
        val vm = ViewModelProviders.of(this).get(MediaSelectionViewModel::class.java)
        binding.viewModel = vm
        binding.mediaType = mediaType
        // Pages are built with the child fragment manager, and the content intent falls back to
        // PostCreateContent.
        binding.mediaSelectionViewPager.adapter = MediaSelectionTabAdapter(childFragmentManager, mediaType, getContentIntentFromBundle() ?: ContentIntent.PostCreateContent)

        // Image checks the recent-memes cache and Gif checks the recent trending GIFs cache. For
        // Gif, a null cache gives false in the == true test, so the tab stays unset.
        when(mediaType) {
            CapshotMediaType.Image -> {
                if(RecentMemesCapshotContentProvider.getCached()!!.isEmpty()) {
                    vm.currentTab.value = 1 // Nothing recent, switch immediately to trending
                }
            }
            CapshotMediaType.Gif -> {
                if(RecentTrendingGifsCapshotContentProvider.getCached()?.isEmpty() == true) {
                    vm.currentTab.value = 1 // Nothing recent, switch immediately to trending
                }
            }
            else -> {}
        }

        // A tab kept by the ViewModel from an earlier view stays as it is, unless the empty-cache
        // check above has just set it to 1.
        if(vm.currentTab.value == null) {
            vm.currentTab.value =  0 // recents
        }

        binding.mediaSelectionViewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Each button is styled by passing the selected position together with that button's
            // own index: 0 recent, 1 trending, 2 backgrounds.
            override fun onPageSelected(position: Int) {
                setIntegerStateStyle(StyleDefs.MediaTab, position, 0, binding.recentBtn, context!!)
                setIntegerStateStyle(StyleDefs.MediaTab, position, 1, binding.trendingBtn, context!!)
                setIntegerStateStyle(StyleDefs.MediaTab, position, 2, binding.capshotBackgroundBtn, context!!)
                // On every page change the box is emptied, loses focus and the keyboard is hidden.
                binding.mediaSelectionSearchBox?.apply {
                    setText("")
                    clearFocus()
                    UiUtils.hideKeyboard(this)
                }

                // Positions other than 0 to 2 leave currentTab and the header unchanged.
                when(position) {
                    0 -> {
                        vm.currentTab.value = 0
                        binding.header?.text = when (mediaType) {
                            CapshotMediaType.Gif -> "RECENT GIFS"
                            else -> "RECENT MEMES"
                        }
                    }
                    1 -> {
                        vm.currentTab.value = 1
                        binding.header?.text = when (mediaType) {
                              CapshotMediaType.Gif -> "GIFS"
                              else -> "MEMES"
                         }


                    }
                    2 -> {
                        vm.currentTab.value = 2
                        // The backgrounds header comes from a string resource and is the same for
                        // both media types.
                        binding.header?.text = string(R.string.backgrounds)
                    }
                }
            }
        })

        // Use the viewPager to set the selection state instead so that the onPageSelected callback will handle the ui color changes
        binding.recentBtn.setOnClickListener{ binding.mediaSelectionViewPager?.setCurrentItem(0, true) }
        binding.trendingBtn.setOnClickListener{ binding.mediaSelectionViewPager?.setCurrentItem(1, true) }
        binding.capshotBackgroundBtn.setOnClickListener{ binding.mediaSelectionViewPager?.setCurrentItem(2, true) }

        // Forward throttled search text to the view model
        binding.mediaSelectionSearchBox?.addTextChangedListener(object: ThrottledTextWatcher({
            vm.searchTextChanged(it.toString())
        }){

        })

        // Focus is dropped after the watcher is attached, so the box starts without an active
        // cursor.
        binding.mediaSelectionSearchBox?.clearFocus()

        binding.mediaSelectionSearchBox?.apply {
            hint = when(mediaType) {
                CapshotMediaType.Gif -> "Search for GIFs"
                else -> "Search for memes"
            }
        }
        binding.mediaSelectionSearchBox?.handleBaseUi(binding.clearSearchBtn)

        // If the fragment is detached, activity is null and the click does nothing.
        binding.backBtn?.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }


        // The tooltip is set only for images, and only while TutorialDao reports that the
        // MemeBackgrounds tutorial has not been shown. If context is null, literal fallback text
        // is used.
        when(mediaType) {
            CapshotMediaType.Image -> {
                if(!TutorialDao.useTutorialShown(TutorialPlaces.MemeBackgrounds)) {
                    binding.backgroundToolTip =  ToolTipConfig(
                        text = context?.getString(R.string.try_out_meme_backgrounds) ?: "Try our meme backgrounds",
                        position = ToolTipPosition.BottomRight,
                        style = ToolTipStyle.White
                    )
                }
            }
            else -> {}
        }

        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // Clearing the text here also passes through the throttled watcher, which forwards the
        // empty text to the ViewModel.
        binding.mediaSelectionSearchBox.setText("")
        UiUtils.hideKeyboard(binding.mediaSelectionSearchBox)
    }
}
