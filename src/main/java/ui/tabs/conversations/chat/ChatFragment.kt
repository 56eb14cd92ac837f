/*
 * Shows one chat conversation and keeps it in sync with ChatEngine events. onCreateView finds the
 * conversation, builds a ChatViewModel and hands its filteredMessages list to a
 * ChatMessagesOptHandler, which owns the message cell views inside chatMessageContainer.
 * ChatEngine listeners are added in onResume and removed in onStop. Most engine events redraw the
 * whole list through updateUi or refreshMessagesUi, while upload and sync events patch one cell
 * found through its ChatMessageTag view tag. The caption flow sets onCaptionCallback and an
 * overlay in getCaption, then runs and clears the callback when onCaptionReady fires.
 */
package ui.tabs.conversations.chat

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import api.Glide.GlideApp

import base.CoreActivity

import data.dao.ChatMessageDao
import data.dao.ConversationDao
import data.dao.UserDao
import data.model.chat.ChatMessage
import data.model.chat.ConversationType
import data.model.user.utils.UserRelationType
import data.util.ContentType

import belvalia.capshot.R
import belvalia.capshot.databinding.ChatBinding
import belvalia.capshot.databinding.ChatMessageBinding

import event.EventManager

import kotlin.math.min

import network.chat.ReactionType

import ui.editing.model.ContentIntent
import ui.main.MainActivity
import ui.notification.ContentNotification
import ui.tabs.conversations.chat.details.ChatDetailsFragment
import ui.util.CapshotToast
import ui.util.ScreenUtils
import ui.util.UiUtils
import ui.widgets.GestureData
import ui.widgets.SimpleGesture
import ui.widgets.fragment.StandaloneFragment

import util.ErrorLog
import util.Log
import util.SocketEvent
import util.av.AvPipeline
import util.exts.getConversationIdFromBundle
import util.exts.getDrawableCompat
import util.exts.getUserIdFromArguments
import util.exts.handleBaseUI
import util.exts.lazyBind
import util.exts.observeFinalNew
import util.exts.putConversationId
import util.exts.putUriToBundle
import util.exts.showMainFragment
import util.performance.opthandlers.ListOptimizationConfig

/**
 * Implements both ChatEngine listener interfaces and is registered for them only between onResume
 * and onStop, so callbacks arrive only while the fragment is started.
 */
class ChatFragment : StandaloneFragment(), ChatEngine.ChatEventListener, ChatEngine.ConversationListener {

    internal lateinit var binding: ChatBinding
    internal lateinit var chatViewModel: ChatViewModel
    /**
     * The pending action for the caption overlay. getCaption sets it, and the onCaptionReady
     * observer runs it at most once and then sets it back to null.
     */
    private var onCaptionCallback: ((text: String) -> Unit)? = null
    /**
     * The caption overlay now attached to the overlayFragment container. A non-null value tells
     * the back-press observer that a caption is in progress and can be cancelled.
     */
    private var captionContentFragment: Fragment? = null
    /**
     * Owns the cell views of the message list. Every index passed to it is a position in
     * chatViewModel.filteredMessages.
     */
    lateinit var optHandler: ChatMessagesOptHandler

    /**
     * Created only when the conversation has no messages when the view is created.
     * refreshMessagesUi removes it once messages exist.
     */
    private var chatEmptyStateUiFragment: Fragment? = null

