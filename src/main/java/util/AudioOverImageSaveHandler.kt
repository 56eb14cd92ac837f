/*
 * Maps an FFmpeg audio-over-image render to OnMediaSaved: success reports outputPath as
 * ContentType.Video, and failure logs the FFmpeg message and calls failure().
 */
package util

import android.util.Log
import data.util.ContentType
import ui.handlers.OnMediaSaved
import util.av.FFmpegExecuteResponseHandler

internal class AudioOverImageSaveHandler(private val onMediaSaved: OnMediaSaved?, val outputPath: String) :
    FFmpegExecuteResponseHandler {
    override fun onFinish() {
        Log.d("Edit Save: ", "Save AudioOverImage ended...")
    }

    /**
     * The FFmpeg message is not checked; reaching onSuccess alone is taken to mean the file at
     * outputPath is ready.
     */
    override fun onSuccess(message: String?) {
        onMediaSaved?.success(
            outputPath,
            ContentType.Video
        )
    }

    override fun onProgress(message: String?) {

    }

    override fun onFailure(message: String?) {
        Log.e("\ud83d\udd35", "Could not handleSaveAudioOverMedia")
        Log.e("\ud83d\udd35", message ?: "")
        onMediaSaved?.failure()
    }

    override fun onStart() {
    }

}
