/*
 * Shows a bottom-sheet dialog for reading and posting comments on a deck of capshots, driven by a
 * CommentViewModel built from a JSON Config in the fragment arguments. A ViewPager holds one
 * CommentFragment per deck entry. A horizontal thumbnail strip, run by a GridOptHandler, is kept
 * in step with the pager through scrollToIndex and onPageSelected. The strip has one empty padding
 * cell at each end, so strip index i shows deck item i - 1. The comment box supports @-tagging
 * through vm.searchUsers and vm.onUserTagged, and remembers the tag ranges in currentTextSpans so
 * that one backspace can remove a whole tag.
 */
package ui.comments

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Selection
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import api.Glide.GlideApp
import api.Json.MoshiInstance
import com.google.android.material.bottomsheet.BottomSheetDialog
import data.dao.AddLocation
import data.model.network.user.CapshotJson
import data.model.socket.loadconvs.UserMinResponseObject
import data.util.Content
import data.util.ContentType
import belvalia.capshot.R
import belvalia.capshot.databinding.CommentsBinding
import belvalia.capshot.databinding.DeckItemCommentBinding
import java.io.File
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt
import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService
import ui.main.CapshotPostBlockingTask
import ui.main.MainActivity
import ui.tabs.conversations.chat.setClickableLinks
import ui.util.CapshotToast
import ui.util.StyleDefs
import ui.util.ThrottledTextWatcher
import ui.util.TransBackgroundHighBSDialog
import ui.util.UiUtils
import ui.widgets.fragment.BlurFragment
import ui.widgets.fragment.PagerAdapterDialog
import util.Log
import util.RegexUtils
import util.exts.getJsonStringFromBundle
import util.exts.getDrawableCompat
import util.exts.getSafe
import util.exts.handleBaseUI
import util.exts.putJsonStringToBundle
import util.exts.toJson
import util.exts.observeFinal
import util.exts.onKeyboardDel
import util.exts.moveCursorToEnd
import util.exts.lazyBind
import util.performance.opthandlers.DeckOptHandler
import util.performance.opthandlers.GridOptHandler
import util.performance.opthandlers.ListOptimizationConfig
import util.performance.opthandlers.clearWithGlide
import util.performance.optmanager.UiCell

class CommentsBSDialog : TransBackgroundHighBSDialog() {
    
    /**
     * Assigned first thing in onCreateView, then read by scrollToIndex, setCommentEditText and the
     * listeners, so none of them may run before the view is created.
     */
    lateinit var binding : CommentsBinding

    companion object {
        /**
         * Serialized into the arguments bundle as JSON and read back in onCreateView, where a
         * missing or unparsable string throws through the !! on the parsed value.
         */
        data class Config(
            val capshotId: String
        )
    }

    enum class CommentAction {
        Edit,
        Delete,
        Report
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.comments, container, false)
        binding.lifecycleOwner = this

        // The view model is scoped to this dialog and must get its config through init before
        // handleBaseUI and the observers below use it.
        val vm = ViewModelProviders.of(this).get(CommentViewModel::class.java).apply {

            val config = getJsonStringFromBundle()?.let {
                MoshiInstance.getFromJson(Config::class.java, it)
            }!!

            init(config)
        }

        handleBaseUI(vm)

        binding.viewModel = vm

        // Blank text with no picked media only shows a toast. Picked media is posted by URI with
        // the typed text as its caption. Otherwise the text alone is posted as a Text comment.
        binding.sendBtn.setOnClickListener {
            val prompt = binding.postCommentEditText.text.toString()
            val content = vm.pickedMediaContent.value

            if (prompt.isBlank() && (content == null)){
                CapshotToast.show(context, "Please write a comment first!")
            } else {

                if (content != null) {
                    AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.Comment, content.uri, Bundle().apply {
                        // The analytics label falls back to "image/jpg" when the stored type int
                        // maps to no ContentType.
                        putString("content_type", ContentType.fromInt(content.type)?.name ?: "image/jpg")
                    })
                    vm.postComment(content.uri, ContentType.fromInt(content.type)!!, prompt)
                } else {
                    AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.Comment, bundle = Bundle().apply {
                        putString("content_type", ContentType.Text.getMimeType())
                    })
                    vm.postComment(prompt, ContentType.Text)
                }

