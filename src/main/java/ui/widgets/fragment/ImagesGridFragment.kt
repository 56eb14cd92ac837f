/*
 * Shows a grid of images from one content provider and passes taps on them to a controller taken
 * from the host activity's data binding. onCreateView reads the parent view id from the arguments
 * to find the click handler and search controller. It also reads the data source type to pick the
 * provider, then builds an ImagesGridOptHandler that loads more items using the current search
 * query. Each query change reloads the provider. onResume resumes Glide, resets the grid whenever
 * the provider's list emits and starts a load. onStop clears the grid and cuts network calls.
 */
package ui.widgets.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import api.Glide.GlideApp

import data.model.content.Image
import data.providers.image.CapshotBackgroundCapshotContentProvider
import data.providers.image.CapshotContentProvider
import data.providers.image.CustomStickersViewCapshotContentProvider
import data.providers.image.RecentStickersCapshotContentProvider
import data.providers.image.RecentTrendingGifsCapshotContentProvider
import data.providers.image.ShapeStickersCapshotContentProvider
import data.providers.image.StaticStickersCapshotContentProvider
import data.providers.image.TrendingGifsCapshotContentProvider
import data.providers.image.TrendingStickersGifsProvider
import data.source.ImageDataSourceType

import belvalia.capshot.R
import belvalia.capshot.databinding.ContentCaptureBinding
import belvalia.capshot.databinding.ContentEditingBinding
import belvalia.capshot.databinding.ImagesGridBinding
import belvalia.capshot.databinding.MediaSelectionBinding

import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService

import ui.handlers.BitmapClickHandler
import ui.search.SearchController
import ui.tabs.mediacapture.streams.camera.CameraController
import ui.util.CapshotToast
import ui.util.ClickIntent

import util.ErrorLog
import util.exts.getImageDataSourceType
import util.exts.getResourceIdFromBundle
import util.exts.observeFinalNew
import util.exts.putClickIntentToBudle
import util.exts.putResourceIdToBundle
import util.performance.opthandlers.ImagesGridOptHandler

class ImagesGridFragment : Fragment(), BitmapClickHandler {

    lateinit var binding: ImagesGridBinding
    lateinit var imagesGridOptHandler: ImagesGridOptHandler
    /**
     * Set only in onCreateView, so onResume and onStop rely on the view having been created first.
     */
    private lateinit var imgProvider: CapshotContentProvider
    /**
     * Stays null when the parent view id matches no known parent; forwarded taps then do nothing.
     */
    var clickHandler: BitmapClickHandler? = null
    private var searchController: SearchController? = null


    companion object {

        /**
         * Types with no branch here log an error and return null, and onCreateView's !! then
         * throws.
         */
        fun getProvider(imageDataSourceType: ImageDataSourceType): CapshotContentProvider? {
            val imgProvider: CapshotContentProvider?
            imgProvider = when (imageDataSourceType) {
                ImageDataSourceType.Drawable -> ShapeStickersCapshotContentProvider
                ImageDataSourceType.TrendingStickerGifs -> TrendingStickersGifsProvider
                ImageDataSourceType.RecentStickers -> RecentStickersCapshotContentProvider
                ImageDataSourceType.RecentGifs -> RecentTrendingGifsCapshotContentProvider
                ImageDataSourceType.CustomStickers -> CustomStickersViewCapshotContentProvider
                ImageDataSourceType.TrendingGifs -> TrendingGifsCapshotContentProvider
                ImageDataSourceType.CapshotBackground ->
                    CapshotBackgroundCapshotContentProvider
                ImageDataSourceType.StaticStickers -> StaticStickersCapshotContentProvider
                else -> {
                    ErrorLog.e("Images Grid", "Invalid State, cannot get Image Provider")
                    null
                }
            }

            return imgProvider
        }
    }

