/*
 * Reports the result of an ffmpeg render to onMediaSaved. Success hands on the outputPath given at
 * construction as ContentType.Video, so that path has to be the one the command writes. Failure
 * shows a toast through rootLayout's context and then reports failure.
 */
package util

import android.util.Log
import android.view.ViewGroup
import data.util.ContentType
import ui.handlers.OnMediaSaved
import ui.util.CapshotToast
import util.av.FFmpegExecuteResponseHandler

class SaveImageOverMediaHandler(private val onMediaSaved: OnMediaSaved?,
                                private val outputPath: String,
                                private val rootLayout: ViewGroup): FFmpegExecuteResponseHandler {
    override fun onFinish() {
        Log.d("Edit Save: ", "Save Image ended")
    }

    override fun onSuccess(message: String?) {
        Log.d("Edit Save: ", "Save Image SUCCESS")
        onMediaSaved?.success(outputPath, ContentType.Video)
    }

    override fun onFailure(message: String?) {
        Log.d("FFMPeg: ", message ?: "")
        CapshotToast.show(rootLayout.context, "Saved image Failed")
        onMediaSaved?.failure()
    }

    override fun onProgress(message: String?) {}
    override fun onStart() {}

}
