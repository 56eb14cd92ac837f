/*
 * Feeds the search pager two fragments, people at position 0 and hashtags at position 1. getCount
 * returns 2, which keeps positions to those two cases, and each getItem call creates a new
 * fragment.
 */
package ui.tabs.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class SearchTabsPagerAdapter(fm: FragmentManager): FragmentStatePagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        var fragment: Fragment? = null
        when (position) {
            0 -> fragment = SearchPeopleTabFragment()
            1 -> fragment = SearchHashtagsFragment()
        }
        return fragment!!
    }

    override fun getCount(): Int {
        return 2
    }

}
