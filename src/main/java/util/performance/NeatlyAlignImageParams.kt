package util.performance

/**
 * Place of one image in a neatly aligned column: its top (transY) and size, in px.
 */
data class NeatlyAlignImageParams(
    val imageIndex: Int,
    val transY: Int,
    val finalWidth: Int,
    val finalHeight: Int
)
