/*
 * Picks a render mode from camera facing and orientation, each mode carrying an integer code;
 * fromInt maps a code back, giving null for unknown codes, and isWidthHeightInverted defers to the
 * Int extension.
 */
package data.util

enum class RenderParams(val value: Int) {
    Normal(value = 0),
    WidthHeightInvertedAndFlipped(value = 1),
    WidthHeightInverted(value = 3),
    Flipped(value = 4)
    ;

    val isWidthHeightInverted: Boolean
        get() = this.value.isWidthHeightInverted()


    companion object {
        private val map = values().associateBy(RenderParams::value)
        fun fromInt(type: Int): RenderParams? = map[type]

        fun get(frontCamera: Boolean, cameraOrientation: Int): RenderParams {
            return if (frontCamera) {
                when (cameraOrientation) {
                    // A front camera at 90 or 270 degrees gives code 1.
                    90, 270 -> WidthHeightInvertedAndFlipped
                    else -> Flipped
                }
            } else {
                when (cameraOrientation) {
                    90, 270 -> WidthHeightInverted
                    else -> Normal
                }
            }
        }
    }
}
