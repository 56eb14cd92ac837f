/*
 * RelativeLayout subclass that adds no behaviour, only passing the context and XML attributes
 * through.
 */
package ui.widgets.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class CustomHorizontalScrollRelativeLayout(mContext: Context, attributeSet: AttributeSet) :
        RelativeLayout(mContext, attributeSet) {

}
