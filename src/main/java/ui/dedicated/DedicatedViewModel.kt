/*
 * Holds the state behind a single-deck viewer: the current capshot, the deck's original capshot,
 * the list of responses, reply and remix counts, and page-by-page loading in both directions. Post
 * decks are fetched through CapshotService and then read back from CapshotDao. Chat decks are
 * built from chat messages that are already cached. The paging fields incPageNo, decPageNo,
 * lastPageNo and pageNosLoaded are shared between loadDeck and its observer, and refreshDeck and
 * clearAll reset them. Callers must set deckType before calling init.
 */
package ui.dedicated

import androidx.lifecycle.MutableLiveData

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

import data.dao.AddLocation
import data.dao.CapshotDao
import data.dao.ChatMessageDao
import data.model.capshot.Capshot
import data.model.chat.ChatMessage
import data.util.CapshotResponseType
import data.util.DeckType
import data.util.SortOption

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.HashSet

import network.analytics.AnalyticsService
import network.capshot.CapshotService

import ui.editing.tools.PlaybackViewModel
import ui.widgets.viewmodel.ContentViewingInterface
import ui.widgets.viewmodel.DeckViewModel

import util.ErrorLog

class DedicatedViewModel : PlaybackViewModel(), ContentViewingInterface, DeckViewModel {
    override var videoPlayer: ExoPlayer? = null
    override val isFocusingContent = MutableLiveData<Boolean>()
    override val currentCapshot = MutableLiveData<Capshot?>()
    var onShareCurrent = MutableLiveData<Boolean>()
    var noOfRemixes = MutableLiveData<String?>()
    var noOfReplies = MutableLiveData<String?>()
    val ocCapshot = MutableLiveData<Capshot>()
    val onPageSettled = MutableLiveData<String>()
    val onPageSelected = MutableLiveData<String>()
    val currentDeckFilter = MutableLiveData<Int?>()
    val newCapshotsAvailable = MutableLiveData<Boolean>()

    val deck = MutableLiveData<List<Capshot>>()
    var currentDeckId: String? = null

    /**
     * Page numbers that have been requested or loaded. A page is added before its request is sent,
     * so a second call for the same page is rejected while the first is still in flight.
     */
    val pageNosLoaded = HashSet<Int?>()
    /**
     * The highest page number, derived from the response count in each successful load. loadDeck
     * refuses to load further after this page.
     */
    private var lastPageNo: Int? = null
    /**
     * The highest page loaded so far; loading after it requests incPageNo + 1. refreshDeck sets it
     * to -1 so that the first load asks for page 0.
     */
    var incPageNo: Int? = null
    /**
     * The lowest page loaded so far; loading before it requests decPageNo - 1. No earlier load is
     * possible while it is null or 0.
     */
    var decPageNo: Int? = null

    // LiveData to observe whether pagination can load more capshots
    var isThereMore = MutableLiveData<Boolean>()

    /**
     * The lastModified value sent with deck requests. The first successful load records the
     * response's value here, and later responses are compared against it.
     */
    var deckLastModifiedSince: Long? = null
    /**
     * The newer lastModified value seen in a response that differed from deckLastModifiedSince.
     */
    var deckLatestModifiedSince: Long? = null

    /**
     * The position the deleted capshot had in the cached deck before deletion. It is -1 if the
     * capshot was not found there, and null if the deck or its list was missing.
     */
    var lastDeletedCapshotIndex: Int? = null
    var capshotDeleted = MutableLiveData<DeleteType?>()
    /**
     * Set by every successful load. Cleared by refreshDeck, clearAll and deleteCurrent.
     */
    var lastSuccessfulDeckUpdateDirection: AddLocation? = null

    lateinit var deckType: DeckType
    var shouldRefreshPager = false

    var deckSortOption: SortOption? = null
    var deckFilterBy: CapshotResponseType? = null

    init {
        // The counts start as empty strings. changeResponseCount cannot parse them until a load or
        // delete response replaces them with numbers.
        noOfRemixes.setValue("")
        noOfReplies.setValue("")
    }

