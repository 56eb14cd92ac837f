/*
 * Base fragment that gets the EditingController from the binding on the activity's editing parent
 * view.
 */
package ui.editing

import android.view.View
import androidx.databinding.DataBindingUtil
import belvalia.capshot.R
import belvalia.capshot.databinding.ContentEditingBinding
import ui.editing.tools.EditingController
import ui.widgets.fragment.BlurFragment

open class EditingFragment : BlurFragment() {
    /**
     * Null when there is no activity or view. Throws when the view has no binding or the binding
     * has no controller.
     */
    val editingController: EditingController?
        get() = activity?.findViewById<View>(R.id.editingParentView)?.let {
            DataBindingUtil.getBinding<ContentEditingBinding>(it)?.editingController!!
        }
}
