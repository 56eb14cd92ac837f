/*
 * Hosts a two-page feed pager with Discover and Following buttons above it and a notifications
 * bell. Tapping a button restyles the button backgrounds and moves the pager. The setAnimatedSlide
 * callbacks restyle the backgrounds and text colours and record the current feed on MainActivity.
 * Page 0 maps to Discover and any other index maps to Following, both in showFeed and in the Int
 * extension at the end. The bell's look follows MainActivity's isNotificationSeen LiveData.
 */
package ui.tabs.discover

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import data.dao.UserDao
import belvalia.capshot.R
import belvalia.capshot.databinding.DiscoverFragmentBinding
import ui.main.MainActivity
import ui.main.model.Tab
import ui.tabs.discover.DiscoverViewModel.FeedType
import ui.widgets.fragment.MainTabFragment
import util.exts.getColorCompat
import util.exts.getDrawableCompat
import util.exts.handleBaseUI
import util.exts.px
import util.exts.setAnimatedSlide
import util.exts.setTextColorNullSafe

class DiscoverFragment : MainTabFragment() {

    /**
     * Assigned in onCreateView; the listeners and private helpers read it, so none of them may run
     * before inflation.
     */
    lateinit var binding : DiscoverFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.discover_fragment, container,false)
        binding.lifecycleOwner = this
        val viewModel = ViewModelProviders.of(this).get(DiscoverViewModel::class.java)
        binding.viewModel = viewModel

        handleBaseUI(viewModel)

        binding.discoverBtn.setOnClickListener {
            setTabMenuBackgroundUi(FeedType.Discover)
            showFeed(FeedType.Discover)
        }

        binding.followingBtn.setOnClickListener {
            // Anonymous users are not moved to Following; the view model handles them, and the
            // buttons and pager stay as they were.
            if (UserDao.isAnonymousUser())
                viewModel.handleUserNotLoggedIn()
            else{
                setTabMenuBackgroundUi(FeedType.Following)
                showFeed(FeedType.Following)
            }
        }

        binding.feedViewPager.apply {
            adapter = FeedPagerAdapter(childFragmentManager)
            setIdsOfHoriScrlViews(
                listOf(R.id.superstarsScrollView,
                    R.id.buddyUKnowScrollView,
                    R.id.feedTagScrollView))
        }

        // Both lambdas receive a page index and turn it into a FeedType with
        // getFeedTypeFromCurrentPage. The first updates only the backgrounds. The second updates
        // the text colours and stores the feed on MainActivity.
        binding.feedViewPager.setAnimatedSlide(
            binding.discoverBtn,
            binding.followingBtn,
            binding.viewPagerMovableBackground,
            R.drawable.greyd0_circle,
            {setTabMenuBackgroundUi(it.getFeedTypeFromCurrentPage())},
            {setTabMenuTextUi(it.getFeedTypeFromCurrentPage())
                (activity as MainActivity).currentFeed = it.getFeedTypeFromCurrentPage()
            })

        binding.notificationsIcon.setOnClickListener {
            val activity = this.activity as MainActivity?
            activity?.mainViewModel?.onTabClick(Tab.Notification)
        }

        (activity as MainActivity?)?.mainViewModel?.isNotificationSeen?.observe(
            viewLifecycleOwner,
            Observer {
                // A null value fails this check, so it shows the active bell just like false does.
                if (it==true){
                    binding.notificationsIcon?.apply {
                        // The seen state shrinks the bell with 2 px of padding and tints it grey.
                        val padding = px(2f)
                        setPadding(padding, padding, padding, padding)
                        setColorFilter(this@DiscoverFragment.context?.getColorCompat(R.color.greyCC) ?: Color.GRAY)
                        setImageDrawable(this@DiscoverFragment.context?.getDrawableCompat(R.drawable.notification_bell))
                    }
                }else{
                    binding.notificationsIcon?.apply {
                        // The same ImageView switches between both states, so the padding and tint
                        // from the seen branch must be undone here.
                        setPadding(0, 0, 0, 0)
                        clearColorFilter()
                        setImageDrawable(this@DiscoverFragment.context?.getDrawableCompat(R.drawable.notification_bell_active))
                    }
                }
            })

        return binding.root
    }

    private fun setTabMenuBackgroundUi(feedType: FeedType){
        when(feedType){
            FeedType.Discover -> {
                binding.discoverBtn.background = context?.getDrawableCompat(R.drawable.greyd0_circle)
                // Only one button carries the circle background at a time; the other is cleared.
                binding.followingBtn.background = null
            }
            FeedType.Following -> {
                binding.followingBtn.background = context?.getDrawableCompat(R.drawable.greyd0_circle)
                binding.discoverBtn.background = null
            }
        }
    }

    /**
     * Black marks the selected feed and grey9A marks the other one.
     */
    private fun setTabMenuTextUi(feedType: FeedType){
        when(feedType){
            FeedType.Discover -> {
                binding.discoverBtn.setTextColorNullSafe(context?.getColorCompat(R.color.black))
                binding.followingBtn.setTextColorNullSafe(context?.getColorCompat(R.color.grey9A))
            }
            FeedType.Following -> {
                binding.followingBtn.setTextColorNullSafe(context?.getColorCompat(R.color.black))
                binding.discoverBtn.setTextColorNullSafe(context?.getColorCompat(R.color.grey9A))
            }
        }
    }

    private fun showFeed(feedType: FeedType){
        when(feedType){
            // These indexes must match getFeedTypeFromCurrentPage, or taps and swipes would
            // disagree about which feed is showing.
            FeedType.Discover -> binding.feedViewPager.currentItem = 0
            FeedType.Following -> binding.feedViewPager.currentItem = 1
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so returning to this fragment shows the main tabs again and
        // marks Discover as the current tab.
        showMainTabs()
        setTabUi(Tab.Discover)
    }

}

private fun Int.getFeedTypeFromCurrentPage() : FeedType{
    // For example, 0 gives Discover and 1 gives Following; any non-zero index, including a
    // negative one, also gives Following.
    return if (this == 0) FeedType.Discover else FeedType.Following
}
