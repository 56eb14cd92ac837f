/*
 * Shows a bottom sheet dialog offering to invite friends. The invite button asks MainActivity to
 * open the invite flow, if that is the host, and both buttons dismiss the dialog while allowing
 * state loss.
 */
package ui.widgets.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import belvalia.capshot.R
import belvalia.capshot.databinding.InviteFriendDialogBinding

import ui.main.MainActivity
import ui.util.TransBackgroundBSDialogue

class InviteFriendDialog : TransBackgroundBSDialogue() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<InviteFriendDialogBinding>(inflater, R.layout.invite_friend_dialog, container, false)

        // The binding follows the view's lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.inviteBtn.setOnClickListener { (activity as MainActivity?)?.openInviteFriends(); dismissAllowingStateLoss() }
        binding.skipBtn.setOnClickListener { dismissAllowingStateLoss() }

        return binding.root
    }
}
