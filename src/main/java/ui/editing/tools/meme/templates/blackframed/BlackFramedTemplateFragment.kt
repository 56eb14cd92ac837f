/*
 * Builds the black-framed meme template screen by inflating a data-bound layout and filling the
 * header and footer from a saved BlackFramedTemplateConfig when that is the controller's current
 * template. The content frame is sized to 9:16 once it has a height. The content is shown either
 * as the selected layout inside contentFrame or as an image loaded into contentImage. In both
 * cases, a posted callback makes it transformable, reusing any saved view transform and reporting
 * gestures through the view model's hasChanged.
 */
package ui.editing.tools.meme.templates.blackframed

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import belvalia.capshot.R
import belvalia.capshot.databinding.BlackFramedTemplateBinding
import ui.editing.tools.meme.MemeTemplateFragment
import ui.editing.tools.meme.model.MemeTemplate
import ui.editing.tools.meme.templates.MemeTemplateData
import ui.util.UiUtils
import ui.widgets.views.ContentView
import util.exts.makeSingleTransformable

class BlackFramedTemplateFragment : MemeTemplateFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding =
            DataBindingUtil.inflate<BlackFramedTemplateBinding>(
                inflater, R.layout.black_framed_template, container, false
            ).apply{
                lifecycleOwner = this@BlackFramedTemplateFragment
                val templateViewModel = viewModel
                // editingController must be set before the view is created, because the !! throws
                // otherwise.
                val controller = editingController!!
                val templateData = controller.currentMemeTemplate.value
                // This is checked once so that the casts below run only when a saved config
                // exists; otherwise both fields start empty.
                val isConfig = templateData is BlackFramedTemplateConfig
                if(isConfig) bind(this, templateData as BlackFramedTemplateConfig)

                // Both fields get their starting text here, which is the empty string when no
                // config was saved.
                handleTextChanged(headerText,
                    if(isConfig) (templateData as BlackFramedTemplateConfig).headerText else ""
                )
                handleTextChanged(footerText,
                    if(isConfig) (templateData as BlackFramedTemplateConfig).foorterText else ""
                )

                // This runs even when bind already called it, so a fresh template is sized too;
                // the second post just sets the same width again.
                setFrameDimens(this)
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    contentImage.clipToOutline = true
                }

                // A non-null layout selection takes precedence over loading the content as a
                // single image.
                val layoutTemplate = controller.currentLayoutSelected.value
                if(layoutTemplate != null) {
                    ContentView.setLayout(
                        contentFrame,
                        null,
                        layoutTemplate,
                        controller.content
                    )
                    // This is posted so the transform attaches after contentFrame is laid out; the
                    // current template is read again at that moment rather than reusing
                    // templateData.
                    contentFrame.post {
                        contentFrame.makeSingleTransformable(
                            contentFrameParent,
                            if (controller.currentMemeTemplate.value is BlackFramedTemplateConfig)
                                (controller.currentMemeTemplate.value as MemeTemplateData).viewTransform
                            else
                                null
                        ) { templateViewModel.hasChanged(MemeTemplate.BlackFramed) }
                    }

                } else{

                    // The image path waits for onResourceLoaded, then posts again and passes the
                    // loaded resource to makeSingleTransformable.
                    ContentView.load(
                        controller.content, contentImage, contentFrame,
                        onResourceLoaded = {
                            contentFrame.post {
                                contentImage.makeSingleTransformable(
                                    it, contentFrame,
                                    if (controller.currentMemeTemplate.value is BlackFramedTemplateConfig)
                                        (controller.currentMemeTemplate.value as MemeTemplateData).viewTransform
                                    else
                                        null
                                ) { templateViewModel.hasChanged(MemeTemplate.BlackFramed) }
                            }
                        }
                    )

                }

                // Tapping outside the fields ends editing in both fields and hides the keyboard
                // for each.
                root.setOnClickListener {
                    headerText.clearFocus()
                    footerText.clearFocus()
                    UiUtils.hideKeyboard(headerText)
                    UiUtils.hideKeyboard(footerText)
                }
            }
        return binding.root
    }

    companion object{
        /**
         * This refills an existing binding from a config, setting the footer before the header,
         * and then resizes the frame.
         */
        fun bind(binding: BlackFramedTemplateBinding, templateData: BlackFramedTemplateConfig){
            binding.footerText.setText(templateData.foorterText)
            binding.headerText.setText(templateData.headerText)
            setFrameDimens(binding)
        }

        private fun setFrameDimens(binding: BlackFramedTemplateBinding){
            // The width is set inside a post because the frame's height is zero until it has been
            // measured.
            binding.contentFrame.post {
                // keep the frame at a 9:16 aspect ratio
                binding.contentFrame.layoutParams.width = (binding.contentFrame.height * 0.5625f).toInt()
                binding.contentFrame.requestLayout()
            }
        }
    }
}
