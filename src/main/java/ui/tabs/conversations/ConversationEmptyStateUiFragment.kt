/*
 * Inflates the empty-conversations panel and wires its two buttons. One starts a one-on-one
 * conversation through the enclosing list's view model, and the other opens friend invites through
 * the hosting MainActivity.
 */
package ui.tabs.conversations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import belvalia.capshot.R
import belvalia.capshot.databinding.ConversationsEmptyStateBinding
import belvalia.capshot.databinding.ConvListBinding

import ui.main.MainActivity

class ConversationEmptyStateUiFragment: Fragment() {
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?)
            : View? {
        val binding = DataBindingUtil.inflate(
                inflater,
                R.layout.conversations_empty_state,
                container,
                false) as ConversationsEmptyStateBinding
        binding.lifecycleOwner = this

        binding.startOneOnOneConv.setOnClickListener {
            // findBinding searches up from container to the binding that owns it, so this works
            // only when the panel sits inside a conv_list layout. A null container throws. A
            // missing binding or view model makes the click do nothing.
            val fragmentBinding = DataBindingUtil.findBinding<ConvListBinding>(container!!)
            fragmentBinding?.viewModel?.handleStartAConversation()
        }

        // When the activity is null, the invite call is skipped.
        binding.inviteFriendsBtn.setOnClickListener {
            (activity as MainActivity?)?.openInviteFriends()
        }

        return binding.root;
    }
}
