/*
 * A LinearLayout that turns horizontal drags toward smaller x into swipe updates, published
 * through the shared GestureData object. A drag starts the swipe once it moves more than 5 px
 * sideways, and more sideways than vertically. From then on, every move is reported, and child
 * views lose their events. Lifting or cancelling reports a reset.
 */
package ui.widgets.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

import kotlin.math.abs

import ui.widgets.GestureData
import ui.widgets.SimpleGesture

import util.exts.px

class GestureLayout(mContext: Context, attributeSet: AttributeSet): LinearLayout(mContext, attributeSet) {

    private var onGesture: ((GestureData) -> Unit)? = null

    fun setOnGesture(l: (GestureData) -> Unit) { onGesture = l }

    var swipeLength = px(75f)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleGesture(ev)
        // Takes events from children once GestureData holds a gesture.
        return GestureData.gesture != null
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        handleGesture(ev)
        return true
    }

    var initX = 0f
    var initY = 0f

    var oldX = 0f
    var oldY = 0f

    private fun handleGesture(ev: MotionEvent) {
        val x = ev.x
        val y = ev.y

        when(ev.action) {
            MotionEvent.ACTION_DOWN -> {
                initX = x
                initY = y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Resets the shared object, so a new drag must meet the start test again.
                onGesture?.invoke( GestureData.apply {
                    gesture = null
                    dx = 0f
                    dy = 0f
                } )
            }
            MotionEvent.ACTION_MOVE -> {
                var dx = initX - x
                val dy = initY - y

                // Example: initX 200, x 180, dy 3 gives dx 20, which starts a swipe. Once started,
                // moves in any direction keep reporting.
                if(GestureData.gesture != null || (abs(dx) > abs(dy) && dx > 5)) {
                    // Limits dx to between 0 and swipeLength.
                    if (dx > swipeLength) dx = swipeLength.toFloat()
                    if (dx < 0) dx = 0f
                    onGesture?.invoke(GestureData.apply {
                        gesture = SimpleGesture.LeftToRight
                        this.dx = dx
                        this.dy = dy
                    })
                }
            }
        }

        oldX = x
        oldY = y
    }

}
