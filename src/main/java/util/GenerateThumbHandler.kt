/*
 * Connects an FFmpeg thumbnail command to two callbacks. Success yields the absolute path of
 * FileManager.getThumbImage(). Failure logs the message and then calls failureCallback with no
 * details.
 */
package util

import android.util.Log
import util.av.FFmpegExecuteResponseHandler

internal class GenerateThumbHandler(
    private val successCallback: (String) -> Unit,
    private val failureCallback: () -> Unit
) : FFmpegExecuteResponseHandler {
    override fun onFinish() {
        Log.d("\ud83d\udd35", "Finished generateThumb")
    }

    override fun onSuccess(message: String?) {
        // Passes the fixed FileManager.getThumbImage() path; the FFmpeg message is not parsed.
        successCallback(FileManager.getThumbImage().absolutePath)
    }

    /**
     * Unlike the success path, this passes nothing, so the caller never sees the FFmpeg message.
     */
    override fun onFailure(message: String?) {
        Log.e("\ud83d\udd35","Error generateThumb")
        Log.e("\ud83d\udd35", message ?: "")
        failureCallback()
    }

    override fun onStart() {
        Log.d("\ud83d\udd35", "Started generateThumb")
    }

    override fun onProgress(message: String?) {

    }
}
