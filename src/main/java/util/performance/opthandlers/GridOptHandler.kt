package util.performance.opthandlers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import java.util.Arrays

import kotlin.math.min

import util.Utils
import util.exts.lazyBind
import util.performance.GridOptimize
import util.performance.optmanager.GridView
import util.performance.optmanager.UiCell

/** Two-argument form of ImageView.clearWithGlide; a null view does nothing. */
fun clearWithGlide(imageView: ImageView?, withFrag: Fragment?) {
    imageView?.clearWithGlide(withFrag)
}

/**
 * Recycling list over container: each index gets a view of its UiCell's layout only while it is
 * near the visible part of the scroll view, placed by translation in rows of noOfCols cells.
 * A row is as long as the cellDimen (or getCellHeight) of its first cell, and the cells share width,
 * the list's size across its axis (the container's when 0), with spacing between them. The list runs along x when
 * horizontal is set or its scroll view is a HorizontalScrollView. useMargins adds rowMargin before
 * the first row and after the last.
 */
abstract class GridOptHandler(
    private val preloadDistance: Float = 0f,
    val cells: List<UiCell>,
    val container: ViewGroup,
    private val width: Int = 0,
    private val spacing: Float = 0f,
    private val noOfCols: Int = 1,
    private val horizontal: Boolean = false,
    private val useMargins: Boolean = false,
    private val rowMargin: Float = 0f,
    private val onHeightSet: (() -> Unit)? = null
) : ViewOptHandler() {

    val uiCells get() = cells

    /** Indexes that hold a view. */
    open val visible_cells: MutableSet<Int> = HashSet()

    val cellWidth: Int
        get() {
            val across = if (width > 0) width
                else (if (isHorizontal) container.height else container.width).takeIf { it > 0 } ?: Utils.getDeviceScreenWidth()
            return ((across - spacing * (noOfCols - 1)) / noOfCols).toInt()
        }

    private val pool = ArrayList<GridView>()
    private val assigned = HashMap<Int, GridView>()
    // Indexes whose view must be bound again
    private val stale = HashSet<Int>()
    private var size = 0
    // starts[r] is where row r begins; the last entry is where the last row ends
    private var starts = FloatArray(1)
    private var window: Pair<Float, Float>? = null
    private var peak = -1
    private val settle = Runnable {
        window?.let { (start, end) ->
            val index = indexAt((start + end) / 2)
            if (index in 0 until size && index != peak) {
                peak = index
                onStableViewPeak(index)
            }
        }
    }

    private val isHorizontal get() = horizontal || GridOptimize.scrollParent(container) is HorizontalScrollView
    private val lead get() = if (useMargins) rowMargin else 0f

    /** Binds the cell at index, usually through getUnhandledView. */
    abstract fun onViewVisible(index: Int, shouldAnimate: Boolean = false)

    open fun onViewNotVisible(index: Int) {
        assigned.remove(index)?.let {
            clearData(it.view)
            it.isAvailable = true
            it.view?.visibility = View.INVISIBLE
        }
        stale.remove(index)
        visible_cells.remove(index)
    }

    /** Called once scrolling has rested with a new index at the middle of the visible part. */
    open fun onStableViewPeak(index: Int) {}

    /** Lets go of what a view shows before it is reused or hidden. */
    open fun clearData(view: View?) {}

    open fun getCellAt(index: Int): UiCell = cells[0]

    open fun getCellHeight(index: Int): Float = getCellAt(index).cellDimen

    fun getTotalHeight(dataSize: Int): Float {
        var total = lead * 2
        for (row in 0 until (dataSize + noOfCols - 1) / noOfCols) total += getCellHeight(row * noOfCols)
        return total
    }

    /** Length given to the container for dataSize cells. */
    open fun getBlownHeight(dataSize: Int): Float = getTotalHeight(dataSize)

    /**
     * The view for index, placed and shown, when it has not been bound since it was handed out or
     * invalidated; null otherwise, or past the list's size.
     */
    fun getUnhandledView(index: Int, viaLazyBind: Boolean = false): View? {
        if (index < 0 || index >= size) return null
        val layoutId = getCellAt(index).layoutId
        assigned[index]?.let {
            if (it.layoutId == layoutId) {
                if (!stale.remove(index)) return null
                place(index, it.view!!)
                return it.view
            }
            onViewNotVisible(index)
        }
        val cell = pool.firstOrNull { it.isAvailable && it.layoutId == layoutId }
            ?: GridView(LayoutInflater.from(container.context).inflate(layoutId, container, false), true, layoutId)
                .also { pool.add(it); container.addView(it.view) }
        cell.isAvailable = false
        assigned[index] = cell
        visible_cells.add(index)
        val view = cell.view!!
        view.visibility = View.VISIBLE
        place(index, view)
        if (viaLazyBind) view.lazyBind<ViewDataBinding>()
        return view
    }

    fun getViewAt(index: Int): View? = assigned[index]?.view

    private fun place(index: Int, view: View) {
        val row = index / noOfCols
        if (row + 1 >= starts.size) return
        val horizontal = isHorizontal
        val along = starts[row] + spacing / 2
        val across = (index % noOfCols) * (cellWidth + spacing)
        val length = (starts[row + 1] - starts[row] - spacing).toInt()
        val thickness = if (width <= 0 && noOfCols == 1) ViewGroup.LayoutParams.MATCH_PARENT else cellWidth
        view.layoutParams = view.layoutParams.apply {
            width = if (horizontal) length else thickness
            height = if (horizontal) thickness else length
        }
        view.translationX = if (horizontal) along else across
        view.translationY = if (horizontal) across else along
    }

    /** Sets the list's size: rows are measured again, views past the end released, the rest placed. */
    fun resizeTo(dataSize: Int) {
        size = dataSize
        val rows = (size + noOfCols - 1) / noOfCols
        starts = FloatArray(rows + 1)
        starts[0] = lead
        for (row in 0 until rows) starts[row + 1] = starts[row] + getCellHeight(row * noOfCols)
        visible_cells.filter { it >= size }.forEach { onViewNotVisible(it) }
        assigned.forEach { (index, cell) -> place(index, cell.view!!) }
        setHeight(size)
    }

    fun setHeight(dataSize: Int) {
        val length = getBlownHeight(dataSize).toInt()
        container.layoutParams?.let {
            if (isHorizontal) it.width = length else it.height = length
            container.layoutParams = it
        }
        onHeightSet?.invoke()
    }

    override fun indexAt(pos: Float): Int = if (starts.size < 2) -1 else rowAt(pos) * noOfCols

    override fun startOf(index: Int): Float = starts[(index / noOfCols).coerceIn(0, starts.size - 1)]

    private fun rowAt(pos: Float): Int {
        var row = Arrays.binarySearch(starts, pos)
        if (row < 0) row = -row - 2
        return row.coerceIn(0, starts.size - 2)
    }

    override fun onScroll(start: Float, end: Float) {
        window = start to end
        if (size > 0) {
            val preload = (end - start) * preloadDistance
            val wanted = rowAt(start - preload) * noOfCols until min(size, (rowAt(end + preload) + 1) * noOfCols)
            visible_cells.filter { it !in wanted }.forEach { onViewNotVisible(it) }
            show(wanted)
        }
        container.removeCallbacks(settle)
        container.postDelayed(settle, 200)
    }

    private fun show(indexes: IntRange) {
        for (index in indexes) if (index !in visible_cells || index in stale) onViewVisible(index, false)
    }

    /** Binds every view again on its next onViewVisible. */
    fun invalidateAll() {
        stale.addAll(assigned.keys)
        peak = -1
    }

    fun invalidateAt(index: Int) {
        if (assigned.containsKey(index)) stale.add(index)
    }

    /**
     * Sizes the list to dataSize and binds what is visible: the cells in the scroll view's window,
     * plus the first vis ones; before any scroll, the first unscrolledCount. Views left unbound are
     * hidden.
     */
    fun refreshVisible(dataSize: Int, unscrolledCount: Int = 15, vis: Int? = null) {
        resizeTo(dataSize)
        val shown = window
        if (shown == null) show(0 until min(unscrolledCount, size))
        else {
            onScroll(shown.first, shown.second)
            vis?.let { show(0 until min(it, size)) }
        }
        stale.toList().forEach {
            onViewVisible(it, false)
            if (it in stale) onViewNotVisible(it)
        }
    }

    fun refreshDataSet(loadedCount: Int, visibleCount: Int, vis: Int?) {
        invalidateAll()
        refreshVisible(loadedCount, visibleCount, vis)
    }

    open fun handleDataReady(dataSize: Int, initialLoadCount: Int = 15, shouldAnimate: Boolean = false) {
        resizeTo(dataSize)
        for (index in 0 until min(initialLoadCount, dataSize)) onViewVisible(index, shouldAnimate)
    }

    /** Drops every view from the container. */
    fun clear() {
        assigned.keys.toList().forEach { onViewNotVisible(it) }
        pool.forEach { container.removeView(it.view) }
        pool.clear()
    }
}
