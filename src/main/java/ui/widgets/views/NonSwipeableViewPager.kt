/*
 * A ViewPager that neither intercepts nor handles touches, so the user can never swipe between
 * pages.
 */
package ui.widgets.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NonSwipeableViewPager(mContext: Context, attributeSet: AttributeSet): ViewPager(mContext, attributeSet) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

}
