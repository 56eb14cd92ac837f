/*
 * Adapts an FFmpeg run to OnMediaSaved in the same way as a plain animated save, and adds timing.
 * startTime is compared in milliseconds against System.currentTimeMillis(), so onFinish can log
 * how long the save took. Success reports outputPath as ContentType.Video, and failure logs at
 * error level before calling failure().
 */
package util

import android.util.Log
import data.util.ContentType
import ui.handlers.OnMediaSaved
import util.av.FFmpegExecuteResponseHandler

internal class AnimatedSaveWithStartTimeHandler(
    private val startTime: Long,
    private val onMediaSaved: OnMediaSaved?,
    val outputPath: String
) : FFmpegExecuteResponseHandler {
    override fun onFinish() {
        // Logs whether FileManager.getOutputVideoFile() exists, which is a different value from
        // outputPath.
        Log.d("ffmpeg onFinish: ", FileManager.getOutputVideoFile().exists().toString())
        // Elapsed milliseconds divided by 1000f give seconds: 2500 ms after startTime, this logs
        // "Save Gif ended in 2.5".
        Log.d(
            "Edit Save: ",
            "Save Gif ended in " + (((System.currentTimeMillis() - startTime) / 1000f)).toString()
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
        Log.e("ffmpeg onFailure: ", message ?: "")
        onMediaSaved?.failure()
    }

    override fun onStart() {
        Log.d("ffmpeg onPlaybackStart:", "onPlaybackStart")
    }

}
