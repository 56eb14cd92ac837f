package util

import android.graphics.Color

object AppConstants {

    /**
     * Null until some caller assigns a measured height, so readers must handle null.
     */
    var followingFeedItemHeight: Int? = null
    var discoverFeedItemHeight: Int? = null

    /*
    * The primary accent color
    *  */
    val CAPSHOT_PRIMARY_COLOR = Color.rgb(255, 0, 72)

    /**
     * The secondary accent color for capshot
     */
    val CAPSHOT_SECONDARY_COLOR = Color.rgb(0, 107, 251)
}
