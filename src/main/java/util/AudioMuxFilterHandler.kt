/*
 * Wraps a File? callback so that a non-null file has its duration in milliseconds logged, then
 * forwards the same value, null included, to onSuccess.
 */
package util

import android.util.Log
import java.io.File

internal class AudioMuxFilterHandler(private val onSuccess: (File?) -> Unit) : (File?) -> Unit {
    override fun invoke(file: File?) {
        if (file != null) {
            Log.e("\ud83d\udd35", "CombinedAudio Length: " + MediaUtils.getDurationMilli(file.absolutePath))
        }
        onSuccess(file)
    }
}
