/*
 * Pages feed data from FeedService into the feedItems LiveData for the Discover and Following
 * screens, puts ad slots from AdsProvider between the posts, and adds buddy and superstar
 * suggestion rows to the Following feed. Callers set the feed type through init, then call addMore
 * to get the next page, or load(true) or toggleTag to start again from page 0. Each network
 * callback appends to the list already held in feedItems and reassigns it so observers are
 * notified. When page 0 fails, the feed can fall back to FeedDao's cached feed. Following pages
 * wait until getBuddies finishes, because whether buddies exist changes where the suggestion rows
 * go.
 */
package ui.tabs.discover

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import data.dao.FeedDao
import data.dao.UserDao
import data.model.capshot.Deck
import data.model.capshot.FeedCapshot
import data.model.chat.Contact
import data.model.feed.CapshotFeedItem
import data.model.user.User
import data.model.user.network.CapshotMin
import data.model.user.utils.UserRelationType
import data.util.SessionVariables
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network.error.UserNotLoggedInException
import network.feed.FeedService
import network.user.UserService
import ui.ads.AdsProvider
import ui.tabs.discover.DiscoverViewModel.FeedPostType
import ui.tabs.discover.DiscoverViewModel.FeedType
import util.ErrorLog

class FeedViewModel : BaseViewModel() {
    /**
     * Must be set through init before load, addMore or loadCached, since reading an unset lateinit
     * property throws.
     */
    lateinit var feedtype: FeedType
    val feedItems = MutableLiveData<ArrayList<CapshotFeedItem>>()
    /**
     * Next page to request; only handlePageLoaded advances it, so an empty or failed response
     * leaves it unchanged.
     */
    var pageNo = 0
    /**
     * Running total of Following posts across all pages; addFollowingFeedItems uses it for slot
     * counts and for placing suggestion rows, so it is zeroed whenever the list is rebuilt from
     * scratch.
     */
    private var feedPostsCount = 0
    /**
     * Ads actually added to the Following list; subtracting it from a slot index gives the index
     * among non-ad rows.
     */
    private var adAddedCount = 0
    /**
     * Becomes true the first time any ad row is added, and resetPageState does not clear it.
     */
    var loadedWithAds = false
        private set

    /**
     * Page numbers that returned at least one item. pagesLoading keeps every requested page until
     * resetPageState, so together they stop load from requesting the same page twice, even after
     * that page failed or came back empty.
     */
    private val pageNosLoaded = HashSet<Int>()
    private val pagesLoading = HashSet<Int>()
    val shouldPlayCurrentPeakedVideo = MutableLiveData<Boolean>()
    val showDescToolTip = MutableLiveData<Boolean>()
    var activeTag = MutableLiveData<String?>()

    private var buddiesLoaded = false
    /**
     * Only one deferred action is kept: a second onBuddiesLoaded call made before buddies finish
     * replaces the first.
     */
    private var onBuddiesLoadedCallback: (() -> Unit)? = null
    val buddiesYouMayKnow = MutableLiveData<MutableList<User>>()
    /**
     * One LiveData per suggested buddy, keyed by userId; getBuddies creates them empty and
     * initSuggestedUsers fills them from UserDao.
     */
    val buddiesIKnowRelationMut = HashMap<String, MutableLiveData<UserRelationType>>()

    val capshotSuperstars = MutableLiveData<MutableList<SuggestedUserData>>()
    val superstarsRelationMut = HashMap<String, MutableLiveData<UserRelationType>>()

    /**
     * Set only when the superstar request delivers a result, so after an error the next
     * initSuggestedUsers call requests again.
     */
    var isSuggestedUsersInitialized = false
    /**
     * Limits the cached Discover shortcut in load, used after login or signup, to the first call.
     */
    private var hasBeenLoadedOnce = false

