package ui.editing.tools.utils

import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.UUID
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import ui.editing.tools.utils.gesture.BoundingBox
import ui.editing.tools.utils.gesture.ViewTransform
import util.ErrorLog

/**
 * a class that keeps track of Bounding boxes
 * @param view the view the transformable is handling(optional for tests)
 */
open class Transformable(var view: View? = null) {

    var id = UUID.randomUUID().toString()
    var shouldRestrictTranslate = false
    var isDeletable = true
    private var isShrunk = false
    private var widthBeforeShrink = 0f

    // used to store the minX, minY, maxX and maxY for an element
    var minX = 0f
    var minY = 0f
    var maxX = 0f
    var maxY = 0f


    var isFlipped = false
    var isMirrored = false

    private var isHorizontal = false
    private val debudCenterCrop = false

    var boundingBox = BoundingBox()

    var origWidth = 0f
    var origHeight = 0f

    /**
     * set the position of the center of the bounding box
     * @param x the x coordinate of the center
     * @param y the y coordinate of the center
     */
    fun setCenterPos(x: Float, y: Float) {
        var x = x
        var y = y
        if (shouldRestrictTranslate) {
            // If minX exceeds maxX the result is minX, because the lower bound is applied last.
            x = x.coerceAtMost(maxX).coerceAtLeast(minX)
        }
        if (shouldRestrictTranslate) {
            y = y.coerceAtMost(maxY).coerceAtLeast(minY)
        }

        // In horizontal mode the current centerY is kept and the y argument is ignored.
        if (isHorizontal) {
            this.boundingBox.setCenter(x, boundingBox.centerY)  // Only translate horizontally
        } else {
            this.boundingBox.setCenter(x, y)
        }
        update()
    }

    fun restrictTranslations(minX: Float, minY: Float, maxX: Float, maxY: Float) {
        this.minX = minX
        this.minY = minY
        this.maxX = maxX
        this.maxY = maxY

        shouldRestrictTranslate = true
    }

    fun invert() {
        isMirrored = !isMirrored
        update()
    }

    fun flip() {
        isFlipped = !isFlipped
        update()
    }

    /**
     * Shrink the bounding box so that the user can grab the bottom sheet
     */
    fun shrink() {
        if(isDeletable) {
            widthBeforeShrink = boundingBox.width

            // Halves the width and keeps the original aspect ratio, e.g. original 200x100 at width
            // 160 becomes 80x40.
            boundingBox.width = boundingBox.width.div(2)
            boundingBox.height = origHeight * boundingBox.width / origWidth
            isShrunk = true
            update()
        }
    }

    fun restoreFromShrink() {
        if (isShrunk) {
            boundingBox.width = widthBeforeShrink
            boundingBox.height = origHeight * boundingBox.width / origWidth
            update()
        }
    }

    /**
     * extend the bounds of the bounding box
     * @param value how much to scale by
     */
    open fun scaleBy(value: Float) {
        val temp = value + 1
        // The value is a delta, so the factor is 1 + value. Growing is always applied; shrinking
        // only while the new width stays above 100, e.g. 150 * 0.75 = 112.5 is applied, 120 * 0.75
        // = 90 is ignored.
        if (boundingBox.width * temp > 100f || (temp) > 1) {
            boundingBox.width = boundingBox.width * temp
            // Height follows the original aspect ratio rather than the current one.
            boundingBox.height = origHeight * boundingBox.width / origWidth
            update()
        }
    }

    /**
     * @param x the x coordinate
     * @param y the y coordinate
     * @return true if the transformable contains the point
     */
    fun isMouseDown(x: Float, y: Float): Boolean {
        // angle of the point relative to the center, corrected by the box rotation, in radians
        val theta = (90 + Math.toDegrees(
            atan2(
                (boundingBox.centerX - x).toDouble(), (y - boundingBox.centerY).toDouble()
            )
        ) - -boundingBox.rotation) * Math.PI / 180
        // The touch point is rotated about the box center by the box rotation, so it can be tested
        // against the unrotated box below; points on the edges count as inside.
        val dx = x - boundingBox.centerX
        val dy = y - boundingBox.centerY
        val dist = sqrt(dx * dx + dy * dy)
        val coords = Vector2(boundingBox.centerX + (cos(theta) * dist).toFloat(), boundingBox.centerY + (dist * sin(theta)).toFloat())

        // returns true if coordinates are in the bounding box
        return coords.x >= boundingBox.topLeft.x && coords.x <= boundingBox.bottomRight.x &&
                coords.y >= boundingBox.topLeft.y && coords.y <= boundingBox.bottomRight.y
    }

    /**
     * rotate the bounding box
     * @param deltaTheta the amount to rotate by
     */
    fun setRotation(deltaTheta: Float) {
        boundingBox.rotation = deltaTheta
        update()
    }

