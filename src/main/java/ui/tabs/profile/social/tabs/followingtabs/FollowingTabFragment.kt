/*
 * Builds the following screen's two-tab pager, people and tags, for the user id in the arguments.
 * The binding is inflated once and kept across view recreations. Each onCreateView makes a fresh
 * view model and adapter and swaps the page listener so only one stays attached. It mirrors the
 * selected page into a LiveData that restyles both tab headers, then asks the adapter to load
 * data. onStop cuts the view model's network calls, passing the class name.
 */
package ui.tabs.profile.social.tabs.followingtabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import belvalia.capshot.R
import belvalia.capshot.databinding.FollowingTabFragmentBinding

import ui.util.StyleDefs

import util.setIntegerStateStyle
import util.exts.getUserIdFromArguments

class FollowingTabFragment : Fragment() {

    /**
     * Kept between onCreateView calls, so later views reuse the first inflation.
     */
    var binding: FollowingTabFragmentBinding? = null
    /**
     * Set by loadUsers; not read in this class.
     */
    var shouldLoad = false
    /**
     * Kept so the previous listener can be removed before a new one is added.
     */
    private var pageListener: ViewPager.OnPageChangeListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.following_tab_fragment, container, false)
            binding!!.lifecycleOwner = this
        }

        // The !! throws if the arguments carry no user id.
        val userId = this.getUserIdFromArguments()!!

        binding?.viewModel = FollowingTabViewModel(userId)

        if (binding != null) //don't create adapter without a binding
            binding?.tabAdapter = FollowingTabsPagerAdapter(childFragmentManager, userId)

        val root = binding?.root!!

        val pager = root.findViewById<ViewPager>(R.id.following_view_pager)!!
        binding?.viewPager = pager

        val currentTab = MutableLiveData<Int>()



        binding?.currentTabMutableInt = currentTab
        // Starts at the first tab, so the headers are styled before any swipe.
        currentTab.value = 0
        // The reused binding keeps the same pager, so without this the old listener would keep
        // feeding an old currentTab.
        pageListener?.let { pager.removeOnPageChangeListener(it) }
        pageListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {

            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            override fun onPageSelected(position: Int) {
                currentTab.value = position
            }

        }
        pager.addOnPageChangeListener(pageListener!!)

        // Tied to the view lifecycle, so observation ends when the view is destroyed.
        currentTab.observe(viewLifecycleOwner, object: Observer<Int?> {
            override fun onChanged(position: Int?) {
                if (position != null) {
                    // Each header is styled by comparing position with its own index: 0 for
                    // people, 1 for tags.
                    setIntegerStateStyle(StyleDefs.FollowingTab, position, 0, binding!!.peopleTab, context!!)
                    setIntegerStateStyle(StyleDefs.FollowingTab, position, 1, binding!!.tagsTab, context!!)
                }
            }

        })


        // Runs after the adapter is set, so initData reaches the new adapter.
        loadUsers()

        return binding?.root
    }

    fun loadUsers() {
        shouldLoad = true
        binding?.let {
            // Does nothing when no adapter is set.
            it.tabAdapter?.initData()
        }
    }

    override fun onStop() {
        super.onStop()
        binding?.let {
            it.viewModel?.let {
                it.cutNetworkCalls(javaClass.name)
            }
        }
    }
}
