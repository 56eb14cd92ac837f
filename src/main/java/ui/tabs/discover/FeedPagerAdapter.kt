/*
 * Supplies the Discover screen pages: page 0 is a Discover FeedFragment and page 1 a Following
 * one, which anonymous users never get. Each getCount call recomputes the count and calls
 * notifyDataSetChanged when it differs from the last value.
 */
package ui.tabs.discover

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import data.dao.UserDao
import util.exts.putFeedTypeToBundle

class FeedPagerAdapter(fm: FragmentManager): FragmentStatePagerAdapter(fm) {
    var pagerCount: Int = 0

    /**
     * A new fragment per call; any position other than 0 or 1 gets one with no feed type.
     */
    override fun getItem(position: Int): Fragment {
        val feedFragment = FeedFragment()
        when(position) {
            0 -> {
                feedFragment.putFeedTypeToBundle(DiscoverViewModel.FeedType.Discover)
            }

            1 -> {
                feedFragment.putFeedTypeToBundle(DiscoverViewModel.FeedType.Following)
            }
        }

        return feedFragment
    }

    override fun getCount(): Int {
        val newCnt = if (UserDao.isAnonymousUser()) 1 else 2
        if (pagerCount != newCnt) {
            pagerCount = newCnt
            notifyDataSetChanged()
        }
        pagerCount = newCnt
        return newCnt
    }
}
