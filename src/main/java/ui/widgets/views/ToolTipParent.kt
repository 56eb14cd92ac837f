/*
 * Claims every touch from its children and removes them all on the first event that arrives while
 * any are shown.
 */
package ui.widgets.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

class ToolTipParent(mContext: Context, attributeSet: AttributeSet) : RelativeLayout(mContext, attributeSet) {
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if(childCount > 0) {
            removeAllViews()
        }
        return true
    }
}
