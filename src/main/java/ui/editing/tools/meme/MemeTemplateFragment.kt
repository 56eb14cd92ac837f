/*
 * Serves as a base for meme template pages that report text edits to the view model bound to the
 * pager layout, so the pages and the selection screen share one change record.
 */
package ui.editing.tools.meme

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import belvalia.capshot.R
import belvalia.capshot.databinding.MemeTemplatePagerBinding
import ui.editing.EditingFragment
import ui.editing.tools.meme.model.MemeTemplate

open class MemeTemplateFragment : EditingFragment() {

    val viewModel: MemeTemplateViewModel
        get() {
            // Looks the binding up on every access; the !! calls throw if the fragment is detached
            // or the view or its binding is absent.
            val binding = DataBindingUtil.getBinding<MemeTemplatePagerBinding>(activity!!.findViewById<View>(R.id.memeContentFrameParent)!!)
            return binding?.viewModel!!
        }

    fun handleTextChanged(editText: EditText, originalText: String) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Compares the whole text with the starting text, so any edit marks TopBottom as
                // changed, and typing the original back does not unmark it.
                if (originalText != charSequence.toString()) {
                    viewModel.hasChanged(MemeTemplate.TopBottom)
                }
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })
    }

}
