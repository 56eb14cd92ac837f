/*
 * Draws editing items onto an optional Canvas, then invalidates the View; every method does
 * nothing when the canvas is null.
 */
package ui.editing.tools

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View

import androidx.annotation.ColorInt

import ui.editing.tools.utils.EditingItem

class CanvasRenderer(val canvas: Canvas?, val view: View){

    fun drawMultiple(items: List<EditingItem>) {
        if (canvas == null) return
        items.forEach { it.draw(canvas) }
        // Invalidates once after the whole batch, not once per item.
        view.invalidate()
    }

    fun drawSingle(editingItem: EditingItem) {
        if (canvas == null) return
        editingItem.draw(canvas)
        view.invalidate()
    }

    /**
     * Doesn't invalidate the view; in CLEAR mode, pixels become transparent whatever the color.
     */
    fun clear(color: Int = Color.TRANSPARENT, mode: PorterDuff.Mode = PorterDuff.Mode.CLEAR) {
        canvas?.drawColor(color, mode)
    }

    fun drawAndClearSingle(editingItem: EditingItem) {
        if (canvas == null) return
        editingItem.drawAndClear(canvas)
        view.invalidate()
    }

    fun drawColor(@ColorInt color: Int) {
        canvas?.drawColor(color)
    }
}
