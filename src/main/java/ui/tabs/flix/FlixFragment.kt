/*
 * Shows a vertical list of decks, and each row is a horizontal scroller of full-screen capshots:
 * the deck's original capshot sits in cell 0 and its replies follow. A strip of deck cards mirrors
 * the current deck and highlights the current capshot. FlixViewModel's LiveData drives the views:
 * flixes refreshes the vertical list, currentDeck rebuilds the card strip, and currentCapshot
 * moves the highlight and scrolls the strip. When a row or cell settles, the handler reports it
 * through handleDeckChange or handleCapshotChange and then calls loadCurrentCapshotVideo. onPause
 * releases the player and cancels the feed call, while onResume either posts pending saved content
 * or resumes the current video.
 */
package ui.tabs.flix

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import base.CoreActivity

import data.dao.CapshotDao
import data.dao.UserDao
import data.model.capshot.Capshot
import data.model.capshot.Deck
import data.util.ContentType
import data.util.DeckType

import belvalia.capshot.R
import belvalia.capshot.databinding.DeckItemBinding
import belvalia.capshot.databinding.FlixBinding
import belvalia.capshot.databinding.FlixItemBinding
import belvalia.capshot.databinding.FullScreenContentBinding

import network.feed.FeedService

import ui.dedicated.ContentFragment
import ui.dedicated.DialogType
import ui.handlers.OnMediaSaved
import ui.main.MainActivity
import ui.util.ScreenUtils
import ui.util.UiUtils
import ui.util.configs.CapshotWatermarkConfig
import ui.widgets.fragment.FullScreenFragment
import ui.widgets.views.OptHorizontalScrollView

import util.Dimens
import util.FileUtils
import util.SendOutsideAppUtils
import util.exts.findLifecycleFromBinding
import util.exts.getSafe
import util.exts.handleBaseUI
import util.exts.lazyBind
import util.exts.observeFinal
import util.performance.opthandlers.DeckOptHandler
import util.performance.opthandlers.GridOptHandler
import util.performance.opthandlers.ListOptimizationConfig
import util.performance.opthandlers.clearWithGlide
import util.performance.optmanager.UiCell

class FlixFragment : FullScreenFragment() {

