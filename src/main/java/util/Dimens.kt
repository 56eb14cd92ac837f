package util

import android.content.Context

/**
 * Screen sizes in px, read once at start. A flix page is as wide as the screen and as tall as the
 * flix screen once that has been measured (fullScreenHeight), the whole screen until then.
 */
object Dimens {
    private var screenWidth = 0
    private var screenHeight = 0

    var fullScreenHeightSet = false
        private set
    var fullScreenHeight = 0
        set(value) {
            field = value
            fullScreenHeightSet = value > 0
        }

    val FLIX_WIDTH get() = screenWidth
    val FLIX_HEIGHT get() = if (fullScreenHeightSet) fullScreenHeight else screenHeight

    fun init(context: Context) {
        val metrics = context.resources.displayMetrics
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels
    }
}
