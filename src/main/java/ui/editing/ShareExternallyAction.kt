/*
 * Shares the content being edited outside the app. The current editing state is first saved to the
 * phone in the original content type. On success the file is copied to the gallery and shared with
 * its MIME type. On both success and failure, the activity's blocking task is cleared and the
 * watermark is removed.
 */
package ui.editing

import base.CoreActivity
import data.util.ContentType
import ui.handlers.OnMuxingDone
import ui.main.MainActivity
import util.AVUtils
import util.FileUtils
import util.SendOutsideAppUtils

internal class ShareExternallyAction(private val fragment: ContentEditingFragment) : () -> Unit {
    override fun invoke() {
        val capshot = fragment.editingController!!.content

        fragment.saveCurrentEditingStateToPhone(capshot, AVUtils.SaveIntent.OriginalContentType, object : OnMuxingDone {
            override fun success(savedUri: String, contentType: ContentType, muxingTimeInSeconds: Float) {
                (fragment.activity as MainActivity?)?.setCurrentBlockingTask(null)

                // The share uses the gallery URI passed to the callback, not savedUri.
                FileUtils.saveToGallery(savedUri, contentType, fragment.activity as CoreActivity) { fileUri ->
                    SendOutsideAppUtils.shareFile(fragment.context!!, fileUri, contentType.getMimeType())
                }

                fragment.removeWatermark()
            }

            override fun failure() {
                (fragment.activity as MainActivity?)?.setCurrentBlockingTask(null)

                fragment.removeWatermark()
            }
        })
    }
}