    /**
     * Both fields are set in onCreateView; touching them earlier throws an
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: FlixViewModel
    lateinit var binding: FlixBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment returns the root itself and lets the
        // framework attach it.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.flix,
            container,
            false
        )

        // Without a lifecycle owner, LiveData expressions in the layout would never update.
        binding.lifecycleOwner = this

        // Scoped to the activity, not the fragment, so the view model and its deck and capshot
        // state outlive this fragment's view.
        viewModel = ViewModelProviders.of(requireActivity()).get(FlixViewModel::class.java)
        handleBaseUI(viewModel)
        binding.viewModel = viewModel
        binding.utils = UiUtils

        (activity as MainActivity?)?.showMainTabs()
        (activity as MainActivity?)?.setBottomTabsTheme(MainActivity.TabTheme.Trans)

        // The list cells are sized from the full-screen height, so when no height is known yet the
        // root is measured after its first layout pass, stored, and only then is the list built.
        if(Dimens.fullScreenHeightSet){
            loadList()
        }else {
            binding.root.post {
                val h: Int = binding.root.height
                Dimens.fullScreenHeight = h
                loadList()
            }
        }

        binding.remixBtn.setOnClickListener {
            (activity as MainActivity?)?.handleRemixCapshot(viewModel.currentCapshot.value, binding.remixBtn, DeckType.Post)
        }

        binding.replyBtn.setOnClickListener {
            (activity as MainActivity?)?.handleReplyCapshot(viewModel.currentCapshot.value, binding.replyBtn, DeckType.Post)
        }

        binding.deckOptionsBtn.setOnClickListener {
            // Anonymous users get the view model's not-logged-in handling, and the deck dialog is
            // skipped.
            if(UserDao.isAnonymousUser()){
                viewModel.handleUserNotLoggedIn()
                return@setOnClickListener
            }
            (activity as MainActivity?)?.showDeckDialog(R.id.flixParentView, DialogType.DeckOptions, viewModel.currentCapshot.value?.id)
        }

        binding.shareInternallyBtn.setOnClickListener {
            (activity as MainActivity?)?.shareInternally(viewModel.currentCapshot.value)

        }

        binding.likeBtn.setOnClickListener {
            (activity as MainActivity?)?.toggleLike(binding.likeAnim, viewModel)

        }

        binding.userWrapper.setOnClickListener {
            // A missing or blank user id opens nothing; the null check here is what the non-null
            // assertion on the next line relies on.
            if(!viewModel.currentCapshot.value?.user?.userId.isNullOrBlank()) {
                ScreenUtils.openUserProfile(activity as MainActivity?, viewModel.currentCapshot.value?.user?.userId!!)
            }
        }

        // True hides the bottom tabs; false or null passes false and shows them.
        viewModel.isFocusingContent.observe(viewLifecycleOwner, Observer{
            (activity as MainActivity?)?.dissapearBottomTabs((it == true))
        })

        binding.scrollView.setOnDown {

        }

        binding.scrollView.setOnSnapTo {
            // The outer scroller snapped to the row of the current deck, so playback resumes;
            // snaps to other rows leave the player as it is.
            if(it == viewModel.currentDeckIndex){
                viewModel.videoPlayer?.playWhenReady = true
            }
        }
        binding.scrollView.setOnScrollChanged {
            viewModel.handleInteraction()
        }

        // Besides every scroll, one interaction is reported 4000 ms after the view is created.
        Handler().postDelayed(
            {
                viewModel.handleInteraction()
            },
            4000
        )

        // Rebuilds the card strip for each new deck: the original capshot gets its own card in
        // deckOcParent, and the replies come from deckCardsScroll's handler.
        viewModel.currentDeck.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer

            // Cleared first so only one original card is ever shown.
            binding.deckOcParent.removeAllViews()
            val ui = LayoutInflater.from(context).inflate(R.layout.deck_item, binding.deckOcParent, false)


            // Each deck emitted here must have an original capshot, or the assertion throws;
            // clicking that card scrolls the deck's row back to cell 0, where the original sits.
            DeckOptHandler.setDeckCapshotUi(
                binding.deckOcParent,
                it.originalCapshot!!,
                ui,
                this,
                itemClick = { capshot, view ->
                    val deckScroll = findDeckView(it.deckId)
                    deckScroll?.scrollToIndex(0)
                }
            )

            binding.deckOcParent.addView(ui)

            // The handler below is built only once, so it reads the deck id from this tag each
            // time a card becomes visible and always works on the latest deck, not the first one.
            binding.deckContainer.tag = it.deckId

            if(binding.deckCardsScroll.config == null)
                // Each card slot is deck_capshot_width plus eightDp wide; when the resources can't
                // be read, both parts fall back to 0.
                binding.deckCardsScroll.config = ListOptimizationConfig(
                    object : GridOptHandler(
                        cells = listOf(
                            UiCell(
                                R.layout.deck_item,
                                (context?.resources?.getDimension(R.dimen.deck_capshot_width) ?: 0f) +
                                        (context?.resources?.getDimension(R.dimen.eightDp) ?: 0f)
                            )
                        ),
                        container = binding.deckContainer,
                        width = DeckOptHandler.getHeight(binding.deckContainer),
                        spacing = context?.resources?.getDimension(R.dimen.eightDp) ?: 0f,
                        horizontal = true
                    ) {
                        override fun onViewVisible(index: Int, shouldAnimate: Boolean) {

                            val deck =
                                CapshotDao.getDeckById(binding.deckContainer.tag as String)!!

                            if (deck.capshots.isEmpty()) return
                            if (index >= deck.capshots.size) return

                            // Paging starts within three cards of the end, and only for decks of
                            // at least 10 capshots: with 10 capshots, index 7 gives 10 - 7 = 3 and
                            // loads more, while index 6 does not. Smaller decks never page here.
                            if (deck.capshots.isNotEmpty() && deck.capshots.size - index <= 3 && deck.capshots.size >= 10) {
                                viewModel.loadMoreCapshots()
                            }

                            val ui = getUnhandledView(index, false)

                            ui?.let {
                                (deck.capshots.getSafe(index) as Capshot?)?.let { capshot ->
                                    val binding = ui.lazyBind<DeckItemBinding>()
                                    binding.capshot = capshot
                                    // Compares with the current capshot by equality, so a recycled
                                    // card is shown selected only for the matching capshot.
                                    binding.selected = viewModel.currentCapshot.value == capshot
                                    binding.lifecycleOwner = this@FlixFragment
                                    // The capshot id tag is what findCardView searches for when
                                    // the selection changes.
                                    ui.tag = capshot.id
                                    ui.setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            val deckScroll = findDeckView(capshot.deckId!!)
                                            // The deck's original capshot comes first, so the cards are offset by one
                                            deckScroll?.scrollToIndex(index + 1)
                                        }
                                    })
                                }
                            }
                        }

                        // Releases the Glide images of a card that is leaving view, so a recycled
                        // card never shows the previous capshot's pictures.
                        override fun clearData(view: View?) {

                            view ?: return
                            view.lazyBind<DeckItemBinding>()?.let {
                                clearWithGlide(
                                    it.deckProfileImage,
                                    this@FlixFragment
                                )
                                clearWithGlide(
                                    it.deckThumb,
                                    this@FlixFragment
                                )
                            }

                        }

                    }
                    ,
                    binding.deckContainer
                )

            // Every deck change resets the shared handler: old cells are cleared and invalidated,
            // and it is told how many capshots are loaded, with 20 as the visible count.
            binding.deckCardsScroll.config?.optHandler?.let { handler ->
                (handler as GridOptHandler).run {
                    clear()
                    invalidateAll()
                    refreshDataSet(
                        loadedCount = it.capshots.size,
                        visibleCount = 20,
                        null
                    )
                }
            }

        })

        // Moves the highlight: the original card and the reply cards from child 1 onward are all
        // deselected, and then only the card tagged with the new capshot's id is selected.
        viewModel.currentCapshot.observe(viewLifecycleOwner, Observer {

            if (it == null) return@Observer

            binding.deckOcParent.getChildAt(0)?.let {
                it.lazyBind<DeckItemBinding>()?.let {
                    it.selected = false
                }
            }

            for(childCount in 1 until binding.deckContainer.childCount){
                binding.deckContainer.getChildAt(childCount)?.let {
                    it.lazyBind<DeckItemBinding>()?.let {
                        it.selected = false
                    }
                }
            }

            findCardView(it.id)?.selected = true

            // Scrolls by card width times the capshot's index in capshots; for example, a width of
            // 100 and index 2 give x = 200. The original capshot is not in that list, so indexOf
            // gives -1, while a missing deck gives 0.
            binding.deckCardsScroll.smoothScrollTo(
                (DeckOptHandler.getWidth(context!!) * (viewModel.currentDeck.value?.capshots?.indexOf(
                    it
                ) ?: 0)).toInt(), 0
            )
        })

        // The spinner is stopped by the flixes observer once a non-empty list arrives.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refreshData()
        }

        viewModel.onShareExternally.observeFinal(this, Observer {
            // Sharing needs a current capshot with a user and an image, because all three are
            // asserted non-null. The content is muxed with a watermark showing the user name,
            // saved to the gallery, and the saved file is then handed to the share sheet with the
            // content type's MIME type.
            if(it == true){
                (activity as MainActivity?)?.muxContent(
                    memeDesc = null,
                    watermark = CapshotWatermarkConfig(userName = viewModel.currentCapshot.value!!.user!!.userName),
                    uneditedUrl = viewModel.currentCapshot.value!!.image!!.url,
                    onMediaSaved = object : OnMediaSaved {
                        override fun success(savedUri: String, contentType: ContentType) {
                            FileUtils.saveToGallery(
                                savedUri,
                                contentType,
                                coreActivity = (activity as CoreActivity)
                            ){
                                SendOutsideAppUtils
                                    .shareFile(context!!, it, contentType.getMimeType())
                            }

                        }

                        // A mux failure only shows the view model's generic error.
                        override fun failure() {
                            viewModel.showOopsSWW()
                        }

                    }
                )
            }
        })

        return binding.root
    }


    private fun loadList(){
        // A single column whose cell height is FLIX_HEIGHT, preloading half a screen ahead. The
        // flixes observer is registered after this config exists, so its first emission already
        // finds a handler to refresh.
        binding.listConfig =  ListOptimizationConfig(
            object : GridOptHandler(
                cells = listOf(
                    UiCell(
                        R.layout.flix_item,
                        Dimens.FLIX_HEIGHT.toFloat()
                    )
                ),
                preloadDistance = 0.5f,
                container = binding.container,
                noOfCols = 1
            ) {
                override fun onViewVisible(index: Int, shouldAnimate: Boolean) {

                    if (viewModel.flixes.value == null) {
                        return
                    }

                    // Positions past the loaded flixes are ignored, since the handler may ask for
                    // cells that have no data yet.
                    if (index >= viewModel.flixes.value!!.size) return

                    val data = viewModel.flixes.value!!.get(index)

                    if (viewModel.flixes.value != null && !viewModel.flixes.value.isNullOrEmpty()) {
                        // Unlike the deck strip there is no minimum size: with 20 flixes, index 17
                        // gives 3 and loads more.
                        if (viewModel.flixes.value!!.size - index <= 3) {
                            viewModel.loadMoreFlixes()
                        }
                    }

                    val ui = getUnhandledView(index, false)

                    ui?.let {
                        val binding = it.lazyBind<FlixItemBinding>()
                        binding.lifecycleOwner = this@FlixFragment

                        // Binds the row's horizontal scroller to its deck, which sets up or
                        // refreshes the capshot cells of that row.
                        this@FlixFragment.handleFlixViewVisible(binding.horScrollContainer, data.deck)
                    }

                }

                override fun onStableViewPeak(index: Int) {
                    // With one child or fewer there is no row to switch between, so the deck is
                    // not changed.
                    if(binding.container.childCount <= 1) return

                    viewModel.handleDeckChange(index)
                    loadCurrentCapshotVideo()
                }

                override fun clearData(view: View?) {
                    view?.lazyBind<FlixItemBinding>()

                    // A recycled row clears its inner handler's cells, so a reused scroller does
                    // not keep the capshots of the row's previous deck.
                    view?.findViewById<OptHorizontalScrollView>(R.id.horScrollContainer)?.config?.let {
                        (it.optHandler as GridOptHandler?)?.clear()
                    }


                }

            },
            binding.container
        )

        viewModel.flixes.observe(viewLifecycleOwner, Observer {
            // The spinner stops only for a non-empty list, so an empty result keeps it spinning,
            // while the list is refreshed on every emission.
            if(!viewModel.flixes.value.isNullOrEmpty()){
                binding.swipeRefresh.isRefreshing = false
            }

            refreshList()
        })
    }

    /**
     * Searches the whole card area by tag, so it finds either the original card in deckOcParent or
     * a reply card.
     */
    private fun findCardView(capshotId: String?) =
        binding.deckParent.findViewWithTag<View>(capshotId)?.lazyBind<DeckItemBinding>()


