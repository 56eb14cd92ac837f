/*
 * Bundles a view handler with its RelativeLayout and column count, defaulting to one column.
 */
package util.performance.opthandlers

import android.widget.RelativeLayout

data class ListOptimizationConfig(val optHandler: ViewOptHandler, val relativeLayout: RelativeLayout, val noOfCols: Int = 1)
