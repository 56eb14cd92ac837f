/*
 * Receives the result of a subtitle-mux command. Success reports the path of
 * FileManager.getPostOutputVideoFile() rather than a path of its own, and failure logs the message
 * before calling the failure callback.
 */
package util

import android.util.Log
import util.av.FFmpegExecuteResponseHandler

class MuxSubtitlesHandler constructor(
    private val onSuccessCallback : (String) -> Unit,
    private val onFailureCallback : () -> Unit
): FFmpegExecuteResponseHandler {

    override fun onFinish() { Log.d("🎥", "Finished subtitles muxing..") }
    override fun onSuccess(message: String?) { onSuccessCallback.invoke(FileManager.getPostOutputVideoFile().absolutePath) }
    override fun onFailure(message: String?) { Log.e("🎥", message ?: ""); onFailureCallback.invoke() }
    override fun onStart() { Log.d("🎥", "Started subtitles muxing..") }
    override fun onProgress(message: String?) {}

}
