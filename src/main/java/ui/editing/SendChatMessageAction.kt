/*
 * Sends the edited content as a chat message through a chain of callbacks. The current edit is
 * saved to the phone, and then the unedited original is uploaded. Finally the saved result is
 * recorded on the main activity and the fragment navigates back. Both failure paths and the
 * success path clear the activity's blocking task.
 */
package ui.editing

import android.util.Log

import api.Json.MoshiInstance

import data.util.ContentExtra
import data.util.ContentType

import ui.handlers.OnMuxingDone
import ui.main.MainActivity

import util.AVUtils

internal class SendChatMessageAction(private val fragment: ContentEditingFragment) : () -> Unit {
    override fun invoke() {
        Log.e("\uD83D\uDD35","Handle Sent Chat Message")
        // The !! throws if the editing controller is null; inside apply, content refers to the
        // controller's content.
        fragment.editingController!!.apply {
            fragment.saveCurrentEditingStateToPhone(content, AVUtils.SaveIntent.OriginalContentType,
                    object: OnMuxingDone {
                        override fun success(savedUri: String, contentType: ContentType, muxingTimeInSeconds: Float) {
                            Log.e("\uD83D\uDD35","Handle Sent Chat Message: OnMuxingDone")
                            fragment.handleUploadUnedited(fragment.getContentIntent(), {
                                Log.e("\uD83D\uDD35","Handle Sent Chat Message: handleUploadUnedited")
                                // The saved URI, content type and muxing time come from the save
                                // step, and the two middle arguments are fixed.
                                val savedMeta = SavedContentMeta(
                                        savedUri,
                                        contentType,
                                        -16777216,
                                        -16777216,
                                        muxingTimeInSeconds
                                )
                                (fragment.activity as MainActivity?)?.setLastSavedContent(savedMeta, fragment.getContentIntent(), fragment.editingController!!.content.jsonExtra?.let { MoshiInstance.getFromJson(ContentExtra::class.java, it) })
                                (fragment.activity as MainActivity?)?.setCurrentBlockingTask(null)
                                // Clears the fragment's unedited URL before leaving the screen.
                                fragment.unEditedGetUrl = null
                                fragment.goBack()
                            }, {
                                (fragment.activity as MainActivity?)?.setCurrentBlockingTask(null)
                            })
                        }
                        override fun failure() {
                            (fragment.activity as MainActivity?)?.setCurrentBlockingTask(null)
                        }
                    })
        }
    }
}
