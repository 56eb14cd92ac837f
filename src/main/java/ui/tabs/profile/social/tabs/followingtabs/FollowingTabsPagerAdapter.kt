/*
 * Supplies the following pager's two pages: people at position 0 and hashtags at 1, each given the
 * user id in its arguments. Every created fragment is registered with the base class under its
 * position. initData asks the base class to load data for position 0.
 */
package ui.tabs.profile.social.tabs.followingtabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import ui.tabs.profile.social.tabs.followingtabs.people.FollowingPeopleTabFragment
import ui.tabs.profile.social.tabs.followingtabs.tags.UserHashtagsFragment
import ui.widgets.adapters.DataFragmentStatePagerAdapter

import util.exts.putUserIdBundle

class FollowingTabsPagerAdapter(fm: FragmentManager, val userId: String) : DataFragmentStatePagerAdapter(fm) {

    override fun getCount(): Int {
        return 2
    }

    /**
     * getCount limits positions to 0 and 1; any other position would reach the final !! with null.
     */
    override fun getItem(position: Int): Fragment {

        var fragment: Fragment? = null

        when (position) {
            0 -> {
                fragment = FollowingPeopleTabFragment()
                fragment.putUserIdBundle(userId)
            }
            1 -> {
                fragment = UserHashtagsFragment()
                fragment.putUserIdBundle(userId)
            }
        }

        if (fragment != null)
            super.fragmentSet(fragment, position)

        return fragment!!
    }

    fun initData() {
        super.loadData(0)
    }

    /**
     * The per-fragment hook does nothing here.
     */
    override fun initData(fragment: Fragment) {

    }

}
