/*
 * Shows the pending message-request conversations and opens a chat when one is tapped.
 * onCreateView gets the view model, wraps its requestConversations LiveData in a
 * ConversationViewOptHandler and rebuilds the list on every change of that LiveData. Between
 * onStart and onStop the fragment is registered with ChatEngine, and each request update re-reads
 * the requests from persistence and resets the handler. The fragment pops itself off the back
 * stack when the previously opened main fragment was a chat and no requests are left.
 */
package ui.tabs.conversations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import data.model.chat.Conversation
import belvalia.capshot.R
import belvalia.capshot.databinding.MessagesRequestBinding
import ui.handlers.ConversationClickHandler
import ui.main.MainActivity
import ui.tabs.conversations.chat.ChatEngine
import ui.tabs.conversations.chat.ChatFragment
import util.exts.putConversationId
import util.exts.showMainFragment
import util.performance.opthandlers.ConversationViewOptHandler
import util.performance.opthandlers.ListOptimizationConfig

class MessagesRequestFragment : Fragment(), ConversationClickHandler, ChatEngine.MessageRequestsListener {
    lateinit var viewModel: MessagesRequestViewModel
    lateinit var optHandler: ConversationViewOptHandler

    /**
     * ChatEngine only calls this while the fragment is registered, which is from onStart to
     * onStop.
     */
    override fun onMessageRequestUpdated() {
        updateUi()
    }

    /**
     * Opens ChatFragment with the tapped conversation's id through MainActivity; nothing happens
     * if the activity is gone.
     */
    override fun onConversationClick(conversation: Conversation) {
        val fragment = ChatFragment()
        fragment.putConversationId(conversation.id)
        (activity as MainActivity?)?.showMainFragment(fragment)
    }

    override fun onConversationDelete(conversation: Conversation) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<MessagesRequestBinding>(inflater, R.layout.messages_request, container, false)
        binding.lifecycleOwner = this
        viewModel = ViewModelProviders.of(this).get(MessagesRequestViewModel::class.java)

        // optHandler is lateinit and is assigned here, before onStart registers the listener, so
        // updateUi always finds it set.
        optHandler = ConversationViewOptHandler(binding.container, this, viewModel.requestConversations, this)
        viewModel.requestConversations.observe(viewLifecycleOwner, Observer<List<Conversation>?> {
            optHandler.resetTo(viewModel.requestConversations)
        })

        binding.optConfig = ListOptimizationConfig(optHandler, binding.container)

        binding.backBtn.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        // Only an empty list closes the screen: a null value gives a null size, which is not equal
        // to 0, so the screen stays.
        if ((activity as MainActivity?)?.lastOpenedMainFragmentName == ChatFragment::class.java.name)
            if (viewModel.requestConversations.value?.size == 0) {
                activity?.supportFragmentManager?.popBackStack()
            }

        return binding.root
    }

    /**
     * initFromPersisted sets the LiveData value, which also triggers the observer above; the
     * explicit resetTo still refreshes the list when the view is not observing.
     */
    private fun updateUi() {
        viewModel.initFromPersisted()
        optHandler.resetTo(viewModel.requestConversations)
    }

    override fun onStart() {
        super.onStart()
        ChatEngine.addMessageRequestsListener(this)
    }

    override fun onStop() {
        super.onStop()
        ChatEngine.removeMessageRequestsListener(this)
    }
}
