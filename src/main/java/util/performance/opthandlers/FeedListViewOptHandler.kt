/*
 * Drives the feed list through a grid handler that picks one of up to four cell layouts per index
 * from the item's post type. On visibility, superstar and buddy rows are set up through callbacks,
 * native ads through the ad binding, and capshot posts through a new FeedItemViewModel with remix,
 * reply and like buttons. When a view leaves, its Glide images are cleared, its video player is
 * hidden and any ad video is stopped. When a view peaks, its ad video plays and onViewPeak runs.
 * resetTo and addMore change the data and track the item count.
 */
package util.performance.opthandlers

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import api.Glide.GlideApp
import belvalia.capshot.R
import belvalia.capshot.databinding.FeedAddBinding
import belvalia.capshot.databinding.FeedListItemBinding
import belvalia.capshot.databinding.RemixReplyTutorialBinding
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.gms.ads.VideoController
import data.dao.UserDao
import data.model.capshot.LimitResponseBy
import data.model.feed.CapshotFeedItem
import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService
import ui.main.MainActivity
import ui.tabs.discover.DiscoverViewModel
import ui.tabs.discover.FeedFragment
import ui.tabs.discover.FeedItemViewModel
import ui.util.ScreenUtils
import ui.util.UiUtils
import util.ErrorLog
import util.exts.AnimType
import util.exts.gateAnimation
import util.exts.handleBaseUI
import util.exts.lazyBind
import util.exts.px
import util.performance.optmanager.UiCell

/**
 * Clears through the fragment's Glide manager when one is given, otherwise through the view's own,
 * then drops the drawable so the view is left empty.
 */
fun ImageView.clearWithGlide(withFrag: Fragment? = null) {
    if (withFrag != null) {
        GlideApp.with(withFrag).clear(this)
    } else {
        GlideApp.with(this).clear(this)
    }
    setImageDrawable(null)
}

/**
 * A null receiver does nothing. Otherwise every request of the view's Glide manager is paused, not
 * only this view's, and the image is emptied.
 */
fun ImageView?.pauseWithGlide() {
    this?.apply {
        GlideApp.with(this).pauseRequests()
        setImageDrawable(null)
    }
}


