/*
 * Saves the given content using the caller's SaveIntent. On success, it clears the blocking task,
 * copies the file to the gallery, confirms with a toast and logs a Save_To_Phone analytics event.
 * The watermark is removed on both success and failure.
 */
package ui.editing

import base.CoreActivity
import data.util.Content
import data.util.ContentType
import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService
import ui.handlers.OnMuxingDone
import ui.main.MainActivity
import ui.util.CapshotToast
import util.AVUtils
import util.FileUtils

internal class SaveToGalleryAction(
  private val fragment: ContentEditingFragment,
  private val content: Content,
  private val saveIntent: AVUtils.SaveIntent
) : () -> Unit {

  override fun invoke() {
    fragment.saveCurrentEditingStateToPhone(
      content,
      saveIntent,
      object : OnMuxingDone {
        override fun success(savedUri: String, contentType: ContentType, muxingTimeInSeconds: Float) {
          (fragment.activity as MainActivity?)?.setCurrentBlockingTask(null)
          // No completion callback is passed, so the toast and the analytics event run right after
          // this call returns.
          FileUtils.saveToGallery(savedUri, contentType, fragment.activity as CoreActivity)
          CapshotToast.show(fragment.context, "Saved to Gallery!")
          AnalyticsService.logFirebaseEvent(fragment.context, AnalyticsEvent.Save_To_Phone)

          // On success, the watermark is removed only after the gallery copy, the toast and the
          // analytics event.
          fragment.removeWatermark()
        }

        // On failure, the watermark is removed first, then the blocking task is cleared and a
        // "Could not save" toast is shown.
        override fun failure() {
          fragment.removeWatermark()
          (fragment.activity as MainActivity?)?.setCurrentBlockingTask(null)
          CapshotToast.show(fragment.context, "Could not save")
        }
      })
  }

}