    /**
     * A null value counts as false, so the first toggle sets it to true.
     */
    override fun toggleContentFocus() {
        isFocusingContent
            .setValue(isFocusingContent.getValue() != true)
    }

    override fun shareCurrentInternally() {
        onShareCurrent.setValue(true)
    }

    /**
     * Clears any sort. Reply and Remix map to response types, and any other filter type sends a
     * null response type. The paging state is then reset and the first page reloaded.
     */
    override fun filterBy(deckFilterType: DeckFilterType) {
        deckSortOption = null
        deckFilterBy =
            if (deckFilterType == DeckFilterType.Reply) {
                CapshotResponseType.Reply
            } else if (deckFilterType == DeckFilterType.Remix) {
                CapshotResponseType.Remix
            } else {
                null
            }
        currentDeckFilter.setValue(deckFilterType.value)
        refreshDeck()
    }

    /**
     * Returns true only when a player exists, its state is neither ENDED nor IDLE, and
     * playWhenReady is set, so a buffering player also counts as playing.
     */
    val isPlaying: Boolean
        get() = videoPlayer != null && videoPlayer!!.playbackState != Player.STATE_ENDED && videoPlayer!!.playbackState != Player.STATE_IDLE && videoPlayer!!.playWhenReady

    fun setCurrentCapshot(capshot: Capshot, skipAnalytics: Boolean = false) {
        currentCapshot.value = capshot
        if (!skipAnalytics) {
            // Views are counted only for Post decks. Loads pass skipAnalytics as true, so
            // refreshing the current capshot does not count another view.
            if (deckType === DeckType.Post) {
                AnalyticsService.incrementCapshotView(capshot.id)
            }
        }
    }

    /**
     * deckType must be set before this is called, because initUi reads the lateinit field.
     */
    fun init(capshotOrMessageId: String?) {
        if (currentCapshot!!.value != null) {
            // avoid unintended re-init
            return
        }

        if (capshotOrMessageId == null) {
            // should not happen, make sure id is passed in for all ways that use dedicated
            ErrorLog.e("🤷", "Error, cannot open dedicated, deck id missing from bundle")
        } else {
            initUi(capshotOrMessageId)
        }
    }

    private fun initUi(capshotOrMessageId: String) {
        when (deckType) {
            DeckType.Chat -> {
                initFromChatMessage(ChatMessageDao.findById(capshotOrMessageId))
            }

            DeckType.Post -> {
                // For a Post deck, the deck id and original capshot come from the cached capshot
                // when it exists. The deck is loaded by capshot id with reset either way, so an
                // uncached capshot is filled in once the response arrives.
                val capshot = CapshotDao.findById(capshotOrMessageId)
                currentDeckId = capshot?.deckId
                if (capshot != null) {
                    setCurrentCapshot(capshot)
                    ocCapshot.setValue(
                        CapshotDao.getDeckById(capshot.deckId!!)?.originalCapshot,
                    )
                }
                loadDeck(
                    capshotOrMessageId,
                    true,
                )
            }

            else -> {}
        }
    }

    /**
     * A null message or a message without a deck id only logs or does nothing, and leaves the view
     * model uninitialised.
     */
    internal fun initFromChatMessage(chatMessage: ChatMessage?) {
        if (chatMessage == null) {
            // should not happen
            ErrorLog.e("🤷", "")
        } else {
            val deckId = chatMessage.deckId
            if (deckId != null) {
                // remixes and replies in deck already in cache as chat messages
                loadChatDeck(deckId, chatMessage)
            }
        }
    }

    /**
     * Needs currentDeckId and a current capshot whose id matches a cached chat message.
     */
    fun reloadChatDeck() {
        loadChatDeck(currentDeckId!!, ChatMessageDao.findById(currentCapshot!!.value!!.id)!!)
    }

