/*
 * Maps an FFmpeg audio-over-media save to OnMediaSaved and keeps everything
 * AVUtils.handleSaveAudioOverMedia needs, so that a failed run can be started again. Success
 * reports outputPath as ContentType.Video. onFailure chooses between that second attempt and
 * reporting failure.
 */
package util

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import data.util.ContentType
import data.util.RenderParams
import java.io.File
import ui.handlers.OnMediaSaved
import ui.util.CapshotToast
import util.av.FFmpegExecuteResponseHandler

internal class AudioOverMediaSaveHandler(
    private val onMediaSaved: OnMediaSaved?,
    val outputPath: String,
    private val isVideoAudioMuted: Boolean,
    private val videoHasAudio: Boolean,
    private val renderParams: RenderParams,
    private val rootLayout: ViewGroup,
    private val context: Context,
    private val currentAudioFilePath: String,
    private val videoFile: File
) : FFmpegExecuteResponseHandler {
    override fun onFinish() {
        Log.d("Edit Save: ", "Save Image ended")
    }

    override fun onSuccess(message: String?) {
        Log.d("Edit Save: ", "Save Image SUCCESS")
        onMediaSaved?.success(
            outputPath,
            ContentType.Video
        )
    }

    override fun onProgress(message: String?) {

    }

    override fun onFailure(message: String?) {
        Log.e("\ud83d\udd35", "Could not handleSaveAudioOverMedia")
        Log.e("\ud83d\udd35", message ?: "")
        // A second attempt happens only when the video's own audio is both kept and present. For
        // example, isVideoAudioMuted false with videoHasAudio true calls handleSaveAudioOverMedia
        // again with true. Either other combination shows a toast and calls failure().
        if (!isVideoAudioMuted && videoHasAudio) {
            AVUtils.handleSaveAudioOverMedia(
                renderParams,
                rootLayout,
                context,
                currentAudioFilePath,
                onMediaSaved,
                true,
                videoFile
            )
        } else {
            CapshotToast.show(context, "Saved image Failed")
            onMediaSaved?.failure()
        }
    }

    override fun onStart() {
    }

}