    /**
     * apply the transformations to handled view
     */
    fun update() {
        if (isHorizontal) {
            view?.translationX = boundingBox.centerX - (boundingBox.width / 2)
        } else {
            // A zero original size would make the scale divide by zero. Bounds are taken from the
            // view instead, which needs a non-null view, and nothing is applied until the next
            // update.
            if (origWidth == 0f || origHeight == 0f) {
                ErrorLog.e("\uD83D\uDD35", "Transformable not initialized, attempting to init from view")
                initBoundsFromView()
                return
            }


            val scaleFactorX = getScaleX()
            val scaleFactorY = getScaleY()
            // Translation offsets the center by half the original size, because the view scales
            // and rotates about its default center pivot.
            val transX = getTransX()
            val transY = getTransY()
            val rotation = getRotation()

            view?.translationX = transX
            view?.translationY = transY
            view?.rotation = rotation

            // Translation and rotation are already applied; a rejected scale is recorded with the
            // original size instead of crashing.
            try {
                view?.scaleX = scaleFactorX
                view?.scaleY = scaleFactorY
            } catch (e: IllegalArgumentException) {
                FirebaseCrashlytics.getInstance().recordException(Throwable("origHeight: $origHeight, origWidth: $origWidth"))
            }
        }
    }

    private fun getScaleY(): Float {
        val scaleFactorY = (boundingBox.height / (if (origHeight == 0f) 1f else origHeight)) * (if (this.isFlipped) -1 else 1)
        return scaleFactorY
    }

    private fun getScaleX(): Float {
        val scaleFactorX = (boundingBox.width / (if (origWidth == 0f) 1f else origWidth)) * (if (this.isMirrored) -1 else 1)
        return scaleFactorX
    }

    private fun getRotation(): Float {
        // The stored rotation has the opposite sign to View rotation; setTransform negates it
        // back.
        val rotation = -boundingBox.rotation
        return rotation
    }

    private fun getTransY(): Float {
        val transY = boundingBox.centerY - origHeight / 2
        return transY
    }

    private fun getTransX(): Float {
        val transX = boundingBox.centerX - origWidth / 2
        return transX
    }

    /**
     * lock to only translating horizontally
     */
    fun onlyHorizontal() {
        isHorizontal = true
    }

    /**
     * centre the transformable in the middle of the canvas
     */
    fun center() {
        // This puts the center at half the original size, so the resulting translation is 0,0.
        setCenterPos(origWidth/2, origHeight/2)
    }

    /**
     * scale by a factor
     * @param scale the scale factor
     */
    private fun scale(scale:Float) {
        boundingBox.width = boundingBox.width * scale
        boundingBox.height = boundingBox.height * scale
        update()
    }

    /**
     * apply a transform from a view
     * @param viewTransform the transform to apply
     */
    fun setTransform(viewTransform: ViewTransform) {
        // Reverses update: center is translation plus half the original size.
        boundingBox.setCenter(viewTransform.transX + origWidth/2, viewTransform.transY + origHeight/2)
        boundingBox.rotation = -viewTransform.rot

        // A positive scale never clears an existing mirror or flip.
        if(viewTransform.scaleX < 0) {
            isMirrored = true
        }
        boundingBox.width = abs(viewTransform.scaleX) * origWidth

        if(viewTransform.scaleY < 0) {
            isFlipped = true
        }
        boundingBox.height = abs(viewTransform.scaleY) * origHeight
        update()
    }

    /**
     * centres the view and makes it fill the available space
     */
    fun centerCrop(containerWidth:Float, containerHeight:Float) {
        if (debudCenterCrop) {
            ErrorLog.e("\uD83D\uDD35", "origWidth " + origWidth)
            ErrorLog.e("\uD83D\uDD35", "origHeight " + origHeight)
            ErrorLog.e("\uD83D\uDD35", "containerWidth " + containerWidth)
            ErrorLog.e("\uD83D\uDD35", "containerHeight " + containerHeight)

            ErrorLog.e("\uD83D\uDD35", "boundingBox.width " + boundingBox.width)
            ErrorLog.e("\uD83D\uDD35", "boundingBox.height " + boundingBox.height)

            ErrorLog.e("\uD83D\uDD35", "view!!.height " + view!!.height)
            ErrorLog.e("\uD83D\uDD35", "view!!.width " + view!!.width)
            ErrorLog.e("\uD83D\uDD35", "view!!.scaleX " + view!!.scaleX)
            ErrorLog.e("\uD83D\uDD35", "view!!.scaleY " + view!!.scaleY)
        }
        center()
        // Compares aspect ratios to pick which side fills the container, e.g. original 400x100 in
        // a 300x200 view scales by 200 / (300 * 100 / 400) ≈ 2.67.
        if (origWidth / origHeight > containerWidth / containerHeight) {
            scale(
                view!!.height /
                        (view!!.width * origHeight / origWidth)
            )

        } else {
            scale(
                view!!.width /
                        (view!!.height * origWidth / origHeight)
            )
        }
    }

    /**
     * Requires a non-null view; the center comes from the view's layout edges.
     */
    fun initBoundsFromView() {
        boundingBox.width = view!!.width.toFloat()
        boundingBox.height = view!!.height.toFloat()
        boundingBox.setCenter((view!!.left + view!!.right)/2f,
            (view!!.top + view!!.bottom)/2f)
        origWidth = boundingBox.width
        origHeight = boundingBox.height
    }

    private val ERROR_THRESHOLD = 5

    fun disableTranslateRestrictions() {
        shouldRestrictTranslate = false
    }

    fun overrideId(editingTransformId: String) {
        id = editingTransformId
    }
}
