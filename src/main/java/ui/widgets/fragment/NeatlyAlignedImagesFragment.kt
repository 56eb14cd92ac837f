/*
 * Shows one tab page of images from a content provider picked by the data-source type in the
 * fragment arguments, laid out in two columns by a pair of NeatlyAlignOptHandler instances.
 * onCreateView picks and loads the provider and finds the enclosing picker's binding to reach a
 * shared MediaSelectionViewModel. It then observes that view model's current tab and search query,
 * so only the page whose index matches the current tab reloads. onBitmapClick records the image's
 * use and then, depending on the content intent in the arguments, returns the content to the host
 * activity, passes it to the view model or opens editing. onDestroy releases both column handlers
 * and cuts the provider's network calls.
 */
package ui.widgets.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import base.CoreActivity
import data.dao.ContentDao
import data.dao.ImageDao
import data.model.content.Image
import data.providers.image.CapshotBackgroundCapshotContentProvider
import data.providers.image.CapshotContentProvider
import data.providers.image.GifMemeCapshotContentProvider
import data.providers.image.MemeCapshotContentProvider
import data.providers.image.RecentMemesCapshotContentProvider
import data.providers.image.TrendingGifsCapshotContentProvider
import data.providers.image.TrendingStickersGifsProvider
import data.source.ImageDataSourceType
import data.util.Content
import data.util.ContentType
import belvalia.capshot.R
import belvalia.capshot.databinding.ContentPickerBinding
import belvalia.capshot.databinding.MediaSelectionBinding
import belvalia.capshot.databinding.NeatlyAlignedImagesPageBinding
import belvalia.capshot.databinding.StickerPickerBinding
import io.realm.Realm
import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService
import ui.editing.model.ContentIntent
import ui.handlers.BitmapClickHandler
import ui.main.MainActivity
import ui.tabs.mediacapture.streams.meme.MediaSelectionViewModel
import ui.util.ClickIntent
import util.ErrorLog
import util.exts.getContentIntentFromBundle
import util.exts.getImageDataSourceType
import util.exts.getPageIndexFromBundle
import util.exts.getResourceIdFromBundle
import util.exts.showContentEditing
import util.performance.opthandlers.NeatlyAlignOptHandler

/**
 * Implements BitmapClickHandler so that this fragment can be handed to both column handlers, which
 * route image taps back to onBitmapClick.
 */
class NeatlyAlignedImagesFragment : Fragment(), BitmapClickHandler {
    lateinit var binding: NeatlyAlignedImagesPageBinding
    private lateinit var capshotContentProvider: CapshotContentProvider
    /**
     * Stays null when the parent binding is none of the three picker bindings, and then tab
     * switching, search reloads and chat sticker picking all do nothing.
     */
    private var mediaSelectionViewModel: MediaSelectionViewModel? = null