    /**
     * Returns null and pops the back stack when no conversation can be found. In that case
     * chatViewModel is never set, which is why onResume checks isInitialized before using it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.chat, container, false)
        binding.lifecycleOwner = this

        // The conversation id argument is required, and the !! throws if it is missing. An id with
        // no stored conversation falls back to the one-on-one conversation between the user-id
        // argument and the current user.
        var conversation = ConversationDao.findById(getConversationIdFromBundle()!!)
        if (conversation == null) {
            val otherUserId = getUserIdFromArguments()
            if (otherUserId != null) {
                conversation = ConversationDao.find121ByUserIds(otherUserId, UserDao.findMyUserId())
            }
        }

        if (conversation == null) {
            CapshotToast.show(context, "Could not find conversation")
            activity?.supportFragmentManager?.popBackStack()
            return null
        }

        // The view model is scoped to this fragment and is given the resolved conversation before
        // handleBaseUI and the binding receive it.
        chatViewModel = ViewModelProviders.of(this).get(ChatViewModel::class.java)
        chatViewModel.init(conversation)
        handleBaseUI(chatViewModel)
        binding.viewModel = chatViewModel

        // The !! assertions require the chat layout to contain the note, system-message and
        // caption TextViews. Creation fails here if any of them is missing.
        optHandler = ChatMessagesOptHandler(binding.chatMessageContainer, chatViewModel.filteredMessages,
                binding.root.findViewById<TextView>(R.id.noteContainer)!!,
                binding.root.findViewById<TextView>(R.id.chatSystemMesgView)!!,
                binding.root.findViewById<TextView>(R.id.captionText)!!)
        binding.listCOnfig = ListOptimizationConfig(optHandler, binding.chatMessageContainer)

        // Messages must be loaded before the list is sized. The list takes the message count and
        // the container its full expected height before cells are laid out.
        chatViewModel.loadMessages()
        // Messages are loaded first so that both the height estimate and the handler size use the
        // real count. For example, 40 filtered messages size the handler to 40 slots before any
        // cell is laid out.
        val expectedHeight = optHandler.getBlownHeight(chatViewModel.filteredMessages.size).toInt()
        optHandler.resizeTo(chatViewModel.filteredMessages.size)

        val mainActivity = activity as MainActivity?
        if (mainActivity?.lastOpenedMainFragmentName ?: "" == ChatFragment::class.java.name) {
            // If this chat was the last main fragment opened, scrolling is left to
            // ChatMessageScrollRunnable, which gets the height computed earlier. Otherwise the
            // scroll container's own run is posted so that it runs after the first layout pass.
            binding.chatMessageContainer.post(ChatMessageScrollRunnable(this, expectedHeight))
        } else {
            binding.chatScrollContainer.post { binding.chatScrollContainer.run() }
        }

        binding.backBtn.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        binding.stickersBtn.setOnClickListener(StickersClickListener(this))

        binding.quickMemeBtn.setOnClickListener(QuickMemeClickListener(this))

        binding.noteEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Switches the send button between the blue and grey circle depending on whether the
            // note text is non-empty, so it shows whether sending is possible.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    binding.sendNoteBtn.background = context?.getDrawableCompat(R.drawable.blue_circle)
                } else {
                    binding.sendNoteBtn.background = context?.getDrawableCompat(R.drawable.greye5_circle)
                }
            }
        })


        // Opening the note composer always clears the earlier text, focuses the field and shows
        // the keyboard.
        binding.noteBtn.setOnClickListener {
            binding.noteEditText.setText("")
            binding.noteEditText.requestFocus()
            binding.sendNoteContainer.visibility = View.VISIBLE
            UiUtils.showKeyboard(binding.noteEditText)
        }

        // A tap on the container goes to the close button's listener, which hides both note
        // containers and the keyboard.
        binding.sendNoteContainer.setOnClickListener {
            binding.closeSendNoteBtn.callOnClick()
        }

        // Only text of zero length blocks sending. Whitespace-only text counts as non-empty and is
        // sent. On a send, the composer is hidden before the note goes out to the conversation's
        // recipient.
        binding.sendNoteBtn.setOnClickListener {
            val noteText = binding.noteEditText.text
            if(noteText.toString().isNotEmpty()){
                hideNoteDialogue()
                ChatEngine.sendNote(noteText.toString(), ConversationDao.getToUserId(chatViewModel.conversation), chatViewModel.conversation.id, activity as AppCompatActivity?)
            }
        }


        binding.closeSendNoteBtn.setOnClickListener {
            hideNoteDialogue()
        }

        binding.closeRecievedNoteBtn.setOnClickListener {
            hideNoteDialogue()
        }

        binding.detailsBtn.setOnClickListener {
            openChatDetails()
        }

        // Marks the fragment as leaving so that onStop releases Glide. It then asks MainActivity
        // to create content with the chat intent, and onResume later checks for that saved
        // content.
        binding.captureBtn.setOnClickListener {
            handleLeavingAwayFromFrag()
            val mainActivity = activity as MainActivity?
            mainActivity?.needToCreateContent(ContentIntent.ChatCreateContent)
        }


        // Only messages of this conversation are added to the list. A read receipt is sent only
        // for messages that the current user did not write.
        chatViewModel.onChatAdded.observeFinalNew(this, Observer<ChatMessage?> {
            if (it != null && it.conversationId == chatViewModel.conversation.id) {
                addLatestChatMessageToUi()

                val isMine = ChatMessageDao.isMine(it)
                if (!isMine) {
                    ChatEngine.notifyRead(chatViewModel.conversation)
                }
            }
        })

        // A message from another conversation raises an in-app notification. If that conversation
        // is missing or its type can't be read, it is treated as OneOnOne, so the text is "sent
        // you a message" rather than the request wording.
        chatViewModel.onChatFromOtherConversationRecieved.observeFinalNew(viewLifecycleOwner, Observer<ChatMessage?> {
            if (it != null && it.conversationId != chatViewModel.conversation.id) {
                val conversation = ConversationDao.findById(it.conversationId)
                val conversationType = ConversationType.fromInt(conversation?.type
                        ?: ConversationType.OneOnOne.value) ?: ConversationType.OneOnOne
                val userName = UserDao.findById(it.fromUserId)?.userName
                val displayImageUrl = UserDao.findById(it.fromUserId)?.profileImage?.previewUrl
                val displayText = when (conversationType) {
                    ConversationType.RequestFromOther -> {
                        userName + " sent you a message request"
                    }
                    else -> {
                        userName + " sent you a message"
                    }
                }
                chatViewModel.showCapshotNotification(ContentNotification(displayImageUrl, displayText))
            }
        })

        // The updated message is found by equality in the filtered list, and refreshAt redraws
        // only that cell.
        chatViewModel.onChatUpdated.observe(viewLifecycleOwner, Observer<ChatMessage?> { chatMessage ->
            if (chatMessage != null) {
                optHandler.refreshAt(chatViewModel.filteredMessages.indexOf(chatMessage))
            }
        })


        // The empty-state fragment is added only here, at creation. commitAllowingStateLoss lets
        // the transaction go through even after the instance state has been saved.
        if (chatViewModel.filteredMessages.isEmpty()) {
            chatEmptyStateUiFragment = ChatEmptyStateUiFragment()
            val transaction = childFragmentManager.beginTransaction().replace(R.id.emptyStateFragmentContainer, chatEmptyStateUiFragment!!)
            transaction.commitAllowingStateLoss()
        }


        // The hello action sends a fixed "Hello" note through the same ChatEngine.sendNote path as
        // typed notes.
        chatViewModel.onHelloClick.observeFinalNew(this, Observer<Boolean?> {
            if (it == true) {
                ChatEngine.sendNote("Hello", ConversationDao.getToUserId(chatViewModel.conversation), chatViewModel.conversation.id, activity as AppCompatActivity?)
            }
        })

        // The overlay is removed first. A null text still clears the pending callback, so a
        // caption with no text never sends a message.
        chatViewModel.onCaptionReady.observeFinalNew(this, Observer<String?> { text ->
            removeCaptionOverlay()
            text?.let { onCaptionCallback?.invoke(it) }
            onCaptionCallback = null
        })

        (activity as MainActivity?)?.preBackPressed?.observe(viewLifecycleOwner, Observer<Boolean?> { handled ->
            if (handled == true) {
                // Applies only while a caption overlay is showing. The overlay is removed,
                // MainActivity is told to reuse the last saved content, and the back press is
                // marked as handled.
                if (captionContentFragment != null) {
                    removeCaptionOverlay()
                    (activity as MainActivity?)?.run {
                        useLastSavedContent()
                        setBackPressHandled()
                    }
                }
            }
        })


        // Reaching the top of the scroll container requests older messages.
        // onConversationMessagesUpdated then reloads them and keeps the scroll position.
        binding.chatScrollContainer.onTop {
            ChatEngine.loadMore(chatViewModel.conversation.id, activity as AppCompatActivity)
        }

        binding.approveBtn.setOnClickListener(ApproveClickListener(this))

        binding.declineBtn.setOnClickListener(DeclineClickListener(this))

        // Taps are ignored for blocked conversations. A one-on-one chat opens the other user's
        // profile and a group chat opens the details screen.
        binding.convWithContainer.setOnClickListener {
            if (!chatViewModel.conversation.isBlocked) {
                if (!chatViewModel.conversation.isGroup) {
                    val otherUserId = ConversationDao.getOtherUserFromOneOnOne(chatViewModel.conversation)?.user?.userId
                    if (otherUserId != null) {
                        ScreenUtils.openUserProfile(context, otherUserId)
                    } else {
                        Log.e("\uD83D\uDCAC", "Cannot show other user, Invalid State")
                    }
                } else {
                    openChatDetails()
                }
            }
        }

        // this is to move 1 mesage request to another based on other user engenging with me
        if (chatViewModel.conversation.type == ConversationType.RequestFromOther.value) {
            // For a request from another user, once the current user follows that user (one-way or
            // both ways), the conversation type is changed to OneOnOne. The view model is then
            // rebound so the view shows the new type, and a read receipt is sent.
            EventManager.updatedRelations.observe(viewLifecycleOwner, Observer { updatedRelations ->
                val other = chatViewModel.conversation.other121User
                if (updatedRelations != null && updatedRelations.isNotEmpty()) {
                    for (userId in updatedRelations.keys) {
                        if (userId == other?.userId && (updatedRelations[userId] == UserRelationType.Bidirectional
                                        || updatedRelations[userId] == UserRelationType.MeIsFollowingThis)) {
                            ConversationDao.updateConvType(chatViewModel.conversation, ConversationType.OneOnOne)
                            binding.viewModel = chatViewModel
                            ChatEngine.notifyRead(chatViewModel.conversation)
                        }
                    }
                }
            })
        }

        binding.unblockBtn.setOnClickListener(UnblockClickListener(this))

        // The horizontal swipe works on a range of cells: from the smallest to the largest index
        // in optHandler.visible_cells, capped at the last message index. It covers all messages
        // when no cell is tracked. For example, visible cells {3, 4, 5} with 5 messages give
        // positions 3..4.
        binding.gestureView.setOnGesture {
            var gesture = GestureData.gesture
            var firstVisibleCell = if (optHandler.visible_cells.size != 0) optHandler.visible_cells.min()
                    ?: 0 else 0
            var lastVisibleCell = if (optHandler.visible_cells.size == 0) {
                chatViewModel.filteredMessages.size - 1
            } else min(chatViewModel.filteredMessages.size - 1, optHandler.visible_cells.max() ?: 0)
            when (gesture) {
                SimpleGesture.LeftToRight -> {
                    binding.chatScrollContainer.pauseScroll()

                    // Own messages slide left by the gesture distance dx, and each timestamp's end
                    // margin grows by dx. Scrolling stays paused while this gesture value holds.
                    for (pos in firstVisibleCell..lastVisibleCell) {
                        val chatMessage = chatViewModel.filteredMessages[pos] as ChatMessage
                        val cellView = optHandler.getViewAt(pos)
                        val timestampText: TextView? = cellView?.findViewById(R.id.timestampText)

                        if (chatMessage.isMine) {
                            val contentViewWrapper = cellView?.findViewById<LinearLayout>(R.id.contentViewWrapper)
                            contentViewWrapper?.translationX = -GestureData.dx
                        }
                        var lp = timestampText?.layoutParams as RelativeLayout.LayoutParams?
                        lp?.marginEnd = ((context?.resources?.getDimension(R.dimen.timestamp_margin) ?: 0F) + GestureData.dx).toInt()
                        timestampText?.requestLayout()
                    }
                }
                else -> {
                    // Any other gesture value puts own messages back at translation 0, resets
                    // timestamp margins to the base dimension and resumes scrolling.
                    binding.chatScrollContainer.resumeScroll()

                    for (pos in firstVisibleCell..lastVisibleCell) {
                        val chatMessage = chatViewModel.filteredMessages[pos] as ChatMessage
                        val cellView = optHandler.getViewAt(pos)
                        val timestampText: TextView? = cellView?.findViewById(R.id.timestampText)

                        if (chatMessage.isMine) {
                            val contentViewWrapper = cellView?.findViewById<LinearLayout>(R.id.contentViewWrapper)
                            contentViewWrapper?.translationX = 0F
                        }
                        var lp = timestampText?.layoutParams as RelativeLayout.LayoutParams?
                        lp?.marginEnd = ((context?.resources?.getDimension(R.dimen.timestamp_margin) ?: 0F)).toInt()
                        timestampText?.requestLayout()
                    }
                }
            }
        }

        (activity as CoreActivity?)?.preBackPressed?.observe(viewLifecycleOwner, Observer<Boolean?> { handled ->
            if (handled == true) {
                // A back press while the AV pipeline is running kills all of its jobs, marks the
                // back press as handled and hides the blocking loader. getInstance() is asserted
                // non-null.
                if (AvPipeline.getInstance()!!.isExecuting()) {
                    AvPipeline.getInstance()!!.killAll()
                    (activity as CoreActivity?)?.setBackPressHandled()
                    hideLoadingUi()
                }
            }
        })

        return binding.root
    }



    /**
     * Opens the details screen for the current conversation, passing its id in the arguments.
     */
    private fun openChatDetails() {
        val chatDetailFragment = ChatDetailsFragment()
        chatDetailFragment.putConversationId(chatViewModel.conversation.id)
        (activity as MainActivity?)?.showMainFragment(chatDetailFragment)
    }

