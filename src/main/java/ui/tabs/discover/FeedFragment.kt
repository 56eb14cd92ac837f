/*
 * Builds and drives one scrolling feed screen, either Discover or Following depending on the feed
 * type read from the fragment arguments. onCreateView sizes a reference cell from getFeedHeight,
 * hands the list and several callbacks to FeedListViewOptHandler, and then pushes FeedViewModel's
 * feedItems into it, resetting on the first page and appending otherwise. Fields such as
 * peakedFeedItemVideoViewModel and currentFeedVideoUri are shared between the bind callback and
 * later observers, so a "play current video" signal can restart the last bound video. For
 * Discover, scroll changes slide the activity's top bar and the interests bar upward. For
 * Following, observers keep the suggested buddies and superstars rows and their follow toggles
 * current.
 */
package ui.tabs.discover

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import base.CoreActivity
import data.dao.CapshotDao
import data.dao.TutorialDao
import data.dao.UserDao
import data.model.feed.CapshotFeedItem
import data.model.user.utils.UserRelationType
import data.providers.user.ContactsProvider
import data.util.ContentType
import data.util.TutorialPlaces
import belvalia.capshot.R
import belvalia.capshot.databinding.BlueToolTipBinding
import belvalia.capshot.databinding.BuddyUKnowItemBinding
import belvalia.capshot.databinding.BuddyUKnowListBinding
import belvalia.capshot.databinding.FeedListBinding
import belvalia.capshot.databinding.FeedListItemBinding
import belvalia.capshot.databinding.FollowUnfollowToggleBinding
import belvalia.capshot.databinding.SuperstarItemBinding
import belvalia.capshot.databinding.SuperstarListBinding
import event.EventManager
import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService
import ui.ads.AdsProvider
import ui.main.MainActivity
import ui.main.MainViewModel
import ui.main.model.Tab
import ui.tabs.discover.DiscoverViewModel.FeedType
import ui.tabs.discover.FeedViewModel.SuggestedUserData
import ui.util.ScreenUtils
import ui.util.UiUtils
import ui.util.configs.ToolTipConfig
import ui.util.configs.ToolTipPosition
import ui.widgets.fragment.LanguageChangeNotifFragment
import ui.widgets.fragment.RateAppFragment
import util.ErrorLog
import util.Utils
import util.exts.getFeedTypeFromBundle
import util.exts.lazyBind
import util.exts.observeFinal
import util.exts.observeFinalNew
import util.exts.putShouldAnimateBundle
import util.exts.px
import util.performance.opthandlers.FeedListViewOptHandler
import util.performance.opthandlers.ListOptimizationConfig
import util.performance.opthandlers.ViewOptHandler
import util.performance.optmanager.UiCell

/**
 * Gets its FeedViewModel from MainActivity, so it must be attached to a MainActivity; onCreateView
 * casts the activity without a null or type check.
 */
