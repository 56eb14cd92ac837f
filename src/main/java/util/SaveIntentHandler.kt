/*
 * OnMediaSaved wrapper: for SaveAsGif it turns the saved video into a gif with GifQuality.Gif (10
 * fps, 640 px high) and reports it as ContentType.Gif, or reports failure when the conversion
 * fails. Any other intent, and every failure, passes straight through.
 */
package util

import data.util.ContentType
import java.io.File
import ui.handlers.OnMediaSaved

class SaveIntentHandler constructor(
    private val saveIntent: AVUtils.SaveIntent,
    private val onMediaSaved: OnMediaSaved?
): OnMediaSaved {

    override fun success(savedUri: String, contentType: ContentType) {
        when (saveIntent) {
            AVUtils.SaveIntent.SaveAsGif -> {
                // Convert the saved video into a GIF before reporting success
                AVUtils.getGifFromVideo(File(savedUri), AVUtils.GifQuality.Gif) { savedGifFile ->
                    if (savedGifFile == null) onMediaSaved?.failure()
                    else onMediaSaved?.success(savedGifFile.absolutePath, ContentType.Gif)
                }
            }
            else -> onMediaSaved?.success(savedUri, contentType)
        }
    }

    override fun failure() { onMediaSaved?.failure() }

}