class FeedListViewOptHandler(container: ViewGroup,
                             cells: List<UiCell>,
                             var feedItems: MutableLiveData<ArrayList<CapshotFeedItem>>,
                             val lifecycleOwner: LifecycleOwner,
                             val onViewVisible: (index: Int) -> Unit,
                             onHeightSet: () -> Unit,
                             val onViewPeak: (view: View, CapshotFeedItem) -> Unit,
                             val onPostUiSet: (index: Int, itemBinding: FeedListItemBinding) -> Unit,
                             val onBuddyUiSet: (view: View) -> Unit,
                             val onSuperstarUiSet: (view: View) -> Unit)
    : GridOptHandler(0.3f, cells, container, onHeightSet = onHeightSet) {
    companion object {
        /**
         * Discover items show the preview area and Following items show the following details; a
         * null feed type leaves both visibilities as they were.
         */
        fun bind(feedItem: CapshotFeedItem, itemBinding: FeedListItemBinding) {
            when (feedItem.feedType) {
                DiscoverViewModel.FeedType.Discover -> {
                    itemBinding.followingDetailsContainer.visibility = View.GONE
                    itemBinding.previewContainer.visibility = View.VISIBLE
                }
                DiscoverViewModel.FeedType.Following -> {
                    itemBinding.followingDetailsContainer.visibility = View.VISIBLE
                    itemBinding.previewContainer.visibility = View.GONE
                }
                null -> {}
            }
        }

        fun setBottomButtonsLayout(context: Context?, itemBinding: ViewDataBinding){
            // All buttons are sized from one bottom-area height. The like, reply and description
            // buttons are square in it and the remix button is 2.2 times as wide; for example, 100
            // px gives a 220 px remix button.
            val bottomAreaHeight = FeedFragment.getBottomButtonsHeight(context).toInt()

            when(itemBinding) {
                is FeedListItemBinding -> {
                    itemBinding.bottomButtonsContainer.layoutParams.height = bottomAreaHeight
                    itemBinding.bottomButtonsContainer.requestLayout()
                    itemBinding.descBtn.layoutParams.width = bottomAreaHeight
                    itemBinding.descBtn.requestLayout()
                    itemBinding.likeBtn.layoutParams.width = bottomAreaHeight
                    itemBinding.likeBtn.requestLayout()
                    itemBinding.replyBtn.layoutParams.width = bottomAreaHeight
                    itemBinding.replyBtn.requestLayout()
                    itemBinding.remixBtn.layoutParams.width = (bottomAreaHeight * 2.2f).toInt()
                    itemBinding.remixBtn.requestLayout()
                }
                is RemixReplyTutorialBinding -> {
                    // The tutorial layout adds 24 dp to the container height; with a null context,
                    // no extra height is added.
                    itemBinding.bottomButtonsContainer.layoutParams.height = bottomAreaHeight + (context?.px(24f) ?: 0)
                    itemBinding.bottomButtonsContainer.requestLayout()
                    itemBinding.descBtn.layoutParams.width = bottomAreaHeight
                    itemBinding.descBtn.requestLayout()
                    itemBinding.likeBtn.layoutParams.width = bottomAreaHeight
                    itemBinding.likeBtn.requestLayout()
                    itemBinding.replyBtn.layoutParams.width = bottomAreaHeight
                    itemBinding.replyBtn.requestLayout()
                    itemBinding.remixBtn.layoutParams.width = (bottomAreaHeight * 2.2f).toInt()
                    itemBinding.remixBtn.requestLayout()
                }
            }

        }
    }

    /**
     * Holds the item count recorded after the last resetTo or addMore; addMore binds the index at
     * this count before updating it.
     */
    private var itemsCount = 0

    private val context = container.context

    override fun onViewVisible(index: Int, shouldAnimate: Boolean) {
        ErrorLog.e("\u23F0", "Feed childcount: " + container.childCount)
        // A null list, or an index at or past its size, binds nothing.
        if(feedItems.value == null){
            return
        }

        if(feedItems.value!!.size <= index){
            return
        }

        // When getUnhandledView gives no view, the index callback is not called.
        val view = getUnhandledView(index, false) ?: return

        onViewVisible.invoke(index)

        // Superstar and buddy layouts are checked only when more than two cells are configured.
        // Their callbacks run only while the container has no data binding yet, so an already
        // bound row is not set up again. Either row returns before the post binding below.
        if (uiCells.size > 2) {
            if (view.findViewById<View>(R.id.superstarsContainer) != null) {
                if(DataBindingUtil.getBinding<ViewDataBinding>(view.findViewById<View>(R.id.superstarsContainer)!!) == null) {
                    onSuperstarUiSet(view)
                }
                return
            }
            if (view.findViewById<View>(R.id.buddiesContainer) != null) {
                if(DataBindingUtil.getBinding<ViewDataBinding>(view.findViewById<View>(R.id.buddiesContainer)!!) == null) {
                    onBuddyUiSet(view)
                }
                return
            }
        }

        // An ad view is looked for only with at least two cells; a view holding an adView is bound
        // as a native ad and returns without the post binding.
        if (uiCells.size > 1) {
            val adContainer = view.findViewById<View?>(R.id.adView)
            if(adContainer != null){
                val itemBinding = feedItems.value!![index]
                val itemAdBinding = adContainer.lazyBind<FeedAddBinding>()
                val extras = feedItems.value!![index].adData?.extras
                if(extras != null && extras.containsKey("social_context")){
                    extras.get("social_context")
                    ErrorLog.e("\uD83D\uDD35", "FB Add")
                }
                itemAdBinding.feedAd = feedItems.value!![index].adData
                itemAdBinding.utils = UiUtils
                // Any ad video is paused as its media content is attached; onStableViewPeak plays
                // it and onViewNotVisible stops it.
                itemAdBinding.mediaView.mediaContent = itemBinding.adData?.mediaContent?.run {
                    this.videoController?.pause()
                    this
                }

                // Call the NativeAdView's setNativeAd method to register the
                // NativeAdObject.
                val adView = itemAdBinding.adView
                adView.mediaView = itemAdBinding.mediaView
                adView.headlineView = itemAdBinding.headlineView
                adView.advertiserView = itemAdBinding.advertiserView
                adView.iconView = itemAdBinding.iconView
                adView.callToActionView = itemAdBinding.callToActionView
                adView.starRatingView = itemAdBinding.starRatingView
                adView.adChoicesView = itemAdBinding.adChoicesView

                adView.setNativeAd(feedItems.value!![index].adData)
                return
            }
        }

        val itemBinding = feedItems.value!![index]
        val itemDetailsBinding = view.lazyBind<FeedListItemBinding>()

        itemDetailsBinding.screenUtils = ScreenUtils

        // Each bind creates a new view model for the item and sets it on the binding, with the
        // fragment's base UI hooked to it.
        val feedItemViewModel = FeedItemViewModel()
        feedItemViewModel.init(itemBinding)

        itemDetailsBinding.lifecycleOwner = lifecycleOwner
        itemDetailsBinding.viewModel = feedItemViewModel
        (this.lifecycleOwner as Fragment?)?.handleBaseUI(feedItemViewModel)

        setBottomButtonsLayout(context, itemDetailsBinding)


        itemDetailsBinding.remixBtn.setOnClickListener {
            // Remix is refused with a popup when the main capshot forbids remix responses.
            // Otherwise the button animation gates the action, and an anonymous user gets the
            // not-logged-in handling instead of the remix screen.
            val mainCapshot = feedItemViewModel.feedItem.value!!.main!!
            if(!mainCapshot.canRespond(LimitResponseBy.Remix)){
                (context as MainActivity).showPopUpDialog(context.getString(R.string.remixing_is_locked_by_deck_owner))
                return@setOnClickListener
            }
            itemDetailsBinding.remixBtn.gateAnimation(AnimType.Remix) {
                if (UserDao.isAnonymousUser()) {
                    feedItemViewModel.handleUserNotLoggedIn()
                    return@gateAnimation
                }
                ScreenUtils.remixCapshot(context, feedItemViewModel.feedItem.value!!.main!!)
            }
        }
        itemDetailsBinding.replyBtn.setOnClickListener {
            // Reply follows the same order as remix: the response limit check, the animation gate,
            // the anonymous check, then the reply screen.
            val mainCapshot = feedItemViewModel.feedItem.value!!.main!!
            if(!mainCapshot.canRespond(LimitResponseBy.Reply)){
                (context as MainActivity).showPopUpDialog(context.getString(R.string.replying_is_blocked_by_deck_owner))
                return@setOnClickListener
            }
            itemDetailsBinding.replyBtn.gateAnimation(AnimType.Reply) {
                if (UserDao.isAnonymousUser()) {
                    feedItemViewModel.handleUserNotLoggedIn()
                    return@gateAnimation
                }
                ScreenUtils.replyCapshot(context, feedItemViewModel.feedItem.value!!.main!!)
            }
        }
        itemDetailsBinding.likeAnim.visibility = View.GONE
        itemDetailsBinding.likeBtn.setOnClickListener {
            // The like analytics event is logged only when the capshot is not yet liked, that is,
            // when the tap adds a like. The toggle callback then plays the animation on a like and
            // hides it on an unlike.
            if(feedItemViewModel.feedItem.value?.main?.isLikedByMe == false) {
                //Firebase Event
                AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.Like,feedItemViewModel.feedItem.value?.main?.image?.url)
            }
            feedItemViewModel.toggleLike{ isLiked ->
                if(isLiked){
                    itemDetailsBinding.likeAnim.visibility = View.VISIBLE
                    itemDetailsBinding.likeAnim.playAnimation()
                }
                else{
                    itemDetailsBinding.likeAnim.visibility = View.GONE
                }
            }
        }
        itemDetailsBinding.moreText.text =
                context.getString(R.string.more, UiUtils.getShortCount(itemBinding.responseCount - 3))
        itemDetailsBinding.uiUtils = UiUtils

        // The post callback runs after the buttons are wired and before the feed-type visibility
        // is applied.
        onPostUiSet.invoke(index, itemDetailsBinding)

        bind(itemBinding, itemDetailsBinding)
    }

    override fun getCellAt(index: Int): UiCell {
        // With a null list the limit is Int.MAX_VALUE, so no index falls back here, and the when
        // below picks the first cell for the null post type. With five items, index 5 returns the
        // first cell here.
        if ((feedItems.value?.size ?: Int.MAX_VALUE) <= index) {
            return uiCells[0]
        }

        // Post types map to cells 0 to 3, so the ad, buddy and superstar types need that many
        // cells configured; unknown or null types use the first cell.
        return when (feedItems.value?.get(index)?.postType) {
            DiscoverViewModel.FeedPostType.Capshot -> uiCells[0]
            DiscoverViewModel.FeedPostType.FeedAd -> uiCells[1]
            DiscoverViewModel.FeedPostType.BuddyIKnowList -> uiCells[2]
            DiscoverViewModel.FeedPostType.SuperstarList -> uiCells[3]
            else -> uiCells[0]
        }
    }

    override fun onViewNotVisible(index: Int) {
        // Cleanup runs before the base class is told the view is gone: the images are cleared, the
        // video player is hidden, and an in-range ad's video controller is stopped.
        val view = getViewAt(index)
        clearData(view)
        view?.findViewById<PlayerView>(R.id.videoPlayerView)?.visibility = View.GONE
        if(index < (feedItems.value?.size ?: 0)) {
            feedItems.value?.get(index)?.run {
                (this.adData?.mediaContent?.videoController as VideoController?)?.stop()
            }
        }
        super.onViewNotVisible(index)
    }

    override fun clearData(view: View?) {
        // The lifecycle owner is cast to a fragment to scope the Glide clears, and each listed
        // image present in this layout is cleared before the base cleanup.
        val rContext = (this.lifecycleOwner as Fragment?)
        view?.findViewById<ImageView?>(R.id.mainImage)?.apply {
            clearWithGlide(this, rContext)
        }
        view?.findViewById<ImageView?>(R.id.feedPreview1)?.apply {
            clearWithGlide(this, rContext)
        }
        view?.findViewById<ImageView?>(R.id.feedPreview2)?.apply {
            clearWithGlide(this, rContext)
        }
        view?.findViewById<ImageView?>(R.id.feedPreview3)?.apply {
            clearWithGlide(this, rContext)
        }
        view?.findViewById<ImageView?>(R.id.previewImage4)?.apply {
            clearWithGlide(this, rContext)
        }
        view?.findViewById<ImageView?>(R.id.iconView)?.apply {
            clearWithGlide(this, rContext)
        }
        super.clearData(view)
    }

    override fun onStableViewPeak(index: Int) {
        // The base handler runs first; the rest needs a list and an index inside it.
        super.onStableViewPeak(index)

        if(feedItems.value == null){
            return
        }

        if(feedItems.value!!.size <= index){
            return
        }

        val view = getViewAt(index)
        if (view != null) {
            Log.e("\uD83D\uDD35", "Feed View Peak: $index")
            // The ad video plays when the view peaks, and onViewPeak then gets the view and its
            // feed item.
            feedItems.value?.get(index)?.run {
                (this.adData?.mediaContent?.videoController as VideoController?)?.play()
            }
            onViewPeak.invoke(view, feedItems.value!![index])
        }
    }

    fun addMore(newData: MutableLiveData<ArrayList<CapshotFeedItem>>) {
        // Only the size of newData is used. The grid is resized to it, the item at the previous
        // count is bound, and the count is then taken from feedItems; for example, a previous
        // count of 10 binds index 10.
        resizeTo(newData.value?.size ?: 0)
        onViewVisible(itemsCount, false)
        itemsCount = feedItems.value?.size ?: 0
    }

    fun resetTo(newData: MutableLiveData<ArrayList<CapshotFeedItem>>, unscrolledCount: Int = 2) {
        // The new live data replaces the old before invalidateAll. The visible cells then refresh
        // from its size with the given unscrolled count and a minimum load of 2; a null list
        // counts as zero.
        this.feedItems = newData
        val nSize = this.feedItems.value?.size ?: 0
        invalidateAll()
        super.refreshVisible(nSize, unscrolledCount, 2)
        itemsCount = feedItems.value?.size ?: 0
    }
}