class FeedFragment : Fragment() {
    companion object {
        /**
         * Passed through px() and used in loadMoreFeed to scroll the Discover feed slightly before
         * the first tutorial is shown.
         */
        const val TUTORIAL_SROLL_OFFSET = 100f

        /**
         * Returns the full pixel height of one feed cell; a null context makes every dimension
         * lookup fall back to 0f. Discover adds a width-dependent extra; worked example: on a 1080
         * px wide screen where pxFromDp(114f) gives 342, (1080 - 342) / 4 / 0.625 = 295.2.
         * Following adds the followingFeedMiddleHeight dimension instead.
         */
        fun getFeedHeight(
            context: Context?,
            feedtype: FeedType
        ): Int {
            val middleMarginHeight = context?.resources?.getDimension(R.dimen.feed_middle_margin) ?: 0f
            val margins = 2 * middleMarginHeight
            val bottomMargin = context?.resources?.getDimension(R.dimen.feed_bottom_margin) ?: 0f
            val extraHeightDiscover =
                ((Utils.getDeviceScreenWidth() - Utils.pxFromDp(context, 114f)) / 4) / (250f / 400f)
            // Includes the bottom buttons' height, so that height scales with screen width as
            // well.
            val baseHeight = getBottomButtonsHeight(context) + Utils.pxFromDp(context, 352f)
            return (
                    when (feedtype) {
                        FeedType.Discover -> baseHeight + margins + bottomMargin + extraHeightDiscover +
                                Utils.pxFromDp(context, 42f).toInt()

                        else -> baseHeight + margins + bottomMargin +
                                (context?.resources?.getDimension(R.dimen.followingFeedMiddleHeight) ?: 0f) +
                                Utils.pxFromDp(context, 4f)
                    }
                    ).toInt()
        }

        /**
         * Always measured against the Discover height. Because getFeedHeight's Discover total
         * contains these same margins and the buttons' height, subtracting them leaves roughly
         * pxFromDp(352f) + extraHeightDiscover + pxFromDp(42f), give or take Int truncation.
         */
        fun getBottomButtonsTop(context: Context?): Int {
            val middleMarginHeight = context?.resources?.getDimension(R.dimen.feed_middle_margin) ?: 0f
            val margins = 2 * middleMarginHeight
            val bottomMargin = context?.resources?.getDimension(R.dimen.feed_bottom_margin) ?: 0f
            return (getFeedHeight(context, FeedType.Discover) - bottomMargin - margins -
                    getBottomButtonsHeight(context)).toInt()
        }

        /**
         * Screen width minus four 16 dp insets, divided by 7.3. Worked example: a width of 1080
         * with pxFromDp(16f) at 48 gives (1080 - 96 - 96) / 7.3 ≈ 121.6 px.
         */
        fun getBottomButtonsHeight(context: Context?): Float {
            return (Utils.getDeviceScreenWidth() - 2 * Utils.pxFromDp(context, 16f) - 2 * Utils.pxFromDp(context, 16f)) / 7.3f
        }
    }

