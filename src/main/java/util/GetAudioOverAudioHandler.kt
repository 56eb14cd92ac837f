/*
 * Sends FileManager.getAudioOverAudioFile() to successCallback when an FFmpeg audio-over-audio run
 * succeeds; the other events only log.
 */
package util

import android.util.Log
import java.io.File
import util.av.FFmpegExecuteResponseHandler

internal class GetAudioOverAudioHandler(private val successCallback: (File) -> Unit) :
    FFmpegExecuteResponseHandler {
    override fun onFinish() {
        Log.d("\ud83c\udfa5", "Finished audio over audio")
    }

    override fun onSuccess(message: String?) {
        // Hands back FileManager.getAudioOverAudioFile(); the message is ignored.
        successCallback(FileManager.getAudioOverAudioFile())
    }

    override fun onProgress(message: String?) {

    }

    /**
     * Failure logs under two different tags and does not call successCallback, so no result
     * reaches the caller.
     */
    override fun onFailure(message: String?) {
        Log.e("\ud83d\udd35", "Could not add audio over audio")
        Log.e("\ud83c\udfa5", message ?: "")
    }

    override fun onStart() {
        Log.d("\ud83c\udfa5", "Started audio over audio")
    }
}
