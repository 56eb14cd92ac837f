/*
 * Supplies six pages for the reactions sheet, each a UserListFragment. Each page's argument bundle
 * gets the capshot id, its own position as the resource id, and a user data source type; positions
 * 0 to 5 all use UserDataSourceType.ReactAll. Each built fragment is handed to the base class's
 * fragmentSet with its position. When the selected page changes, nested scrolling is turned on
 * only for the NestedScrollView tagged with that position and turned off for the others.
 */
package ui.dedicated.reactions

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import data.util.UserDataSourceType
import ui.widgets.adapters.DataFragmentStatePagerAdapter
import ui.widgets.fragment.UserListFragment
import util.exts.putCapshotIdBundle
import util.exts.putResourceIdToBundle
import util.exts.putUserDataSourceBundle

class ReactionsTabAdapter(fm: FragmentManager,
                          private val capshotId: String): DataFragmentStatePagerAdapter(fm) {




    override fun getItem(position: Int): Fragment {

        return UserListFragment().apply {

            val args = Bundle()

            putCapshotIdBundle(capshotId, args)
            putResourceIdToBundle(position, args)

            // Positions outside 0..5 would get no data source entry, but the pager only asks for
            // positions below getCount.
            when(position) {
                0 -> {
                    putUserDataSourceBundle(
                        UserDataSourceType.ReactAll, args)

                }
                1 -> {
                    putUserDataSourceBundle(
                        UserDataSourceType.ReactAll, args)
                }
                2 -> {

                    putUserDataSourceBundle(
                        UserDataSourceType.ReactAll, args)

                }
                3 -> {
                    putUserDataSourceBundle(
                        UserDataSourceType.ReactAll, args)

                }
                4-> {
                    putUserDataSourceBundle(
                        UserDataSourceType.ReactAll, args)

                }
                5 -> {

                    putUserDataSourceBundle(
                        UserDataSourceType.ReactAll, args)

                }
            }

            super.fragmentSet(this, position)

        }
    }

    /**
     * Must match the six positions handled in getItem.
     */
    override fun getCount(): Int {
        return 6
    }

    override fun initData(fragment: Fragment) {


    }



    /**
     * Enables nested scrolling only for the child tagged with [position]
     * and disables it for all other children.
     */
    override fun handleNestedScrolling(position: Int, container: ViewGroup) {

        // count is this adapter's getCount, so tags 0 through 5 are checked.
        val childrenCount = count

        for(i in 0 until childrenCount) {

            if(i != position) {

                // Tags are matched as boxed Int values; a missing tagged view is skipped by the
                // safe call. With position 2, tags 0, 1, 3, 4 and 5 are disabled and tag 2 is
                // enabled.
                container.findViewWithTag<NestedScrollView>(i)?.isNestedScrollingEnabled = false

            }else {

                container.findViewWithTag<NestedScrollView>(i)?.isNestedScrollingEnabled = true

            }

        }
        // Asks the container to lay out again once the scrolling flags have changed.
        container.requestLayout()


    }
}
