package support

import android.view.View
import android.widget.EditText
import belvalia.capshot.R
import ui.editing.ContentEditingFragment
import ui.editing.tools.text.TextEditFragment
import ui.main.MainActivity

/** Adds a text item in the editor as the user does: text button, type, tick. */
fun MainActivity.addText(editor: ContentEditingFragment, text: String) {
    editor.binding.textEditBtn.performClick()
    val tool = fragment<TextEditFragment>().view!!
    tool.findViewById<EditText>(R.id.editTextView).type(text)
    tool.findViewById<View>(R.id.backOrTickBtn).performClick()
    waitFor { text in editor.binding.freeTransformViewView.texts() }
}
