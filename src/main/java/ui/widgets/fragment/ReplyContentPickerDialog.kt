/*
 * Builds a bottom-sheet dialog for picking reply content, with a four-page ViewPager of memes,
 * user pictures, trending GIFs and trending sticker GIFs. A shared MediaSelectionViewModel holds
 * the current tab and the search query. The pager's page-change listener keeps the tab buttons,
 * search box and sheet state in step with the visible page. When the view model's onStickerChosen
 * emits a non-null GifData, its image URL goes to MainActivity as GIF content and the dialog
 * closes. Every dismissal, whether from a pick or from hiding the sheet, ends in onDismiss, which
 * notifies the activity.
 */
package ui.widgets.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import data.source.ImageDataSourceType
import data.util.Content
import data.util.ContentType

import belvalia.capshot.R
import belvalia.capshot.databinding.ContentPickerBinding

import ui.editing.model.ContentIntent
import ui.main.GifData
import ui.main.MainActivity
import ui.tabs.mediacapture.streams.meme.MediaSelectionViewModel
import ui.util.ThrottledTextWatcher
import ui.util.TransBackgroundHighBSDialog
import ui.util.UiUtils

import util.Utils
import util.exts.clear
import util.exts.getDrawable
import util.exts.handleBaseUi
import util.exts.observeFinalNew
import util.exts.putContentIntentBundle
import util.exts.putImageDataSourceBundle
import util.exts.putPageIndexToBundle
import util.exts.putResourceIdToBundle

/**
 * Each page-change, click, focus and sheet listener is attached inside onCreateView, so they exist
 * only for the lifetime of this view.
 */
