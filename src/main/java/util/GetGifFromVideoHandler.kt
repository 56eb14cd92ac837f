package util

import android.util.Log
import java.io.File
import util.av.FFmpegExecuteResponseHandler

internal class GetGifFromVideoHandler(private val successCallback: (File) -> Unit) : FFmpegExecuteResponseHandler {
    override fun onFinish() {
        Log.d("\ud83d\udd35", "Finished gif from video")
    }

    override fun onSuccess(message: String?) {
        // The !! throws NullPointerException if FileManager.getOutputGifFile() is still null when
        // FFmpeg succeeds, so it must be set before the command runs.
        successCallback(FileManager.getOutputGifFile()!!)
    }

    override fun onProgress(message: String?) {

    }

    override fun onFailure(message: String?) {
        Log.e("\ud83c\udfa5", "Could not get gif from video")
        Log.e("\ud83c\udfa5", message ?: "")
    }

    override fun onStart() {
        Log.d("\ud83d\udd35", "Started gif from video")
    }
}
