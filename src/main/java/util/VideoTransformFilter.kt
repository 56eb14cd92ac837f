/*
 * Callback run with a gif made from a transformed video. It places the gif view in the content
 * frame and loads the gif. Once loaded, it applies the transform, shows the view and works out the
 * audio. Success always gets a null video, since the gif view stands in for the video file. The
 * audio is one of three: the video's own track mixed with audioFile when both exist, the video's
 * track alone otherwise, or audioFile unchanged when the video is muted.
 */
package util

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import java.io.File
import ui.editing.tools.utils.gesture.ViewTransform
import ui.widgets.views.ContentView
import util.exts.addSingleNonOrphan
import util.exts.setTransform

internal class VideoTransformFilter constructor(private val videoContentFrame: ViewGroup?,
                                                private val imageGif: ImageView,
                                                private val videoTransform: ViewTransform,
                                                private val isVideoAudioMuted: Boolean,
                                                private val videoFile: File,
                                                private val audioFile: File?,
                                                private val success: (
                                                        videoFile: File?,
                                                        audioFile: File?
                                                ) -> Unit,
                                                private val parentView: View
   ) : (File) -> Unit {
    /**
     * videoContentFrame is forced with !!, so a null frame throws before anything loads.
     */
    override fun invoke(gifFile: File) {
        videoContentFrame!!.addSingleNonOrphan(imageGif)
        // Stored in the shared AVUtils slot and then read as the argument to loadGif, so it is set
        // first; a later run replaces it.
        AVUtils.onResourceLoaded = {
            imageGif.setTransform(videoTransform)
            imageGif.visibility = View.VISIBLE

            if (!isVideoAudioMuted) {
                // Mix the video's own audio with the extra audio track when both exist
                AVUtils.getAudioFromVideo(videoFile) { videoAudioFile ->
                    if (audioFile != null && audioFile.exists() &&
                        videoAudioFile != null && videoAudioFile.exists()
                    ) {
                        AVUtils.getAudioOverAudio(videoAudioFile, audioFile) { mixedAudioFile ->
                            success.invoke(null, mixedAudioFile)
                        }
                    } else { success.invoke(null, videoAudioFile) }
                }
            } else { success.invoke(null, audioFile) }
        }

        // The transform, the visibility change and the audio work all wait until loadGif calls
        // this callback.
        ContentView.loadGif(gifFile.absolutePath, parentView, imageGif, AVUtils.onResourceLoaded)
    }
}
