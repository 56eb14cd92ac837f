/*
 * A NestedScrollView that, on every scroll change, passes its optimization objects to
 * GridOptimize.runScroll and then reports the vertical scroll delta to an optional callback. The
 * objects are built from config (one object) or multiConfigs (a list), either in a call posted
 * from init or later from run when neither exists yet. When optObj is set, optObjects is never
 * run.
 */
package ui.widgets.views

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import util.performance.GridOptimize
import util.performance.model.GridOptimizationObject
import util.performance.opthandlers.ListOptimizationConfig

class OptimizedNestedScrollView(mContext: Context, attributeSet: AttributeSet): NestedScrollView(mContext, attributeSet) {
    var multiConfigs: List<ListOptimizationConfig>? = null
    var config: ListOptimizationConfig? = null
    var optObj: GridOptimizationObject? = null
    var optObjects: ArrayList<GridOptimizationObject>? = null
    private var onScrollChanged: ((Int) -> Unit)? = null

    /** l gets the vertical change of each scroll. */
    fun setOnScrollChanged(l: (Int) -> Unit) { onScrollChanged = l }

    init {
        post {
            instantiateOptObjs()
        }
    }

    private fun instantiateOptObjs() {
        config?.let {
            optObj = GridOptimizationObject(it)
        }

        multiConfigs?.let {
            optObjects = arrayListOf()
            for (config in it) {
                optObjects?.add(GridOptimizationObject(config))
            }
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        run()

        // t - oldt is positive when scrolling down; e.g. moving from 100 to 140 passes 40.
        onScrollChanged?.invoke(t - oldt)
    }

    fun run() {
        if (optObj != null) {
            GridOptimize.runScroll(optObj!!)
        } else if (optObjects != null) {
            for (optObj in optObjects!!) {
                GridOptimize.runScroll(optObj)
            }
        } else {
            // Nothing is run on this scroll; only later scrolls use the objects built here.
            instantiateOptObjs()
        }
    }
}
