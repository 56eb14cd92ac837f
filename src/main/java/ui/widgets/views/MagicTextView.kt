package ui.widgets.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

/**
 * Editable meme caption; behaves as a plain EditText and declares no members of its own.
 */
class MagicTextView(mContext: Context, attributeSet: AttributeSet) :
        AppCompatEditText(mContext, attributeSet)
