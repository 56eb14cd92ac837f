/*
 * Shows a grid of device images or videos and reports the user's choice to whichever activity
 * hosts it. The content type from the arguments picks the content provider, the header text and
 * which provider is initialised. ImagesGridOptHandler renders the provider's list and calls back
 * onBitmapClick with this fragment as handler. In ImagePickerActivity a click stores the result
 * and finishes the activity. In MainActivity it is forwarded to the view model bound to the parent
 * container.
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

import base.CoreActivity

import data.model.content.Image
import data.providers.image.DeviceImagesCapshotContentProvider
import data.providers.image.DeviceVideosContentProvider
import data.util.ContentType

import belvalia.capshot.R
import belvalia.capshot.databinding.ImagePickerBinding
import belvalia.capshot.databinding.ImagePickerFragmentContainerBinding

import java.io.File

import ui.handlers.BitmapClickHandler
import ui.main.MainActivity
import ui.util.ClickIntent
import ui.util.StyleDefs
import ui.widgets.activity.imagepicker.ImagePickerActivity

import util.ErrorLog
import util.exts.addContentTypeToActivityResult
import util.exts.addImageUrlToActivityResult
import util.exts.getClickIntentFromBundle
import util.exts.getContentTypeFromBundle
import util.exts.getResourceIdFromBundle
import util.exts.getStyleDefFromBundle
import util.exts.string
import util.performance.opthandlers.ImagesGridOptHandler

/**
 * The comparison is case-sensitive, so "clip.gif" counts but "clip.GIF" does not; any exception
 * counts as not a GIF.
 */
fun isGif(name: String) = try {
    File(name).extension == "gif"
} catch (e: Exception) {
    false
}


class ImagePickerFragment : Fragment(), BitmapClickHandler {

    /**
     * Set in onCreateView and read in the MainActivity branch to reach the container's data
     * binding, so clicks must come after view creation.
     */
    lateinit var container: ViewGroup

    override fun onBitmapClick(bitmap: Bitmap?, drawable: Drawable?, image: Image, clickIntent: ClickIntent) {
        when (val activity = activity) {
            is ImagePickerActivity -> {
                // GIF detection takes precedence over the argument content type, e.g. a ".gif" url
                // with a Video argument still yields Gif; with neither, the result is Image.
                val type = when {
                    isGif(image.url) -> ContentType.Gif
                    getContentTypeFromBundle() != null -> getContentTypeFromBundle()!!
                    else -> ContentType.Image
                }

                // The value returned by addContentTypeToActivityResult is passed into
                // addImageUrlToActivityResult, both running on the host activity before it
                // finishes.
                activity.apply {
                    addImageUrlToActivityResult(
                        image,
                        addContentTypeToActivityResult(
                            type
                        )
                    )
                }
                this.activity!!.finish()
            }

            is MainActivity -> {
                val parentId = getResourceIdFromBundle()
                // Clicks are dropped with a log entry unless the parent id equals
                // imagePickerContainer.
                if (parentId == null || parentId != R.id.imagePickerContainer) {
                    ErrorLog.e("Error", "ImagePickerFragment\nParent Id not passed")
                    return
                }

                val binding = DataBindingUtil.getBinding<ImagePickerFragmentContainerBinding>(container)
                // Only the image and the click intent from the arguments are forwarded; bitmap and
                // drawable are passed as null, and a missing intent throws here.
                binding?.viewModel!!.onBitmapClick(
                    null,
                    null,
                    image,
                    clickIntent = getClickIntentFromBundle()!!
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A null container throws, so this fragment must be added into a parent view group.
        this.container = container!!
        val binding: ImagePickerBinding = DataBindingUtil.inflate(inflater, R.layout.image_picker, container, false)
        binding.lifecycleOwner = this
        binding.showDownArrow = getStyleDefFromBundle() == StyleDefs.ImagePickerBS

        // Only Video selects the video provider; every other type, including none, uses the image
        // provider.
        val contentProviderList = when (getContentTypeFromBundle()) {
            ContentType.Video -> {
                DeviceVideosContentProvider.contentList
            }
            else -> {
                DeviceImagesCapshotContentProvider.contentList
            }
        }

        binding.header.text = string(
            when (getContentTypeFromBundle()) {
                ContentType.Video -> R.string.select_a_video
                else -> R.string.select_an_image
            }
        )

        // Falls back to ClickIntent.Default when the arguments carry no click intent.
        val imagesGridOptHandler = ImagesGridOptHandler(
            binding.grid,
            contentProviderList,
            this,
            getClickIntentFromBundle() ?: ClickIntent.Default,
            glideWith = this,
            containerPadding = 0f,
            spacing = resources.getDimension(R.dimen.image_picker_grid_space)
        )
        binding.gridOptimizeHandler = imagesGridOptHandler

        // Each non-null list emission passes its new size to the grid handler; null emissions are
        // ignored.
        contentProviderList.observe(viewLifecycleOwner, Observer { renderable ->
            renderable?.also {
                imagesGridOptHandler.handleDataReady(it.size)
            }
        })


        // The provider is initialised after the observer is registered; the host activity must be
        // a CoreActivity or the cast throws.
        when (getContentTypeFromBundle()) {
            ContentType.Video -> {
                DeviceVideosContentProvider.init(activity as CoreActivity)
            }
            else -> {
                DeviceImagesCapshotContentProvider.init(activity as CoreActivity)
            }
        }
        return binding.root
    }
}
