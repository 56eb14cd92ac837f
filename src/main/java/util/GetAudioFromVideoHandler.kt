/*
 * Reports an FFmpeg audio extraction through one nullable callback:
 * FileManager.getAudioFromVideoFile() on success, null on failure.
 */
package util

import android.util.Log
import java.io.File
import util.av.FFmpegExecuteResponseHandler

internal class GetAudioFromVideoHandler(private val successCallback: (File?) -> Unit) : FFmpegExecuteResponseHandler {
    override fun onFinish() {
        Log.d("\ud83c\udfa5", "Finished audio from video")
    }

    override fun onSuccess(message: String?) {
        successCallback(FileManager.getAudioFromVideoFile())
    }

    override fun onProgress(message: String?) {

    }

    override fun onFailure(message: String?) {
        Log.e("\ud83d\udd35", "Could not get audio from video")
        Log.e("\ud83d\udd35", message ?: "")
        // Null is the only failure signal the caller gets; the message is logged, not passed on.
        successCallback(null)
    }

    override fun onStart() {
        Log.d("\ud83c\udfa5", "Started audio from video")
    }
}
