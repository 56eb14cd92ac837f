/*
 * Shows the top/bottom caption meme template. It inflates the layout and refills both caption
 * fields when the controller's current template is a TopBottomTemplateConfig. It then registers
 * each field with handleTextChanged, giving it a starting text. Finally it places the content into
 * the selected layout through ContentView.setLayout, or loads it straight into the template's
 * image view.
 */
package ui.editing.tools.meme.templates.topbottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import belvalia.capshot.R
import belvalia.capshot.databinding.TopBottomTemplateBinding
import ui.editing.tools.meme.MemeTemplateFragment
import ui.widgets.views.ContentView

class TopBottomTextTemplateFragment : MemeTemplateFragment() {

    lateinit var binding: TopBottomTemplateBinding

    companion object {
        /**
         * Copies both captions into the text fields of the given binding, and because it sits in
         * the companion it needs no fragment instance.
         */
        fun bind(binding: TopBottomTemplateBinding, templateData: TopBottomTemplateConfig) {
            binding.apply {
                topText.setText(templateData.topText)
                bottomText.setText(templateData.bottomText)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.top_bottom_template, container, false)

        binding.apply {
            lifecycleOwner = this@TopBottomTextTemplateFragment
        }
        editingController!!.apply {
            // With another template type or null, the fields stay as inflated and both captions
            // start from an empty string.
            val isTemplateDataAvailable = currentMemeTemplate.value is TopBottomTemplateConfig
            if (isTemplateDataAvailable) {
                bind(binding, currentMemeTemplate.value as TopBottomTemplateConfig)
            }

            handleTextChanged(
                binding.topText as EditText,
                if (isTemplateDataAvailable) (currentMemeTemplate.value as TopBottomTemplateConfig).topText else ""
            )
            handleTextChanged(
                binding.bottomText as EditText,
                if (!isTemplateDataAvailable) "" else (currentMemeTemplate.value as TopBottomTemplateConfig).bottomText
            )

            // A selected layout takes precedence, and the content is loaded into the single image
            // view only when no layout is set.
            currentLayoutSelected.value?.let {
                ContentView.setLayout(binding.contentFrame, null, it, content)
            } ?: run {
                ContentView.load(
                    content,
                    binding.contentImage,
                    binding.topBottomParentView!!
                )
            }
        }
        return binding.root
    }
}