    /**
     * A gallery tap opens an image picker sheet with the Cutout intent and the blur view id
     * instead of being forwarded. Other taps are forwarded with the drawable replaced by null.
     */
    override fun onBitmapClick(bitmap: Bitmap?, drawable: Drawable?, image: Image, clickIntent: ClickIntent) {


        when (clickIntent) {

            ClickIntent.AddFromGallery -> {
                val tabFragment = BSImagePickerFragment()
                val bundle = tabFragment.putResourceIdToBundle(R.id.stickerSelectionBlurView)
                tabFragment.putClickIntentToBudle(ClickIntent.Cutout, bundle)
                tabFragment.show(childFragmentManager, null)
            }

            else -> {
                clickHandler?.onBitmapClick(bitmap, null, image, clickIntent)
            }
        }


        // Analytics are logged for gallery taps too, and also when clickHandler is null, since
        // null is not a CameraController.
        if (clickHandler !is CameraController) {

            val bundle = Bundle()
            bundle.putString("source", ImageDataSourceType.fromInt(image.sourceType).toString())
            bundle.putString("url", image.url)
            AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.EditingStickerAdded, bundle = bundle)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.images_grid, container, false)

        binding.lifecycleOwner = this

        // Doubled because the side margin applies to both edges; it stays 0 when the parent id is
        // unknown and is passed as containerPadding.
        var marginW = 0f
        // An unknown id only shows a toast, leaving clickHandler and searchController null.
        getResourceIdFromBundle().let { id ->
            when (id) {
                R.id.editingParentView -> {
                    // The same editing controller serves as both search controller and click
                    // handler, and either cast throws if it does not implement that interface.
                    val editingController = DataBindingUtil.getBinding<ContentEditingBinding>(activity!!.findViewById<View>(id!!)!!)?.editingController
                    searchController = editingController as SearchController
                    clickHandler = editingController as BitmapClickHandler
                    marginW = context!!.resources.getDimension(R.dimen.sticker_images_grid_side_margin) * 2f
                }
                R.id.mediaSelectionParentView -> {
                    clickHandler = DataBindingUtil.getBinding<ContentCaptureBinding>(activity!!.findViewById<View>(id!!)!!)?.controller!!
                    // In the media selection case, the search controller comes from a different
                    // view, imgGifSelectionParentView, than the click handler.
                    searchController = DataBindingUtil.getBinding<MediaSelectionBinding>(activity!!.findViewById<View>(R.id.imgGifSelectionParentView)!!)?.viewModel as SearchController?
                    marginW = context!!.resources.getDimension(R.dimen.capture_images_grid_side_margin) * 2f
                }

                else -> CapshotToast.show(context, "Click handler is missing")
            }
        }

        val imageDataSourceType = getImageDataSourceType()!!

        imgProvider = getProvider(imageDataSourceType)!!

        // GIF sources get 2 columns and all others get 3; the same test tells the grid handler it
        // is showing GIFs.
        val colCount = if (imageDataSourceType == ImageDataSourceType.TrendingGifs || imageDataSourceType == ImageDataSourceType.RecentGifs) {
            2
        } else {
            3
        }

        // onUiSet passes its argument and the query current at that moment to loadMore, so paging
        // follows the active search.
        imagesGridOptHandler = ImagesGridOptHandler(binding.grid!!, imgProvider.contentList, this, ClickIntent.Default, colCount, imageDataSourceType == ImageDataSourceType.TrendingGifs || imageDataSourceType == ImageDataSourceType.RecentGifs, onUiSet = {
            imgProvider.loadMore(it, searchController?.searchQueryMut?.value)
        }, glideWith = this, containerPadding = marginW, spacing = resources.getDimension(R.dimen.image_grid_space))


        binding.gridOptimizeHandler = imagesGridOptHandler

        binding.noOfCols = colCount


        // Tied to the view lifecycle, and null queries are skipped rather than triggering a load.
        searchController?.searchQueryMut?.observe(viewLifecycleOwner, Observer {
            it?.let { query ->
                imgProvider.load(query)
            }
        })

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        GlideApp.with(context!!.applicationContext).resumeRequests()
        // Each non-null emission resets the grid to the provider's list.
        imgProvider.contentList.observeFinalNew(this, Observer<List<Image>?> {
            it?.let {
                imagesGridOptHandler.resetTo(imgProvider.contentList)
            }
        })
        // Loads with the current query, which is null when there is no search controller or no
        // query yet.
        imgProvider.load(searchController?.searchQueryMut?.value)

    }

    override fun onPause() {
        super.onPause()

    }

    override fun onStop() {
        super.onStop()

        // Grid contents and pending requests are dropped whenever the fragment stops; onResume
        // reloads them.
        binding.gridOptimizeHandler?.clear()
        imgProvider.cutNetworkCalls()
    }

}
