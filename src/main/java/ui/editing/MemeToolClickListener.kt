/*
 * Pops the meme tool button through gateAnimation, whose callback selects the MemeSelection tool
 * on the editing controller; with a null controller no tool changes.
 */
package ui.editing

import android.view.View

import ui.editing.model.ToolType

import util.exts.AnimType
import util.exts.gateAnimation

internal class MemeToolClickListener(private val fragment: ContentEditingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.binding.memeToolBtnImage.gateAnimation(AnimType.Pop) {
            // The selected layout is read but not used yet
            fragment.editingController?.currentLayoutSelected?.value
            fragment.editingController?.setCurrentTool(ToolType.MemeSelection)
        }
    }
}
