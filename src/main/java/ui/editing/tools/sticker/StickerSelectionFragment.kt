/*
 * Builds the sticker picker panel for the editing screen. It keeps a ViewPager of sticker tabs,
 * the view model's currentTab, the tab highlight, the search hint and the header in step. Swiping
 * writes currentTab, and an observer on currentTab moves the pager, so either side can change the
 * tab. Search text goes to the editing controller through a throttled watcher. A picked image
 * opens a cutout fragment, and a finished cutout path goes back to the controller as a custom
 * sticker.
 */
package ui.editing.tools.sticker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import data.dao.TutorialDao
import data.model.content.Image
import data.providers.image.RecentStickersCapshotContentProvider
import data.util.TutorialPlaces

import belvalia.capshot.R
import belvalia.capshot.databinding.StickerSelectionBinding

import java.io.File

import ui.editing.EditingToolFragment
import ui.editing.tools.sticker.model.StickerTab
import ui.util.CapshotToast
import ui.util.ThrottledTextWatcher
import ui.util.ClickIntent
import ui.util.UiUtils
import ui.util.configs.ToolTipConfig
import ui.util.configs.ToolTipPosition
import ui.util.configs.ToolTipStyle
import ui.widgets.activity.imagepicker.ImagePickerViewModel
import ui.widgets.fragment.ImageCutoutFragment

import data.source.ImageDataSourceType

import util.exts.findLifecycleFromBinding
import util.exts.getColorCompat
import util.exts.getDrawableCompat
import util.exts.getStringSafe
import util.exts.handleBaseUi
import util.exts.putResourceIdToBundle
import util.exts.putUriToBundle

/**
 * Tab state lives in StickerSelectionViewModel, and sticker choices and search text go out through
 * editingController.
 */
class StickerSelectionFragment : EditingToolFragment() {