    /**
     * Does nothing when no overlay is shown. Otherwise it removes the overlay and clears the
     * reference, so back presses stop treating a caption as active.
     */
    private fun removeCaptionOverlay() {
        if (captionContentFragment != null) {
            val transaction = childFragmentManager.beginTransaction().remove(captionContentFragment!!)
            transaction.commitAllowingStateLoss()

            captionContentFragment = null
        }
    }

    /**
     * Redraws from whatever the view model now holds and does not reload. Callers that need fresh
     * data call loadMessages first, as updateUi does.
     */
    fun refreshMessagesUi() {
        if (chatViewModel.filteredMessages.isNotEmpty() && chatEmptyStateUiFragment != null) {
            val transaction = childFragmentManager.beginTransaction().remove(chatEmptyStateUiFragment!!)
            transaction.commitAllowingStateLoss()
        }
        optHandler.resetTo(chatViewModel.filteredMessages)
    }

    /**
     * Reloads messages only when the resume is flagged as foregrounded. The early return handles a
     * fragment whose onCreateView returned null before the view model was set up.
     */
    override fun onResume() {
        val resumeForegrounded = isResumeForegrounded
        super.onResume()
        if (!::chatViewModel.isInitialized) return
        if (resumeForegrounded) {
            updateUi()
        }

        GlideApp.with(this).onStart()

        // Marks the conversation read and adds both listeners on every resume. onStop removes
        // them, so registrations stay paired.
        ChatEngine.notifyRead(chatViewModel.conversation)
        ChatEngine.addChatMessagesListener(this)
        ChatEngine.addConversationListener(this)

        // If content was saved for the chat through the capture button and a URI exists, a caption
        // overlay collects text before sending. Otherwise the engine is called without a caption.
        val savedUri = (activity as MainActivity).getLastSavedUri()
        if ((activity as MainActivity?)?.needsToUseLastSavedContent() == true && (activity as MainActivity).getLastSavedIntent() == ContentIntent.ChatCreateContent && savedUri != null) {
            getCaption(savedUri) {
                ChatEngine.useLastSavedContentAndSendMessage((activity as MainActivity?), chatViewModel.conversation, it)
            }
        } else {
            ChatEngine.useLastSavedContentAndSendMessage((activity as MainActivity?), chatViewModel.conversation)
        }
    }

