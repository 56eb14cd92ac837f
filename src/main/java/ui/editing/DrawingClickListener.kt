/*
 * Pops the drawing button through gateAnimation, whose callback switches the editing controller to
 * free drawing; with a null controller no tool changes.
 */
package ui.editing

import android.view.View

import ui.editing.model.ToolType

import util.exts.AnimType
import util.exts.gateAnimation

internal class DrawingClickListener(private val fragment: ContentEditingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.binding.drawingBtnImage.gateAnimation(AnimType.Pop) {
            fragment.editingController?.setCurrentTool(ToolType.FreeDrawing)
        }
    }
}
