/*
 * Turns the outcome of an FFmpeg run into OnMediaSaved calls: success reports outputPath as
 * ContentType.Video, failure calls failure(), and the other events only log or do nothing. With a
 * null onMediaSaved nothing is notified.
 */
package util

import android.util.Log
import data.util.ContentType
import ui.handlers.OnMediaSaved
import util.av.FFmpegExecuteResponseHandler

internal class AnimatedSaveHandler(private val onMediaSaved: OnMediaSaved?, val outputPath: String) :
    FFmpegExecuteResponseHandler {
    override fun onFinish() {
        // Checks FileManager.getOutputVideoFile(), which need not be the file at outputPath.
        Log.d("ffmpeg onFinish: ", FileManager.getOutputVideoFile().exists().toString())
        Log.d(
            "Edit Save: ",
            "Save Gif ended"
        )
    }

    override fun onSuccess(message: String?) {
        Log.d("ffmpeg onSuccess: ", message ?: "")
        onMediaSaved?.success(
            outputPath,
            ContentType.Video
        )
    }

    override fun onProgress(message: String?) {

    }

    override fun onFailure(message: String?) {
        Log.d("ffmpeg onFailure: ", message ?: "")
        onMediaSaved?.failure()
    }

    override fun onStart() {
        Log.d("ffmpeg onPlaybackStart:", "onPlaybackStart")
    }

}
