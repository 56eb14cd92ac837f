package support

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * Like waitFor, but time passes as on a device: frames come one per 16 ms instead of all within one idle(),
 * which never ends while the editor's preview loops (player completion restarts its playback animation).
 */
fun waitPlaying(seconds: Int = 30, condition: () -> Boolean) {
    ShadowChoreographer.setPaused(true)
    val end = System.currentTimeMillis() + seconds * 1000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        if (condition()) return
    }
    throw AssertionError("condition not met in $seconds s")
}
