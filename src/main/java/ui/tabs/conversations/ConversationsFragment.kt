/*
 * Shows the chat tab as a two-page pager that separates the user's own conversations from message
 * requests, backed by a view model that reloads both lists from the local conversation store.
 * Whenever the chat engine reports loaded or added conversations, changed requests or a persisted
 * message, updateUi reloads the view model, rebinds it and recomputes the read flag on the main
 * activity. Engine listeners are attached in onResume and detached in onPause, and a local
 * broadcast receiver is registered in onStart and unregistered in onStop. The start button and the
 * view model's start event both open a type picker that pushes the one-on-one or group start
 * screen.
 */
package ui.tabs.conversations

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import data.dao.ConversationDao
import data.model.chat.ChatMessage
import data.model.chat.ConversationType
import network.chat.ChatService
import network.utils.NetworkObserver
import belvalia.capshot.R
import belvalia.capshot.databinding.ConversationsFragmentBinding
import ui.main.MainActivity
import ui.main.model.Tab
import ui.tabs.conversations.chat.ChatEngine
import ui.widgets.fragment.MainTabFragment
import util.BROADCAST_EVENT_NAME
import util.exts.observeFinalNew
import util.exts.putConvTypeToBundle
import util.exts.showMainFragment

class ConversationsFragment : MainTabFragment(), ChatEngine.ConversationListener,
    ChatEngine.MessageRequestsListener {
    override fun onMessageRequestUpdated() {
        updateUi()
    }

    /**
     * Conversation updates trigger no refresh here; only loads, additions, request changes and
     * persisted messages do.
     */
    override fun onConversationUpdated(conversationId: String) {

    }

    override fun onConversationsLoaded() {
        updateUi()
    }

    override fun onConversationAdded(conversationId: String) {
        updateUi()
    }

    /**
     * Reloads both lists synchronously from the store, then reassigns the view model to the
     * binding so bound expressions are re-evaluated, then refreshes the tab's read indicator.
     */
    private fun updateUi() {
        conversationsViewModel.initConvsData()
        binding.viewModel = conversationsViewModel
        updateChatRead()
    }

    private fun updateChatRead() {
        // Chat counts as read only when the unread count is zero or below; for example, 3 unread
        // gives false and the activity is told chat is unread.
        val chatRead = ConversationDao.getUnreadNumber(true) <= 0
        (activity as MainActivity?)?.setChatRead(chatRead)
    }

    lateinit var binding: ConversationsFragmentBinding
    private lateinit var conversationsViewModel: ConversationsViewModel

    private lateinit var chatEventAdapter: ChatEngine.ChatEventAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.conversations_fragment, container, false
        )

        binding.lifecycleOwner = this
        // Setup initial UI
        conversationsViewModel = ViewModelProviders.of(this).get(ConversationsViewModel::class.java)
        // Local data is loaded first, so cached conversations show before the server request for
        // message requests answers.
        conversationsViewModel.initConvsData()
        // Requests sent while the chat socket was down come only from the server's list.
        ChatService.getMessageRequests(object : NetworkObserver<List<data.model.chat.Conversation>>() {
            override fun onNext(res: List<data.model.chat.Conversation>) = updateUi()
        })
        binding.viewModel = conversationsViewModel
        binding.startConversationBtn.setOnClickListener {
            startAConversation()
        }
        // Page 0 lists own conversations and page 1 lists message requests; each child fragment
        // receives its ConvType through its arguments bundle. Because getCount is 2, positions
        // stay within 0..1 and the throwing branch is not reached by the pager.
        binding.viewPager.adapter =
            object : FragmentStatePagerAdapter(childFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return when (position) {
                        0 -> ConversationListFragment()
                            .apply { putConvTypeToBundle(ConversationsViewModel.ConvType.OwnedByMe) }
                        1 -> ConversationListFragment()
                            .apply { putConvTypeToBundle(ConversationsViewModel.ConvType.Request) }
                        else -> {
                            throw Error("Invalid state")
                        }
                    }
                }

                override fun getCount(): Int = 2
            }

        // The loading view is hidden once any conversation exists, or when the list is empty but
        // the engine is connected; an empty list while disconnected keeps it visible.
        conversationsViewModel.conversations.observe(viewLifecycleOwner, Observer<List<data.model.chat.Conversation>?> {
            if (!it.isNullOrEmpty()) {
                // Hide loading
                binding.loadingView.cancelAnimation()
                binding.loadingView.visibility = View.GONE
            }
            if (it.isNullOrEmpty() && ChatEngine.isConnected()) {
                // Hide loading
                binding.loadingView.cancelAnimation()
                binding.loadingView.visibility = View.GONE
            }
        })
        chatEventAdapter = object : ChatEngine.ChatEventAdapter() {
            override fun onChatMessagePersisted(chatMessage: ChatMessage) {
                updateUi()
            }

        }
        // Only a true value opens the start flow; false or null are ignored.
        conversationsViewModel.onStartAConversation.observeFinalNew(this, Observer<Boolean?> {
            if (it == true) {
                startAConversation()
            }
        })

        // Opening the tab clears any pending notification with tag NEW_MESSAGE and id 0.
        NotificationManagerCompat.from(context!!).cancel("NEW_MESSAGE", 0)
        binding.messageReqBtn.setOnClickListener {
            // The requests page can be reached through this button only when at least one request
            // exists.
            if (!conversationsViewModel.messageRequestConvs.value.isNullOrEmpty()) {
                binding.viewPager.currentItem = 1
            }
        }
        binding.convsBtn.setOnClickListener {
            binding.viewPager.currentItem = 0
        }

        // With no requests, a pager showing page 1 is moved back to page 0; the check is posted so
        // it runs after the adapter assignment above has been processed.
        if (conversationsViewModel.messageRequestConvs.value?.size == 0) {
            binding.viewPager.post {
                if (binding.viewPager.currentItem == 1) {
                    binding.viewPager.currentItem = 0
                }
            }

        }
        updateChatRead()

        return binding.root
    }

    /**
     * The activity supplies the chosen type through a callback; any other type does nothing, and
     * nothing happens when the fragment has no activity.
     */
    private fun startAConversation() {
        (activity as MainActivity?)?.getStartConversationType {
            when (it) {
                ConversationType.OneOnOne -> {
                    (activity as MainActivity?)?.let {
                        it.showMainFragment(StartOneOnOneConversation())
                    }
                }
                ConversationType.Group -> {
                    (activity as MainActivity?)?.let {
                        it.showMainFragment(StartGroupConversation())
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun onResume() {
        // Read before super.onResume runs; resuming reloads the lists only when this was set.
        val isForegrounded = isResumeForegrounded
        super.onResume()
        // The cast requires an AppCompatActivity host; the engine is switched on before the three
        // listeners are registered.
        ChatEngine.switchOn((activity as AppCompatActivity))
        ChatEngine.addConversationListener(this)
        ChatEngine.addChatMessagesListener(chatEventAdapter)
        ChatEngine.addMessageRequestsListener(this)

        if (isForegrounded) {
            // Update UI on resume
            updateUi()
        }
    }

    /**
     * Removes the same three listeners added in onResume, so a paused fragment gets no engine
     * callbacks.
     */
    override fun onPause() {
        super.onPause()
        ChatEngine.removeConversationListener(this)
        ChatEngine.removeChatMessageListener(chatEventAdapter)
        ChatEngine.removeMessageRequestsListener(this)
    }

    override fun onStart() {
        super.onStart()
        showMainTabs()
        setTabUi(Tab.Chat)
        // Paired with the unregister in onStop, so each start registers the receiver once.
        LocalBroadcastManager.getInstance(context!!).registerReceiver(
            mMessageReceiver, IntentFilter(
                "BROADCAST_INTENT"
            )
        )
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(context!!).unregisterReceiver(mMessageReceiver);

    }


    /**
     * While the tab is started, each NEW_MESSAGE event cancels the matching notification
     * immediately, so new chat messages do not stay notified while the list is shown; other event
     * names are ignored.
     */
    private val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Get extra data included in the Intent
            val eventType: String? = intent.getStringExtra(BROADCAST_EVENT_NAME)
            when (eventType) {
                "NEW_MESSAGE" -> {
                    val notificationManager = NotificationManagerCompat.from(context);
                    notificationManager.cancel("NEW_MESSAGE", 0);
                }
            }

        }
    }

}
