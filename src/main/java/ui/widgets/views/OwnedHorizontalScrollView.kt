package ui.widgets.views

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * Behaves as a plain HorizontalScrollView; it declares no members of its own.
 */
class OwnedHorizontalScrollView(mContext: Context, attributeSet: AttributeSet) :
        HorizontalScrollView(mContext, attributeSet)
