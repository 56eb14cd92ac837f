/*
 * Picks a fetch path for the unedited content from the extension of its url. Videos are downloaded
 * through S3Service into a MuxContentFileObserver, and images and GIFs are loaded by Glide into a
 * MuxContentGlideTarget. Both helpers read activity, muxingRoot, muxImg and onMediaSaved back from
 * this runnable.
 */
package ui.main

import android.widget.ImageView

import data.util.ContentType

import network.content.S3Service

import ui.handlers.OnMediaSaved
import ui.widgets.views.TemporaryMuxingView

import util.MyGlideApp
import util.exts.getContentTypeFromFileExt

class MuxContentRunnable(
    val activity: MainActivity,
    val uneditedUrl: String,
    val muxingRoot: TemporaryMuxingView,
    val onMediaSaved: OnMediaSaved,
    val muxImg: ImageView
) : Runnable {

    override fun run() {
        val contentType = uneditedUrl.getContentTypeFromFileExt()
        // Any other content type falls into the empty else branch, so onMediaSaved is never called
        // for it.
        when (contentType) {
            ContentType.Video -> {
                S3Service.download(uneditedUrl, MuxContentFileObserver(this))
            }
            ContentType.Image, ContentType.Gif -> {
                // If withLifeCycle returns null, or load returns null, nothing is loaded and no
                // callback fires.
                val glide = MyGlideApp.withLifeCycle(activity)
                glide?.let { g ->
                    g.load(uneditedUrl)
                        ?.into(MuxContentGlideTarget(this, contentType, muxImg))
                }
            }
            else -> {
            }
        }
    }
}
