/*
 * Forwards the end of an FFmpeg audio mux to a File callback, and logs start and finish.
 */
package util

import android.util.Log
import java.io.File
import util.av.FFmpegExecuteResponseHandler

/**
 * Reports the fixed FileManager.getAudioMuxFile() location, not a path taken from the FFmpeg message.
 */
internal class CombineAudioBitsHandler(val successCallback: (File) -> Unit) : FFmpegExecuteResponseHandler {
    override fun onFinish() {
        Log.d("\ud83d\udd35", "Finished audio muxing")
    }

    override fun onSuccess(message: String?) {
        successCallback(FileManager.getAudioMuxFile())
    }

    override fun onProgress(message: String?) {

    }

    /**
     * Failure only logs; successCallback is not called, so no outcome reaches the caller through
     * this handler.
     */
    override fun onFailure(message: String?) {
        Log.e("\ud83d\udd35","Could not audioMuxFilter")
        Log.e("\ud83d\udd35","${message ?: ""}")
    }

    override fun onStart() {
        Log.d("\ud83d\udd35", "Started audio muxing")
    }

}
