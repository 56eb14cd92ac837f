/*
 * Shows one deck of capshots, either posts or chat messages, full screen. It has a horizontal
 * strip of deck cells, a separate slot for the original capshot (OC) and a child pager, all driven
 * by a DedicatedViewModel built in onCreateView. A cell click goes through onDeckCapshotClick,
 * which moves the selected border, scrolls the strip and sets the view model's current capshot;
 * LiveData observers redraw the strip, the OC slot and the filter styles, and react to deletions.
 * selectedDeckCapshotId is the selection state these paths share. onStart and onStop register and
 * release listeners, onResume sends content saved by the activity, and reInit reloads the deck
 * around a given capshot.
 */
package ui.dedicated

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import data.dao.AddLocation
import data.dao.CapshotDao
import data.dao.ChatMessageDao
import data.dao.ConversationDao
import data.dao.UserDao
import data.model.capshot.Capshot
import data.model.chat.ChatMessage
import data.util.ContentType
import data.util.DeckType

import belvalia.capshot.R
import belvalia.capshot.databinding.DedicatedBinding

import base.CoreActivity

import network.analytics.AnalyticsService

import ui.editing.model.ContentIntent
import ui.handlers.OnMediaSaved
import ui.main.MainActivity
import ui.tabs.conversations.chat.ChatEngine
import ui.util.CapshotToast
import ui.util.ScreenUtils
import ui.util.StyleDefs
import ui.util.UiMode
import ui.util.UiUtils
import ui.util.configs.CapshotWatermarkConfig
import ui.widgets.fragment.StandaloneFullscreenFragment
import ui.widgets.viewmodel.DeckViewModel

import util.ErrorLog
import util.FileUtils
import util.SendOutsideAppUtils
import util.SocketEvent
import util.Utils
import util.exts.getCapshotIdFromBundle
import util.exts.getCapshotOrMessageIdFromBundle
import util.exts.getDeckTypeFromBundle
import util.exts.getDrawableCompat
import util.exts.getUiModeBundle
import util.exts.handleBaseUI
import util.exts.observeFinal
import util.exts.putCapshotIdBundle
import util.performance.opthandlers.DeckOptHandler
import util.performance.opthandlers.ListOptimizationConfig
import util.setIntegerStateStyle

/**
 * binding, dedicatedViewModel and optHandler are lateinit and first assigned in onCreateView, so
 * the lifecycle callbacks below that use them depend on the view having been created.
 */
class DedicatedFragment : StandaloneFullscreenFragment() {
    lateinit var dedicatedViewModel: DedicatedViewModel
    lateinit var binding: DedicatedBinding
    lateinit var optHandler: DeckOptHandler
    /**
     * Id of the cell drawn with the selected border; null means nothing is selected yet, which the
     * deck observer reads as a first load. A non-null value is also written with
     * putCapshotIdBundle into the arguments, or into a new Bundle when there are none; assigning
     * null writes nothing.
     */
    var selectedDeckCapshotId: String? = null
        set(value) {
            field = value
            value?.let {
                putCapshotIdBundle(it, arguments ?: Bundle())
            }
        }

    /**
     * Created only for Chat decks when saved content is not pending; onStart adds it to ChatEngine
     * and onStop removes it.
     */
    private var chatEventListener: ChatEngine.ChatEventAdapter? = null

    /**
     * UTC timestamp string taken in onCreate and passed in onDestroy to logDeckTimePeriod as the
     * start of the viewing period.
     */
    private var openedAtTime: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        openedAtTime = Utils.getUTCdatetimeAsString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the lifecycle owner lets the layout's
        // LiveData bindings update while this fragment is active.
        binding = DataBindingUtil.inflate(inflater, R.layout.dedicated, container, false)
        binding.lifecycleOwner = this

        // Constructed directly rather than fetched from a provider, so its state belongs to this
        // view creation; the deck type comes from the arguments, defaulting to Post.
        dedicatedViewModel = DedicatedViewModel().also {
            it.deckType = getDeckTypeFromBundle() ?: DeckType.Post
        }

