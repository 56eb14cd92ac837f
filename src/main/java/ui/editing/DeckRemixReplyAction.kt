/*
 * Saves the current editing content to the phone in its original content type, then uploads it
 * unedited for the given content intent. Once saving succeeds, the hosting MainActivity shows an
 * Uploading blocking task keyed by the saved URI. If the upload succeeds, the saved file's
 * metadata and any parsed content extra are stored on the activity, unEditedGetUrl is cleared and
 * the fragment goes back. Every failure path clears the blocking task.
 */
package ui.editing

import api.Json.MoshiInstance
import data.util.ContentExtra
import data.util.ContentType
import ui.editing.model.ContentIntent
import ui.handlers.OnMuxingDone
import ui.main.CapshotPostBlockingTask
import ui.main.MainActivity
import ui.util.CapshotToast
import util.AVUtils

internal class DeckRemixReplyAction(
  private val fragment: ContentEditingFragment,
  private val contentIntent: ContentIntent
) : () -> Unit {

  override fun invoke() {
    fragment.saveCurrentEditingStateToPhone(
      fragment.editingController!!.content,
      AVUtils.SaveIntent.OriginalContentType,
      object : OnMuxingDone {
        override fun success(
          savedUri: String,
          contentType: ContentType,
          muxingTimeInSeconds: Float
        ) {
          // If the fragment has no context, the result is dropped, so no blocking task is shown
          // and no upload starts.
          val context = fragment.context ?: return
          val activity = context as MainActivity?
          activity?.setCurrentBlockingTask(CapshotPostBlockingTask.Uploading, savedUri)
          fragment.handleUploadUnedited(
            contentIntent, {
            // The content's jsonExtra is parsed into a ContentExtra with Moshi when it is present;
            // a null jsonExtra passes null.
            activity?.also { it ->
              it.setLastSavedContent(
                SavedContentMeta(savedUri, contentType, 0xFF000000.toInt(), 0xFF000000.toInt(), muxingTimeInSeconds),
                contentIntent,
                fragment.editingController!!.content.jsonExtra?.let { json ->
                  MoshiInstance.getFromJson(ContentExtra::class.java, json)
                }
              )
            }
            // This is cleared only after the saved content has been recorded on the activity, and
            // then the fragment navigates back.
            fragment.unEditedGetUrl = null
            fragment.goBack()
          }
          ) {
            CapshotToast.show(context, "Something went wrong, check internet")
            activity?.also { it.setCurrentBlockingTask(null) }
          }

        }

        // A muxing failure only clears the blocking task and shows no message.
        override fun failure() {
          (fragment.activity as MainActivity?)?.also { it.setCurrentBlockingTask(null) }
        }
      })
  }
}
