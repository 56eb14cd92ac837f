/*
 * Wraps HorizontalScrollView so that a ListOptimizationConfig, once set, drives
 * GridOptimize.runScroll after posting and on every scroll change. On finger up or cancel it calls
 * onUp. If a snap callback is set, it asks the config's handler which cell lies under the view's
 * horizontal middle, scrolls that cell to the start and reports its index. Positions are converted
 * between scroll space and the list's own space using the offset of the list's layout inside this
 * view.
 */
package ui.widgets.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

import util.performance.GridOptimize
import util.performance.model.GridOptimizationObject
import util.performance.opthandlers.ListOptimizationConfig

/**
 * Horizontal scroll view that runs its list's optimization on every scroll. With a snap listener
 * it settles, when let go, on the cell at its middle.
 */
class OptHorizontalScrollView(mContext: Context, attributeSet: AttributeSet) : HorizontalScrollView(mContext, attributeSet) {
    private var optObj: GridOptimizationObject? = null
    var config: ListOptimizationConfig? = null
        set(value) {
            field = value
            optObj = value?.let { GridOptimizationObject(it) }
            // Posted, so the first optimization pass runs on a later turn of the UI thread rather
            // than inside the setter.
            post { run() }
        }
    private var onScrollChange: ((Int) -> Unit)? = null
    private var onUp: (() -> Unit)? = null
    private var onSnapTo: ((Int) -> Unit)? = null

    /** l gets scrollX after each scroll. */
    fun setOnScrollChange(l: (Int) -> Unit) { onScrollChange = l }

    fun setOnUp(l: () -> Unit) { onUp = l }

    fun setOnSnapTo(l: (Int) -> Unit) { onSnapTo = l }

    fun run() {
        optObj?.let { GridOptimize.runScroll(it) }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        run()
        onScrollChange?.invoke(l)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val handled = super.dispatchTouchEvent(ev)
        if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
            onUp?.invoke()
            onSnapTo?.let { snapTo ->
                val index = config?.optHandler?.indexAt((scrollX - offset() + width / 2).toFloat()) ?: -1
                if (index >= 0) {
                    scrollToIndex(index)
                    snapTo(index)
                }
            }
        }
        return handled
    }

    /** Smoothly scrolls the cell at index to the start. */
    fun scrollToIndex(index: Int) {
        val config = config ?: return
        // Adding the offset back turns the cell's list position into a scroll position.
        smoothScrollTo((config.optHandler.startOf(index) + offset()).toInt(), 0)
    }

    private fun offset() = config?.let { GridOptimize.offsetIn(it.relativeLayout, this, true) } ?: 0

    var disableFling = false

    override fun fling(velocityX: Int) {
        // With disableFling set, the fling is skipped entirely, so the view stops moving when the
        // finger lifts.
        if (!disableFling) super.fling(velocityX)
    }
}
