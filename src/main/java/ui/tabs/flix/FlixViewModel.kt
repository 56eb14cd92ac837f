/*
 * Holds a paged feed of decks and the deck and capshot currently shown. loadMoreFlixes fetches
 * feed pages from FeedService and appends them through handleLoad, which makes the first deck
 * current through handleDeckChange. loadMoreCapshots pages through the current deck's capshots
 * with CapshotService, then reads the deck back from CapshotDao. Two pairs of page sets, one for
 * the feed and one for the deck, stop a page from being requested while it is in flight or after
 * it has loaded. refreshData clears the feed state and reloads with refresh set.
 */
package ui.tabs.flix

import androidx.lifecycle.MutableLiveData

import base.BaseViewModel

import com.google.android.exoplayer2.ExoPlayer

import data.dao.AddLocation
import data.dao.CapshotDao
import data.dao.FeedDao
import data.model.capshot.Capshot
import data.model.capshot.Deck

import network.capshot.CapshotService
import network.feed.FeedService
import network.utils.NetworkObserver

import ui.dedicated.DeckFilterType
import ui.dedicated.DeckResponse
import ui.widgets.viewmodel.ContentViewingInterface
import ui.widgets.viewmodel.DeckViewModel

import util.Log
import util.exts.getSafe

class FlixViewModel : BaseViewModel(), ContentViewingInterface, DeckViewModel {
    private var currentFlixPageNo: Int = 0
    override val isFocusingContent = MutableLiveData<Boolean>()
    override val currentCapshot = MutableLiveData<Capshot?>()

    val currentDeck = MutableLiveData<Deck>()
    val onShareExternally = MutableLiveData<Boolean>()
    private var firstTime: Boolean = true
    private val currentDeckId = MutableLiveData<String>()

    private val pagesLoaded = HashSet<Int>()
    private val pagesLoading = HashSet<Int>()
    /**
     * Page 0 starts out marked as loaded and the deck page counter starts at 1, so deck paging
     * begins at page 1.
     */
    private val deckPagesLoaded = hashSetOf(0)
    private val deckPagesLoading = hashSetOf(0)
    private var currentDeckPageNo: Int = 1


    override var videoPlayer: ExoPlayer? = null

    override fun toggleContentFocus() {
        // A null value counts as false, so the first toggle sets true.
        isFocusingContent.value = !(isFocusingContent.value == true)
    }

    override fun deleteCurrent() {
    }

    override fun shareCurrentInternally() {
        onShareExternally.value = true
    }

    override fun refreshCurrentCapshot() {
        // Needs a current capshot, because of the !!, and swaps it for the copy stored in
        // CapshotDao.
        currentCapshot.value = CapshotDao.findById(currentCapshot.value!!.id)
    }

    override fun filterBy(deckFilterType: DeckFilterType) {
    }

    /**
     * Returns true only once after construction or after refreshData, and false on every later
     * call.
     */
    fun useFirstTime(): Boolean {
        val use = firstTime
        firstTime = false

        return use
    }

    internal var currentDeckIndex = 0
    fun handleDeckChange(index: Int) {
        currentDeckIndex = index
        // Throws if flixes is null or the index is out of range.
        handleDeckChange(flixes.value?.get(index)!!)
    }

    private fun handleDeckChange(flixData: FlixData) {
        currentDeck.value = flixData.deck
        currentCapshot.value = flixData.deck.originalCapshot!!

        // Resets deck paging for the new deck the same way as the initial field values: page 0 is
        // marked loaded and the next fetch asks for page 1.
        deckPagesLoaded.clear()
        deckPagesLoading.clear()

        deckPagesLoaded.add(0)
        currentDeckPageNo = 1
    }

    fun handleCapshotChange(index: Int) {
        val selectedDeck = flixes.value?.getSafe(currentDeckIndex) ?: return

        // Index 0 is the original capshot, and index n maps to capshots[n - 1], so index 3 reads
        // capshots[2].
        if (index == 0)
            currentCapshot.value = selectedDeck.deck.originalCapshot
        else
            currentCapshot.value = selectedDeck.deck.capshots.getSafe(index - 1)
    }

    val flixes = MutableLiveData<ArrayList<FlixData>>()

    init {
        loadMoreFlixes()
    }