    fun initSuggestedUsers() {
        // Later calls skip the network and refresh each relation LiveData from UserDao, using
        // NoRelation when the user isn't stored.
        if (!isSuggestedUsersInitialized) {
            loadSuperstars()
        } else {
            for (userId in superstarsRelationMut.keys) {
                val user = UserDao.findById(userId)
                superstarsRelationMut[userId]?.value = UserRelationType.fromIntSimple(user?.relationTypeWithMe ?: UserRelationType.NoRelation.value)
            }

            for (userId in buddiesIKnowRelationMut.keys) {
                val user = UserDao.findById(userId)
                buddiesIKnowRelationMut[userId]?.value = UserRelationType.fromIntSimple(user?.relationTypeWithMe ?: UserRelationType.NoRelation.value)
            }
        }
    }

    /**
     * Every early exit still marks buddies as loaded so a waiting Following page can be built; a
     * list that is already non-empty is kept rather than fetched again.
     */
    fun getBuddies(contactList: List<Contact>?) {
        if (contactList == null) {
            handleBuddiesLoaded()
            return
        }
        if (contactList.isEmpty()) {
            handleBuddiesLoaded()
            return
        }
        if (!buddiesYouMayKnow.value.isNullOrEmpty()) {
            handleBuddiesLoaded()
            return
        }

        UserService.findBuddies(contactList, object : Observer<List<User>> {
            override fun onNext(res: List<User>) {
                // Rebuilds the relation map so it holds exactly the returned users before the list
                // is published.
                buddiesIKnowRelationMut.clear()
                for (user in res) {
                    buddiesIKnowRelationMut[user.userId] = MutableLiveData()
                }
                buddiesYouMayKnow.value = res.toMutableList()
                handleBuddiesLoaded()
            }

            override fun onSubscribe(d: Disposable) {}

            override fun onComplete() {
            }

            // On failure buddies stay empty, so Following pages are laid out without the buddy
            // row.
            override fun onError(e: Throwable) {
                handleBuddiesLoaded()
            }
        })
    }

    /**
     * Runs the deferred action and then drops it, so it runs at most once; later onBuddiesLoaded
     * calls run at once because buddiesLoaded stays true.
     */
    private fun handleBuddiesLoaded() {
        buddiesLoaded = true
        onBuddiesLoadedCallback?.invoke()
        onBuddiesLoadedCallback = null
    }

