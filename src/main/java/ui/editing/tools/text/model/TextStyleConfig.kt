/*
 * An immutable value that captures a text view's styling together with its left and right bounds,
 * style type, speech bubble and optional transform. As a data class it gets equals and copy, so a
 * style can be compared or changed as a plain value.
 */
package ui.editing.tools.text.model

import android.graphics.Typeface
import android.widget.TextView

import ui.editing.model.EditTextStyleType
import ui.editing.model.SpeechBubbleStyle
import ui.editing.tools.utils.gesture.ViewTransform

data class TextStyleConfig(
        val typeface: Typeface,
        val textSize: Float,
        val gravity: Int,
        val text: String,
        val currentTextColor: Int,
        val left: Int,
        val right: Int,
        val editTextStyleType: Int,
        val speechBubbleStyle: SpeechBubbleStyle = SpeechBubbleStyle.None,
        val viewTransform: ViewTransform? = null,
        val transformId: String? = null
) {
    /**
     * Reads the typeface, size (in pixels), gravity, text and color from the view at call time.
     * The text is turned into a plain String, so any spans are lost, and later changes to the view
     * are not reflected.
     */
    constructor(textView: TextView, editTextStyleType: Int = EditTextStyleType.Classic.value, left: Int = 0, right: Int = 0,
                speechBubbleStyle: SpeechBubbleStyle = SpeechBubbleStyle.None, viewTransform: ViewTransform? = null,
                transformId: String? = null) :
            this(textView.typeface, textView.textSize, textView.gravity,
                    textView.text.toString(), textView.currentTextColor,
                    left, right,
                    editTextStyleType, speechBubbleStyle, viewTransform, transformId)
}