    fun refreshList() {
        val optHandler = binding.listConfig?.optHandler
        (optHandler as GridOptHandler?)?.run {
            invalidateAll()

            // Every loaded flix is counted, so positions past the data are never bound.
            refreshVisible(viewModel.flixes.value?.size ?: 0, 3, null)


            // Only when useFirstTime returns true does a refresh also start the current capshot's
            // video.
            if (viewModel.useFirstTime()) {
                // Start playing first video
                loadCurrentCapshotVideo()
            }
        }
    }

    fun loadCurrentCapshotVideo() {
        // With no current capshot there is nothing to play.
        val currentCapshotId = viewModel.currentCapshot.value?.id ?: return


        // Finds the full-screen cell tagged with the capshot id during binding; when that cell is
        // not bound yet, no video is loaded.
        findCapshotView(currentCapshotId)?.lazyBind<FullScreenContentBinding>()?.let { ui ->
            ContentFragment.loadVideo(
                context,
                viewModel,
                ui,
                currentCapshotId
            )
        }

    }

    private fun findCapshotView(capshotId: String): RelativeLayout? =
        binding.container.findViewWithTag<RelativeLayout>(capshotId)

    fun findDeckView(deckId: String): OptHorizontalScrollView? =
        binding.container.findViewWithTag<RelativeLayout>(deckId)?.parent as OptHorizontalScrollView?