    lateinit var binding: FeedListBinding
    lateinit var viewModel: FeedViewModel
    private var descToolTipHandler: Handler? = null
    private var tooltipRemoveHandler: Handler? = null
    /**
     * Holds the binding of the first Discover feed item, set by the feedCreated callback, and is
     * read when the description tooltip is due.
     */
    private var shouldShowDescToolTip: ViewDataBinding? = null
    private var toolTipbinding: BlueToolTipBinding? = null
    private var languageChangeNotifFragment: Fragment? = null
    private var rateAppFragment: Fragment? = null
    /**
     * Set by onBind to the last video item bound; the shouldPlayCurrentPeakedVideo observer uses
     * it together with currentFeedVideoUri to replay that video.
     */
    private var peakedFeedItemVideoViewModel: FeedItemViewModel? = null
    private var currentFeedVideoUri: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.feed_list, container, false)
        binding.lifecycleOwner = this
        // Requires the feed type argument; getFeedTypeFromBundle()!! throws if it is missing.
        viewModel = (activity as MainActivity)
            .getFeedViewModel(getFeedTypeFromBundle()!!)
        binding.viewModel = viewModel
        var isInitScrolled = false
        // The same height feeds the reference view and the feed item cell size below, so both stay
        // in step.
        val height = getFeedHeight(context, viewModel.feedtype)
        binding.referenceView.layoutParams.height = height
        binding.referenceView.requestLayout()

        val list = binding.container as ViewGroup
        // Following carries four cell layouts (item, ad, buddies, superstars); Discover carries
        // only the item and ad cells, so the buddy and superstar setters never find their
        // containers there.
        val viewList: List<UiCell> = when (viewModel.feedtype) {
            FeedType.Following -> listOf(
                UiCell(R.layout.feed_list_item, height.toFloat()),
                UiCell(R.layout.feed_add, resources.getDimension(R.dimen.feed_add_height)),
                UiCell(R.layout.buddy_u_know_list, resources.getDimension(R.dimen.buddies_list_height)),
                UiCell(R.layout.superstar_list, resources.getDimension(R.dimen.superstar_list_height))
            )
            FeedType.Discover -> listOf(
                UiCell(R.layout.feed_list_item, height.toFloat()),
                UiCell(R.layout.feed_add, resources.getDimension(R.dimen.feed_add_height))
            )
        }

        val setBuddyUi: (View) -> Unit = {
            setBuddyUi(it)
        }
        val setSuperstarUi: (View) -> Unit = {
            setSuperstarsUi(it)
        }
        // Called with an item index. With 20 loaded items, index 16 (size - 4) requests the next
        // page and logs the page load. Index 19 (the last one) only matters for anonymous users,
        // who are sent to handleUserNotLoggedIn.
        val loadMoreAction: (Int) -> Unit = {
            if (viewModel.feedItems.value != null) {
                if (it == viewModel.feedItems.value!!.size - 4) {
                    viewModel.addMore()
                    AnalyticsService.logFirebaseEvent(
                        context, AnalyticsEvent.FeedPageLoad,
                        bundle = bundleOf(
                            "pageNo" to viewModel.pageNo.toString(),
                            "feedType" to viewModel.feedtype.name
                        )
                    )
                } else if (it == viewModel.feedItems.value!!.size - 1) {
                    if (UserDao.isAnonymousUser()) {
                        viewModel.handleUserNotLoggedIn()
                    }
                }
            }
        }
        // Only the first item of a Discover feed is kept as the tooltip target; later items and
        // Following items are ignored.
        val feedCreated: (Int, FeedListItemBinding) -> Unit = { index, itemBnding ->
            if (index == 0) {
                if (viewModel.feedtype == FeedType.Discover) {
                    shouldShowDescToolTip = itemBnding
                }
            }
        }

        // Only feed item bindings are handled, so ad and suggestion cells do not stop playback. A
        // non-video item releases the activity's feed video and clears the peeked references. A
        // video item records its view model and URL; that URL must be non-null or the !! throws.
        val onBind: (View, CapshotFeedItem) -> Unit = { view, item ->
            if (DataBindingUtil.getBinding<ViewDataBinding>(view) is FeedListItemBinding) {
                if (item.main?.image?.contentType != ContentType.Video.value) {
                    (activity as MainActivity?)?.releaseFeedVideo()
                    peakedFeedItemVideoViewModel = null
                    currentFeedVideoUri = null
                } else {
                    val feedVideoItem = view.lazyBind<FeedListItemBinding>()
                    peakedFeedItemVideoViewModel = feedVideoItem.viewModel
                    currentFeedVideoUri = item.main?.image?.url!!
                    // Plays only when this fragment's feed is the one the activity shows, so the
                    // hidden Discover/Following fragment stays silent.
                    if ((activity as MainActivity?)?.currentFeed == viewModel.feedtype) {
                        peakedFeedItemVideoViewModel?.playVideo(currentFeedVideoUri!!)
                    }
                }
            }
        }
        // Runs the first-scroll tutorial only while the bottom tab is Discover and either the
        // Remix or the ChatMain tutorial is still unseen. A missing activity or tab value counts
        // as Discover.
        val loadMoreFeed: () -> Unit = {
            val myActivity = (activity as MainActivity?)
            val currentBottomTab = myActivity?.mainViewModel?.mutableCurrentTab?.value ?: Tab.Discover

            if (currentBottomTab == Tab.Discover) {
                if (!TutorialDao.isTutorialShown(TutorialPlaces.Remix) ||
                    !TutorialDao.isTutorialShown(TutorialPlaces.ChatMain)
                ) {
                    // isInitScrolled is a local captured by this lambda, so the scroll and
                    // tutorial run at most once per onCreateView. The flag is also set for
                    // Following, which then never tries again.
                    if (!isInitScrolled) {
                        if (viewModel.feedtype == FeedType.Discover) {
                            binding.feedScrollView.post {
                                binding.feedScrollView.smoothScrollBy(0, px(TUTORIAL_SROLL_OFFSET))
                            }
                            // Remix comes first; ChatMain is shown only once Remix has been seen.
                            if (!TutorialDao.isTutorialShown(TutorialPlaces.Remix)) {
                                (activity as MainActivity?)?.showMainTutorial(TutorialPlaces.Remix)
                            } else {
                                (activity as MainActivity?)?.showMainTutorial(TutorialPlaces.ChatMain)
                            }
                        }
                        isInitScrolled = true
                    }
                }
            }
        }
        // Receives the feedItems LiveData and every callback above. The observer below feeds it
        // updates through resetTo and addMore.
        val optAdapter = FeedListViewOptHandler(
            list, viewList, viewModel.feedItems, this,
            loadMoreAction, loadMoreFeed, onBind, feedCreated, setBuddyUi, setSuperstarUi
        )
        binding.listOptConfig = ListOptimizationConfig(
            optAdapter as ViewOptHandler,
            binding.container
        )

        // Any emission ends the pull-to-refresh spinner. An empty or null list hides the
        // container, and the no-following message is re-evaluated in both cases.
        viewModel.feedItems.observeFinal(this, Observer {
            binding.feedSwipeRefresh.isRefreshing = false
            binding.container.visibility = View.VISIBLE
            if (!it.isNullOrEmpty()) {
                // A first page replaces the cells and jumps back to the top; any later page is
                // appended.
                if (viewModel.isFirstPage()) {
                    binding.feedScrollView.scrollTo(0, 0)
                    optAdapter.resetTo(viewModel.feedItems)
                } else {
                    optAdapter.addMore(viewModel.feedItems)
                }
            } else {
                binding.container.visibility = View.GONE
            }
            handleNoFollowingMessage()
        })

        // Pull-to-refresh reloads with true, the same call the retry button makes, and logs the
        // refresh with the feed type.
        binding.feedSwipeRefresh.setOnRefreshListener {
            viewModel.load(true)
            AnalyticsService.logFirebaseEvent(
                context, AnalyticsEvent.FeedPageLoad,
                bundle = bundleOf(
                    Pair("refresh", "true"),
                    Pair("feedType", viewModel.feedtype.name)
                )
            )
        }
        // The top bar's height is both the furthest distance the bars may slide up and part of the
        // Discover list's top padding below.
        val maxScrollLimit = resources.getDimension(R.dimen.discoverTopBarHeight).toInt()
        // Posted so the activity's top bar and the interests container layout params are read
        // after the view is attached. The params are captured once and then mutated on every
        // scroll change.
        binding.feedScrollView.post(object : Runnable {
            override fun run() {
                binding.feedScrollView.run()
                val discoverTopBar = getDiscoverTopBarView()
                val layoutParams = discoverTopBar?.layoutParams as RelativeLayout.LayoutParams?
                val interestLayoutParams = (binding.feedInterestsContainer.layoutParams
                        as RelativeLayout.LayoutParams)
                // Any scroll first removes an open tooltip. Only Discover moves the bars.
                binding.feedScrollView.setOnScrollChanged {
                    removePreviousToolTip()
                    if (viewModel.feedtype == FeedType.Discover) {
                        // The new top margin is clamped to [-maxScrollLimit, 0]. Worked example:
                        // topMargin -20 with a value of 30 gives -50; with maxScrollLimit 40 it is
                        // clamped to -40; a result of +10 is clamped to 0.
                        var newMargin = interestLayoutParams.topMargin - it
                        if (newMargin > 0) {
                            newMargin = 0
                        }
                        if (newMargin < -maxScrollLimit) {
                            newMargin = -maxScrollLimit
                        }
                        interestLayoutParams.setMargins(0, newMargin, 0, 0)
                        layoutParams?.setMargins(0, newMargin, 0, 0)
                        discoverTopBar?.requestLayout()
                        binding.feedInterestsContainer.requestLayout()
                    }
                }
            }
        })
        // Replays the last bound video only if onBind recorded a URL; a non-video item cleared it,
        // so nothing plays.
        viewModel.shouldPlayCurrentPeakedVideo.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                if (currentFeedVideoUri != null) {
                    peakedFeedItemVideoViewModel?.playVideo(currentFeedVideoUri!!)
                }
            }
        })

        binding.container.setOnClickListener {
            removePreviousToolTip()
        }
        binding.retryLoadBtn.setOnClickListener {
            viewModel.load(true)
        }
        // Rating and language prompts appear only on Discover and share feedTopFragmentContainer,
        // so replacing one removes the other. Removal only happens when this fragment created the
        // child earlier.
        if (viewModel.feedtype == FeedType.Discover && activity != null) {
            val sharedViewModel = ViewModelProviders.of(activity as MainActivity).get(
                MainViewModel::class.java
            )
            sharedViewModel.showAskForRating.observe(viewLifecycleOwner, Observer {
                if (it == true) {
                    rateAppFragment = RateAppFragment()
                    // commitAllowingStateLoss lets the transaction go through even after the
                    // activity has saved its state, at the cost of the change being lost on
                    // restore.
                    childFragmentManager.beginTransaction()
                        .replace(R.id.feedTopFragmentContainer, rateAppFragment!!)
                        .commitAllowingStateLoss()
                } else if (it == false && rateAppFragment != null) {
                    childFragmentManager.beginTransaction()
                        .remove(rateAppFragment!!)
                        .commitAllowingStateLoss()
                }
            })
            sharedViewModel.showLanguagePrompt.observe(viewLifecycleOwner, Observer {
                if (it?.shouldShow == true) {
                    // Scrolls to the top so the prompt inserted above the list is visible.
                    binding.feedScrollView.fullScroll(View.FOCUS_UP)
                    languageChangeNotifFragment = LanguageChangeNotifFragment().apply {
                        putShouldAnimateBundle(it.shouldAnimate)
                    }
                    childFragmentManager.beginTransaction()
                        .replace(R.id.feedTopFragmentContainer, languageChangeNotifFragment!!)
                        .commitAllowingStateLoss()
                } else if (it?.shouldShow == false && languageChangeNotifFragment != null) {
                    childFragmentManager.beginTransaction()
                        .remove(languageChangeNotifFragment!!)
                        .commitAllowingStateLoss()
                }
            })
        }
        // The tooltip needs a first Discover item binding. It is skipped once TutorialDao reports
        // the description tutorial as shown, and otherwise appears 2000 ms later on that item. The
        // English text is used only when context is null at that moment.
        viewModel.showDescToolTip.observeFinalNew(this, Observer<Boolean?> {
            if (it == true) {
                if (shouldShowDescToolTip != null) {
                    if (!TutorialDao.useTutorialShown(TutorialPlaces.FeedDescription)) {
                        descToolTipHandler = Handler()
                        descToolTipHandler?.postDelayed({
                            ((shouldShowDescToolTip) as FeedListItemBinding?)?.let { feedBinding ->
                                feedBinding.setDescriptionToolTipConfig(
                                    ToolTipConfig(
                                        context?.getString(R.string.tap_to_see_descriptions_and_hashtags)
                                            ?: "Tap to see description and hashtags",
                                        ToolTipPosition.BottomLeft, -Utils.pxFromDp(context, 14f).toInt()
                                    )
                                )
                            }
                        }, 2000)
                    }
                }
            }
        })
        // Suggested users load when the Following feed becomes current, not when this fragment is
        // created. Contacts are loaded at the same time so the contacts observer below can compute
        // buddies.
        if (viewModel.feedtype == FeedType.Following) {
            (activity as MainActivity?)?.mainViewModel?.currentFeedMut?.observeFinal(
                this, Observer {
                    if (it == FeedType.Following) {
                        ContactsProvider.load(activity as CoreActivity)
                        viewModel.initSuggestedUsers()
                    }
                }
            )
        }
        // used to reset discover top bar
        (activity as MainActivity?)?.mainViewModel?.currentFeedMut?.observe(viewLifecycleOwner, Observer {
            // Any feed switch puts both bars back at margin 0, undoing whatever shift the Discover
            // scroll listener left behind.
            getDiscoverTopBarView()?.layoutParams?.let {
                (it as RelativeLayout.LayoutParams?)?.setMargins(0, 0, 0, 0)
            }
            getDiscoverTopBarView()?.requestLayout()
            (binding.feedInterestsContainer.layoutParams as RelativeLayout.LayoutParams)
                .setMargins(0, 0, 0, 0)
            binding.feedInterestsContainer.requestLayout()

        })

        // Each non-null contacts list is passed to getBuddies. buddiesYouMayKnow then refills the
        // buddies row if that cell's container is currently inflated.
        ContactsProvider.contacts.observeFinal(this, Observer {
            if (it != null) {
                viewModel.getBuddies(it)
            }
        })
        viewModel.buddiesYouMayKnow.observeFinal(this, Observer {
            if (it?.isNotEmpty() == true) {
                binding.container.findViewById<View>(R.id.buddiesContainer)?.let {
                    setBuddyUi(it)
                }
            }
        })
        viewModel.capshotSuperstars.observeFinal(this, Observer {
            if (it?.isNotEmpty() == true) {
                setSuperstarUi()
            }
        })
        handleNoFollowingMessage()
        if (viewModel.feedtype == FeedType.Following) {
            EventManager.updatedRelations.observeFinal(this, Observer {
                if (!it.isNullOrEmpty()) {
                    viewModel.handleRelationUpdated(it)
                }
            })
        }

        // When ads finish loading, a feed that was loaded without ads reloads from cache, but only
        // if it is the one the activity currently shows.
        AdsProvider.adsLoaded.observeFinal(this, Observer {
            if (it == true) {
                if (!viewModel.loadedWithAds) {
                    if ((activity as MainActivity?)?.currentFeed == viewModel.feedtype) {
                        viewModel.loadCached()
                    }
                }
            }
        })

        // Discover hosts the tags bar in the interests container. The list is padded by the top
        // bar plus interests height so its first cell starts below both bars, and the refresh
        // spinner appears from that offset to 30 units further down.
        if (viewModel.feedtype == FeedType.Discover) {
            val interestsFrag = FeedTagsBarFragment()
            childFragmentManager.beginTransaction()
                .replace(R.id.feedInterestsContainer, interestsFrag)
                .commitAllowingStateLoss()
            val topPadding = (maxScrollLimit + resources.getDimension(R.dimen.feedInterestsHeight)).toInt()
            binding.listOuter.setPadding(0, topPadding, 0, 0)
            binding.feedSwipeRefresh.setProgressViewOffset(false, topPadding, topPadding + px(30f))
        }

        return binding.root
    }

    /**
     * Looks the bar up in the activity's layout, so it returns null before attachment or when the
     * activity has no such view.
     */
    internal fun getDiscoverTopBarView() = activity?.findViewById<View>(R.id.discoverTopBar)

    /**
     * Rebuilds the buddies row from scratch each time and returns early when no buddies are
     * loaded.
     */
    private fun setBuddyUi(it: View) {
        val buddies = viewModel.buddiesYouMayKnow.value ?: return
        val listBinding = it.lazyBind<BuddyUKnowListBinding>()
        listBinding.buddiesContainer.visibility = View.VISIBLE
        listBinding.buddiesYouMayKnowContainer.removeAllViews()
        var index = 0
        for (buddy in buddies) {
            // At most 9 buddies are added. Locally blocked ones are skipped without counting, so
            // blocked entries do not use up slots.
            if (index == 9) {
                break
            }
            if (buddy.isLocalBlocked) {
                continue
            }
            val buddyLayout = DataBindingUtil.inflate<BuddyUKnowItemBinding>(
                LayoutInflater.from(context), R.layout.buddy_u_know_item,
                listBinding.buddiesYouMayKnowContainer, false
            )
            buddyLayout.lifecycleOwner = this
            buddyLayout.user = buddy
            buddyLayout.screenUtils = ScreenUtils
            val followUnfollowBinding =
                DataBindingUtil.bind<FollowUnfollowToggleBinding>(buddyLayout.socialInteractionWrapper.root)!!
            followUnfollowBinding.relationType = UserRelationType.fromIntSimple(buddy.relationTypeWithMe)
            followUnfollowBinding.utils = UiUtils
            // Tapping the toggle passes the buddy's relation LiveData to the view model; that map
            // must hold an entry for every shown buddy or the !! throws.
            buddyLayout.socialInteractionWrapper.root.setOnClickListener {
                viewModel.handleRelationUpdate(
                    buddy.userId, viewModel.buddiesIKnowRelationMut[buddy.userId]!!
                )
            }
            // The user id is used as the view tag so the relation observers below can find this
            // row with findViewWithTag.
            buddyLayout.root.tag = buddy.userId
            listBinding.buddiesYouMayKnowContainer.addView(buddyLayout.root)
            index++
        }
        // Observers are added for every id in the relation map. Ids without a row, such as the
        // skipped blocked users or those beyond 9, reach the null branch and are logged.
        viewModel.buddiesIKnowRelationMut.keys.forEach { userId ->
            viewModel.buddiesIKnowRelationMut[userId]!!.observeFinal(this, Observer {
                if (it != null) {
                    val userView = listBinding.buddiesYouMayKnowContainer?.findViewWithTag<View>(userId)
                    if (userView != null) {
                        val followUnfollowBinding =
                            DataBindingUtil.getBinding<FollowUnfollowToggleBinding>(
                                userView.findViewById<View>(R.id.socialInteractionWrapper)!!
                            )
                        followUnfollowBinding?.relationType = UserRelationType.fromIntSimple(it.value)
                    } else {
                        ErrorLog.e("🤷", "user view was null")
                    }
                }
            })
        }
    }

    /**
     * Only Following uses the message. A missing current user counts as zero followings, so the
     * message then shows.
     */
    private fun handleNoFollowingMessage() {
        when (viewModel.feedtype) {
            FeedType.Following -> {
                val normalUser = UserDao.findMe()
                if ((normalUser?.noOfFollowings ?: 0) == 0) {
                    binding.noFollowingMessageContainer.visibility = View.VISIBLE
                } else {
                    binding.noFollowingMessageContainer.visibility = View.GONE
                }
            }
            else -> {
            }
        }
    }

    /**
     * Looks up the superstars container inside the list and does nothing when that cell is not
     * inflated.
     */
    private fun setSuperstarUi() {
        binding.container.findViewById<View>(R.id.superstarsContainer)?.let { setSuperstarsUi(it) }
    }

    /**
     * Same flow as setBuddyUi. Blocked superstars are skipped, only 9 are counted, and a fixed
     * 24-unit spacer is appended after the cards.
     */
    private fun setSuperstarsUi(it: View) {
        val superstars = viewModel.capshotSuperstars.value ?: return
        val listBinding = it.lazyBind<SuperstarListBinding>()
        listBinding.capshotSuperstarsContainer.removeAllViews()
        var index = 0
        superstars.forEach { superstar ->
            if (index == 9) {
                return@forEach
            }
            if (superstar.user.isLocalBlocked) {
                return@forEach
            }
            val superstarLayout = getSuperstarUserView(listBinding, superstar)
            listBinding.capshotSuperstarsContainer.addView(superstarLayout.root)

            ++index
        }
        val lastSpace = View(context)
        lastSpace.layoutParams = LinearLayout.LayoutParams(lastSpace.px(24f), MATCH_PARENT)
        listBinding.capshotSuperstarsContainer.addView(lastSpace)

        // Keeps each superstar's follow toggle in step with its relation LiveData, locating the
        // card by its user id tag.
        viewModel.superstarsRelationMut.keys.forEach { userId ->
            viewModel.superstarsRelationMut[userId]!!.observeFinal(this, Observer {
                if (it != null) {
                    val userView = listBinding.capshotSuperstarsContainer?.findViewWithTag<View>(userId)
                    if (userView != null) {
                        val relationTypeWithMeBinding =
                            DataBindingUtil.getBinding<FollowUnfollowToggleBinding>(
                                userView.findViewById<View>(R.id.socialInteractionWrapper)!!
                            )
                        val newRelationType = UserRelationType.fromIntSimple(it.value)
                        relationTypeWithMeBinding?.relationType = newRelationType
                    } else {
                        ErrorLog.e("🤷", "user view was null")
                    }
                }
            })
        }
    }

    /**
     * Inflates one superstar card without attaching it; the caller adds it to the container.
     */
    private fun getSuperstarUserView(
        listBinding: SuperstarListBinding,
        superstarData: SuggestedUserData
    ): SuperstarItemBinding {
        val superstarLayout = DataBindingUtil.inflate<SuperstarItemBinding>(
            LayoutInflater.from(context), R.layout.superstar_item,
            listBinding.capshotSuperstarsContainer, false
        )
        superstarLayout.lifecycleOwner = this
        val user = superstarData.user
        superstarLayout.user = user
        // The first capshot preview is filled when the list has at least one entry, the second
        // when it has at least two.
        if (!superstarData.capshotMins.isNullOrEmpty()) {
            superstarLayout.capshot1 = superstarData.capshotMins[0]
        }
        if (!superstarData.capshotMins.isNullOrEmpty() && superstarData.capshotMins.size > 1) {
            superstarLayout.capshot2 = superstarData.capshotMins[1]
        }
        superstarLayout.screenUtils = ScreenUtils
        superstarLayout.noOfFollowers = superstarData.noOfFollowers

        val followUnfollowBinding =
            DataBindingUtil.bind<FollowUnfollowToggleBinding>(superstarLayout.socialInteractionWrapper.root)!!
        followUnfollowBinding.relationType = UserRelationType.fromIntSimple(user.relationTypeWithMe)
        followUnfollowBinding.utils = UiUtils
        superstarLayout.socialInteractionWrapper.root.setOnClickListener {
            viewModel.handleRelationUpdate(
                user.userId,
                viewModel.superstarsRelationMut[user.userId]!!
            )
        }

        // The tag is what setSuperstarsUi's relation observers search for.
        superstarLayout.root.tag = user.userId
        return superstarLayout
    }

    /**
     * Detaches the tooltip view from whatever parent holds it; when there is no tooltip or parent,
     * the safe calls make this a no-op.
     */
    internal fun removePreviousToolTip() {
        (toolTipbinding?.root?.parent as ViewGroup?)?.removeView(toolTipbinding?.root)
    }

    /**
     * If MainActivity hands back saved content, it is posted. The callback then opens the last
     * capshot of the resulting deck, provided the fragment still has a context.
     */
    override fun onResume() {
        super.onResume()
        val lastSavedContent = (activity as MainActivity).useLastSavedContent()
        if (lastSavedContent != null) {
            (activity as MainActivity?)?.postCapshot(lastSavedContent) {
                if (context != null) {
                    ScreenUtils.openDedicated(
                        context!!,
                        CapshotDao.getDeckById(it.deckId)?.capshots?.last()!!.id
                    )
                }
            }
        }
    }

    /**
     * Maps sharing targets to the ints stored in value.
     */
    enum class SharedWith(val value: Int) {
        Group(0),
        Public(1);

        companion object {
            private val map = SharedWith.values().associateBy(SharedWith::value)

            /**
             * Looks up by the value field and returns null for any int other than 0 or 1.
             */
            fun fromInt(type: Int) = map[type]

            /**
             * Uses its own codes rather than value: 1 gives Public, 2 gives Group (whose value is
             * 0), and any other number falls back to Public.
             */
            fun parseFromServer(serverValue: Int): SharedWith {
                return when (serverValue) {
                    1 -> Public
                    2 -> Group
                    else -> Public
                }
            }
        }

    }

    /**
     * Releases the activity's feed video whenever the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        (activity as MainActivity?)?.releaseFeedVideo()
        tooltipRemoveHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Stops pending network calls tagged with this class name and drops a description tooltip that
     * has not fired yet.
     */
    override fun onStop() {
        super.onStop()
        viewModel.cutNetworkCalls(this.javaClass.name)
        descToolTipHandler?.removeCallbacksAndMessages(null)
    }

}