    /**
     * Set only by handleLeavingAwayFromFrag before moving to another screen. onStop reads it and
     * resets it, so ordinary backgrounding keeps Glide resources.
     */
    private var isLeavingAway = false

    override fun onStop() {
        super.onStop()

        if (isLeavingAway) {
            // Any IllegalStateException from Glide is ignored, so that the request cancelling,
            // listener removal and pipeline shutdown below still run.
            try {
                GlideApp.with(this).onDestroy()
            } catch (e: IllegalStateException) {
                // ignored
            }
        }

        isLeavingAway = false

        // Pending GetMessages and GetDeck requests are cancelled in the same step that removes the
        // listeners that would handle their results.
        ChatEngine.cancelRequests(SocketEvent.GetMessages)
        ChatEngine.cancelRequests(SocketEvent.GetDeck)

        ChatEngine.removeChatMessageListener(this)
        ChatEngine.removeConversationListener(this)

        // Every stop kills all AV pipeline work, not only a stop caused by leaving, and the
        // instance is asserted non-null.
        val avInstance = AvPipeline.getInstance()!!
        avInstance.killAll()
    }

    /**
     * Hands persisted messages to the view model. Changes to the list then reach the UI through
     * the streams observed in onCreateView.
     */
    override fun onChatMessagePersisted(chatMessage: ChatMessage) {
        chatViewModel.handleNewMessage(chatMessage)
    }

