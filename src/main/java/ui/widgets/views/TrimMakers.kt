/*
 * Lays out a horizontal trim selector made of two marker images and a shaded window view, all
 * placed by translationX in a post() once the view has a width. The shaded window runs from the
 * outer edge of one marker to the outer edge of the other. Touches go through handleTouch, which
 * drags the left marker, the right marker or the whole window; the part grabbed first stays locked
 * by the selected flags until the finger lifts. Positions are kept as fractions of the full view
 * width. The listener receives them rescaled to 0..1 over the track between the markers, on every
 * move and again on release.
 */
package ui.widgets.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import belvalia.capshot.R

import kotlin.math.abs

import ui.widgets.controller.TrimMarkerListener

import util.Utils
import util.exts.getDrawableCompat

class TrimMakers(mContext: Context, attributeSet: AttributeSet) : RelativeLayout(mContext, attributeSet) {

    /**
     * Must be assigned before the initial post runs, since that post already calls onMarkersChange
     * and onMarkerChangeDone.
     */
    lateinit var listener: TrimMarkerListener
    private val leftMarker = ImageView(mContext)
    private val rightMaker = ImageView(mContext)
    private val darkPortion = View(mContext)
    /**
     * Marker width in pixels, truncated to Int; one markerWidth is reserved at each end of the
     * view.
     */
    private val markerWidth = resources.getDimension(R.dimen.trim_marker_width).toInt()
    internal var markerWidthPerc = 0f
    /**
     * Drag anchor: the x where the current drag began and the marker fractions at that moment, so
     * each move applies the total offset from the start rather than summing deltas; null means no
     * anchor yet.
     */
    private var insideFirstPos: Float? = null
    private var insideLeftPart: Float? = null
    private var insideRightPart: Float? = null
    /**
     * Right edge of the left marker as a fraction of view width, e.g. 0.05 is 50px in a 1000px
     * view.
     */
    internal var visibleLeftPart = 0f
    /**
     * Left edge of the right marker as a fraction of view width.
     */
    internal var visibleRightPart = 0f

    /**
     * Length limits as fractions of the track between markers; the scaled pair holds the same
     * limits as fractions of the whole view, which is what isTrimLengthValid compares.
     */
    private var minPercLimit = 0f
    private var maxPercLimit = 0f
    private var minPercScaled = 0f
    private var maxPercScaled = 0f
    /**
     * Part grabbed by the current gesture; handleTouch keeps sending moves there until ACTION_UP
     * or ACTION_CANCEL clears it.
     */
    private var leftSelected = false
    private var rightSelected = false
    private var middleSelected = false


    init {
        // Deferred so width is known; limits set before this runs feed the scaled values.
        post {
            leftMarker.layoutParams = LayoutParams(markerWidth, LayoutParams.MATCH_PARENT)
            rightMaker.layoutParams = LayoutParams(markerWidth, LayoutParams.MATCH_PARENT)

            leftMarker.setImageDrawable(context?.getDrawableCompat(R.drawable.arrow_left_white))
            rightMaker.setImageDrawable(context?.getDrawableCompat(R.drawable.arrow_right_white))

            darkPortion.layoutParams =
                RelativeLayout.LayoutParams(1, LayoutParams.MATCH_PARENT)

            leftMarker.background = ContextCompat.getDrawable(context, R.drawable.subtitle_marker_left)
            rightMaker.background = ContextCompat.getDrawable(context, R.drawable.subtitle_marker_right)
            darkPortion.background = ContextCompat.getDrawable(context, R.drawable.subtitle_window)

            (darkPortion.layoutParams as RelativeLayout.LayoutParams).addRule(ALIGN_PARENT_START, RelativeLayout.TRUE)
            darkPortion.pivotX = 0f

            addView(darkPortion)
            addView(leftMarker)
            addView(rightMaker)

            // The track excludes both markers: width 1000 and markerWidth 50 give scale 0.9, so a
            // maxPercLimit of 1 becomes 0.9 of the view.
            val scaleLenght = (width.toFloat()) - (markerWidth * 2)
            val scale = scaleLenght / (width)

            minPercScaled = (minPercLimit) * scale
            maxPercScaled = (maxPercLimit) * scale


            // With those numbers markerWidthPerc is 0.05, so the left edge starts at 50px and the
            // right marker at (0.9 + 0.05) * 1000 = 950px.
            markerWidthPerc = markerWidth / width.toFloat()
            visibleLeftPart = markerWidthPerc
            visibleRightPart = maxPercScaled + markerWidthPerc

            leftMarker.post {
                // Place the markers at their initial positions once the views are attached
                moveLeft(visibleLeftPart * width)
                moveRight(visibleRightPart * width)

                onMarkersChange()
                onMarkerChangeDone()
            }
        }
    }


