/*
 * Runs the save pipeline once a source File? arrives: audio bits are mixed, the video is
 * transformed with that mix, and the result goes to AVUtils.handleSave. Each stage starts inside
 * the previous stage's callback, so the order is fixed. Every constructor field is held until the
 * last step.
 */
package util

import android.view.ViewGroup
import android.widget.ImageView
import data.util.RenderParams
import ui.editing.tools.subtitles.SubtitleConfig
import ui.editing.tools.voice.AudioBit
import java.io.File
import ui.editing.tools.gifs.SubtitlesParentView
import ui.editing.tools.utils.gesture.ViewTransform
import ui.handlers.OnMediaSaved

internal class HandleSaveCallback(
    private val saveIntent: AVUtils.SaveIntent,
    private val audioBits: List<AudioBit>,
    private val playbackTime: Int,
    private val rootLayout: ViewGroup,
    private val videoTransform: ViewTransform,
    private val videoContentFrame: ViewGroup,
    private val imageGif: ImageView,
    private val isVideoAudioMuted: Boolean,
    private val gifImageViews: List<ImageView>,
    private val renderParams: RenderParams,
    private val subtitleConfigs: List<SubtitleConfig>,
    private val subtitlesParentView: SubtitlesParentView,
    private val onMediaSaved: OnMediaSaved?
) : (File?) -> Unit {
    /**
     * handleSaveIntent and handleSubtitlesMuxing are evaluated only when the transform callback
     * runs, innermost first, and their result is passed into handleSave. The GIF arrives as
     * gifFile?.absolutePath, so a null gifFile passes null.
     */
    override fun invoke(it: File?) {
        // A GIF save mixes an empty list and leaves the audio bits out. Every other intent mixes
        // all audioBits over playbackTime.
        AVUtils.audioMuxFilter(
            if (saveIntent == AVUtils.SaveIntent.SaveAsGif) emptyList() else audioBits,
            playbackTime
        ) { combinedAudio ->
            AVUtils.videoTransformFilter(
                rootLayout,
                videoTransform,
                it,
                videoContentFrame,
                imageGif,
                isVideoAudioMuted,
                combinedAudio
            ) { videoFile, gifFile ->
                AVUtils.handleSave(
                    gifImageViews,
                    saveIntent,
                    renderParams,
                    rootLayout,
                    playbackTime,
                    gifFile?.absolutePath,
                    AVUtils.handleSubtitlesMuxing(
                        subtitleConfigs,
                        subtitlesParentView,
                        AVUtils.handleSaveIntent(saveIntent, onMediaSaved)
                    ),
                    isVideoAudioMuted,
                    videoFile
                )
            }
        }
    }
}