    override fun onBitmapClick(
        bitmap: Bitmap?, drawable: Drawable?, image: Image, clickIntent: ClickIntent
    ) {
        // A null result is only logged, and the tap is still handled below.
        if (ImageDao.incUsedCountAndPersistIfNeedTo(
                Realm.getDefaultInstance(),
                image
            ) == null
        ) {
            ErrorLog.e("Error", "Could not save image while incrementing used count")
        }
        // The intent is read from the arguments again on every click.
        when (getContentIntentFromBundle()) {
            ContentIntent.OnlyGetContent -> (activity as CoreActivity?)?.onGetContentReady(
                Content(
                    image.url, ContentType.Image.value
                )
            )
            ContentIntent.OnylGetContentForChat -> {
                // Tab 0 picks a plain image, any other tab a sticker
                mediaSelectionViewModel?.onStickerChosen(
                    mediaSelectionViewModel?.currentTab?.value != 0,
                    image
                )
            }
            // Replies send the preview URL and the image's own content type, not the full URL with
            // the fixed image type used by the other branches.
            ContentIntent.OnylGetContentForReply -> (activity as MainActivity?)?.onReplyContentPicked(
                Content(image.previewImageUrl, image.contentType)
            )
            else -> {
                // Every other intent creates a content record, logs a capture event with the
                // source name and URL, and opens editing with the same intent.
                val content =
                    ContentDao.create(image.url, ContentType.Image)
                if (content != null) {
                    val bundle = Bundle()
                    bundle.putString(
                        "source",
                        ImageDataSourceType.fromInt(image.sourceType).toString()
                    )
                    bundle.putString("url", image.url)
                    AnalyticsService.logFirebaseEvent(
                        context,
                        AnalyticsEvent.CaptureContent,
                        null,
                        bundle
                    )
                    (activity as MainActivity?)?.showContentEditing(
                        content,
                        getContentIntentFromBundle()!!
                    )
                } else {
                    ErrorLog.e("Error", "Could not open editing, content is null")
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.neatly_aligned_images_page, container, false)

        // This line is important to make the binding aware
        // of the Fragment lifecycle
        binding.lifecycleOwner = this

        val imageDataSourceType = getImageDataSourceType()

        // Any other source type throws, so the arguments must carry one of these six.
        capshotContentProvider = when (imageDataSourceType) {
            ImageDataSourceType.GifMeme -> GifMemeCapshotContentProvider
            ImageDataSourceType.ImgurMemes -> MemeCapshotContentProvider
            ImageDataSourceType.RecentMemes -> RecentMemesCapshotContentProvider
            ImageDataSourceType.CapshotBackground -> CapshotBackgroundCapshotContentProvider
            ImageDataSourceType.TrendingStickerGifs -> TrendingStickersGifsProvider
            ImageDataSourceType.TrendingGifs -> TrendingGifsCapshotContentProvider
            else -> throw Error("Invalid content type")
        }
        binding.capshotContentProvider = capshotContentProvider
        // The first load passes no query, and later loads pass the shared search text.
        capshotContentProvider.load()

        // Looks for the parent binding on the view whose id is in the arguments, falling back to
        // the binding of the container's parent view; the first path requires that view to have a
        // binding.
        val viewRoot = activity?.findViewById<View>(getResourceIdFromBundle()!!)
        val parentBinding = if (viewRoot != null) {
            DataBindingUtil.findBinding<ViewDataBinding>(viewRoot)!!
        } else {
            DataBindingUtil.findBinding<ViewDataBinding>(container!!.parent as View)
        }
        // Any other binding type leaves the view model null.
        when (val binding = parentBinding) {
            is MediaSelectionBinding -> {
                mediaSelectionViewModel = binding.viewModel
            }
            is StickerPickerBinding -> {
                mediaSelectionViewModel = binding.viewModel
            }
            is ContentPickerBinding -> {
                mediaSelectionViewModel = binding.viewModel
            }
        }
        val pageIndex = getPageIndexFromBundle()
        // On switching to this page, a reload happens only if the shared query differs from the
        // provider's last one. For example, after "cat" is typed on page 0, switching to page 1,
        // whose provider last loaded "", calls load("cat"). A null query counts as "".
        mediaSelectionViewModel?.currentTab?.observe(viewLifecycleOwner, Observer { t ->
            if (t == pageIndex) {
                val query = mediaSelectionViewModel?.searchQueryMut?.value ?: ""
                if (query != capshotContentProvider.currentSearchQuery) {
                    capshotContentProvider.load(query)
                }
            }
        })
        // Both column handlers share the same content list and receive this fragment for both of
        // their remaining arguments.
        binding.optHandlerLeft = NeatlyAlignOptHandler(
            binding.root.findViewById<RelativeLayout>(R.id.leftRow)!!,
            capshotContentProvider.contentList,
            this,
            this
        )
        binding.optHandlerRight = NeatlyAlignOptHandler(
            binding.root.findViewById<RelativeLayout>(R.id.rightRow)!!,
            capshotContentProvider.contentList, this,
            this
        )
        // A query change reloads only the page that is current, and other pages catch up through
        // the tab observer above. Null values are ignored.
        mediaSelectionViewModel?.searchQueryMut?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (mediaSelectionViewModel?.currentTab?.value == pageIndex) {
                    capshotContentProvider.load(it)
                }
            }
        })
        binding.scrollView.tag =
            pageIndex
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The list observers are owned by the activity, so they must be removed here; the activity
        // must still be attached, or the !! throws.
        capshotContentProvider.contentList.removeObservers(activity!!)
        binding.optHandlerLeft?.release()
        binding.optHandlerRight?.release()
        // Stops the provider's pending requests once the page is gone.
        capshotContentProvider.cutNetworkCalls()
    }
}