    fun getMinPercLimit(): Float {
        return minPercLimit
    }

    /**
     * Only stores the value; minPercScaled is derived from it solely in the init post, so a later
     * change does not affect isTrimLengthValid unless the scaled setter is called too.
     */
    fun setMinPercLimit(minPercLimit: Float) {
        this.minPercLimit = minPercLimit
    }

    fun getMaxPercLimit(): Float {
        return maxPercLimit
    }

    fun setMaxPercLimit(maxPercLimit: Float) {
        this.maxPercLimit = maxPercLimit
    }

    fun getMinPercScaled(): Float {
        return minPercScaled
    }

    fun setMinPercScaled(minPercScaled: Float) {
        this.minPercScaled = minPercScaled
    }

    fun getMaxPercScaled(): Float {
        return maxPercScaled
    }

    fun setMaxPercScaled(maxPercScaled: Float) {
        this.maxPercScaled = maxPercScaled
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Consuming every event keeps this view receiving the rest of the gesture.
        if (event == null) return true

        val x = event.x
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {

                // A new gesture drops the previous anchor so the first move captures fresh
                // positions.
                insideFirstPos = null
                insideLeftPart = null
                insideRightPart = null

                handleTouch(x)
            }

            MotionEvent.ACTION_MOVE -> {
                handleTouch(x)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {

                leftSelected = false
                rightSelected = false
                middleSelected = false

                onMarkerChangeDone()
            }
        }
        return true
    }

    private fun handleTouch(x: Float) {
        // The window zone is strictly between the inner marker edges; a marker zone lies within
        // markerWidth outside that edge. A set flag forces its own branch and blocks the others,
        // so a marker dragged across the window stays the dragged part.
        if ((x > visibleLeftPart * width && x < visibleRightPart * width || middleSelected) &&
            !leftSelected && !rightSelected
        ) {
            // to the middle portion
            moveWindowBy(x)
        } else if ((visibleLeftPart * width > x && visibleLeftPart * width - x < markerWidth || leftSelected) && !middleSelected && !rightSelected) {
            // I am over to left marker
            moveLeftBy(x)
        } else if ((visibleRightPart * width < x && x - visibleRightPart * width < markerWidth || rightSelected) && !leftSelected && !middleSelected) {
            // I am over  right marker
            moveRightBy(x)
        } else {
            // Touch is outside the markers and the window
            insideFirstPos = null
        }

        // Called after every down and move, even when nothing moved.
        onMarkersChange()
    }

    private fun moveRightBy(x: Float) {
        rightSelected = true
        leftSelected = false
        middleSelected = false

        if (insideFirstPos == null) {
            insideFirstPos = x
            insideRightPart = visibleRightPart
        }

        // Example: visibleRightPart 0.95 in a 1000px view, down at 970, move to 900 gives offset
        // -70 and a target of 880px.
        val addedOffset = x - insideFirstPos!!
        val final = insideRightPart!! * width + addedOffset

        moveRightMarker(final)
    }

    private fun moveLeftBy(x: Float) {
        leftSelected = true
        rightSelected = false
        middleSelected = false

        if (insideFirstPos == null) {
            insideFirstPos = x
            insideLeftPart = visibleLeftPart
        }

        val addedOffset = x - insideFirstPos!!
        val final = insideLeftPart!! * width + addedOffset

        moveLeftMarker(final)
    }

