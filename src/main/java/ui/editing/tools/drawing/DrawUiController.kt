/*
 * Lets a drawing tool report active strokes and whether any drawing changes exist.
 */
package ui.editing.tools.drawing

import androidx.lifecycle.MutableLiveData

interface DrawUiController {
    val isDrawingMutable: MutableLiveData<Boolean>
    fun getDrawingChangesMadeValue(): Boolean?
    fun setDrawingChangesMadeValue(value: Boolean)
}
