/*
 * Extends FragmentStatePagerAdapter so that each registered page gets initData called once, the
 * first time it becomes the primary item. Pages are registered through fragmentSet with a
 * not-loaded flag. setPrimaryItem, which the pager calls repeatedly, runs nested-scroll handling
 * and loadData only when the primary position changes.
 */
package ui.widgets.adapters

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import util.ErrorLog

abstract class DataFragmentStatePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    /**
     * -1 matches no page position, so the first setPrimaryItem call always runs.
     */
    private var calledFor = -1
    private val fragmentsDataLoadMap = HashMap<Int, Pair<Fragment, Boolean>>()
    fun fragmentSet(fragment: Fragment, index: Int) {
        // Registering an index again resets its flag, so its data loads again the next time it
        // becomes primary.
        fragmentsDataLoadMap[index] = Pair(fragment, false)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, any: Any) {
        super.setPrimaryItem(container, position, any)

        // Do this only once after swiping is done and item is the current (primary) item
        if (calledFor != position) {
            handleNestedScrolling(position, container)
            loadData(position)
            calledFor = position
        }
    }

    open fun initData(fragment: Fragment) {}

    fun loadData(position: Int) {

        val fragmentItem = fragmentsDataLoadMap[position]

        if (fragmentItem != null && !fragmentItem.second) {
            initData(fragmentItem.first)
            fragmentsDataLoadMap[position] = Pair(fragmentItem.first, true)
        }
    }

    open fun handleNestedScrolling(position: Int, container: ViewGroup) {}
    override fun getCount(): Int {
        ErrorLog.e("\ud83e\udd37", "Error getCount DataFragmentStatePagerAdapter, expected implementation in child")
        return 0
    }
}