    /**
     * Assigned only in onCreateView, and deselectAll and onStop read it, so using it before the
     * view exists throws UninitializedPropertyAccessException.
     */
    lateinit var binding: StickerSelectionBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.sticker_selection, container, false)
        // Lets LiveData used in the layout's binding expressions refresh while this fragment is
        // active.
        binding.lifecycleOwner = this

        // Needs a non-null container with a grandparent view, and this root is later cast to
        // ViewGroup for fadeBackground.
        val baseRootView =
            container!!.parent.parent as View
        // Read once so the listeners below hold a non-null controller, and it throws here if no
        // controller is set when the view is built.
        val editingController = editingController!!

        // Scoped to this fragment, so the tab state outlives view recreation within it.
        val stickerSelectionViewModel =
            ViewModelProviders.of(this)[StickerSelectionViewModel::class.java]
        binding.viewModel = stickerSelectionViewModel
        binding.editingController = editingController

        // Safe calls mean the pager setup is skipped when the binding has no pager view.
        binding.stickersViewPager?.adapter =
            StickerPagerAdapter(childFragmentManager)

        // The list is checked right after load(): if it is null or empty at that moment, the panel
        // opens on Trending instead of the default tab.
        RecentStickersCapshotContentProvider.load()
        if (RecentStickersCapshotContentProvider.contentList.value.isNullOrEmpty()) {
            stickerSelectionViewModel.setCurrentTab(StickerTab.Trending)
        }

        binding.stickersViewPager?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Each page change clears and unfocuses the search box and hides the keyboard. It
            // resets every tab, then highlights only the tab for this position with a black tint
            // on a white circle.
            override fun onPageSelected(position: Int) {
                binding.stickersEditText?.apply {
                    this.setText("")
                    this.clearFocus()
                    UiUtils.hideKeyboard(this)
                }
                deselectAll()
                // Example: a position equal to StickerTab.Shapes.value gives the search_for_shapes
                // hint and the shapes header and highlights shapesTab, and a null resource string
                // falls back to "".
                val (hint, header) = when (position) {
                    StickerTab.Trending.value -> {
                        val hint = getStringSafe(R.string.search_for_gifs) ?: ""
                        val tabName = getStringSafe(R.string.trending_gifs) ?: ""
                        binding.trendingTab.setColorFilter(context?.getColorCompat(R.color.black)!!)
                        binding.trendingTab.background = context?.getDrawableCompat(R.drawable.white_circle)
                        Pair(hint, tabName)
                    }
                    StickerTab.Shapes.value -> {
                        val hint = getStringSafe(R.string.search_for_shapes) ?: ""
                        val tabName = getStringSafe(R.string.shapes) ?: ""
                        binding.shapesTab.setColorFilter(context?.getColorCompat(R.color.black)!!)
                        binding.shapesTab.background = context?.getDrawableCompat(R.drawable.white_circle)
                        Pair(hint, tabName)
                    }
                    StickerTab.Recent.value -> {
                        val hint = getStringSafe(R.string.search_your_recents) ?: ""
                        val tabName = getStringSafe(R.string.recents) ?: ""
                        binding.recentTab.setColorFilter(context?.getColorCompat(R.color.black)!!)
                        binding.recentTab.background = context?.getDrawableCompat(R.drawable.white_circle)
                        Pair(hint, tabName)
                    }
                    StickerTab.Cut.value -> {
                        val hint = getStringSafe(R.string.search_your_stickers) ?: ""
                        val tabName = getStringSafe(R.string.custom_sticker) ?: ""
                        binding.cutTab.setColorFilter(context?.getColorCompat(R.color.black)!!)
                        binding.cutTab.background = context?.getDrawableCompat(R.drawable.white_circle)
                        Pair(hint, tabName)
                    }
                    StickerTab.StaticStickers.value -> {
                        val hint = getStringSafe(R.string.search_for_stickers) ?: ""
                        val tabName = getStringSafe(R.string.stickers) ?: ""
                        binding.staticStickersTab.setColorFilter(context?.getColorCompat(R.color.black)!!)
                        binding.staticStickersTab.background = context?.getDrawableCompat(R.drawable.white_circle)
                        Pair(hint, tabName)
                    }
                    else -> {
                        // An unmatched position gets placeholder text and no highlight, because
                        // deselectAll already cleared every tab.
                        Pair("search..", "--ERR")
                    }
                }
                binding.stickersEditText?.hint = hint
                binding.stickersEditText?.setText("")
                binding.header?.text = header
                // The value is written only when it differs, so the currentTab observer is not
                // notified again for the page that is already showing.
                if (stickerSelectionViewModel.currentTab.value != null && stickerSelectionViewModel.currentTab.value == position) {
                    // tab already selected
                } else if (stickerSelectionViewModel.currentTab.value != position) {
                    stickerSelectionViewModel.currentTab.value = position
                }
            }
        })

        // This observer is tied to the fragment's view lifecycle. Page moves are animated.
        stickerSelectionViewModel.currentTab.observe(viewLifecycleOwner, Observer {
            // Null is ignored, and any other value moves the pager with a smooth scroll.
            if (it != null) {
                binding.stickersViewPager?.setCurrentItem(it, true)
            }
        })

        // Each text change that passes the watcher's throttle is sent to the controller as the new
        // search query.
        binding.stickersEditText?.addTextChangedListener(object :
            ThrottledTextWatcher({ changedText ->
                editingController.searchTextChanged(changedText)
            }) {})

        binding.stickersEditText?.handleBaseUi(binding.clearSearchBtn, true)

        // This picker view model is created directly rather than through a provider, and its
        // result is observed only for the view's lifecycle.
        binding.imagePickerViewModel = ImagePickerViewModel().also {
            it.onImagePickerDone.observe(viewLifecycleOwner, Observer { image ->
                if (image != null) {
                    // gifs cannot be cut out
                    if (File(image.url).exists() && File(image.url).extension == "gif") {
                        CapshotToast.show(context, "Please choose a valid image")
                        return@Observer
                    }
                    // The pager is hidden while the cutout fragment is in the container, and the
                    // cutout gets the blur view's id and the image path in its arguments.
                    binding.stickersViewPager?.visibility = View.GONE
                    val fragment =
                        ImageCutoutFragment()
                    val args = fragment.putResourceIdToBundle(R.id.stickerSelectionBlurView)
                    fragment.putUriToBundle(image.url, args)
                    // Adding to the back stack lets Back pop the cutout fragment.
                    childFragmentManager.beginTransaction()
                        .replace(R.id.cutoutFragmentContainer, fragment)
                        .addToBackStack(null).commit()
                }
            })
        }

        stickerSelectionViewModel.onBitmapCutoutDone.observe(
            viewLifecycleOwner,
            Observer { denoisedPath ->
                if (denoisedPath != null) {
                    // The cutout path is used as the id, URL and preview URL, tagged with the
                    // CustomStickers source type, and sent as a default click with both leading
                    // arguments null.
                    editingController.onBitmapClick(null, null, Image().also {
                        it.id = denoisedPath
                        it.url = denoisedPath
                        it.previewUrl = denoisedPath
                        it.sourceType = ImageDataSourceType.CustomStickers.value
                    }, ClickIntent.Default)
                }
            })

        // The tooltip is bound only when the custom-sticker tutorial has not been shown, and fixed
        // English text is used if there is no context.
        if (!TutorialDao.useTutorialShown(TutorialPlaces.CustomSticker)) {
            binding.customStickerToolTip = ToolTipConfig(
                context?.getString(R.string.create_custom_stickers) ?: "Create custom stickers",
                ToolTipPosition.BottomRight,
                style = ToolTipStyle.White
            )
        }

        fadeBackground(binding.stickerSelectionBlurView, baseRootView as ViewGroup, false)
        return binding.root
    }

    /**
     * Clears the circle background and sets a white tint on all five tabs; the !! throws if the
     * fragment has no context.
     */
    private fun deselectAll() {
        binding.recentTab.background = null
        binding.recentTab.setColorFilter(context?.getColorCompat(R.color.white)!!)
        binding.trendingTab.background = null
        binding.trendingTab.setColorFilter(context?.getColorCompat(R.color.white)!!)
        binding.shapesTab.background = null
        binding.shapesTab.setColorFilter(context?.getColorCompat(R.color.white)!!)
        binding.staticStickersTab.background = null
        binding.staticStickersTab.setColorFilter(context?.getColorCompat(R.color.white)!!)
        binding.cutTab.background = null
        binding.cutTab.setColorFilter(context?.getColorCompat(R.color.white)!!)
    }

    /**
     * Clears the search box and hides the keyboard when the fragment stops, so a stale query is
     * not left in the field.
     */
    override fun onStop() {
        super.onStop()
        binding.stickersEditText?.setText("")
        UiUtils.hideKeyboard(binding.root)
    }

}
