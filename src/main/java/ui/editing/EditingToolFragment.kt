/*
 * Tool fragments reset the editing controller's UI whenever they stop.
 */
package ui.editing

open class EditingToolFragment : EditingFragment() {
    override fun onStop() {
        editingController?.resetUi()
        super.onStop()
    }
}