    /**
     * Redraws a single cell, and only when the message belongs to this conversation and is in the
     * filtered list.
     */
    override fun onChatStaticUpdated(chatMessage: ChatMessage) {
        if (chatMessage.conversationId == chatViewModel.conversation.id) {
            val indexOfChatMessage = chatViewModel.filteredMessages.indexOf(chatMessage)

            if (indexOfChatMessage >= 0) {
                optHandler.refreshAt(indexOfChatMessage)
            }
        }
    }

    /**
     * An update to a message of this conversation resets the whole list rather than one cell.
     */
    override fun onChatMessageUpdated(chatMessage: ChatMessage) {
        if (chatMessage.conversationId == chatViewModel.conversation.id) {
            refreshMessagesUi()
        }
    }

    override fun onChatMessageSendStarted(chatMessage: ChatMessage) {
    }

    /**
     * The scroll to the bottom is posted so that it runs after the reset cells have been laid out.
     */
    private fun addLatestChatMessageToUi() {
        refreshMessagesUi()

        binding.chatMessageContainer.post {
            (binding.chatScrollContainer as ScrollView?)?.fullScroll(ScrollView.FOCUS_DOWN)
        }
    }

    /**
     * A deletion in any conversation reloads and redraws this conversation's list.
     */
    override fun onChatMessageDeleted(messageId: String, conversationId: String) {
        updateUi()
    }

