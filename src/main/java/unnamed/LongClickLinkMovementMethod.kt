/*
 * Adds long presses to link handling by timing each touch. ACTION_DOWN records where the finger
 * landed, looks up any LongClickableSpan there, and posts a runnable to the main looper for the
 * long-press timeout. Moving past the touch slop, lifting or cancelling removes that runnable. If
 * it already ran, the lift is consumed. The pending runnable, the long-press flag and the down
 * point are per-instance state carried from one event to the next.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView

import kotlin.math.abs

import api.os.LongClickableSpan

import ui.tabs.conversations.chat.LongClickTag

/**
 * LinkMovementMethod that also serves long presses: held on a LongClickableSpan it calls the span's
 * onLongClick, elsewhere the LongClickTag set as the TextView's tag. A long press swallows the tap.
 */
class LongClickLinkMovementMethod : LinkMovementMethod() {
    private val handler = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null
    private var longPressed = false
    private var downX = 0f
    private var downY = 0f

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Drops a runnable left from an earlier gesture, so it cannot fire during this
                // one.
                cancel()
                longPressed = false
                downX = event.x
                downY = event.y
                // The span is found once, at down, and captured by the runnable, so small moves
                // within the slop keep the same target.
                val span = spanAt(widget, buffer, event)
                pending = Runnable {
                    longPressed = true
                    if (span != null) span.onLongClick(widget) else (widget.tag as? LongClickTag)?.onLongClick()
                }.also { handler.postDelayed(it, ViewConfiguration.getLongPressTimeout().toLong()) }
            }
            MotionEvent.ACTION_MOVE -> {
                val slop = ViewConfiguration.get(widget.context).scaledTouchSlop
                // The slop is in pixels for this display. With a slop of 16, a 20 px drift on
                // either axis cancels the long press.
                if (abs(event.x - downX) > slop || abs(event.y - downY) > slop) cancel()
            }
            MotionEvent.ACTION_UP -> {
                cancel()
                // Returning before super keeps LinkMovementMethod from seeing this lift, so no
                // link click follows a long press.
                if (longPressed) return true
            }
            MotionEvent.ACTION_CANCEL -> cancel()
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    private fun cancel() {
        pending?.let { handler.removeCallbacks(it) }
        pending = null
    }

    private fun spanAt(widget: TextView, buffer: Spannable, event: MotionEvent): LongClickableSpan? {
        val layout = widget.layout ?: return null
        // Turns touch coordinates into layout coordinates by removing the padding and adding the
        // text's scroll.
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
        // An empty range at offset returns the spans covering that character; when several match,
        // the first is used.
        return buffer.getSpans(offset, offset, LongClickableSpan::class.java).firstOrNull()
    }

    companion object {
        /**
         * getInstance always returns this one instance, so every caller shares its touch state.
         */
        private val lazyInstance by lazy { LongClickLinkMovementMethod() }

        fun getInstance() = lazyInstance
    }
}