    private fun handleFlixViewVisible(view: OptHorizontalScrollView, deck:Deck?){
        if(deck == null) return
        val containerList = view.findViewById<RelativeLayout>(R.id.container)!!
        // The tag is refreshed on every bind, so the handler built once per scroller always reads
        // the deck currently shown in that row.
        containerList.tag = deck.deckId

        view.setOnSnapTo {
            val current = viewModel.currentCapshot.value
            val replyIndex = deck.capshots.indexOf(current)
            // Maps the current capshot to its cell: the original is cell 0, capshots[2] is cell 3,
            // and a capshot outside this deck gives -1, which never matches a snap.
            val currentCell = if (current != null && current == deck.originalCapshot) 0 else if (replyIndex >= 0) replyIndex + 1 else -1
            if(it == currentCell){
                viewModel.videoPlayer?.playWhenReady = true
            }
        }

        // The handler is created only the first time a scroller is bound; later binds reuse it
        // with the new tag.
        if (view.config == null) {
            view.config = ListOptimizationConfig(

                object : GridOptHandler(
                    cells = listOf(
                        UiCell(
                            R.layout.full_screen_content,
                            Dimens.FLIX_WIDTH.toFloat()
                        )
                    ),
                    horizontal = true,
                    width = Dimens.FLIX_HEIGHT,
                    preloadDistance = 0.5f,
                    container = containerList
                ) {
                    override fun onViewVisible(index: Int, shouldAnimate: Boolean) {

                        val deck = CapshotDao.getDeckById(containerList.tag as String)!!

                        // Index 0 holds the deck's original capshot, the replies follow it
                        if (index == 0 && deck.originalCapshot == null) return
                        // Cells 0 to capshots.size are valid, so 5 replies allow cells 0 to 5 and
                        // cell 6 is rejected.
                        if(index > 0 && index > deck.capshots.size) return

                        // Uses the same rule as the card strip: page within three of the end, and
                        // only for decks of 10 or more.
                        if (deck.capshots.isNotEmpty() && deck.capshots.size - index <= 3
                            && deck.capshots.size >= 10) {
                            viewModel.loadMoreCapshots()
                        }

                        val ui = getUnhandledView(index, false)
                        ui?.let {
                            (if (index == 0) deck.originalCapshot else  deck.capshots.getSafe(index - 1) as Capshot?)
                                ?.let { capshot ->
                                    val binding = ui.lazyBind<FullScreenContentBinding>()
                                    // The fragment comes from the binding's lifecycle, not from
                                    // the enclosing instance.
                                    val fragment = containerList.findLifecycleFromBinding() as FlixFragment

                                    binding.lifecycleOwner = fragment
                                    binding.viewModel = fragment.viewModel


                                    // The old image is cleared only when the cell now shows a
                                    // different capshot, so rebinding the same one keeps its
                                    // picture.
                                    if(ui.tag != capshot.id)
                                        clearWithGlide(binding.mainImage, fragment)

                                    ContentFragment.loadImage(
                                        capshot.id,
                                        fragment,
                                        binding
                                    )
                                    
                                    // Each bind leaves the cell showing only the image, with the
                                    // video and loading views hidden.
                                    binding.videoView.visibility = View.GONE
                                    binding.loadingView.visibility = View.GONE

                                    // The tag is set after loading, so both the check above and
                                    // findCapshotView see this capshot.
                                    ui.tag = capshot.id

                                }
                        }

                    }

                    // A recycled cell drops its Glide image and hides its video, so nothing from
                    // the old capshot remains visible.
                    override fun clearData(view: View?) {
                        if(view == null) return

                        val fragment = view.findLifecycleFromBinding() as Fragment?
                        val binding = view.lazyBind<FullScreenContentBinding>()

                        clearWithGlide(
                            binding.mainImage,
                            fragment
                        )

                        binding.videoView.visibility = View.GONE
                    }

                    override fun onStableViewPeak(index: Int) {
                        // A settled cell updates the current capshot, and then its video is
                        // loaded.
                        viewModel.handleCapshotChange(index)
                        loadCurrentCapshotVideo()
                    }
                },
                relativeLayout = containerList
            )
        }
        view.config?.optHandler?.let {
            (it as GridOptHandler).run {
                invalidateAll()
                // Count is the replies plus one for the original, so a deck with 4 replies gets 5
                // cells.
                refreshVisible(deck.capshots.size + 1, 3, null)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        (activity as MainActivity?)?.setBottomTabsTheme(MainActivity.TabTheme.Trans)
        (activity as MainActivity?)?.showBottomTabs()

        // Saved content waiting to be posted takes priority over resuming playback.
        val content = (activity as MainActivity?)?.useLastSavedContent()
        content?.let {
            (activity as MainActivity?)?.postCapshot(it) {
                viewModel.handlePostCapshot()
                refreshList()
                binding.scrollView.post {
                    binding.scrollView.run()
                    findDeckView(it.deckId)?.apply {
                        post{
                            run()
                            fullScroll(View.FOCUS_RIGHT)
                        }
                    }

                }
            }
        }
        // With no pending content, the current capshot's video is reloaded, since onPause released
        // the player.
        content ?: run {
            loadCurrentCapshotVideo()
        }

    }

    override fun onPause() {
        super.onPause()

        // Nulling the field after release means every null-safe use, such as playWhenReady on a
        // snap, skips the released player.
        viewModel.videoPlayer?.release()
        viewModel.videoPlayer = null

        (activity as MainActivity?)?.setBottomTabsTheme(MainActivity.TabTheme.White)
        (activity as MainActivity?)?.showBottomTabs()

        // Stops the feed request so no network work continues while the fragment is paused.
        FeedService.cutCapflixNetworkCall()

    }
}