    /**
     * The toast shows for failures in any conversation. The list is redrawn only when the message
     * belongs to this one and is shown in it.
     */
    override fun onChatMessageSendFailed(chatMessage: ChatMessage) {
        CapshotToast.show(context, "Chat send failed")

        if (chatMessage.conversationId == chatViewModel.conversation.id) {
            val indexOfChatMessage = chatViewModel.filteredMessages.indexOf(chatMessage)
            if (indexOfChatMessage >= 0) {
                refreshMessagesUi()
            }
        }
    }

    /**
     * Finds the cell by local or server id and shows progress with the retry button hidden. If no
     * cell is attached, nothing changes.
     */
    override fun onUploadStarted(chatMessage: ChatMessage) {
        if (chatMessage.conversationId == chatViewModel.conversation.id) {
            val chatView = getChatView(chatMessage)
            val binding = chatView?.lazyBind<ChatMessageBinding>()

            binding?.progressBar?.visibility = View.VISIBLE
            binding?.retryUploadBtn?.visibility = View.GONE
        }
    }

    /**
     * On a finished upload both progress and retry are hidden on the matching cell, if one is
     * attached.
     */
    override fun onUploadSuccess(chatMessage: ChatMessage) {
        if (chatMessage.conversationId == chatViewModel.conversation.id) {
            val chatView = getChatView(chatMessage)
            val binding = chatView?.lazyBind<ChatMessageBinding>()

            binding?.progressBar?.visibility = View.GONE
            binding?.retryUploadBtn?.visibility = View.GONE
        }
    }

    /**
     * On a failed upload progress is hidden and the retry button is shown, so the user can upload
     * again.
     */
    override fun onUploadFailed(chatMessage: ChatMessage) {
        if (chatMessage.conversationId == chatViewModel.conversation.id) {
            val chatView = getChatView(chatMessage)
            val binding = chatView?.lazyBind<ChatMessageBinding>()

            binding?.progressBar?.visibility = View.GONE
            binding?.retryUploadBtn?.visibility = View.VISIBLE
        }
    }

    /**
     * If the cell shows the message retry button, the whole list is reset instead of patched.
     * Otherwise the cell is rebound to the synced message, and its tag is rebuilt with the new
     * server id, keeping the read flag, content URL and media type. Then remix, progress, retry,
     * read ticks and long press are applied again.
     */
    override fun onChatMessageServerSynced(chatMessage: ChatMessage) {
        if (chatMessage.conversationId == chatViewModel.conversation.id) {
            val chatView = getChatView(chatMessage)
            val binding = chatView?.lazyBind<ChatMessageBinding>()
            if (binding?.retryBtn?.visibility == View.VISIBLE) {
                if (chatViewModel.filteredMessages.indexOf(chatMessage) >= 0) refreshMessagesUi()
                return
            }

            binding?.chatMessage = chatMessage
            binding?.let {
                val currentTag: ChatMessageTag? = it.root.tag as ChatMessageTag?
                val updatedTag = ChatMessageTag(chatMessage.id, chatMessage.serverMessageId, currentTag?.isReadSet
                        ?: false, currentTag?.contentUrl, currentTag?.mediaContentType)
                it.root.tag = updatedTag
                if (chatMessage.capshotMediaUrl != null) {
                    it.remixBtn.visibility = View.VISIBLE
                    // GIF messages keep the progress bar visible after syncing, while other media
                    // hide it.
                    if (chatMessage.contentType != ContentType.Gif.value) {
                        it.progressBar.visibility = View.GONE
                    }
                }
                handleRetryUploadUi(chatMessage, it)
                setReadUI(it.root, chatMessage)
                setLongPress(it, chatMessage)
            } ?: ErrorLog.e("\uD83D\uDCAC", "Error, cannot find view associated with chat message")
        }
    }

    /**
     * The remix download shows the blocking loader until onDownloadForRemixEnded hides it.
     */
    override fun onDownloadForRemixStarted() {
        showLoadingUi()
    }

