/*
 * Receives the result of a padding command and passes FileManager.getPadVideoFile() to success.
 * Failure only logs, so success is the one callback it ever calls, and a failure is not reported
 * to it.
 */
package util

import android.util.Log
import java.io.File
import util.av.FFmpegExecuteResponseHandler

class PadFilter constructor(private val success: (padVideoFile: File) -> Unit) : FFmpegExecuteResponseHandler {

    override fun onFinish() {
        Log.d("🎥", "Finished video padding filter")
    }

    override fun onSuccess(message: String?) {
        success.invoke(FileManager.getPadVideoFile())
    }

    override fun onFailure(message: String?) {
        Log.e("🔵", "Could not apply pad filter")
        Log.e("🔵", message ?: "")
    }

    override fun onStart() {
        Log.d("🎥", "Started video padding filter")
    }

    override fun onProgress(message: String?) {}

}