        // Null when the activity is not a MainActivity, which is treated like false so init still
        // runs; when true, init is skipped here and handlePostCapshotResponse in onResume loads
        // the deck through reInit once the saved content is sent.
        val needsToUseLastSavedContent = (activity as MainActivity?)?.needsToUseLastSavedContent()

        if (needsToUseLastSavedContent != true) {
            dedicatedViewModel.init(idFromBundle)

            // Both calls below use currentDeckId with !!, so for Chat decks init must have set it.
            if (dedicatedViewModel.deckType == DeckType.Chat) {
                // If the deck's original message is not stored locally, fetch the deck and reload it
                val isLoaded = ChatMessageDao.containsOc(dedicatedViewModel.currentDeckId!!)
                if (!isLoaded) {
                    ChatEngine.loadDeck(dedicatedViewModel.currentDeckId!!,
                        activity as AppCompatActivity?){

                        dedicatedViewModel.reloadChatDeck()
                    }
                }

                // On each persisted message, the current capshot's message is reread from
                // ChatMessageDao by id so the view model gets the stored copy; if there is no
                // current capshot or no stored row, the event's own message is used.
                chatEventListener = object: ChatEngine.ChatEventAdapter(){
                    override fun onChatMessagePersisted(chatMessage: ChatMessage) {
                        val freshChatMessage = dedicatedViewModel.currentCapshot.value?.let {
                            ChatMessageDao.findById(it.id)
                        }
                        dedicatedViewModel.initFromChatMessage(freshChatMessage ?: chatMessage)
                    }
                }
            }
        }

        handleBaseUI(dedicatedViewModel)

        binding.viewModel = dedicatedViewModel
        binding.utils = UiUtils

        binding.closeBtn.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        binding.remixBtn.setOnClickListener {
            val currentCapshot = dedicatedViewModel.currentCapshot.value
            val currentDeckType = dedicatedViewModel.deckType

            (activity as MainActivity?)?.handleRemixCapshot(currentCapshot, binding.remixBtn ,currentDeckType)

        }

        binding.replyBtn.setOnClickListener {
            (activity as MainActivity?)?.handleReplyCapshot(dedicatedViewModel.currentCapshot.value, binding.replyBtn, dedicatedViewModel.deckType)
        }


