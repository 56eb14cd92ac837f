/*
 * Glide target for image and GIF content that MuxContentRunnable loads into muxImg. When the
 * drawable arrives it is shown in muxImg. Saving is then posted to muxingRoot's message queue and
 * runs through AVUtils.handleSave. The save outcome reaches the runnable's OnMediaSaved after the
 * activity's blocking task is cleared. A load failure reports failure directly.
 */
package ui.main

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

import data.util.ContentType
import data.util.RenderParams

import ui.handlers.OnMediaSaved

import util.AVUtils

/**
 * mediaContentType only decides which views are passed in handleSave's view list; muxImg is passed
 * for Gif and nothing is passed for every other type.
 */
class MuxContentGlideTarget(
    private val runnable: MuxContentRunnable,
    private val mediaContentType: ContentType,
    view: ImageView
) : CustomViewTarget<ImageView, Drawable>(view) {

    /**
     * Reports failure without clearing the blocking task or changing muxingRoot's visibility.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        runnable.onMediaSaved.failure()
    }

    /**
     * Resets muxImg to the placeholder when Glide clears the resource.
     */
    override fun onResourceCleared(placeholder: Drawable?) {
        runnable.muxImg.setImageDrawable(placeholder)
    }

    /**
     * Example: for a Gif url the save receives listOf(muxImg), while for an Image url it receives
     * an empty list. No file is passed in either case, so the save works from the laid-out
     * muxingRoot.
     */
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        runnable.muxImg.setImageDrawable(resource)
        // Saved after the next layout, once muxImg has the drawable's size.
        runnable.muxingRoot.post { AVUtils.handleSave(
            RenderParams.Normal,
            AVUtils.SaveIntent.OriginalContentType,
            runnable.muxingRoot,
            ImageView(runnable.activity),
            if (mediaContentType == ContentType.Gif) listOf(runnable.muxImg) else emptyList(),
            0,
            emptyList(),
            false,
            object : OnMediaSaved {
                override fun success(savedUri: String, contentType: ContentType) {
                    runnable.activity.setCurrentBlockingTask(null)
                    // Here the caller's success callback runs before muxingRoot is hidden, the
                    // reverse of the order in MuxContentFileObserver.
                    runnable.onMediaSaved.success(savedUri, contentType)
                    runnable.muxingRoot.visibility = View.GONE
                }

                override fun failure() {
                    runnable.activity.setCurrentBlockingTask(null)
                    runnable.onMediaSaved.failure()
                }
            },
            null,
            null,
            null,
            null,
            null
        ) }
    }
}