    private fun loadSuperstars() {

        UserService.getCapshotSuperstars(object : Observer<List<SuggestedUserData>> {
            override fun onNext(res: List<SuggestedUserData>) {
                isSuggestedUsersInitialized = true

                superstarsRelationMut.clear()
                for (superstarData in res) {
                    superstarsRelationMut[superstarData.user.userId] = MutableLiveData()
                }
                // The order is shuffled on every fetch; errors are ignored and leave the list
                // unset.
                capshotSuperstars.value = res.shuffled().toMutableList()

            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {

            }
        })
    }


    fun init(feedType: FeedType) {
        this.feedtype = feedType
        load()

    }

    fun handleRemixReplyTutorialDone() {
        showDescToolTip.value = true
    }

    fun addMore() {
        // Once pageNo reaches 4, anonymous users get no more pages: page 5 is marked as loaded
        // instead, which also makes isFirstPage return false.
        if (pageNo >= 4 && UserDao.isAnonymousUser()) {
            pageNosLoaded.add(5)
        } else {
            load()
        }
    }

    fun load(shouldReload: Boolean = false) {
        // The first Discover load after the login or signup path shows FeedDao's cached feed and
        // returns without requesting a page.
        if (feedtype == FeedType.Discover && SessionVariables.isFeedCachedFromLoginSignup() && !hasBeenLoadedOnce) {
            hasBeenLoadedOnce = true
            loadCached()
            return
        }

        // A reload clears paging state and the shown list before the guard below, so page 0 is
        // fetched again.
        if (shouldReload) resetPageState()

        if (pageNosLoaded.contains(pageNo) || pagesLoading.contains(pageNo)) return

        // The page is marked before the request, so repeated triggers during a slow request stop
        // at the guard above.
        pagesLoading.add(pageNo)

        when (feedtype) {
            FeedType.Discover -> {
                loadDiscover(refreshed = shouldReload)
            }

            FeedType.Following -> {
                loadFollowing(refreshed = shouldReload)
            }

            else -> {}
        }

    }

    private fun resetPageState() {
        pageNosLoaded.clear()
        pagesLoading.clear()
        // Clears the list held by feedItems in place without notifying; observers see the change
        // when the next result is set.
        feedItems.value?.clear()
        pageNo = 0
        feedPostsCount = 0
        adAddedCount = 0
    }

    private fun loadFollowing(refreshed: Boolean) {

        FeedService.getFollowing(pageNo, refreshed = refreshed, observer = object : Observer<List<FeedCapshot>> {
            override fun onNext(feedDiscoverPosts: List<FeedCapshot>) {
                // Only a non-empty page advances pageNo; an empty one leaves pageNo unchanged and
                // still in pagesLoading, so paging stops until a reload.
                if (feedDiscoverPosts.isNotEmpty()) {
                    handlePageLoaded()
                }

                // Appends to the list already in feedItems, so earlier pages are kept and the same
                // instance is reassigned.
                val arr = if (feedItems.value != null) feedItems.value!! else ArrayList<CapshotFeedItem>()

                // The position of the buddy row depends on whether buddies exist, so items are
                // built only after getBuddies finishes.
                onBuddiesLoaded {
                    addFollowingFeedItems(feedDiscoverPosts, arr)
                    setFeedItems(arr)
                }


            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onError(e: Throwable) {
                if (refreshed) {
                    showErrorNotif("Could not refresh feed", e)
                } else {
                    showErrorNotif("Network error, please refresh", e)
                }
                // The cached fallback applies only to the first page and needs a stored current
                // user.
                if (pageNo == 0 && UserDao.findMe() != null) {
                    loadCached(true)
                }
            }

            override fun onComplete() {

            }
        })
    }

    internal fun onBuddiesLoaded(function: () -> Unit) {
        if (buddiesLoaded) {
            function()
        } else {
            onBuddiesLoadedCallback = function
        }
    }

    private fun loadDiscover(refreshed: Boolean) {
        FeedService.getDiscover(pageNo, refreshed, activeTag.value, object : Observer<List<Deck>> {
            override fun onNext(res: List<Deck>) {
                if (res.isNotEmpty()) {
                    handlePageLoaded()
                }

                val arr = if (feedItems.value != null) feedItems.value!! else ArrayList<CapshotFeedItem>()

                // Slot numbering continues from the list's current size, so ad positions stay
                // global across pages.
                getCapshotFeedItemsFromDecks(res, arr)
                setFeedItems(arr)

            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onError(e: Throwable) {
                if (refreshed) {
                    showErrorNotif("Could not refresh feed", e)
                } else {
                    showErrorNotif("Network error, please refresh", e)
                }
                if (pageNo == 0) {
                    loadCached(true)
                }
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * True before any page has loaded, or when only page 0 has.
     */
    fun isFirstPage(): Boolean = (pageNosLoaded.size == 1 && pageNosLoaded.contains(0)) || pageNosLoaded.size == 0

    internal fun handlePageLoaded() {
        pageNosLoaded.add(pageNo)
        pageNo++
    }

    /**
     * Builds a fresh list from FeedDao rather than appending to the current one; isApiError lets
     * setFeedItems flag an error when that cache is empty. The !! calls throw if FeedDao returns
     * null.
     */
    fun loadCached(isApiError: Boolean = false) {

        when (feedtype) {
            FeedType.Discover -> {
                val arr = ArrayList<CapshotFeedItem>()
                val discoverPosts = FeedDao.getDiscover()!!
                getCapshotFeedItemsFromDecks(discoverPosts, arr)
                setFeedItems(arr, isApiError)
            }

            FeedType.Following -> {
                // The Following cache is shown only once buddies are known; otherwise nothing
                // changes.
                if (buddiesLoaded) {

                    val arr = ArrayList<CapshotFeedItem>()
                    // Reset because addFollowingFeedItems adds to these totals, and the list here
                    // starts empty.
                    feedPostsCount = 0
                    adAddedCount = 0
                    val feedDiscoverPosts = FeedDao.getLatestFollowing()!!
                    addFollowingFeedItems(feedDiscoverPosts, arr)
                    setFeedItems(arr, isApiError)
                }
            }

            else -> {}

        }
    }

    private fun setFeedItems(initArrayList: ArrayList<CapshotFeedItem>, isApiError: Boolean = false) {
        feedItems.value = initArrayList
        // An error is flagged only when the request failed and nothing is left to show, so an API
        // error with cached items keeps the cache visible.
        isLoadError.value = isApiError && feedItems.value.isNullOrEmpty()
    }

    fun playCurrentPeakedVideo() {
        shouldPlayCurrentPeakedVideo.value = true
    }


    private fun getCapshotFeedItemsFromDecks(
        feedPosts: List<Deck>,
        appendToArr: ArrayList<CapshotFeedItem>
    ) {
        // post_index walks the decks while i walks feed slots; the two differ by the number of ad
        // slots passed.
        var post_index = 0
        val startIndex = appendToArr.size
        // Example with ads available and an empty list: 5 decks give startIndex 0 and end 6, with
        // slot 3 an ad and slots 0, 1, 2, 4 and 5 holding decks. Without ads the range is exactly
        // the deck count.
        val loadingIndexRange = startIndex until discoverRangeEnd(startIndex, feedPosts.size)
        for (i in loadingIndexRange) {
            when (getDiscoverPostType(i)) {
                FeedPostType.Capshot -> {
                    val discoverPost = feedPosts[post_index++]
                    val capshot = discoverPost.originalCapshot
                    // Previews list the deck's capshots in reverse order with the original capshot
                    // first; responseCount adds remixes and replies, counting a missing value as
                    // 0.
                    val capshotFeedItem = CapshotFeedItem(
                        main = capshot,
                        previews = discoverPost.capshots.reversed().toMutableList().apply {
                            add(0, discoverPost.originalCapshot)
                        },
                        feedType = FeedType.Discover,
                        responseCount = (discoverPost.noOfRemixes ?: 0) + (discoverPost.noOfReplies ?: 0)
                    )
                    appendToArr.add(capshotFeedItem)
                }

                FeedPostType.FeedAd -> {
                    val ad = AdsProvider.getNextAd()
                    // When no ad is returned the slot adds nothing, so the list grows by one item
                    // less than the range.
                    if (ad != null) {
                        loadedWithAds = true
                        appendToArr.add(CapshotFeedItem(feedType = FeedType.Discover, postType = FeedPostType.FeedAd, adData = ad))
                    }
                }

                else -> {

                }
            }

        }

    }

    private fun getDiscoverPostType(index: Int): FeedPostType {
        // Ad slots exist only while AdsProvider has ads; otherwise every slot holds a deck.
        return if (AdsProvider.isNotEmpty() && isAdIndex(index)) FeedPostType.FeedAd else FeedPostType.Capshot
    }

    // End of the slot range from startIndex that holds count decks, with ad slots in between
    private fun discoverRangeEnd(startIndex: Int, count: Int): Int {
        // Counts slots forward until count deck slots have been passed; a count of 0 returns
        // startIndex, which gives an empty range.
        var end = startIndex
        var placed = 0
        while (placed < count) {
            if (getDiscoverPostType(end++) == FeedPostType.Capshot) placed++
        }
        return end
    }

    // Every FEED_AD_MOD_INDEX-th slot of the feed is reserved for an ad
    private fun isAdIndex(index: Int) = index > 0 && ((index + 1) % FEED_AD_MOD_INDEX) == 0


    internal fun addFollowingFeedItems(
        feedPosts: List<FeedCapshot>,
        appendToArr: ArrayList<CapshotFeedItem>
    ) {
        var post_index = 0

        // The total includes all earlier pages, so the position rules in getFollowingPostType see
        // the feed size after this page.
        feedPostsCount += feedPosts.size
        // Slots for the suggestion rows: the buddy and superstar lists, or only the superstar
        // list.
        val dynamicItemsCount = if(areBuddiesAvailable()) 2 else 1
        val loadEnd = feedPostsCount + dynamicItemsCount

        val loadCount = if (AdsProvider.isNotEmpty()) {
            // Example for a first page of 10 posts with buddies and ads: loadEnd is 12 and
            // loadCount is 12 + 12 / 4 = 15, so slots 0 to 14 hold ads at 3, 7 and 11, the buddy
            // row at non-ad index 3, the superstar row at 8, and the 10 posts in the remaining
            // slots.
            loadEnd + (loadEnd - appendToArr.size) / FEED_AD_MOD_INDEX
        } else {
            loadEnd
        }

        val loadingIndexRange = appendToArr.size until loadCount

        for (i in loadingIndexRange) {

            // Ad slots take the same global positions as in Discover; a missing ad is not counted,
            // so adAddedCount tracks only rows that were really added.
            if (AdsProvider.isNotEmpty() && isAdIndex(i)) {
                val ad = AdsProvider.getNextAd()
                if (ad != null) {
                    loadedWithAds = true
                    appendToArr.add(CapshotFeedItem(feedType = FeedType.Following, postType = FeedPostType.FeedAd, adData = ad))
                    adAddedCount++
                }
                continue
            }
            // Index among non-ad rows, which the suggestion-row positions are based on.
            val index_wo_ad = i - adAddedCount

            val postType = getFollowingPostType(index_wo_ad)
            // A suggestion row already in the list is not added again; its slot is used for a post
            // instead.
            when (if (postType != FeedPostType.Capshot && appendToArr.any { it.postType == postType }) FeedPostType.Capshot else postType) {
                FeedPostType.Capshot -> {
                    // A repeated list slot turned into a post slot can outnumber the page's posts.
                    val feedDiscoverPost = feedPosts.getOrNull(post_index++) ?: continue
                    ErrorLog.e("\ud83d\udd35", "feedPostsCount: $feedPostsCount")

                    val capshot = feedDiscoverPost.capshot
                    val feedItem = CapshotFeedItem(
                        main = capshot,
                        previews = null,
                        deckOwner = feedDiscoverPost.deckOwnerUser,
                        feedType = FeedType.Following,
                        sharedBy = feedDiscoverPost.sharedByUser,
                        shareCount = feedDiscoverPost.shareCount
                    )

                    appendToArr.add(feedItem)
                }

                FeedPostType.BuddyIKnowList -> {
                    appendToArr.add(CapshotFeedItem(postType = FeedPostType.BuddyIKnowList))

                }

                FeedPostType.SuperstarList -> {
                    appendToArr.add(CapshotFeedItem(postType = FeedPostType.SuperstarList))

                }

                else -> {}
            }
        }
    }

    // Decides where the buddy and superstar suggestion lists are placed among the following posts
    private fun getFollowingPostType(index: Int): FeedPostType {
        // feedPostsCount already includes the current page here. Example with buddies and 5 posts
        // in total: posts fill indexes 0 to 4, the buddy row goes at 5 and the superstar row at 6;
        // from 8 posts on, the rows sit at 3 and 8. When the user follows no one, the rows lead
        // the feed.
        return if (areBuddiesAvailable()) {

            when {
                areAllMine() -> {
                    when (index) {
                        0 -> FeedPostType.BuddyIKnowList
                        1 -> FeedPostType.SuperstarList
                        else -> FeedPostType.Capshot
                    }
                }

                feedPostsCount == 0 && index == 0 -> FeedPostType.BuddyIKnowList
                feedPostsCount == 0 && index == 1 -> FeedPostType.SuperstarList
                feedPostsCount < 8 && index == feedPostsCount -> FeedPostType.BuddyIKnowList
                feedPostsCount < 8 && index == feedPostsCount + 1 -> FeedPostType.SuperstarList
                feedPostsCount >= 8 && index == 3 -> FeedPostType.BuddyIKnowList
                feedPostsCount >= 8 && index == 8 -> FeedPostType.SuperstarList
                else -> FeedPostType.Capshot
            }

        } else {
            when {
                areAllMine() -> {
                    when (index) {
                        0 -> FeedPostType.SuperstarList
                        else -> FeedPostType.Capshot
                    }
                }

                feedPostsCount == 0 && index == 0 -> FeedPostType.SuperstarList
                feedPostsCount < 8 && index == feedPostsCount -> FeedPostType.SuperstarList
                feedPostsCount >= 8 && index == 3 -> FeedPostType.SuperstarList
                else -> FeedPostType.Capshot
            }

        }
    }

    /**
     * True when there are posts but the current user follows no one; a missing user counts as
     * following no one.
     */
    private fun areAllMine(): Boolean {
        val user = UserDao.findMe()
        return feedPostsCount > 0 && (user?.noOfFollowings ?: 0) == 0
    }

    override fun handleRelationUpdate(userId: String, relationUpdated: MutableLiveData<UserRelationType>) {
        // Anonymous users are not sent to the server.
        if (UserDao.isAnonymousUser()) {
            handleUserNotLoggedIn()
            return
        }
        UserService.handleRelationUpdate(userId, object : Observer<UserRelationType> {
            override fun onNext(res: UserRelationType) {
                relationUpdated.value = res

                // When the user gains a relation, the matching entry moves to the end of its
                // suggestion list, and the list is reassigned to itself so observers are notified.
                // Matching relies on equals: the User from UserDao for buddies, and the stored
                // SuggestedUserData for superstars.
                if (res != UserRelationType.NoRelation) {
                    val user = UserDao.findById(userId)
                    if (buddiesYouMayKnow.value?.contains(user) == true) {
                        buddiesYouMayKnow.value?.remove(user)
                        if (user != null) buddiesYouMayKnow.value?.add(user)
                        buddiesYouMayKnow.value = buddiesYouMayKnow.value
                    }

                    val superstar = getCapshotSuperstar(userId)
                    if (capshotSuperstars.value?.contains(superstar) == true) {
                        capshotSuperstars.value?.remove(superstar)
                        if (superstar != null) capshotSuperstars.value?.add(superstar)
                        capshotSuperstars.value = capshotSuperstars.value
                    }
                }
            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onError(e: Throwable) {
                // A not-logged-in error takes the same path as an anonymous user instead of
                // showing a notification.
                if (e is UserNotLoggedInException) {
                    handleUserNotLoggedIn()
                } else {
                    showErrorNotif("Could not update", e)
                }
            }

            override fun onComplete() {}
        })

    }

    private fun getCapshotSuperstar(userId: String): SuggestedUserData? {
        // Returns the first entry whose user has this userId, or null.
        capshotSuperstars.value?.forEach { if (it.user.userId == userId) return it }
        return null
    }

    private fun areBuddiesAvailable() = buddiesYouMayKnow.value?.isNotEmpty() == true

    /**
     * Blocked users are not removed here; any list that contains one is re-emitted unchanged so
     * observers can redraw it.
     */
    fun handleRelationUpdated(updatedRelations: HashMap<String, UserRelationType>?) {
        updatedRelations?.let {
            for (userId in it.keys) {
                if (updatedRelations[userId] == UserRelationType.Blocked) {

                    val superstar = getCapshotSuperstar(userId)
                    val user = UserDao.findById(userId)

                    if (capshotSuperstars.value?.contains(superstar) == true) capshotSuperstars.value = capshotSuperstars.value
                    if (buddiesYouMayKnow.value?.contains(user) == true) buddiesYouMayKnow.value = buddiesYouMayKnow.value
                }
            }

        }
    }

    /**
     * Selecting the active tag again clears it; either way the feed reloads from page 0, and
     * loadDiscover passes the new tag to FeedService.
     */
    fun toggleTag(tag: String) {
        if (activeTag.value == tag) {
            activeTag.value = null
        } else {
            activeTag.value = tag
        }
        load(true)
    }

    companion object {
        /**
         * Every 4th slot counting from 1 is an ad slot, meaning indexes 3, 7, 11 and so on.
         */
        const val FEED_AD_MOD_INDEX = 4
    }


    /**
     * Data class equality is what contains and remove rely on for capshotSuperstars.
     */
    data class SuggestedUserData(val user: User, val capshotMins: List<CapshotMin>?, val noOfFollowers: Int)
}