class ReplyContentPickerDialog: TransBackgroundHighBSDialog() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ContentPickerBinding>(inflater, R.layout.content_picker, container,false)
        binding.lifecycleOwner = this


        // The view model is scoped to this dialog fragment, so its tab and query state last as
        // long as the dialog does.
        val viewModel = ViewModelProviders.of(this).get(MediaSelectionViewModel::class.java)
        binding.viewModel = viewModel


        // ViewPager does not call onPageSelected for its first page, so tab 0 is set by hand to
        // match the page shown at start.
        viewModel.currentTab.value = 0

        // The adapter is set in a post, so it is attached only after the root view's current
        // layout pass has been queued.
        binding.root.post {

            // Pages are built with childFragmentManager, so they belong to this dialog rather than
            // to the activity.
            binding.viewPager.adapter = object : PagerAdapterDialog(childFragmentManager) {


                // Pages 0, 2 and 3 differ only in image source. The nested calls store the page
                // index first, then the reply-content intent, then the container id, and the image
                // source last.
                override fun getItem(position: Int): Fragment = when(position){
                    0 -> NeatlyAlignedImagesFragment().also {
                        it.putImageDataSourceBundle(ImageDataSourceType.ImgurMemes,
                            it.putResourceIdToBundle(R.id.stickerPickerContainer,
                                it.putContentIntentBundle(ContentIntent.OnylGetContentForReply,
                                    it.putPageIndexToBundle(position))))
                    }
                    1 -> UserPictureDialog()
                    2 -> NeatlyAlignedImagesFragment().also {
                        it.putImageDataSourceBundle(ImageDataSourceType.TrendingGifs,
                            it.putResourceIdToBundle(R.id.stickerPickerContainer,
                                it.putContentIntentBundle(ContentIntent.OnylGetContentForReply,
                                    it.putPageIndexToBundle(position))))
                    }
                    3 -> NeatlyAlignedImagesFragment().also {
                        it.putImageDataSourceBundle(ImageDataSourceType.TrendingStickerGifs,
                            it.putResourceIdToBundle(R.id.stickerPickerContainer,
                                it.putContentIntentBundle(ContentIntent.OnylGetContentForReply,
                                    it.putPageIndexToBundle(position))))
                    }

                    else -> throw Error()
                }

                // Four pages means positions 0 to 3 only, and any other position makes getItem
                // throw.
                override fun getCount() = 4


            }

        }


        val sheetBehavior = BottomSheetBehavior.from(binding.stickerPickerContainer)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            // Each selection first resets shared state: the tab, an empty query, a cleared search
            // box, no button backgrounds, hidden sticker tabs and a visible search. Only then does
            // it highlight the chosen page's buttons.
            override fun onPageSelected(position: Int) {
                viewModel.currentTab.value = position
                viewModel.searchQueryMut.value = ""

                binding.searchBox.clear()

                binding.memesBtn.background = null
                binding.cameraBtn.background = null
                binding.stickersBtn.background = null
                binding.gifBtn.background = null
                binding.gifStickerBtn.background = null

                binding.stickerTabsContainer.visibility = View.GONE
                binding.searchContainer.visibility = View.VISIBLE


                when (position) {
                    0 -> {
                        binding.memesBtn.background = this@ReplyContentPickerDialog.getDrawable(R.drawable.grey_circle_black_5)
                    }
                    1 -> {
                        // The camera page fully expands the sheet and hides search, since it has
                        // no query to filter.
                        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                        binding.searchContainer.visibility = View.GONE
                        binding.cameraBtn.background = this@ReplyContentPickerDialog.getDrawable(R.drawable.grey_circle_black_5)
                    }
                    // Pages 2 and 3 both highlight stickersBtn as the parent tab. A white circle
                    // on gifBtn or gifStickerBtn marks which sub-tab is active.
                    2 -> {
                        binding.stickerTabsContainer.visibility = View.VISIBLE
                        binding.gifBtn.background = this@ReplyContentPickerDialog.getDrawable(R.drawable.white_circle)
                        binding.stickersBtn.background = this@ReplyContentPickerDialog.getDrawable(R.drawable.grey_circle_black_5)
                    }
                    3 -> {
                        binding.stickerTabsContainer.visibility = View.VISIBLE
                        binding.gifStickerBtn.background = this@ReplyContentPickerDialog.getDrawable(R.drawable.white_circle)
                        binding.stickersBtn.background = this@ReplyContentPickerDialog.getDrawable(R.drawable.grey_circle_black_5)
                    }
                }
            }

        })
        binding.memesBtn.setOnClickListener {
            binding.viewPager.currentItem = 0
        }

        binding.cameraBtn.setOnClickListener {
            binding.viewPager.currentItem = 1
        }

        // stickersBtn and gifBtn both open page 2, so choosing the sticker group lands on its GIF
        // sub-tab.
        binding.stickersBtn.setOnClickListener {
            binding.viewPager.currentItem = 2
        }

        binding.gifBtn.setOnClickListener {
            binding.viewPager.currentItem = 2
        }

        binding.gifStickerBtn.setOnClickListener {
            binding.viewPager.currentItem = 3
        }

        // A null value is ignored. Otherwise the activity gets the image URL tagged as a GIF
        // before the dialog is dismissed.
        viewModel.onStickerChosen.observeFinalNew(this, Observer<GifData?> {
           it ?: return@Observer

            (activity as MainActivity?)?.onReplyContentPicked(Content(it.image.url, ContentType.Gif.value))
            dismiss()

        })

        // The peek height is 90% of the screen height; for example, a 2000 px screen gives a 1800
        // px peek.
        sheetBehavior.peekHeight = (Utils.getDeviceScreenHeight() * 0.9f).toInt()

        sheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback(){
            override fun onSlide(p0: View, p1: Float) = Unit

            override fun onStateChanged(p0: View, state: Int) {
                // Dragging the sheet fully down closes the dialog instead of leaving an empty,
                // hidden sheet.
                if (state == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }
        })


        binding.searchBox.handleBaseUi(binding.clearSearchBtn)

        // Typing is forwarded through ThrottledTextWatcher, so searchTextChanged receives the text
        // after that watcher's throttling.
        binding.searchBox.addTextChangedListener(object : ThrottledTextWatcher({
            viewModel.searchTextChanged(it)
        }) {})


        binding.searchBox.onFocusChangeListener = (object : View.OnFocusChangeListener {
            override fun onFocusChange(p0: View?, isFocused: Boolean) {
                // Focusing the search box expands the sheet so the results have room above the
                // keyboard.
                if (isFocused) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }


        })

        binding.searchBox.hint = context?.getString(R.string.search_for_a_meme)


        return binding.root

    }

    /**
     * The activity is told before super.onDismiss runs, and the safe cast skips the call when the
     * dialog is not attached to a MainActivity.
     */
    override fun onDismiss(dialog: DialogInterface) {
        (activity as MainActivity?)?.handleReplyContentDismiss()
        super.onDismiss(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the parent class creates a BottomSheetDialog and throws
        // ClassCastException if it does not. The dialog is expanded before it is returned.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also {
            UiUtils.expandBsDialog(context, it)
        }
    }


}
