/*
 * Vertical counterpart that runs GridOptimize.runScroll after its config is set and on every
 * scroll change, and reports each scroll's vertical delta and each return to the top. onDown runs
 * before the view sees a press, and on release or cancel the view snaps to the row under its
 * middle. While paused, both interception and its own touch handling return false, so the gesture
 * is left to children. Snapping on release still runs while paused.
 */
package ui.widgets.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

import util.performance.GridOptimize
import util.performance.model.GridOptimizationObject
import util.performance.opthandlers.ListOptimizationConfig

/**
 * Vertical scroll view that runs its list's optimization on every scroll. With a snap listener it
 * settles, when let go, on the row at its middle. pauseScroll stops it following touches.
 */
class OptimizedScrollView(mContext: Context, attributeSet: AttributeSet) : ScrollView(mContext, attributeSet) {
    private var optObj: GridOptimizationObject? = null
    var config: ListOptimizationConfig? = null
        set(value) {
            field = value
            optObj = value?.let { GridOptimizationObject(it) }
            post { run() }
        }
    private var onScrollChanged: ((Int) -> Unit)? = null
    private var onDown: (() -> Unit)? = null
    private var onSnapTo: ((Int) -> Unit)? = null
    private var onTop: (() -> Unit)? = null
    private var paused = false

    /** l gets the vertical change of each scroll. */
    fun setOnScrollChanged(l: (Int) -> Unit) { onScrollChanged = l }

    fun setOnDown(l: () -> Unit) { onDown = l }

    fun setOnSnapTo(l: (Int) -> Unit) { onSnapTo = l }

    /** l runs each time the scroll reaches the top. */
    fun onTop(l: () -> Unit) { onTop = l }

    fun pauseScroll() { paused = true }

    fun resumeScroll() { paused = false }

    fun run() {
        optObj?.let { GridOptimize.runScroll(it) }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        run()
        onScrollChanged?.invoke(t - oldt)
        // Fires only on the change that lands on 0 from further down, not on repeated updates
        // while already at the top.
        if (t == 0 && oldt > 0) onTop?.invoke()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Runs before the view handles the press, so a listener that calls pauseScroll affects
        // this same gesture.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) onDown?.invoke()
        val handled = super.dispatchTouchEvent(ev)
        if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) snap()
        return handled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent) = !paused && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent) = !paused && super.onTouchEvent(ev)

    private fun snap() {
        val snapTo = onSnapTo ?: return
        val config = config ?: return
        val offset = GridOptimize.offsetIn(config.relativeLayout, this, false)
        // Example: scrollY 1000, offset 200 and height 800 give 1200, the list position under the
        // middle of the view.
        val index = config.optHandler.indexAt((scrollY - offset + height / 2).toFloat())
        if (index < 0) return
        // The offset is added back to convert the row's list position into a scroll position.
        smoothScrollTo(0, (config.optHandler.startOf(index) + offset).toInt())
        snapTo(index)
    }

    var disableFling = false

    override fun fling(velocityY: Int) {
        if (!disableFling) super.fling(velocityY)
    }
}