    private fun moveWindowBy(x: Float) {
        middleSelected = true
        leftSelected = false
        rightSelected = false

        if (insideFirstPos == null) {
            insideFirstPos = x
        }

        if (insideLeftPart == null) {
            insideLeftPart = visibleLeftPart
        }

        if (insideRightPart == null) {
            insideRightPart = visibleRightPart
        }

        // Both ends shift by the same offset, so the window keeps its length.
        val addedOffset = x - insideFirstPos!!

        var leftFinal = insideLeftPart!! * width + addedOffset
        var rightFinal = insideRightPart!! * width + addedOffset

        // Example: markerWidth 50 and a snapMargin of 4 turn a leftFinal of 53 into 50, letting
        // the window settle flush at the edge.
        val snapMargin = Utils.pxFromDp(context!!, 2f)

        // Snap to the edges when within a small margin
        if (abs(leftFinal - markerWidth) <= snapMargin) {
            leftFinal = markerWidth.toFloat()
        }
        if (abs(rightFinal - (width - markerWidth)) <= snapMargin) {
            rightFinal = (width - markerWidth).toFloat()
        }

        // Both left and right marker can't cross boundary
        if (leftFinal >= markerWidth && rightFinal <= width - markerWidth) {
            // If either end would leave the bounds, neither moves and the window just stops.
            moveLeft(leftFinal)
            moveRight(rightFinal)
        }
    }


    /**
     * Both callbacks pass track fractions: 0 at the leftmost allowed position, 1 at the rightmost.
     */
    internal fun onMarkersChange() {
        val left = getLeftPart()
        val right = getRightPart()

        listener.onMarkersChange(left, right)
    }

    internal fun onMarkerChangeDone() {
        val left = getLeftPart()
        val right = getRightPart()

        listener.onMarkerChangeDone(left, right)
    }


    private fun getRightPart(): Float {
        // Example: width 1000, markerWidth 50: a right edge at 950px gives (950 - 50) / 900 = 1,
        // and 500px gives 0.5.
        return (visibleRightPart * width).getScaled(markerWidth, width - markerWidth, width.toFloat())
    }

    private fun getLeftPart(): Float {
        return (visibleLeftPart * width).getScaled(markerWidth, width - markerWidth, width.toFloat())
    }

    private fun getActualPerc(value: Float): Float {
        return value.getScaled(markerWidth, width - markerWidth, width.toFloat())
    }

    private fun moveRightMarker(moveBy: Float) {
        // A move that would make the selection too short or too long is dropped, leaving the
        // marker at its last valid spot.
        val final = getRestrictedRight(moveBy)
        val rightPart = final / width

        if (isTrimLengthValid(visibleLeftPart, rightPart)) {
            moveRight(final)
        }
    }

    internal fun moveRight(moveBy: Float) {
        // moveBy is the right marker's left edge in pixels.
        rightMaker.translationX = moveBy
        visibleRightPart = moveBy / width
        setGreyedOutPosition()
    }

    // Keeps the right marker inside the view
    private fun getRestrictedRight(moveBy: Float): Float {
        return Math.min(moveBy, width.toFloat() - markerWidth)
    }

    private fun moveLeftMarker(moveBy: Float) {
        val final = getRestrictedLeft(moveBy)
        val left = final / width

        if (isTrimLengthValid(left, visibleRightPart)) {
            moveLeft(final)
        }
    }

    internal fun moveLeft(moveBy: Float) {
        // moveBy is the left marker's right edge, hence the shift by markerWidth.
        leftMarker.translationX = moveBy - markerWidth
        visibleLeftPart = moveBy / width
        setGreyedOutPosition()
    }

    private fun setGreyedOutPosition() {
        val leftX = leftMarker.translationX
        // Spans from the left marker's left edge to the right marker's right edge, covering both
        // markers.
        val rightX = rightMaker.translationX + rightMaker.width

        darkPortion.layoutParams.width = (rightX - leftX).toInt()
        darkPortion.requestLayout()

        darkPortion.translationX = leftX
    }

    private fun getRestrictedLeft(moveBy: Float): Float {
        return Math.max(moveBy, markerWidth.toFloat())
    }

    // Checks the selected length against the scaled min/max limits
    private fun isTrimLengthValid(leftPart: Float, rightPart: Float): Boolean {
        // Both inputs are view fractions: with minPercScaled 0.09, left 0.05 and right 0.13 give
        // 0.08 and the move is refused.
        val clipLengthInPerc = (rightPart - leftPart)
        return clipLengthInPerc >= minPercScaled && clipLengthInPerc <= maxPercScaled
    }

    /**
     * getScaled reduces to (this - start) / (end - start); multiplying and dividing by length
     * cancels out.
     */
    companion object {
        // start & end are markers positions and length is track width.
        fun Float.getScaled(start: Int, end: Int, length: Float): Float {
            // Offset from the start marker
            val locScaled = this - start

            // scaling has to be done for left & rights sides markers
            return (locScaled / (end - start) * length) / length
        }
    }


}
