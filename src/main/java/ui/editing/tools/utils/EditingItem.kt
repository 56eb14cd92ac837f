package ui.editing.tools.utils

import android.graphics.Canvas

import util.IDUtils

/**
 * An item used by the EditingTool to be edited
 */
abstract class EditingItem {
    /**
     * Assigned once per instance when it is constructed. Items are deletable unless a caller
     * clears this flag.
     */
    val id: Long = IDUtils.local
    var isDeletable: Boolean = true

    /**
     * Draws this item to the canvas and removes previous drawn item
     */
    abstract fun drawAndClear(canvas: Canvas)

    /**
     * Draws this item to the canvas
     */
    abstract fun draw(canvas: Canvas)
}
