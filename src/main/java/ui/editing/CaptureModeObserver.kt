/*
 * Saves the content to the gallery whenever a Boolean signal fires. Non-GIF captures save in their
 * original type, while GIF captures first ask the activity for a save type through a callback.
 */
package ui.editing

import androidx.lifecycle.Observer

import api.Json.MoshiInstance

import base.CoreActivity

import data.util.Content
import data.util.ContentExtra

import ui.tabs.mediacapture.streams.camera.model.CaptureMode

import util.AVUtils

internal class CaptureModeObserver(private val fragment: ContentEditingFragment, private val content: Content) : Observer<Boolean?> {
    override fun onChanged(top: Boolean?) {
        // A null jsonExtra or a missing captureMode both give null, which the next check treats as
        // non-GIF.
        val captureMode = content.jsonExtra?.let { MoshiInstance.getFromJson(ContentExtra::class.java, it) }?.captureMode
        if (captureMode == null || captureMode != CaptureMode.Gif.value) {
            fragment.handleSaveToGallery(content, AVUtils.SaveIntent.OriginalContentType)
        } else {
            // prompt if user wants to save gif as gif or video
            (fragment.activity as CoreActivity).getSaveAsType { saveIntent ->
                fragment.handleSaveToGallery(content, saveIntent)
            }
        }
    }
}