        // clipToOutline exists only from API 21; posting it to the view's queue runs it after this
        // method returns.
        binding.parentThumbImage.post {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.parentThumbImage.clipToOutline = true
            }
        }

        // Anonymous users get the view model's not-logged-in handling instead of the options
        // dialog.
        binding.deckOptionsBtn.setOnClickListener {
            if (UserDao.isAnonymousUser()){
                dedicatedViewModel.handleUserNotLoggedIn()
            } else {
                (activity as MainActivity?)?.showDeckDialog(R.id.dedicatedParentView ,DialogType.DeckOptions, dedicatedViewModel.currentCapshot.value?.id)
            }
        }


        // region OPT

        optHandler = DeckOptHandler(binding.deckContainer,
            dedicatedViewModel.deck,
            { position, view ->
                if (dedicatedViewModel.deck.value != null &&
                    ( position >= (dedicatedViewModel.deck.value!!.lastIndex) &&
                            position >= 49)) {
                    // Paging rule: more items are loaded after the deck only when the reported
                    // position is at least the deck's last index and at least 49. With 50 items
                    // (last index 49), position 49 triggers a load; with 30 items, position 29
                    // does not, since it is below 49.
                    dedicatedViewModel.loadDeck(addLocation = AddLocation.After)
                }
                // Repaints each reported cell, so a cell whose tag equals the selected id gets the
                // selected border and any other gets the grey one.
                updateDeckItemUISelected(view)
            },
            { capshot, view ->
                onDeckCapshotClick(capshot, view)
            },
            this)



        dedicatedViewModel.deck.observeFinal(this, { deck ->
            if (deck != null) {
                // Every non-null deck resets the handler to the deck LiveData before any selection
                // or scroll work below.
                optHandler.resetTo(dedicatedViewModel.deck, unscrolledCount = 5)

                // On first load, select the current capshot
                if(deck.isNotEmpty() && selectedDeckCapshotId == null){
                    // First load: nothing is selected yet, so the current capshot becomes the
                    // selection.
                    selectedDeckCapshotId = dedicatedViewModel.currentCapshot.value?.id
                    dedicatedViewModel.currentCapshot.value?.let {

                        // If capshot is in View
                        val capshotView = findCapshotView(it.id)
                        // A cell that already exists goes through the normal click path; otherwise
                        // the scroll offset is computed from the capshot's index.
                        if(capshotView != null){
                            onDeckCapshotClick(it, capshotView)
                        } else {
                            // Else scroll manually
                            val currentCapshotIndexInDeck = deck.indexOf(dedicatedViewModel.currentCapshot.value!!)
                            // Assumes equal cell widths and at least one UI cell: with cellDimen
                            // 100 and index 7, the offset is 700 px.
                            val initScrollTO = optHandler.uiCells[0].cellDimen * currentCapshotIndexInDeck
                            // Scroll to its position
                            binding.deckParent.post {
                                // Any exception thrown while scrolling is caught and dropped,
                                // which leaves the strip where it was.
                                try {
                                    val skewedScroll = skewScrollIfNeeded(initScrollTO)
                                    ErrorLog.e("\ud83d\udd35", "initScrollTO $skewedScroll")
                                    binding.horizontalScroll.scrollTo(skewedScroll.toInt(), 0)
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                }
                // If new items were added before, preserve scroll position
                else if(dedicatedViewModel.lastSuccessfulDeckUpdateDirection == AddLocation.Before){
                    // After a load in front of the deck, the strip jumps to the offset of cell 50
                    // (cellDimen × 50, e.g. 100 × 50 = 5000 px). That is where the old first item
                    // now sits when 50 items were added before it.
                    val initScrollTO = optHandler.uiCells[0].cellDimen * 50
                    // Scroll to its position
                    binding.deckParent.post {
                        val skewedScroll = skewScrollIfNeeded(initScrollTO)
                        ErrorLog.e("\ud83d\udd35", "initScrollTO $skewedScroll")
                        // Set directly, without animation, so the content does not appear to jump.
                        binding.horizontalScroll.scrollX = skewedScroll.toInt()
                    }
                }
            }
        })


        // Each non-null OC rebuilds the slot with exactly one deck_item view; the deletion handler
        // relies on this when it reads child 0.
        dedicatedViewModel.ocCapshot.observeFinal(this) { capshot ->
            if (capshot != null) {
                binding.deckOcParent.removeAllViews()

                val deckLayout =
                    LayoutInflater.from(context).inflate(
                        R.layout.deck_item,
                        binding.deckOcParent,
                        false
                    )

                // Binds the capshot into the new cell and routes its clicks through
                // onDeckCapshotClick, the same path as the strip cells.
                DeckOptHandler.setDeckCapshotUi(
                    binding.deckOcParent,
                    capshot,
                    deckLayout,
                    glideWith = this) { clickedCapshot, clickedView ->
                    onDeckCapshotClick(clickedCapshot, clickedView)
                }

                binding.deckOcParent.addView(deckLayout)

                // The OC cell is marked selected only when it is the current capshot.
                if (dedicatedViewModel.currentCapshot.value != null &&
                    dedicatedViewModel.currentCapshot.value!!.id == capshot.id
                ) {
                    selectedDeckCapshotId = dedicatedViewModel.currentCapshot.value!!.id
                    updateDeckItemUISelected(deckLayout)
                }
            }
        }

        binding.optConfig =
            ListOptimizationConfig(optHandler, binding.deckContainer)

        // endregion


        binding.horizontalScroll.post {
            binding.horizontalScroll.run()
        }


        // On deck (post, chat) filter styles switching
        dedicatedViewModel.currentDeckFilter.observeFinal(this, {
            // A non-null filter change returns the strip to its start, since the list under it
            // changes.
            it?.let { binding.horizontalScroll.scrollX = 0 }

            // Each of the four views gets the selected style only when the filter equals the value
            // given to it; the likes container is matched against -1.
            setIntegerStateStyle(
                StyleDefs.DeckFilter,
                it,
                -1,
                binding.deckLikesCountContainer,
                context!!
            )
            setIntegerStateStyle(
                StyleDefs.DeckFilter,
                it,
                DeckFilterType.Remix.value,
                binding.deckRemixesFilter,
                context!!
            )
            setIntegerStateStyle(
                StyleDefs.DeckFilter,
                it,
                DeckFilterType.Reply.value,
                binding.deckRepliesFilter,
                context!!
            )
            setIntegerStateStyle(
                StyleDefs.DeckFilter,
                it,
                DeckFilterType.None.value,
                binding.deckNoneFilter,
                context!!
            )
        })


        // The feed is refreshed for every deletion event before the type is handled.
        dedicatedViewModel.capshotDeleted.observeFinal(this, {
            (activity as MainActivity).refreshFeed()
            // Try to get last index available, if deleted bare last, use prior
            when (it) {
                DedicatedViewModel.DeleteType.Deck -> {
                    CapshotToast.show(context, "Deck Deleted")
                    // If there is no activity, the elvis operator returns from the observer.
                    activity?.supportFragmentManager?.popBackStack() ?: return@observeFinal
                }

                DedicatedViewModel.DeleteType.Capshot -> {
                    CapshotToast.show(context, "Deleted Capshot from deck")
                    // Nothing more happens unless both the deck and the deleted index are known.
                    val deck = (dedicatedViewModel.deck.value) ?: return@observeFinal
                    val lastDeletedIndex = dedicatedViewModel.lastDeletedCapshotIndex
                        ?: return@observeFinal

                    var viewToSelect: View? = null

                    // Picks the cell to select next. If the deck is now empty, the OC cell is
                    // used; if the index is still valid, the item that moved into it is used;
                    // otherwise the item before it. Deleting c (index 2) from [a,b,c] leaves
                    // lastIndex 1, so b is selected; deleting b (index 1) from [a,b,c] selects c.
                    if (deck.isEmpty()) {
                        // Use outside oc pager
                        // Parent is the view ref that the oc pager is added to (view[0 ] == oc pager)
                        viewToSelect = binding.deckOcParent.getChildAt(0)
                    } else {
                        if (deck.lastIndex >= lastDeletedIndex) {
                            // Index is replacement
                            viewToSelect =
                                binding.deckContainer.findViewWithTag(deck[lastDeletedIndex].id)

                        } else if (deck.lastIndex >= lastDeletedIndex - 1) {
                            // Use prior
                            viewToSelect =
                                binding.deckContainer.findViewWithTag(deck[lastDeletedIndex - 1].id)
                        }
                    }

                    // Set before the simulated click below, so it is already true when that click
                    // reaches setCurrentCapshot.
                    dedicatedViewModel.shouldRefreshPager = true

                    // callOnClick runs the cell's own listener, reusing the normal selection path;
                    // if no cell is found, nothing is selected.
                    viewToSelect?.let { view ->
                        view.callOnClick()
                    } ?: return@observeFinal


                }
                else -> ErrorLog.e("\ud83d\udd35", "Unhandled case in capshot deleted")
            }

        })

        // Jumps to the capshot this one responds to: a loaded cell tagged with that id is clicked;
        // otherwise the deck is reloaded around it. Nothing happens before the deck has loaded.
        binding.parentThumbBtn.setOnClickListener {
            dedicatedViewModel.currentCapshot.value?.let { currentCapshot ->
                // ensure deck is loaded
                if (dedicatedViewModel.deck.value != null) {
                    // deck view containing capshot by id responseToCapshotId
                    val viewInDeck = binding.deckParent.findViewWithTag<View>(currentCapshot.responseToCapshotId)
                    if (viewInDeck != null) {
                        viewInDeck.callOnClick()
                    } else {
                        // Capshot is not in the loaded deck, reload around it
                        reInit(currentCapshot.responseToCapshotId)
                    } }
            }
        }

        // A profile opens only for a non-blank user id.
        binding.userWrapper.setOnClickListener {
            dedicatedViewModel.currentCapshot.value?.let {
                if(it.user?.userId != null && it.user!!.userId!!.isNotBlank()){
                    ScreenUtils.openUserProfile(activity as MainActivity, it.user?.userId!!)
                }
            }
        }


        // Each emitted id becomes a click on its strip or OC cell, when one exists, so selection,
        // scroll and current capshot all update through onDeckCapshotClick.
        dedicatedViewModel.onPageSelected.observeFinal(this, {
            if (it != null) {
                val viewToSelect = findCapshotView(it)
                viewToSelect?.callOnClick()
            }
        })

        // Retrying reloads around the id from the arguments.
        binding.retryLoadBtn.setOnClickListener {
            reInit(idFromBundle)
        }

        // The pager fragment is replaced into its container on every view creation.
        childFragmentManager.beginTransaction()
            .replace(R.id.dedicatedViewPager, DedicatedViewPagerFragment())
            .commit()

        // Any current-capshot change hides the like animation, and playback is paused when the new
        // capshot is not a video while isPlaying is set.
        dedicatedViewModel.currentCapshot.observeFinal(this, {
            if (it != null) {
                binding.likeAnim.visibility = View.GONE
            }

            if (it != null && it.image?.contentType != ContentType.Video.value &&
                dedicatedViewModel.isPlaying
            ) {
                dedicatedViewModel.videoPlayer?.playWhenReady = false
            }
        })

        // The view model is passed to the activity as a DeckViewModel.
        binding.likeBtn.setOnClickListener {
            val likeAnim = binding.likeAnim
            (activity as MainActivity?)?.toggleLike(likeAnim, dedicatedViewModel as DeckViewModel)

        }

        // Only a true value triggers an internal share of the current capshot.
        dedicatedViewModel.onShareCurrent.observeFinal(this) {
            if (it == true) {
                val currentCapshot = dedicatedViewModel.currentCapshot.value
                (activity as MainActivity?)?.shareInternally(currentCapshot)
            }
        }

        // Needs a current capshot with a user and an image, since each is read with !!. On
        // success, the muxed file is saved to the gallery and the saved uri is shared with the
        // content type's MIME type; on failure, the view model's generic error is shown.
        binding.shareExternallyBtn.setOnClickListener {
            (activity as MainActivity?)?.muxContent(
                null,
                CapshotWatermarkConfig(dedicatedViewModel.currentCapshot.value!!.user!!
                    .userName),
                dedicatedViewModel.currentCapshot.value!!.image!!.url,
                object :
                    OnMediaSaved {
                    override fun success(savedUri: String, contentType: ContentType) {
                        FileUtils.saveToGallery(
                            savedUri,
                            contentType,
                            activity as CoreActivity
                        ) { fileUri ->
                            SendOutsideAppUtils.shareFile(
                                context!!,
                                fileUri,
                                contentType.getMimeType()
                            )
                        }
                    }

                    override fun failure() {
                        dedicatedViewModel.showOopsSWW()
                    }
                })
        }


        return binding.root
    }

    /**
     * Prefers the capshot-or-message id and falls back to the plain capshot id.
     */
    private val idFromBundle: String?
        get() = getCapshotOrMessageIdFromBundle() ?: getCapshotIdFromBundle()

    /**
     * Searches the strip first, then the OC slot; returns null when neither has a view tagged with
     * the id.
     */
    fun findCapshotView(capshotId: String): View? {
        return binding.deckContainer.findViewWithTag<View>(capshotId)
            ?: binding.deckOcParent.findViewWithTag(capshotId) // If in OC
    }

    /**
     * When isThereMore is false or null, the offset is reduced by 45dp in pixels, e.g. 700 becomes
     * 700 minus that pixel value; otherwise it is returned unchanged.
     */
    fun skewScrollIfNeeded(scrollVal: Float): Float {
        return if (dedicatedViewModel.isThereMore.value != true) {
            scrollVal - Utils.pxFromDp(context!!, 45f)
        } else {
            scrollVal
        }
    }


    /**
     * Order matters: the old cell is deselected while selectedDeckCapshotId still holds the old
     * id, and only then is the new id stored and painted.
     */
    fun onDeckCapshotClick(clickedCapshot: Capshot, clickedView: View) {
        deselectCurrentSelectedUI()

        selectedDeckCapshotId = clickedCapshot.id
        updateDeckItemUISelected(clickedView)
        // The cell's translationX is used as its horizontal offset in the strip.
        val clickedViewScrollX = clickedView.translationX

        // skew centering scroll if user does not have more
        val skewedScroll = skewScrollIfNeeded(clickedViewScrollX)
        binding.deckContainer.post {
            ErrorLog.e("\ud83d\udd35", "scrollTo $skewedScroll")
            binding.horizontalScroll.smoothScrollTo(skewedScroll.toInt(), 0)
        }

        // The view model is updated only when the clicked capshot differs from the current one; if
        // that check throws IllegalStateException, the capshot is set without comparing.
        try {
            if (clickedCapshot.id != dedicatedViewModel.currentCapshot.value?.id) {
                dedicatedViewModel.setCurrentCapshot(clickedCapshot)
            }
        } catch (e: IllegalStateException) {
            // The current capshot may have been deleted
            Log.d("\ud83d\udd35", "Trying to select a possibly deleted capshot")
            dedicatedViewModel.setCurrentCapshot(clickedCapshot)
        }

    }

    /**
     * Three cases: a tag equal to the selected id gets the selected border; with nothing selected,
     * a tag equal to the argument id gets it too, so the target is highlighted before selection is
     * set; anything else gets the grey border. The cell must contain R.id.container, since it is
     * read with !!.
     */
    fun updateDeckItemUISelected(deckView: View) {

        if (selectedDeckCapshotId != null && deckView.tag == selectedDeckCapshotId) {
            deckView.findViewById<RelativeLayout>(R.id.container)!!.background = context?.run {
                getDrawableCompat(
                    R.drawable.rounded_soft_selected_border
                )
            }
        } else if (selectedDeckCapshotId == null && deckView.tag == idFromBundle) {
            deckView.findViewById<RelativeLayout>(R.id.container)!!.background = context?.run {
                getDrawableCompat(
                    R.drawable.rounded_soft_selected_border
                )
            }
        } else {
            deckView.findViewById<RelativeLayout>(R.id.container)!!.background = context?.run {
                getDrawableCompat(
                    R.drawable.rounded_soft_grey_border
                )
            }
        }
    }

    /**
     * Undoes the start-up work: the view model is reset and the selection cleared.
     * deselectCurrentSelectedUI runs before the id is nulled because it needs the old id. Pending
     * deck and message requests are cancelled and the chat listener is removed.
     */
    override fun onStop() {
        super.onStop()

        dedicatedViewModel.reset()
        deselectCurrentSelectedUI()
        selectedDeckCapshotId = null

        optHandler.clear()

        dedicatedViewModel.videoPlayer?.playWhenReady = false

        ChatEngine.cancelRequests(SocketEvent.GetMessages)
        ChatEngine.cancelRequests(SocketEvent.GetDeck)

        chatEventListener?.let{
            ChatEngine.removeChatMessageListener(chatEventListener!!)
        }
    }

    /**
     * In standalone mode the main tabs come back; the viewing time is logged only when a deck id
     * is known, and the player is released.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (getUiModeBundle() == UiMode.Standalone) {
            (activity as MainActivity?)?.showMainTabs()
        }

        if(dedicatedViewModel.currentDeckId != null){
            AnalyticsService.logDeckTimePeriod(
                dedicatedViewModel.currentDeckId!!,
                openedAtTime)
        }else {
            ErrorLog.e("\ud83d\udd35", "Cannot logDeckTimePeriod, Current deck id null")
        }

        dedicatedViewModel.videoPlayer?.let{ vp ->
            vp.release()
        }
    }

    /**
     * Mirrors onStop: tabs are hidden in standalone mode and the chat listener, if any, is
     * registered.
     */
    override fun onStart() {
        super.onStart()

        if (getUiModeBundle() == UiMode.Standalone) {
            (activity as MainActivity).hideMainTabs()
        }

        chatEventListener?.let{
            ChatEngine.addChatMessagesListener(chatEventListener!!)
        }
    }


    /**
     * Runs on every resume, so content saved while another screen was open is sent on return.
     */
    override fun onResume() {
        super.onResume()
        handlePostCapshotResponse()
    }

    // region POST CAPSHOT
    private fun handlePostCapshotResponse(){

        // For chat intents, the saved content is sent to the conversation of the message in the
        // arguments, and the deck is reloaded around the sent message. Both the message and its
        // conversation must be stored locally, since each is read with !!. The return keeps the
        // content from also being posted as a capshot.
        val lastSavedContentIntent: ContentIntent? = (activity as MainActivity?)?.getLastSavedIntent()

        // If was able to handle response from a chat action, return.
        lastSavedContentIntent?.let{
            when(it){
                ContentIntent.ChatReplyContent, ContentIntent.ChatCreateContent, ContentIntent.ChatRemixContent ->{

                    val chatMessage = ChatMessageDao.findById(idFromBundle!!)
                    val conversation = ConversationDao.findById(chatMessage!!.conversationId)

                    (activity as MainActivity?).let{ activity ->


                        ChatEngine.useLastSavedContentAndSendMessage(
                            activity,
                            conversation!!) { sentChatMessage ->
                            deselectCurrentSelectedUI()
                            reInit(sentChatMessage.id)
                        }
                    }
                    // return. Do not handle further as a post.
                    return
                }

                else -> {}
            }

        }

        // Handle post capshot
        (activity as MainActivity?)?.useLastSavedContent()?.let { savedContentData ->
            (activity as MainActivity?)?.postCapshot(savedContentData) {
                // After posting, the deck is reread and reloaded around its last capshot, e.g.
                // [a,b,new] reloads around new.
                deselectCurrentSelectedUI()
                val freshDeck = CapshotDao.getDeckById(it.deckId)
                reInit(freshDeck?.capshots?.last()!!.id)
            }
        }
    }
    // endregion

    private fun reInit(capshotId: String?){
        // clear all
        dedicatedViewModel.clearAll()

        // Reset selection and current capshot
        selectedDeckCapshotId = null
        // Cleared before init so that observers see no current capshot until the reload supplies
        // one.
        dedicatedViewModel.currentCapshot.value = null

        // load the deck around the target capshot
        dedicatedViewModel.init(capshotId)

        // Stores the new target id so later reads of idFromBundle point at it.
        capshotId?.let { putCapshotIdBundle(it) }
    }

    /**
     * Greys the cell for the selected id in both the strip and the OC slot, and does nothing when
     * nothing is selected; here a missing container is skipped rather than forced with !!.
     */
    private fun deselectCurrentSelectedUI(){
        // deselect old
        if (selectedDeckCapshotId != null) {
            val lastSelectedDeckView =
                binding.deckContainer.findViewWithTag<View>(selectedDeckCapshotId)
            lastSelectedDeckView?.apply {
                this.findViewById<RelativeLayout>(R.id.container)?.background = this@DedicatedFragment.context?.run {
                    getDrawableCompat(
                        R.drawable.rounded_soft_grey_border
                    )
                }
            }
            // May be part of OC
            binding.deckOcParent.findViewWithTag<View>(selectedDeckCapshotId)?.apply {
                this.findViewById<RelativeLayout>(R.id.container)?.background = this@DedicatedFragment.context?.run {
                    getDrawableCompat(
                        R.drawable.rounded_soft_grey_border
                    )
                }
            }
        }
    }


}
