/*
 * Shows a bottom sheet prompt with invite and cancel buttons. Invite opens the invite flow when
 * the host is MainActivity, and either button dismisses the dialog while allowing state loss.
 */
package ui.widgets.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import belvalia.capshot.R
import belvalia.capshot.databinding.InvitePromptBinding

import ui.main.MainActivity
import ui.util.TransBackgroundBSDialogue

class InvitePromptBsDialog : TransBackgroundBSDialogue() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<InvitePromptBinding>(inflater, R.layout.invite_prompt, container, false)

        // The binding's lifecycle owner is the fragment itself here, unlike InviteFriendDialog,
        // which uses the view lifecycle.
        binding.lifecycleOwner = this

        binding.inviteBtn.setOnClickListener { (activity as MainActivity?)?.openInviteFriends(); dismissAllowingStateLoss() }
        binding.cancelBtn.setOnClickListener { dismissAllowingStateLoss() }

        return binding.root
    }
}