    /**
     * Turns every cached message of the deck into a capshot. The one without a response type
     * becomes the original, and all others form the deck list. One of the messages must have
     * chatMessage's id, because it becomes the current capshot.
     */
    private fun loadChatDeck(deckId: String, chatMessage: ChatMessage) {
        val messages = ChatMessageDao.findAllByDeckId(deckId, true)
        val capshots = ArrayList<Capshot>()
        var ocCapshot: Capshot? = null
        var currentCapshot: Capshot? = null

        messages?.let {
            for (m in messages) {
                val messageAsCapshot = ChatMessageDao.prepareCapshotFromMessage(m)
                if (messageAsCapshot.id == chatMessage.id) {
                    currentCapshot = messageAsCapshot
                }

                // the original post is the one without a response type
                if (messageAsCapshot.responseType == null) {
                    ocCapshot = messageAsCapshot
                } else {
                    capshots.add(messageAsCapshot)
                }
            }
        }

        currentDeckId = deckId
        setCurrentCapshot(currentCapshot!!, true)
        this.ocCapshot.setValue(ocCapshot)
        deck.setValue(capshots)
    }

    /**
     * @param shouldReset passed on to the deck request
     * @param addLocation
     * For pagination, indicates the direction of the page to be loaded. Use default [AddLocation.After] to get
     * fresh or next set of data
     */
    fun loadDeck(
        capshotId: String? = null,
        shouldReset: Boolean = false,
        addLocation: AddLocation = AddLocation.After,
    ): Boolean {
        var pageNoToLoad: Int? = null
        // Example: with decPageNo 3, a Before load requests page 2; with decPageNo 0 or null it
        // stops here.
        if (addLocation === AddLocation.Before && (decPageNo == null || decPageNo == 0)) {
            ErrorLog.e("🔵", "Invalid state, cannot load before")
            return false
        }
        // Example: with incPageNo 2 and lastPageNo 2, nothing more can be loaded after.
        if (addLocation === AddLocation.After && (incPageNo != null && incPageNo == lastPageNo)) {
            ErrorLog.e("🔵", "Invalid state, cannot load after")
            return false
        }
        if (addLocation === AddLocation.After && incPageNo != null) {
            pageNoToLoad = incPageNo!! + 1
        }
        if (addLocation === AddLocation.Before && decPageNo != null) {
            pageNoToLoad = decPageNo!! - 1
        }

        // A load needs either a known deck or a capshot to locate the deck.
        if (currentDeckId == null && capshotId == null) {
            ErrorLog.e("🤷", "Cannot load capshot, is null")
            return false
        }

        // When no page can be derived and a capshotId is given, pageNoToLoad stays null. The
        // request then relies on the capshot id, and the response's pageNo sets both paging edges.
        if (pageNoToLoad != null) {
            if (pageNosLoaded.contains(pageNoToLoad)) {
                ErrorLog.e("🔵", "Page no: $pageNoToLoad already loaded")
                return false
            }
            pageNosLoaded.add(pageNoToLoad)
        } else if (capshotId == null) {
            pageNoToLoad = 0
        }

        val responseType = deckFilterBy
        // The filter is copied into responseType before the call, so onNext computes the counts
        // with the filter that was in force when the request was made.
        CapshotService.getDeck(
            capshotId,
            currentDeckId,
            pageNoToLoad,
            deckLastModifiedSince,
            responseType,
            deckSortOption,
            shouldReset,
            addLocation,
            observer = object : Observer<DeckResponse> {
                override fun onSubscribe(d: Disposable) {
                }

                // On success, updates the paging edges, counts, change detection, deck list,
                // original capshot and current capshot, in that order, from the response and the
                // cache.
                override fun onNext(response: DeckResponse) {
                    // clean from any previously failed load state
                    isLoadError.setValue(false)

                    val maxResponses = CapshotDao.getMaxResponses(responseType, response)
                    // Integer division. Example: maxResponses 120 gives lastPageNo 2; null gives
                    // 0.
                    lastPageNo = (if (maxResponses == null) 0 else maxResponses) / 50

                    // Adopting the response's deck id lets a load started by capshot id continue
                    // paging by deck id.
                    currentDeckId = response.deckId
                    val pageNo = response.pageNo
                    if (pageNo != null) {
                        decPageNo = pageNo
                        incPageNo = pageNo
                        pageNosLoaded.add(pageNo)
                    } else {
                        // Reached when the response has no page number. The page that was asked
                        // for then becomes the new edge in the direction of the load.
                        assert(pageNoToLoad != null)
                        pageNosLoaded.add(pageNoToLoad!!)
                        if (addLocation === AddLocation.After) {
                            incPageNo = pageNoToLoad
                        } else {
                            decPageNo = pageNoToLoad
                        }
                    }
                    lastSuccessfulDeckUpdateDirection = addLocation
                    // More pages are reported until page 0 has been loaded. For example, after a
                    // refresh has loaded page 0, this becomes false.
                    isThereMore.setValue(!pageNosLoaded.contains(0))

                    noOfRemixes.setValue(response.noOfRemixes.toString() + "")
                    noOfReplies.setValue(response.noOfReplies.toString() + "")

                    if (deckLastModifiedSince == null) {
                        // first load, remember its last modified date
                        deckLastModifiedSince = response.lastModified
                    } else {
                        // a different last modified date means newer capshots are available
                        if (deckLastModifiedSince == null || deckLastModifiedSince != response.lastModified) {
                            deckLatestModifiedSince = response.lastModified
                            newCapshotsAvailable.setValue(true)
                        }
                    }

                    // The deck list is read back from the cache rather than from the response
                    // object.
                    if (currentDeckId != null) {
                        deck.setValue(
                            CapshotDao.getDeckById(currentDeckId!!)?.capshots,
                        )
                    }

                    ocCapshot.setValue(
                        CapshotDao.getDeckById(currentDeckId!!)?.originalCapshot,
                    )

                    // When nothing is current yet, the capshot the load was started for is looked
                    // up in the cache. Otherwise the current capshot is passed back through
                    // setCurrentCapshot so that observers are notified again.
                    val latestCapshot =
                        if (currentCapshot.value == null) {
                            CapshotDao.findById(capshotId!!)
                        } else {
                            currentCapshot.value!!
                        }
                    if (latestCapshot != null) {
                        // refresh it with latest data
                        setCurrentCapshot(latestCapshot, true)
                    }
                }

                // Falls back to whatever the cache holds for the deck. The load error flag is set
                // only when that leaves an empty or null list.
                override fun onError(e: Throwable) {
                    showErrorNotif(
                        "Could not refresh deck",
                        e,
                    )
                    if (currentDeckId != null) {
                        deck.setValue(
                            CapshotDao.getDeckById(currentDeckId!!)?.capshots,
                        )
                        if (deck!!.value == null || deck!!.value!!.isEmpty()) {
                            // error state when nothing has ever been loaded
                            // i.e no capshots to fall back on
                            isLoadError.setValue(true)
                        }
                    }
                    if (pageNoToLoad != null) {
                        // A failed page is unmarked after the list update, so a later load call
                        // can request it again.
                        pageNosLoaded.remove(pageNoToLoad)
                    }
                }

                override fun onComplete() {
                }
            },
        )
        // True means a request was issued, not that it succeeded. False means a guard rejected the
        // call before any request.
        return true
    }

