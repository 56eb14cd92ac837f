/*
 * Builds a fixed two-page pager for one user's social lists: position 0 creates a
 * FollowersTabFragment and position 1 a FollowingTabFragment, and each gets the same userId in its
 * arguments through putUserIdBundle. Each fragment is registered with the base adapter through
 * fragmentSet before it is returned.
 */
package ui.tabs.profile.social.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ui.tabs.profile.social.tabs.followers.FollowersTabFragment
import ui.tabs.profile.social.tabs.followingtabs.FollowingTabFragment
import ui.widgets.adapters.DataFragmentStatePagerAdapter
import util.ErrorLog
import util.exts.putUserIdBundle

class SocialTabsPagerAdapter(fm: FragmentManager, val userId: String) :
    DataFragmentStatePagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        var fragment: Fragment? = null
        when (position) {
            0 -> {
                fragment = FollowersTabFragment().apply { this.putUserIdBundle(userId) }

            }
            1 -> {
                fragment = FollowingTabFragment().apply {
                    this.putUserIdBundle(userId)
                }
            }
        }

        if (fragment != null)
            // Hands the fragment and its page index to DataFragmentStatePagerAdapter so the base
            // class can track which fragment holds which page.
            super.fragmentSet(fragment, position)
        else
            ErrorLog.e("\uD83E\uDD37", "Error SocialTabsPagerAdapter, fragment is null!!")

        return fragment!!
    }
    override fun initData(fragment: Fragment) {
    }

    override fun getCount(): Int {
        // Must match the positions handled in getItem, since any other position leaves fragment
        // null.
        return 2
    }
}
