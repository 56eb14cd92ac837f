/*
 * Models a rectangle given by a center, a size and a rotation in degrees, and tests whether a
 * point lies inside it. Setting width, height or center rebuilds the two corner vectors from
 * center and size. contains() turns the point about the center by the rotation, then compares it
 * with those corners.
 */
package ui.editing.tools.utils.gesture

import ui.editing.tools.utils.Vector2

class BoundingBox {

    var centerX: Float = 0f
        private set
    var centerY: Float = 0f
        private set

    /**
     * Each size setter rebuilds both corners around the current center, e.g. center (50, 50) with
     * width 20 puts x from 40 to 60.
     */
    var width: Float = 0f
        set(width) {
            field = width
            topLeft.x = centerX - this.width / 2
            topLeft.y = centerY - this.height / 2
            bottomRight.x = centerX + this.width / 2
            bottomRight.y = centerY + this.height / 2
        }
    var height: Float = 0f
        set(height) {
            field = height
            topLeft.x = centerX - this.width / 2
            topLeft.y = centerY - this.height / 2
            bottomRight.x = centerX + this.width / 2
            bottomRight.y = centerY + this.height / 2
        }
    /**
     * The live corner objects, so changing one moves this box's corner.
     */
    val topLeft = Vector2(0f, 0f)

    val bottomRight = Vector2(0f, 0f)

    fun contains(x: Float, y: Float): Boolean {
        val radius =
                Math.sqrt(((x - centerX) * (x - centerX) + (y - centerY) * (y - centerY)).toDouble()).toFloat()
        // theta is the point's angle about the center plus rotation, in radians, so with rotation
        // 90 a point at (centerX + 10, centerY) is tested as (centerX, centerY + 10).
        val theta = ((90 + Math.atan2(
                (centerX - x).toDouble(),
                (y - centerY).toDouble()
        ) * 180 / Math.PI - -rotation) * Math.PI / 180)
        val rotatedX = centerX + (radius * Math.cos(theta)).toFloat()
        val rotatedY = centerY + (radius * Math.sin(theta)).toFloat()
        return rotatedX >= topLeft.x && rotatedX <= bottomRight.x && rotatedY >= topLeft.y && rotatedY <= bottomRight.y
    }

    fun setCenter(centerX: Float, centerY: Float) {
        this.centerX = centerX
        this.centerY = centerY
        topLeft.x = centerX - width / 2
        topLeft.y = centerY - height / 2
        bottomRight.x = centerX + width / 2
        bottomRight.y = centerY + height / 2
    }

    var rotation: Float = 0f
        set(rotation) {
            // snap angles within 5 degrees of 0, 90 or 270
            var absoluteDegree = rotation.toInt() % 360
            // Int truncation then wrapping maps -3.7 to 357 (stored as 0) and 452.5 to 92 (stored
            // as 90); angles outside the bands keep the full assigned value, such as 400.
            if (absoluteDegree < 0) {
                absoluteDegree += 360
            }
            var snappedDegree = rotation
            if (absoluteDegree >= 355 && absoluteDegree <= 360) {
                snappedDegree = 0f
            } else if (absoluteDegree >= 85 && absoluteDegree <= 95) {
                snappedDegree = 90f
            } else if (absoluteDegree >= 0 && absoluteDegree <= 5) {
                snappedDegree = 0f
            } else if (absoluteDegree >= 265 && absoluteDegree <= 275) {
                snappedDegree = 270f
            }
            field = snappedDegree
        }

}
