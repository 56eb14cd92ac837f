/*
 * Callback run with an already trimmed video. It cuts the accompanying audio to the trimmed span
 * and passes both on. The audio keeps its first trimToMilli - trimFromMilli ms, so 2000 to 7000
 * keeps 5000 ms. A missing audio file or a failed audio trim gives null audio.
 */
package util

import android.content.Context
import java.io.File

internal class TrimFilter constructor(private val audioFile: File?,
                                      private val context: Context,
                                      private val trimToMilli: Int,
                                      private val trimFromMilli: Int,
                                      private val success: (trimVideo: File, trimAudio: File?) -> Unit) : (File) -> Unit {

    override fun invoke(trimVideo: File) {
        // Trim the accompanying audio to the same length as the trimmed video, if there is one
        if (audioFile != null && audioFile.exists()) {
            audioFile.trimAudio(context, trimToMilli - trimFromMilli) { trimmedAudio ->
                this@TrimFilter.success.invoke(trimVideo, trimmedAudio)
            }
        } else {
            this@TrimFilter.success.invoke(trimVideo, null)
        }
    }
}
