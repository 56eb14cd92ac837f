/*
 * Bottom-sheet dialog offering three actions: a one-on-one conversation, a group conversation, or
 * inviting friends. Each button forwards its choice to the hosting MainActivity and then dismisses
 * the sheet. When the activity is null the forward is skipped, but the dismissal still runs.
 */
package ui.tabs.conversations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import data.model.chat.ConversationType

import belvalia.capshot.R
import belvalia.capshot.databinding.ConversationTypeSelectBinding

import ui.main.MainActivity
import ui.util.TransBackgroundBSDialogue

class ConversationTypeSelectorBSDialog : TransBackgroundBSDialogue() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate(
                inflater,
                R.layout.conversation_type_select,
                container,
                false) as ConversationTypeSelectBinding
        binding.lifecycleOwner = this

        binding.oneOnOneBtn.setOnClickListener {
            (activity as MainActivity?)?.conversationTypeSelected(ConversationType.OneOnOne)
            // dismissAllowingStateLoss closes the sheet even if the host's state has already been
            // saved.
            dismissAllowingStateLoss()
        }

        binding.groupBtn.setOnClickListener {
            (activity as MainActivity?)?.conversationTypeSelected(ConversationType.Group)
            dismissAllowingStateLoss()
        }

        // Inviting reuses the same MainActivity entry point as the empty-state panel's invite
        // button.
        binding.inviteBtn.setOnClickListener {

            (activity as MainActivity?)?.openInviteFriends()
            dismissAllowingStateLoss()
        }

        return binding.root
    }
}
