package util.performance.opthandlers

/**
 * A list that binds only the cells near the visible part of its scroll view. Positions are in the
 * container's pixels along the list's axis.
 */
abstract class ViewOptHandler {
    /** GridOptimize reports the visible part of the list, from start to end. */
    abstract fun onScroll(start: Float, end: Float)

    /** Index of the first cell of the row covering pos, or -1 while the list is empty. */
    abstract fun indexAt(pos: Float): Int

    /** Where the row of the cell at index starts. */
    abstract fun startOf(index: Int): Float
}
