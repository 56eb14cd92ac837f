/*
 * Fades a view in or out over the given duration, 200 ms by default. fadeOut leaves the view
 * VISIBLE at zero alpha.
 */
@file:JvmName("AnimExtsKt")

package util.exts

import android.view.View

fun View.fadeIn(duration: Long? = null) {
    alpha = 0.0f
    visibility = View.VISIBLE

    animate()
        .alpha(1.0f)
        .setDuration(duration ?: 200L)
        .start()
}

fun View.fadeOut(duration: Long? = null) {
    alpha = 1.0f
    visibility = View.VISIBLE

    animate()
        .alpha(0.0f)
        .setDuration(duration ?: 200L)
        .start()
}
