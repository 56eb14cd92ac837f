/*
 * Turns an FFmpeg audio probe into a Boolean: onSuccess reports true and onFailure reports false.
 * Any failed run, whatever the cause, therefore reads as no audio.
 */
package util

import android.util.Log
import util.av.FFmpegExecuteResponseHandler

internal class DoesVideoHaveAudioHandler(val successCallback: (Boolean) -> Unit) : FFmpegExecuteResponseHandler {
    override fun onFinish() {
        Log.d("\ud83d\udd35", "doesVideoHaveAudio ended...")
    }

    override fun onSuccess(message: String?) {
        // The success path logs the message and reports that the video has audio.
        Log.e("\ud83d\udd35", message ?: "")
        successCallback(true)
    }

    override fun onProgress(message: String?) {

    }

    override fun onFailure(message: String?) {
        Log.e("\ud83d\udd35", "Could not doesVideoHaveAudio")
        Log.e("\ud83d\udd35", message ?: "")
        // Both paths call successCallback, so the caller gets an answer either way.
        successCallback(false)
    }

    override fun onStart() {
        Log.d("\ud83d\udd35", "doesVideoHaveAudio started...")
    }

}
