/*
 * Shows two pages in a ViewPager, with two header containers that switch between them. The binding
 * is inflated once and reused each time the view is created again. The view model's currentItem
 * holds the selected page index. The tab argument, swipes and header taps all feed into
 * currentItem, so one observer restyles both headers. While the fragment is started, the window's
 * soft input mode is changed, and it is reset on stop.
 */
package ui.tabs.profile.social

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import base.CoreActivity

import belvalia.capshot.R
import belvalia.capshot.databinding.SocialFragmentBinding

import ui.tabs.profile.model.SocialTab
import ui.tabs.profile.social.tabs.SocialTabsPagerAdapter
import ui.util.StyleDefs

import util.SOCIAL_TAB_ARGUMENT_KEY
import util.setIntegerStateStyle
import util.ErrorLog
import util.exts.getUserIdFromArguments

class SocialFragment : Fragment() {

    var binding: SocialFragmentBinding? = null

    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Because the binding outlives each onCreateView call, inflation happens only the first
        // time; later calls attach the view model, listeners and adapter to the same views again.
        if (binding == null) {

            binding = DataBindingUtil.inflate(inflater, R.layout.social_fragment, container, false)
            binding!!.lifecycleOwner = activity!!
        }

        // Both arguments are required: a missing user id throws here, and a missing or mistyped
        // tab fails the cast.
        val userId = getUserIdFromArguments()!!
        val socialTab = arguments?.get(SOCIAL_TAB_ARGUMENT_KEY) as SocialTab
        val viewModel = ViewModelProviders.of(this)[SocialViewModel::class.java]
        viewModel.init(socialTab, userId)

        binding?.viewModel = viewModel

        // This is posted so it runs after the rest of this setup. With Following, the index
        // becomes 1 and the pager animates to page 1; any other tab only records index 0.
        binding?.socialTabsViewPager?.post { when(socialTab) {
            SocialTab.Following -> {
                viewModel.currentItem.value = 1
                binding?.socialTabsViewPager?.setCurrentItem(1, true)
            }
            else -> viewModel.currentItem.value = 0
        }}

        // The previous listener is removed first; otherwise the reused pager would gain one more
        // listener on every view creation.
        pageChangeListener?.let { binding?.socialTabsViewPager?.removeOnPageChangeListener(it) }
        binding?.socialTabsViewPager?.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {}

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}

            override fun onPageSelected(p0: Int) {
                // This writes only on a real change, so selecting the current page again does not
                // notify observers again.
                if(viewModel.currentItem.value == null || viewModel.currentItem.value != p0) viewModel.currentItem.value = p0
            }
        }.also { pageChangeListener = it })

        val adapter = SocialTabsPagerAdapter(childFragmentManager, userId)
        binding?.tabAdapter = adapter

        // Each header view is styled by comparing the current index with its own index: 0 for the
        // follower pair and 1 for the following pair.
        viewModel.currentItem.observe(viewLifecycleOwner, Observer {
            it?.let {
                setIntegerStateStyle(StyleDefs.SocialTab, it, 0, binding?.followerContainer!!, context!!)
                setIntegerStateStyle(StyleDefs.SocialTab, it, 1, binding?.followingContainer!!, context!!)

                setIntegerStateStyle(StyleDefs.SocialTabNumber, it, 0, binding?.followerNumber!!, context!!)
                setIntegerStateStyle(StyleDefs.SocialTabNumber, it, 1, binding?.followingNumber!!, context!!)
            }
        })

        binding?.backBtn?.setOnClickListener {
            ErrorLog.e("\uD83D\uDD35","Social back pressed")
            activity!!.supportFragmentManager.popBackStack()
        }

        // Header taps only move the pager, and the page listener above then updates currentItem.
        binding?.followerContainer?.setOnClickListener {
            binding?.socialTabsViewPager!!.setCurrentItem(0)
        }

        binding?.followingContainer?.setOnClickListener {
            binding?.socialTabsViewPager!!.setCurrentItem(1)
        }

        return binding?.root
    }

    /**
     * Unbinding waits until destruction because the binding is kept across view recreations.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
    }

    override fun onStart() {
        super.onStart()
        activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    override fun onStop() {
        super.onStop()
        (activity as CoreActivity).resetSoftInputMode()
    }
}
