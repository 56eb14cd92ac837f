/*
 * Gives a FragmentStatePagerAdapter base whose defaults report zero pages and throw if asked for
 * an item, so subclasses supply the pages and the count. Each time the primary item changes, it
 * finds each page's view by its index tag and toggles nested scrolling on it.
 */
package ui.widgets.fragment

import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class PagerAdapterDialog(fm: FragmentManager): FragmentStatePagerAdapter(fm){
    override fun getItem(position: Int): Fragment {
        throw Error()
    }

    override fun getCount(): Int {
        return 0
    }

    // Only the current page's scroll view keeps nested scrolling enabled
    override fun setPrimaryItem(container: ViewGroup, position: Int, any: Any) {
        super.setPrimaryItem(container, position, any)
        // Views are found by a tag equal to their Int index, and views that are missing or are not
        // a NestedScrollView are skipped. For example, with count 3 and position 1, pages 0 and 2
        // are turned off and page 1 is turned on.
        for (i in 0 until count){
            if (i!=position){
                val nvsc = container.findViewWithTag<View>(i)
                if (nvsc is NestedScrollView){
                    nvsc.isNestedScrollingEnabled = false
                    nvsc.requestLayout()
                }
            }else{
                val nvsc = container.findViewWithTag<View>(i)
                if (nvsc is NestedScrollView){
                    nvsc.isNestedScrollingEnabled = true
                    nvsc.requestLayout()
                }
            }
        }
        container.requestLayout()
    }
}