    fun loadLatest() {
        deckSortOption = null
        deckFilterBy = null
        // load from the latest modified date
        deckLastModifiedSince = deckLatestModifiedSince
        newCapshotsAvailable.setValue(false)
        refreshDeck()
    }

    /**
     * Keeps the current filter and restarts paging from page 0 with the new sort.
     */
    fun sortBy(sortOption: SortOption) {
        deckSortOption = sortOption
        refreshDeck()
    }

    /**
     * Requests the page before decPageNo. The result is false, and ignored, when already at page 0
     * or when that page is pending or loaded.
     */
    fun loadBefore() {
        loadDeck(null, false, AddLocation.Before)
    }

    /**
     * Empties the deck and all paging state without starting a load. After this, the next After
     * load takes page 0 through the pageNoToLoad = 0 branch, because incPageNo is null.
     */
    fun clearAll() {
        deck.value = ArrayList()
        decPageNo = null
        incPageNo = null
        pageNosLoaded.clear()
        deckLastModifiedSince = null
        deckSortOption = null
        currentDeckFilter.setValue(DeckFilterType.None.value)
        lastSuccessfulDeckUpdateDirection = null
    }

    /**
     * Resets paging with incPageNo -1, so the After load computes page 0. It then loads with
     * shouldReset as true.
     */
    private fun refreshDeck() {
        deck.value = ArrayList()
        incPageNo = -1
        decPageNo = null
        pageNosLoaded.clear()
        deckLastModifiedSince = null
        lastSuccessfulDeckUpdateDirection = null
        loadDeck(null, true, AddLocation.After)
    }