                // Resets the tag spans, keyboard, text and focus once the post is handed to the
                // view model.
                clearTextbox(binding)
            }
        }

        // Searches users while the text after the last '@' is still being typed
        binding.postCommentEditText.addTextChangedListener(ThrottledTextWatcher {
            // A search runs only while the text after the last '@' has no space and is not empty.
            // "hi @jo" searches "jo", while "hi @jo x" and "hi @" clear the results.
            fun checkTaggedUsersByServer() {
                if ((it?.length ?: 0 ) > 0 && it?.contains('@') == true) {
                    if ((it?.length ?: 0) > 1 && it.lastIndexOf('@') < it.length -1 && it.lastIndexOf(' ') < it.lastIndexOf('@')) {
                        // The end index length-1+1 equals length, so the substring is everything
                        // after the last '@'.
                        vm.searchUsers(it.substring(it.lastIndexOf('@')+1, it.length-1+1))
                    } else {
                        vm.clearSearchUsers()
                    }
                } else {
                    vm.clearSearchUsers()
                }
            }
            checkTaggedUsersByServer()
        })

        // Replaces the partial tag with the full username tag plus a trailing space. The trailing
        // space puts the last space after the last '@', which stops further searching on the next
        // text change.
        vm.onUserTagged.observeFinal(viewLifecycleOwner, Observer<UserMinResponseObject?> {
            it?.let {
                // With no '@' present, -1 is coerced to 0. If the text also has no space, part1
                // becomes empty and the whole text is replaced by the tag.
                val safeLastAtIndex = binding.postCommentEditText.text.lastIndexOf('@').coerceAtLeast(0)

                // For example, "hey @jo" has its last space at 3 and its '@' at 4, so part1 is
                // "hey " and the result is "hey " + tag + " ".
                val part1 = if (binding.postCommentEditText.text.lastIndexOf(' ') < safeLastAtIndex) {
                    // basically user has not done any spaces after the @, so they must still be replacing the text following the last @ symbol
                    val x = binding.postCommentEditText.text.subSequence(0, safeLastAtIndex).toString()

                    x
                } else {
                    // the last space comes before the last @, so the @ must have been part of an already finished user tag string
                    val x = binding.postCommentEditText.text.toString()
                    x
                }
                val newTaggedText = part1 + UiUtils.getUsernameTagString(it) + " "
                setCommentEditText(newTaggedText)
                vm.clearSearchUsers()
            }
        })

        // Deleting inside a user tag removes the whole tag
        binding.postCommentEditText.onKeyboardDel {
            val text =binding.postCommentEditText.text
            // The end of the SELECTION_START span is the current cursor position.
            val selectionIndex = binding.postCommentEditText.editableText.getSpanEnd(Selection.SELECTION_START)

            if (selectionIndex > 0) {
                // String contains text
                if (!text.isBlank()) {
                    currentTextSpans?.forEach {
                        // Matches a tag span with start <= cursor < end and cuts the range
                        // start..end out. In "hey @john x" with the span (4, 9) and the cursor at
                        // 7, the result is "hey " + " x". A cursor sitting at 9, just after the
                        // tag, does not match.
                        if (it.second > selectionIndex && it.first <= selectionIndex) {
                            // Guards against a stored span end that is now past the text length.
                            val secondPart = if (it.second > text.length) "" else binding.postCommentEditText.text.subSequence(it.second, text.length)
                            val newText = binding.postCommentEditText.text.subSequence(0, it.first).toString() + secondPart
                            setCommentEditText(newText)
                            return@onKeyboardDel
                        }
                    }
                }
            }
        }

        binding.chooseMediaBtn.setOnClickListener { it ->

            fun onClickChooseMedia() {


                // Glide is paused while the picker is open and resumed as soon as its callback
                // fires, even when nothing was picked.
                GlideApp.with(this)
                    .pauseRequestsRecursive()


                clearTextbox(binding)

                val mainActivity = activity as? MainActivity
                mainActivity?.pickReplyContent(onContentPicked = { content ->
                    GlideApp.with(this)
                        .resumeRequestsRecursive()

                    if (content == null) return@pickReplyContent

                    val uri = content.uri
                    val contentType = ContentType.fromInt(content.type)!!

                    fun process(uri: String) {
                        // A URI naming an existing local file is uploaded first, and the view
                        // model receives the returned URL. Any other URI is passed to pickContent
                        // unchanged. The blocking task is cleared on both success and error.
                        if (File(content.uri).exists()) {
                            (activity as? MainActivity)?.setCurrentBlockingTask(CapshotPostBlockingTask.Uploading)
                            (activity as? MainActivity)?.uploadToS3(
                                contentType = contentType,
                                contentUri = uri,
                                onSuccess = { imgUrl ->

                                    (activity as? MainActivity)?.setCurrentBlockingTask(null)
                                    vm.pickContent(
                                        Content(
                                            imgUrl,
                                            contentType.value
                                        )
                                    )


                                    clearTextbox(binding)

                                },
                                onError = { msg ->
                                    (activity as? MainActivity)?.setCurrentBlockingTask(null)
                                    vm.showOopsSWW()
                                }
                            )
                        } else {
                            vm.pickContent(content)
                        }
                    }

                    process(uri)
                })
            }

            onClickChooseMedia()
        }

        binding.cancelBtn.setOnClickListener {
            // Dismissing also runs onDismiss, which cancels any upload still in progress.
            dismissAllowingStateLoss()
        }

        BlurFragment.blurBackground(activity, binding.blurView, binding.root as ViewGroup, false)

        binding.editingCommentText.setOnClickListener {
            // Leaves edit mode by clearing the edited comment, then empties the box and its tag
            // spans.
            vm.editComment(null)
            currentTextSpans = null
            binding.postCommentEditText.setText("")
            UiUtils.hideKeyboard(binding.postCommentEditText)
            binding.postCommentEditText.clearFocus()
        }

        binding.cancelAddMediaBtn.setOnClickListener {
            vm.pickContent(null)

            // The keyboard is hidden only when no text remains, so a half-written caption keeps
            // focus.
            if (binding.postCommentEditText.text.isNullOrBlank()) {
                UiUtils.hideKeyboard(binding.postCommentEditText)
                binding.postCommentEditText.clearFocus()
            }
        }

        // A strip cell is one thumbnail width plus 8dp of spacing, and both values fall back to 0
        // when detached.
        val cellWidth = getCellWidth()
        val spacing = getSpacing()
        binding.horizontalScroll.config = ListOptimizationConfig(object : GridOptHandler(
            horizontal = true,
            cells = listOf(
                UiCell(R.layout.deck_item_comment, (cellWidth))
            ),
            container = binding.deckContainer,
            width = DeckOptHandler.getHeight(binding.deckContainer),
            spacing = spacing
        ) {
            override fun onViewVisible(index: Int, shouldAnimate: Boolean) {

                // Strip cells 0 and deck.size + 1 are padding, and cell i shows deck[i - 1].
                val deck = vm.deck.value
                if (deck != null) {
                    if (deck.isEmpty()) {
                        return
                    }

                    if (index > deck.size + 1) {
                        return
                    }

                    val deckIsEmptyOrNull = deck?.isEmpty() ?: true

                    // Older pages are requested near the end only once the deck holds at least 50
                    // items. With 60 items, index 58 gives 60 - 58 = 2 <= 3 and triggers a load.
                    // The first three strip cells request newer items.
                    if (deck != null && !deckIsEmptyOrNull && (deck.size - index) <= 3 && deck.size >= 50) {
                        vm.loadCapshotsFromServer(AddLocation.After)
                    }

                    if (deck != null && !deckIsEmptyOrNull && (index) < 3) {
                        vm.loadCapshotsFromServer(AddLocation.Before)
                    }

                    getUnhandledView(index, false)?.let { view ->
                        // The first and last cells are empty padding around the deck
                        if (index == 0 || index == deck.size + 1) {
                            view.lazyBind<DeckItemCommentBinding>()?.apply {
                                lifecycleOwner = this@CommentsBSDialog
                                this.imageUrl = null
                            }
                            return
                        } else {
                            Log.e("\ud83d\udd35", "Deck Index: ${index-1}")
                            val cellVm = deck.getSafe(index-1) ?: return
                            view.lazyBind<DeckItemCommentBinding>()?.apply {
                                lifecycleOwner = this@CommentsBSDialog
                                imageUrl = cellVm.mediaThumbnailUrl

                                // A lone item is shown at full size. Otherwise cells start shrunk
                                // and faded until the scroll listener rescales them around the
                                // center.
                                if (deck.size == 1) {
                                    this.root.scaleX = 1.0f
                                    this.root.scaleY = 1.0f
                                    this.root.alpha = 1.0f
                                } else {
                                    this.root.scaleX = 0.7f
                                    this.root.scaleY = 0.7f
                                    this.root.alpha = 0.5f
                                }

                                this.root.setOnClickListener {
                                    // Tapping a thumbnail moves the pager to that deck item, and
                                    // onPageSelected then recenters the strip.
                                    binding.viewPager.currentItem = index - 1
                                }

                                deckThumb.background = this@CommentsBSDialog.context?.getDrawableCompat(R.drawable.rounded_8_black)
                            }
                        }
                    }
                }
            }

            // Recycled cells drop their Glide image and return to the shrunk, faded default.
            override fun clearData(view: View?) {
                view?.let {
                    it.lazyBind<DeckItemCommentBinding>()?.let { bind->
                        clearWithGlide(bind.deckThumb, this@CommentsBSDialog)
                        bind.root.scaleX = 0.7f
                        bind.root.scaleY = 0.7f
                        bind.root.alpha = 0.5f
                    }
                }
            }
        }, binding.deckContainer)

        // Scales and fades the cells around the center of the scroll view
        binding.horizontalScroll.setOnScrollChange { scrollX ->
            val centerXInc = (scrollX + (binding.horizontalScroll.width / 2f)).toFloat()
            // Gives the fractional strip index of the cell under the viewport's center.
            val scaledIndex = (centerXInc - (cellWidth/2))/cellWidth

            // Only the five cells nearest the center are restyled on each scroll event.
            for (i in (scaledIndex.roundToInt()-2)..(scaledIndex.roundToInt()+2)) {
                // targetScale is 1 at the center, 0.5 one cell away and 0 two cells away. This
                // gives alpha values of 1.0, 0.65 and the 0.5 floor, and scales of 1.0, 0.75 and
                // the 0.72 floor.
                val targetScale = (2 - abs(i - scaledIndex)) / 2
                val alphaScale = max(0.5f, 0.3f + targetScale * 0.7f)
                val scaleScale = max(0.72f, 0.5f + targetScale * 0.5f)

                (binding.horizontalScroll.config?.optHandler as GridOptHandler?)?.getViewAt(i)?.let { view ->
                    view.scaleX = scaleScale
                    view.scaleY = scaleScale
                    view.alpha = alphaScale
                }
            }
        }

        vm.deck.observe(viewLifecycleOwner, Observer<ArrayList<CapshotJson>> {
            // The adapter is rebuilt on every deck change. getItem reads vm.deck.value when it is
            // called and passes "_err" as the id when the position has no entry.
            binding.viewPager.adapter = object : PagerAdapterDialog(childFragmentManager) {
                override fun getCount(): Int {
                    return vm.deck.value?.size ?: 0
                }

                override fun getItem(position: Int): Fragment {
                    return CommentFragment().apply {
                        val capshotId = vm.deck.value?.get(position)?._id ?: "_err"
                        putJsonStringToBundle(CommentFragment.CommmentListArgs(
                            capshotId,
                            position
                        ).toJson().toString())
                    }
                }
            }
            // A negative index means the current capshot is not in the loaded deck, so the pager
            // is left where it is.
            val index = vm.getCurrentIndex()
            if (index >= 0) {
                binding.viewPager.currentItem = index
            } else {
                CapshotToast.show(context, "Could not find capshot index")
            }

            (binding.horizontalScroll.config?.optHandler as GridOptHandler?)?.let { handler ->
                handler.clear()
                handler.invalidateAll()
                // Two extra cells are added for the padding on each side of the deck.
                handler.refreshDataSet((it?.size ?: 0) + 2, 20, null)
                // The scroll is posted so that it runs after the refreshed cells have been laid
                // out.
                binding.horizontalScroll.post {
                    scrollToIndex(vm.getCurrentIndex())
                }
            }

        })

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Loads the selected page's comments and recenters the strip. Setting the pager to
                // the item it already shows does not select it again, so no loop forms.
                vm.loadAtIndex(position)

                scrollToIndex(position)

                if (binding.postCommentEditText.text.isNullOrBlank()) {
                    binding.postCommentEditText.clearFocus()
                }
            }

        })

        binding.horizontalScroll.setOnUp {
            binding.horizontalScroll.post {
                // Snaps to the cell nearest the center after the finger lifts. Subtracting 1 turns
                // the strip index into a deck index, so center cell 3 becomes deck item 2.
                fun getCenterIndex(): Int {
                    val centerXInc = (binding.horizontalScroll.scrollX + (binding.horizontalScroll.width / 2f)).toFloat()
                    val scaledIndex = (centerXInc - (cellWidth/2))/cellWidth
                    return (scaledIndex - 1).roundToInt()
                }
                val index = getCenterIndex()
                scrollToIndex(index)
            }
        }

        return binding.root

    }

    /**
     * Holds the start and end ranges of the tag links made by the last setCommentEditText call, or
     * null after the box is cleared. The delete handler reads them.
     */
    var currentTextSpans : List<Pair<Int, Int>>? = null
    /**
     * Rebuilds the text as a spannable with username-pattern matches colored as non-underlined
     * links with no-op click handlers. It stores their ranges and puts the cursor at the end.
     */
    private fun setCommentEditText(textString: String) {
        val editText = binding.postCommentEditText
        val input: CharSequence = textString
        val spannable = SpannableString(input)
        val matcher = RegexUtils.userNamePattern.matcher(input)
        val context = binding.postCommentEditText.context
        currentTextSpans = spannable.setClickableLinks(
            textString,
            matcher,
            { },
            { },
            context?.getColor(R.color.capshot_blue) ?: Color.BLUE,
            StyleDefs.DontUnderline
        )

        editText.setText(spannable)
        editText.moveCursorToEnd()
    }

    private fun getSpacing(): Float {
        return context?.resources?.getDimension(R.dimen.eightDp) ?: 0f

    }

    private fun getCellWidth(): Float {
        return (context?.resources?.getDimension(R.dimen.deck_capshot_width) ?: 0f) + (context?.resources?.getDimension(R.dimen.eightDp) ?: 0f)
    }

    /**
     * The target scroll offset is index * cellWidth + spacing / 2. With a 100px thumbnail and 8px
     * spacing, index 2 scrolls to 2 * 108 + 4 = 220. The pager is moved to the same deck index.
     */
    fun scrollToIndex(middleIndex: Int) {
        binding.horizontalScroll.smoothScrollTo((middleIndex * getCellWidth() + getSpacing() / 2).toInt(), 0)
        binding.viewPager.currentItem = middleIndex
    }

    override fun onDismiss(dialog: DialogInterface) {
        (activity as? MainActivity)?.cancelCurrentUpload()
        super.onDismiss(dialog)
    }

    fun clearTextbox(binding: CommentsBinding) {
        // Clears the tag spans together with the text, so no stale ranges are left for the delete
        // handler.
        currentTextSpans = null
        UiUtils.hideKeyboard(binding.postCommentEditText)
        binding.postCommentEditText.setText("")
        binding.postCommentEditText.clearFocus()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Expands the bottom sheet when the dialog is created instead of leaving it at its default
        // collapsed height.
        UiUtils.expandBsDialog(context, dialog)
        return dialog
    }
}