    override fun onDownloadForRemixEnded() {
        hideLoadingUi()
    }

    private fun showLoadingUi() {
        binding.blockingProgressBar.visibility = View.VISIBLE
        binding.loadingView.playAnimation()
    }

    private fun hideLoadingUi() {
        binding.blockingProgressBar.visibility = View.GONE
        binding.loadingView.cancelAnimation()
    }

    /**
     * Keeps the view steady when older messages are added above. The container's growth in height
     * after the reload becomes the scroll offset. For example, 2000 px before and 2600 px after
     * scrolls to y=600.
     */
    override fun onConversationMessagesUpdated(conversationId: String) {
        val oldHeight = binding.chatMessageContainer.height

        updateUi()

        binding.chatScrollContainer.post {
            val displacement = binding.chatMessageContainer.height - oldHeight
            binding.chatScrollContainer.scrollTo(0, displacement)
        }
    }

    /**
     * Reloads from the view model, then redraws through refreshMessagesUi.
     */
    private fun updateUi() {
        chatViewModel.loadMessages()
        refreshMessagesUi()
    }

    /**
     * Hides both the send and receive note containers and closes the keyboard, whichever of the
     * two was open.
     */
    private fun hideNoteDialogue() {
        binding.sendNoteContainer.visibility = View.GONE
        binding.receiveNoteContainer.visibility = View.GONE
        UiUtils.hideKeyboard(binding.noteEditText)
    }

    private fun getChatView(chatMessage: ChatMessage): View? {
        return getChatView(chatMessage.id)
    }

    /**
     * Searches the container's children in order and returns the first whose tag matches by local
     * id or server id, so callers may pass either one. Children with no tag never match, and no
     * match gives null.
     */
    private fun getChatView(id: String): View? {
        val chatMessageContainer = binding.chatMessageContainer
        (0 until chatMessageContainer.childCount).forEach {
            val chatMessageView = chatMessageContainer.getChildAt(it)
            val tag = (chatMessageView.tag as ChatMessageTag?)

            if (tag?.id == id) {
                return chatMessageView
            }

            val serverMessageId = (chatMessageView.tag as ChatMessageTag?)?.serverMessageId
            if (serverMessageId == id) {
                return chatMessageView
            }
        }
        return null
    }

    /**
     * Goes through positions from newest to oldest and applies read ticks to attached cells whose
     * tag does not yet record a read. Positions with no view are skipped.
     */
    override fun onConversationUpdated(conversationId: String) {

        if (conversationId == chatViewModel.conversation.id) {
            // Mark incoming messages as read on the ui
            for (idx in chatViewModel.filteredMessages.size - 1 downTo 0) {
                val chatView = optHandler.getViewAt(idx)
                val isReadSet = (chatView?.tag as ChatMessageTag?)?.isReadSet ?: false

                if (!isReadSet && chatView != null) {
                    setReadUI(chatView, chatViewModel.filteredMessages[idx] as ChatMessage)
                }
            }

            // The conversation is reloaded from the DAO and rebound so the header and state
            // reflect the update. The !! requires that it still exist.
            val conversation = ConversationDao.findById(conversationId)!!
            chatViewModel.conversation = conversation
            binding.viewModel = chatViewModel
        }
    }

    override fun onConversationsLoaded() {
        refreshMessagesUi()
    }

    override fun onConversationAdded(conversationId: String) {

    }

    /**
     * Marks the fragment as leaving before ChatEngine opens the message in its own screen, so that
     * onStop releases Glide.
     */
    fun openDedicated(chatMessage: ChatMessage) {
        handleLeavingAwayFromFrag()
        ChatEngine.openDedicated((activity as MainActivity?), chatMessage)
    }

    /**
     * Asks MainActivity for a meme template, and the callback receives both this fragment and the
     * message.
     */
    fun memifyChatMessage(chatMessage: ChatMessage) {
        val mainActivity = activity as MainActivity?
        mainActivity?.getMemeTemplate(MemifyTemplateCallback(this, chatMessage))
    }

    /**
     * Remixing needs a media URL. Without one, the request is logged and nothing else happens.
     */
    fun remixChatMessage(chatMessage: ChatMessage) {
        if (chatMessage.capshotMediaUrl != null) {
            handleLeavingAwayFromFrag()
            ChatEngine.needToEditContent(chatMessage, context as MainActivity?)
        } else {
            ErrorLog.e("\uD83D\uDCAC", "Error, cannot remix, media url is null")
        }
    }

