package ui.widgets.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

class CustomViewPager(mContext: Context, attributeSet: AttributeSet) : ViewPager(mContext, attributeSet){

    /**
     * Set by a touch inside a registered view and cleared on ACTION_UP or ACTION_CANCEL. While it is set, the pager
     * does not intercept.
     */
    var intercepting = false
    private var childIds = listOf<Int>()
    private val rect = Rect()

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {

        when(event.action){
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                intercepting = false
                return false
            }
        }

        // Let touches inside the registered horizontal scroll views reach them
        if (childIds.isNotEmpty()){
            // Ids missing from this pager's subtree are skipped. With an empty list the pager
            // behaves normally.
            for (number in childIds){
                val child = findViewById<View>(number)
                child?.let {
                    it.getGlobalVisibleRect(rect)
                    if (intercepting == true){
                        return false
                    }
                    else{
                        if (rect.contains(event.rawX.toInt(), event.rawY.toInt())){
                            intercepting = true
                            return false
                        }else{
                            intercepting = false
                        }
                    }
                }?:continue
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    /**
     * Replaces any previously registered ids.
     */
    fun setIdsOfHoriScrlViews(ids : List<Int>) {
        childIds = ids
    }
}