    fun refreshData() {
        currentDeckId.value = null

        pagesLoaded.clear()
        pagesLoading.clear()

        currentFlixPageNo = 0

        firstTime = true
        currentCapshot.value = null
        currentDeck.value = null

        // With flixes and currentCapshot null, handleLoad starts a new list and picks its first
        // deck again.
        flixes.value = null
        loadMoreFlixes(true)
    }

    internal fun loadMoreFlixes(shouldRefresh: Boolean = false) {
        // The page number advances only in onNext, so after a failure the same page is requested
        // again on the next call.
        if (pagesLoaded.contains(currentFlixPageNo))
            return

        if (pagesLoading.contains(currentFlixPageNo))
            return

        pagesLoading.add(currentFlixPageNo)
        FeedService.getCapflix(currentFlixPageNo, shouldRefresh, object : NetworkObserver<List<Deck>>() {
            override fun onNext(res: List<Deck>) {
                pagesLoaded.add(currentFlixPageNo)
                pagesLoading.remove(currentFlixPageNo)
                currentFlixPageNo++

                handleLoad(res)
            }

            override fun onError(e: Throwable) {
                showErrorNotif("Could not load", e)

                // On a first failure, the decks stored in FeedDao.discover are shown instead.
                if (flixes.value.isNullOrEmpty()) handleLoad(FeedDao.getDiscover()!!)
                // Unmarked after the list update, so only a later scroll asks for the page again.
                pagesLoading.remove(currentFlixPageNo)
            }
        })
    }

    fun loadMoreCapshots() {
        val deck = currentDeck.value ?: throw Error("Invalid State")

        // Stops once the capshots cover remixes plus replies: 4 remixes and 3 replies with 7
        // capshots loaded returns here.
        if ((deck.noOfRemixes ?: 0) + (deck.noOfReplies ?: 0) <= deck.capshots.size) {
            Log.d("\uD83D\uDD35", "Deck already loaded!")
            return
        }

        if (deckPagesLoaded.contains(currentDeckPageNo)) {
            Log.d("\uD83D\uDD35", "Deck page already loaded!")
            return
        }

        if (deckPagesLoading.contains(currentDeckPageNo)) {
            Log.d("\uD83D\uDD35", "Deck page currently loading!")
            return
        }

        deckPagesLoading.add(currentDeckPageNo)

        // Results are added after the existing capshots, and the deck is then read back from
        // CapshotDao using the response's deckId.
        CapshotService.getDeck(null, deck.deckId, currentDeckPageNo, null, null, null, shouldReset = false, addLocation = AddLocation.After
                , observer = object : NetworkObserver<DeckResponse>() {
            override fun onNext(res: DeckResponse) {
                deckPagesLoaded.add(currentDeckPageNo)
                deckPagesLoading.remove(currentDeckPageNo)
                currentDeckPageNo++

                currentDeck.value = CapshotDao.getDeckById(res.deckId)
            }

            override fun onError(e: Throwable) {
                deckPagesLoading.remove(currentDeckPageNo)
                // The page is unmarked before the base observer handles the error.
                super.onError(e)
            }
        })
    }

    private fun handleLoad(res: List<Deck>) {
        if (currentDeckId.value == null) {
            currentDeckId.value = res.getSafe(0)?.deckId
        }

        // Each deck is wrapped with the fixed counts 10 and 10.
        val flixes = res.map { FlixData(10, 10, it) }

        // Runs only when no capshot is current. currentDeckIndex becomes the position the first
        // new deck takes after the append: with 20 decks already listed, it is 20.
        if (currentCapshot.value == null && flixes.isNotEmpty()) {
            currentDeckIndex = this.flixes.value?.size ?: 0
            handleDeckChange(flixes[0])
        }

        // Appends to the existing list and sets it again so observers are notified.
        val all = this.flixes.value ?: arrayListOf()
        all.addAll(flixes)

        this.flixes.value = all
    }

    data class FlixData(val noOfRemixes: Int, val noOfReplies: Int, val deck: Deck)

    fun handleInteraction() {
        if (isFocusingContent.value != true)
            isFocusingContent.value = true
    }

    fun handlePostCapshot() {
        // Setting the same value again notifies observers. last() throws if the deck has no
        // capshots.
        currentDeck.value = currentDeck.value
        currentCapshot.value = currentDeck.value?.capshots?.last()
    }

}
