/*
 * Saves the current editing content in its original type and uploads it unedited. It then asks
 * MainActivity for post data for the saved file. If that post data says the content should only be
 * shared externally, the file is copied to the gallery and handed to the system share flow.
 * Otherwise it is posted as a new capshot using the URL stored in unEditedGetUrl. Both branches
 * clear the blocking task, reset unEditedGetUrl and go back.
 */
package ui.editing

import base.CoreActivity
import data.util.ContentType
import ui.handlers.OnMuxingDone
import ui.main.CapshotPostBlockingTask
import ui.main.MainActivity
import ui.util.CapshotToast
import util.AVUtils
import util.FileUtils
import util.SendOutsideAppUtils
import util.exts.getContentTypeFromFileExt

internal class PostCreateContentAction(
  private val fragment: ContentEditingFragment
) : () -> Unit {

  override fun invoke() {
    fragment.saveCurrentEditingStateToPhone(
      fragment.editingController!!.content,
      AVUtils.SaveIntent.OriginalContentType,
      object : OnMuxingDone {
        override fun success(savedUri: String, contentType: ContentType, muxingTimeInSeconds: Float) {
          val activity = fragment.activity as MainActivity
          fragment.apply {
            // The content intent is read from the fragment when muxing finishes, not when the
            // action is created.
            val contentIntent = fragment.getContentIntent()
            (fragment.activity as MainActivity).setCurrentBlockingTask(CapshotPostBlockingTask.Uploading, editingController!!.content.uri)
            // The Uploading blocking task is keyed by the editing content's URI, not by savedUri.
            fragment.handleUploadUnedited(
              contentIntent, {
              val savedContentMeta = SavedContentMeta(savedUri, contentType, 0xFF000000.toInt(), 0xFF000000.toInt(), muxingTimeInSeconds)
              activity.getCapshotPostData(savedContentMeta.uri) { capshotPostData ->
                if (capshotPostData.onlyShareExternally) {
                  // The gallery copy uses a type taken from the saved file's extension, while the
                  // share call uses the MIME type of the muxer's contentType.
                  val fileContentType = savedContentMeta.uri.getContentTypeFromFileExt()
                  FileUtils.saveToGallery(savedContentMeta.uri, fileContentType, fragment.activity as CoreActivity) { uri ->
                    SendOutsideAppUtils.shareFile(context, uri, contentType.getMimeType())
                    (fragment.activity as MainActivity?)?.setCurrentBlockingTask(null)
                    unEditedGetUrl = null
                    goBack()
                  }

                } else {
                  (fragment.activity as MainActivity).postNewCapshot(savedContentMeta, capshotPostData, unEditedGetUrl!!) {
                    (fragment.activity as MainActivity?)?.setCurrentBlockingTask(null)
                    // This is reset only after postNewCapshot calls back, because that call reads
                    // unEditedGetUrl.
                    unEditedGetUrl = null
                    goBack()
                  }
                }
              }

            }) {
              // On an upload error, a toast is shown and the blocking task is cleared, but the
              // fragment stays open.
              CapshotToast.show(context, "Something went wrong, check internet")
              (fragment.activity as MainActivity?)?.setCurrentBlockingTask(null)
            }
          }
        }

        // A muxing failure only clears the blocking task.
        override fun failure() {
          (fragment.activity as MainActivity?)?.setCurrentBlockingTask(null)
        }
      })
  }
}