    /**
     * Stores the callback and shows CaptionContentFragment in the overlay container, with the
     * conversation id and content URI in its arguments. The result arrives through onCaptionReady.
     */
    private fun getCaption(contentUri: String, onCaptionCallback: (text: String) -> Unit) {
        this.onCaptionCallback = onCaptionCallback

        captionContentFragment = CaptionContentFragment().apply {
            putConversationId(chatViewModel.conversation.id, putUriToBundle(contentUri))
        }
        val transaction = childFragmentManager.beginTransaction().replace(R.id.overlayFragment, captionContentFragment!!)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Stored as each message cell's view tag. getChatView matches on both id and serverMessageId,
     * and isReadSet lets onConversationUpdated skip cells that already show read ticks. Changes
     * replace the tag with a new instance.
     */
    data class ChatMessageTag(
            val id: String,
            val serverMessageId: String,
            val isReadSet: Boolean,
            val contentUrl: String?,
            val mediaContentType: ContentType?
    )

    private fun handleLeavingAwayFromFrag() {
        isLeavingAway = true // lets onStop release Glide resources
    }

    enum class ChatAction {
        Remix,
        Memify,
        Delete,
        ReactThug,
        ReactPoop,
        ReactLit,
        ReactFu,
        ReactLmao,
        Copy,
        Share
    }

    /**
     * Sends the reaction for the message to the view model.
     */
    fun handleReact(chatMessage: ChatMessage, reactionType: ReactionType) {
        chatViewModel.handleReact(chatMessage, reactionType)
    }

    companion object {

        /**
         * A failed message hides both ticks. An unread message hides the double tick, and for own
         * messages the single tick follows isSent. A read message shows only the double tick and
         * sets the tag's isReadSet once. Views without a ChatMessageBinding are ignored, and the
         * cast requires a ChatMessageTag tag.
         */
        fun setReadUI(chatView: View, chatMessage: ChatMessage) {
            val binding = DataBindingUtil.getBinding<ViewDataBinding>(chatView)
            if (binding == null || binding !is ChatMessageBinding) return
            if (chatMessage.isFailed) {
                binding.singleTickLeft.visibility = View.GONE
                binding.doubleTickLeft.visibility = View.GONE
                return
            }
            if (!chatMessage.isReadByOthers) {
                binding.doubleTickLeft.visibility = View.GONE
                if (ChatMessageDao.isMine(chatMessage)) {
                    if (chatMessage.isSent) {
                        binding.singleTickLeft.visibility = View.VISIBLE
                    } else {
                        binding.singleTickLeft.visibility = View.GONE
                    }
                }
            } else {
                binding.singleTickLeft.visibility = View.GONE
                binding.doubleTickLeft.visibility = View.VISIBLE

                val tag = chatView.tag as ChatMessageTag
                if (!tag.isReadSet) {
                    val updatedTag = ChatMessageTag(tag.id, tag.serverMessageId, true, tag.contentUrl, tag.mediaContentType)
                    chatView.tag = updatedTag
                }

            }
        }

        /**
         * Applies only to messages with a non-empty media URL. For example, isMediaUploaded false
         * with isFailed true shows retry, and any other combination hides it.
         */
        fun handleRetryUploadUi(chatMessage: ChatMessage, chatBinding: ChatMessageBinding) {
            if (chatMessage.capshotMediaUrl != null && chatMessage.capshotMediaUrl!!.isNotEmpty()) {
                val needsToShowUploadBtn = !chatMessage.isMediaUploaded && chatMessage.isFailed
                chatBinding.retryUploadBtn.visibility = if (needsToShowUploadBtn) View.VISIBLE else View.GONE
            }
        }


        const val GIF_PLAY_TOGGLE_INDEX = 50
    }

    /**
     * Ignored while GestureData holds a gesture, so a swipe across a message does not open the
     * action menu.
     */
    internal fun handleLongPress(chatMessage: ChatMessage) {
        if (GestureData.gesture != null) return
        (context as MainActivity?)?.getChatAction(chatMessage.id, ChatActionCallback(this, chatMessage))
    }

    /**
     * Pending messages get no long press, only sent or failed ones. Capshot messages listen on the
     * image and others on the whole cell, and the listener consumes the event.
     */
    fun setLongPress(chatBinding: ChatMessageBinding, chatMessage: ChatMessage) {
        if (chatMessage.isSent || chatMessage.isFailed) {
            val view = if (chatMessage.isCapshot) chatBinding.chatMessageImage as View else chatBinding.root
            view.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    handleLongPress(chatMessage)
                    return true
                }
            })
        }
    }
}
