/*
 * Hosts the text tool of the editor: it inflates the text panel, nests an editable text view
 * inside it, and wires the view model's LiveData to that view's color, typeface, alignment and
 * completion. When editing an existing item, it reads the controller's textStyleConfig once,
 * copies that style into the field and clears it. On completion, it writes a fresh TextStyleConfig
 * back to the controller and switches to the Transform tool. Alignment changes go through
 * changeTextAlignment, which cycles the gravity and then calls setTextAlignmentIcon to keep the
 * icon and layout gravity in step.
 */
package ui.editing.tools.text

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.firebase.crashlytics.FirebaseCrashlytics

import data.dao.TutorialDao
import data.util.TutorialPlaces

import belvalia.capshot.R
import belvalia.capshot.databinding.EditingTextViewBinding
import belvalia.capshot.databinding.FontSelectBinding
import belvalia.capshot.databinding.TextEditBinding

import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService

import ui.editing.EditingToolFragment
import ui.editing.model.EditTextStyleType
import ui.editing.model.SpeechBubbleStyle
import ui.editing.model.getFont
import ui.editing.model.ToolType
import ui.editing.tools.text.model.TextStyleConfig
import ui.main.MainActivity
import ui.util.ThrottledTextWatcher
import ui.util.UiUtils
import ui.util.configs.ToolTipConfig
import ui.util.configs.ToolTipPosition
import ui.util.configs.ToolTipStyle

import util.Utils
import util.exts.getDrawableCompat
import util.exts.setTextColorNullSafe

class TextEditFragment : EditingToolFragment() {

    private lateinit var editTextView: EditText

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<TextEditBinding>(inflater, R.layout.text_edit, container, false)
        binding.lifecycleOwner = this

        // Uses the container's grandparent as the host for the background fade; if that is
        // missing, the failure is recorded and no view is returned.
        val parent = container?.parent?.parent as View? ?: run {
            FirebaseCrashlytics.getInstance().recordException(Throwable("Parent View is null"))
            return null
        }
        // Throws if the fragment is opened without a controller, so everything below may assume
        // one.
        val editingController = editingController!!
        binding.editingController = editingController

        val viewModel = ViewModelProviders.of(this).get(EditTextViewModel::class.java)
        binding.viewModel = viewModel
        viewModel.textAlignChanged.observe(viewLifecycleOwner, Observer {
            changeTextAlignment(binding)
        })

        // Inflated without attaching and added to editTextViewParent further down, so the nested
        // layout's bindings can be set first.
        val editingTextViewBinding = DataBindingUtil.inflate<EditingTextViewBinding>(inflater, R.layout.editing_text_view, binding.editTextViewParent, false)
        editingTextViewBinding.lifecycleOwner = this

        // The nested layout holds both a display text view and an editable one; here only the
        // editable one is shown.
        val textView = editingTextViewBinding.textView
        textView.visibility = View.GONE
        editTextView = editingTextViewBinding.editTextView as EditText
        editTextView.visibility = View.VISIBLE


        binding.editTextViewParent.addView(editingTextViewBinding.root)

        editTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null or blank text gives false, so alreadyApplied is true only while there is
                // visible text.
                viewModel.alreadyApplied.value = s?.isNotBlank() ?: false
            }
        })

        // Completion handler: the analytics event fires only for non-blank text, and the parent's
        // left and right bounds plus the bubble flag are stored with the view.
        viewModel.addOrEditText.observe(viewLifecycleOwner, Observer {
            if (editingTextViewBinding.editTextView?.text?.isNotBlank() == true)
                AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.Text)

            UiUtils.hideKeyboard(editTextView)

            // This config is what the edit branch below reads and clears when the fragment is
            // opened again for the same item.
            editingController.textStyleConfig = TextStyleConfig(
                    editingTextViewBinding.editTextView as TextView,
                    left = binding.editTextViewParent.left,
                    right = binding.editTextViewParent.right,
                    speechBubbleStyle = if (editingTextViewBinding.isSpeechBubble == true) SpeechBubbleStyle.LowerRight else SpeechBubbleStyle.None
            )
            editingController.onEditText.value = true
            editingController.setCurrentTool(ToolType.Transform)
        })

        viewModel.colorMutable.observe(viewLifecycleOwner, Observer { color ->
            color?.let {
                editTextView.setTextColorNullSafe(it)
            }
        })

        viewModel.editTextStyle.observe(viewLifecycleOwner, Observer { textView ->
            editTextView.typeface = textView?.typeface
        })

        // A non-null config means an existing item is being edited, so currentTextTransformItem
        // must be set as well.
        editingController.textStyleConfig?.let { config ->
            val item = editingController.currentTextTransformItem!!
            val transformedTextView = item.textView!!

            // current edit text style
            viewModel.currentEditTextStyle.value = item.styleType
            // An untouched item starts with an empty field instead of showing its current text.
            editTextView.setText(if (item.isVirgin) "" else transformedTextView.text)

            UiUtils.copyTextStyleFromConfig(editTextView, config, editingTextViewBinding)
            binding.isSpeechBubble = config.speechBubbleStyle != SpeechBubbleStyle.None
            // Cleared so the config is applied only once and a later open with no config falls to
            // the Classic default.
            editingController.textStyleConfig = null

            // For text align
            setTextAlignmentIcon(binding)
        } ?: run {
            // Fresh text starts in the Classic style.
            viewModel.currentEditTextStyle.value = EditTextStyleType.Classic.value
        }

        editTextView.requestFocus()
        // Posting defers the keyboard call until after the current pass on the main thread, once
        // focus has been requested.
        editTextView.post {
            UiUtils.showKeyboard(editTextView)
        }

        binding.speechBubbleBtn.setOnClickListener {
            // A null flag counts as off, so the first tap turns the bubble on.
            val isSpeechBubble = !(editingTextViewBinding.isSpeechBubble ?: false)
            editingTextViewBinding.isSpeechBubble = isSpeechBubble
            binding.isSpeechBubble = isSpeechBubble

            // Only exact white text is switched to black when the bubble is turned on; other
            // colors stay.
            if (isSpeechBubble && editTextView.currentTextColor == Color.WHITE) {
                editTextView.setTextColorNullSafe(Color.BLACK)
            }

            if (isSpeechBubble)
                AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.SpeechBubble)
        }

        // The keyboard is hidden and focus cleared while the quote is fetched; the callback fills
        // the field and focuses it again. Outside MainActivity the tap does nothing.
        binding.quotesBtn.setOnClickListener {
            UiUtils.hideKeyboard(editTextView)
            editTextView.clearFocus()
            (activity as? MainActivity)?.getMeAQuote { quote ->
                val bundle = Bundle().apply { putString("quote", quote) }
                AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.QuoteUsed, bundle = bundle)
                editTextView.setText(quote)
                editTextView.requestFocus()
            }
        }

        fadeBackground(binding.textEditBlurView, parent as ViewGroup, false)

        // Focus is requested again after the root is laid out, in addition to the request made
        // above.
        binding.root.post {
            editTextView.requestFocus()
        }
        binding.backOrTickBtn.setOnClickListener {
            viewModel.editDone()
        }


        // Quotes tool tip
        if (!TutorialDao.useTutorialShown(TutorialPlaces.Quotes)) {
            // The string resource is used when a context exists; otherwise the literal fallback
            // text is used.
            binding.quotesToolTip = ToolTipConfig(
                    context?.getString(R.string.tap_to_find_quotes) ?: "Tap to find quotes",
                    ToolTipPosition.TopRight, Utils.getStatusBarHeight(context!!),
                    style = ToolTipStyle.White
            )
        }

        // Once the text reaches 4 characters, all tooltips are removed and, if its tutorial is
        // unseen, the speech bubble hint is shown. For example, "Hey" does nothing and "Hey!"
        // triggers it.
        editTextView.addTextChangedListener(
                object : ThrottledTextWatcher({ t ->
                    if (t.length >= 4) {
                        (activity as? MainActivity)?.removeAllToolTips()

                        if (!TutorialDao.useTutorialShown(TutorialPlaces.SpeechBubble))
                            binding.spechBubbleToolTip = ToolTipConfig(
                                    context?.getString(R.string.try_a_speech_bubble) ?: "Try a speech bubble!",
                                    ToolTipPosition.TopRight, style = ToolTipStyle.White
                            )
                    }
                }) {}
        )

        // Builds one selector per style value, each bound to the shared view model and drawn in
        // its own font; an underscore in the value's name shows as a space.
        for (e in EditTextStyleType.values()) {
            val fontSelectorBinding = DataBindingUtil.inflate<FontSelectBinding>(inflater, R.layout.font_select, binding.fontsContainer, false)
            fontSelectorBinding.lifecycleOwner = this
            fontSelectorBinding.viewModel = viewModel
            fontSelectorBinding.fontStyle = e
            fontSelectorBinding.text = e.toString().replace('_', ' ')
            val textView = fontSelectorBinding.root as TextView
            textView.typeface = e.getFont(context!!)
            binding.fontsContainer.addView(fontSelectorBinding.root)
        }

        // LiveData hands the value already set above to this new observer, so the starting style
        // is logged as well as later picks; an unknown int gives a null font name.
        viewModel.currentEditTextStyle.observe(viewLifecycleOwner, Observer {
            it?.let {
                val bundle = Bundle().apply {
                    putString("font", EditTextStyleType.fromInt(it)?.toString())
                }
                AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.EditTextFont, bundle = bundle)
            }
        })

        return binding.root
    }

    private fun changeTextAlignment(binding: TextEditBinding) {
        // Masking keeps only the horizontal bits. START and END mask to LEFT and RIGHT, so the
        // cycle runs center, then START, then END, then back to CENTER. Any other value, including
        // no gravity, goes to CENTER.
        val nextGravity = when (editTextView.gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.CENTER_HORIZONTAL -> Gravity.START
            Gravity.LEFT -> Gravity.END
            else -> Gravity.CENTER
        }
        editTextView.gravity = nextGravity
        setTextAlignmentIcon(binding)
    }

    /**
     * Matches on the masked gravity so START and END map to the left and right icons. An unmatched
     * value leaves the icon and the parent's layout gravity unchanged.
     */
    private fun setTextAlignmentIcon(binding: TextEditBinding) {
        // For text align
        val gravity = editTextView.gravity and Gravity.HORIZONTAL_GRAVITY_MASK
        when (gravity) {
            Gravity.CENTER_HORIZONTAL -> {
                binding.textAlignView.setImageDrawable(context?.getDrawableCompat(R.drawable.white_24_text_align_center))
                (binding.editTextViewParent.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.CENTER_HORIZONTAL
            }
            Gravity.RIGHT -> {
                binding.textAlignView.setImageDrawable(context?.getDrawableCompat(R.drawable.white_24_text_align_right))
                (binding.editTextViewParent.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.END
            }
            Gravity.LEFT -> {
                binding.textAlignView.setImageDrawable(context?.getDrawableCompat(R.drawable.white_24_text_align_left))
                (binding.editTextViewParent.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.START
            }
        }

        // The parent's layout gravity is changed in place, so a layout pass is needed for the new
        // position to take effect.
        binding.editTextViewParent.requestLayout()
    }
}
