package util.performance

import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ScrollView

import androidx.core.widget.NestedScrollView

import util.Utils
import util.performance.model.GridOptimizationObject

object GridOptimize {

    /**
     * Tells the list's handler which part of its container the enclosing scroll view shows. Before
     * layout, or with no scroll view, a screen's length from the container's start counts as shown.
     */
    fun runScroll(obj: GridOptimizationObject) {
        val container = obj.config.relativeLayout
        val scroller = scrollParent(container)
        val horizontal = scroller is HorizontalScrollView
        val length = (if (horizontal) scroller!!.width else scroller?.height ?: 0).takeIf { it > 0 }
            ?: if (horizontal) Utils.getDeviceScreenWidth() else Utils.getDeviceScreenHeight()
        val start = if (scroller == null) 0
            else (if (horizontal) scroller.scrollX else scroller.scrollY) - offsetIn(container, scroller, horizontal)
        obj.config.optHandler.onScroll(start.toFloat(), (start + length).toFloat())
    }

    fun scrollParent(view: View): ViewGroup? {
        var parent = view.parent
        while (parent is ViewGroup) {
            if (parent is ScrollView || parent is HorizontalScrollView || parent is NestedScrollView) return parent
            parent = parent.parent
        }
        return null
    }

    /** Distance from the start of scroller's content to the start of view. */
    fun offsetIn(view: View, scroller: View, horizontal: Boolean): Int {
        var offset = 0
        var v: View = view
        while (v !== scroller) {
            offset += if (horizontal) v.left else v.top
            v = v.parent as? View ?: break
        }
        return offset
    }
}