    override fun deleteCurrent() {
        val capshot = currentCapshot!!.getValue()!!
        // Deleting the original capshot, the one with no response type, counts as deleting the
        // whole deck.
        val type = if (currentCapshot!!.getValue()!!.responseType == null) DeleteType.Deck else DeleteType.Capshot
        val deckId = capshot.deckId
        var tmpIndex: Int? = null
        lastSuccessfulDeckUpdateDirection = null
        if (deckId != null) {
            val deck = CapshotDao.getDeckById(deckId)
            if (deck != null) {
                if (deck.capshots != null) {
                    // The index is taken before the delete request, while the capshot is still in
                    // the cached list.
                    tmpIndex = deck.capshots!!.indexOf(capshot)
                }
            }
        }

        val finalTmpIndex: Int? = tmpIndex
        CapshotService.delete(
            capshot,
            object : Observer<DeckDeleteResponse> {
                override fun onError(e: Throwable) {
                    showErrorNotif(
                        e.message ?: "Error deleting capshot",
                        e,
                    )
                    ErrorLog.e("🔵", e)
                }

                override fun onComplete() {
                }

                // The deck list is re-read from the cache, with an empty list if the deck is gone.
                // The index is stored before capshotDeleted fires, so observers can read it.
                override fun onNext(deleteResponse: DeckDeleteResponse) {
                    if (deckId != null) {
                        noOfRemixes.setValue(deleteResponse.totalRemixes.toString() + "")
                        noOfReplies.setValue(deleteResponse.totalReplies.toString() + "")
                        deck.setValue(CapshotDao.getDeckById(deckId)?.capshots ?: emptyList())
                        lastDeletedCapshotIndex = finalTmpIndex
                        capshotDeleted.setValue(type)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                }
            },
        )
    }

    /**
     * Clears the delete event so that observers see null instead of the previous type.
     */
    fun reset() {
        capshotDeleted.setValue(null)
    }

    /**
     * Stores the new capshot's creation date as the since value. It adds one to the matching
     * counter and re-reads the deck from the cache; addedCapshot must have a deckId.
     */
    fun refreshLocalDeckWith(addedCapshot: Capshot) {
        deckLastModifiedSince = addedCapshot.dateCreated
        changeResponseCount(addedCapshot.responseType, 1)
        deck.value = CapshotDao.getDeckById(addedCapshot.deckId!!)?.capshots
    }

    /**
     * Counts are stored as strings. Example: noOfRemixes "3" with addCount 1 becomes "4". A
     * non-numeric value such as the initial "" throws NumberFormatException, which is caught, and
     * the count is left unchanged.
     */
    private fun changeResponseCount(responseType: Int?, addCount: Int) {
        try {
            if (responseType != null && responseType == CapshotResponseType.Remix.value) {
                noOfRemixes.value = (noOfRemixes.value!!.toInt() + addCount).toString() + ""
            } else if (responseType != null && responseType == CapshotResponseType.Reply.value) {
                noOfReplies.value = (noOfReplies.value!!.toInt() + addCount).toString() + ""
            }
        } catch (ignore: NumberFormatException) {
        }
    }

    override fun refreshCurrentCapshot() {
        // Re-reads the current capshot from the cache by id. This bypasses setCurrentCapshot, so
        // no view is counted.
        currentCapshot.setValue(CapshotDao.findById(currentCapshot!!.value!!.id))
    }

    /**
     * The kind of deletion reported through capshotDeleted. Deck is used when the original capshot
     * was deleted, Capshot when a response was.
     */
    enum class DeleteType {
        Capshot,
        Deck
    }
}
