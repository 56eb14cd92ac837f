/*
 * Shows one list of conversations, either the user's own or message requests, as chosen by the
 * fragment's arguments. It shares ConversationsViewModel with the parent's
 * ConversationsFragmentBinding. A ConversationViewOptHandler renders the list and reports clicks
 * and deletes back here. Each LiveData change resets the handler and shows or removes an
 * empty-state child fragment.
 */
package ui.tabs.conversations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import data.model.chat.Conversation

import belvalia.capshot.R
import belvalia.capshot.databinding.ConvListBinding
import belvalia.capshot.databinding.ConversationsFragmentBinding

import ui.handlers.ConversationClickHandler
import ui.main.MainActivity
import ui.tabs.conversations.chat.ChatEngine
import ui.tabs.conversations.chat.ChatFragment

import util.exts.getCOnvTypeFormBundle
import util.exts.putConversationId
import util.exts.showMainFragment
import util.performance.opthandlers.ConversationViewOptHandler
import util.performance.opthandlers.ListOptimizationConfig

class ConversationListFragment : Fragment(), ConversationClickHandler {

    var optHandler: ConversationViewOptHandler? = null
    private lateinit var conversationsViewModel: ConversationsViewModel
    private var emptyStateUiFragment: Fragment? = null

    override fun onConversationClick(conversation: Conversation) {
        val chatFragment = ChatFragment()
        // Only the conversation id is handed to ChatFragment.
        chatFragment.putConversationId(conversation.id)

        (activity as MainActivity?)?.showMainFragment(chatFragment)
    }

    override fun onConversationDelete(conversation: Conversation) {

        ChatEngine.clearConversation(activity, conversation)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate(
                inflater,
                R.layout.conv_list,
                container,
                false) as ConvListBinding

        binding.lifecycleOwner = this
        // The parent container must belong to a ConversationsFragmentBinding whose viewModel is
        // already set. Otherwise the !! operators or the cast throw.
        val fragmentBinding: ViewDataBinding = DataBindingUtil.findBinding(container!!)!!
        conversationsViewModel = (fragmentBinding as ConversationsFragmentBinding).viewModel!!
        binding.viewModel = conversationsViewModel
        val convType = getCOnvTypeFormBundle()
        val conversations = when(convType){
            ConversationsViewModel.ConvType.OwnedByMe -> conversationsViewModel.conversations
            ConversationsViewModel.ConvType.Request -> conversationsViewModel.messageRequestConvs
            else-> throw Error("Invalid state")
        }
            optHandler = ConversationViewOptHandler(
                mContainer = binding.container,
                glideWith = this,
                convs = conversations,
                clickHandler = this
        )

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, even though
        // the fragment may live on.
        conversations.observe(viewLifecycleOwner, Observer<List<Conversation>?> {
            optHandler?.resetTo(conversations)

            // The empty panel appears only when the list is null or empty and ChatEngine reports a
            // connection. For example, an empty list while disconnected takes this branch and
            // removes the panel. One conversation also removes it, whatever the connection state.
            if (it?.isNotEmpty() == true ||
                    !ChatEngine.isConnected())
            {

                emptyStateUiFragment?.let {
                    childFragmentManager
                            .beginTransaction()
                            .remove(it)
                            .commitAllowingStateLoss()
                    emptyStateUiFragment = null
                }

            } else {
                // replace keeps at most one panel in the container, even when several empty
                // emissions arrive in a row.
                emptyStateUiFragment  = ConversationEmptyStateUiFragment()
                childFragmentManager
                        .beginTransaction()
                        .replace(R.id.emptyStateFragmentContainer, emptyStateUiFragment!!)
                        .commitAllowingStateLoss()
            }

        })

        // optHandler was assigned just above, so the !! cannot fail here.
        binding.optConfig = ListOptimizationConfig(
                optHandler!!,
                binding.container
        )
        return binding.root
    }

    override fun onDestroy() {
        // Releases the handler's resources before the fragment itself is destroyed.
        optHandler?.clear()
        super.onDestroy()
    }


}
