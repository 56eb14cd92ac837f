/*
 * Inflates the blank meme template layout and passes the editing controller's content to
 * ContentView.load, along with the template's image view and parent container, so the content is
 * shown with no caption fields around it.
 */
package ui.editing.tools.meme.templates.blank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import belvalia.capshot.R
import belvalia.capshot.databinding.BlankMemeTemplateBinding
import ui.editing.EditingFragment
import ui.widgets.views.ContentView

class BlankTemplateFragment : EditingFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: BlankMemeTemplateBinding =
            DataBindingUtil.inflate(inflater, R.layout.blank_meme_template, container, false)

        binding.apply {
            // Makes the binding observe LiveData with this fragment's lifecycle, so expressions in
            // the layout update.
            lifecycleOwner = this@BlankTemplateFragment
        }

        editingController!!.apply {
            ContentView.load(
                content,
                binding.contentImage,
                binding.blankTemplateParent
            )
        }
        return binding.root
    }
}
