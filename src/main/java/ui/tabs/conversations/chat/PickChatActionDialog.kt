/*
 * Shows the action menu for one chat message, which it loads from the store using the id in the
 * fragment arguments. The message's sent, failed, capshot and text flags decide which buttons and
 * divider lines are visible. Each button sends its matching ChatFragment.ChatAction to the hosting
 * MainActivity and then closes the dialog.
 */
package ui.tabs.conversations.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import data.dao.ChatMessageDao

import belvalia.capshot.R
import belvalia.capshot.databinding.PickChatActionBinding

import ui.main.MainActivity
import ui.util.TransBackgroundDialogFragment

import util.exts.getChatMessageIdFromBundle

class PickChatActionDialog : TransBackgroundDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {


        // attachToParent is false because the dialog framework attaches the returned root view
        // itself.
        val binding: PickChatActionBinding = DataBindingUtil.inflate(inflater,R.layout.pick_chat_action, container,false)
        // Lets the layout's bindings observe LiveData while the dialog's lifecycle is active.
        binding.lifecycleOwner = this

        // The !! throws if the arguments hold no message id. An unknown id gives null, and every
        // flag check below then evaluates false.
        val message = ChatMessageDao.findById(getChatMessageIdFromBundle()!!)

        // Sent messages get reactions and no delete button, and remix, memify and share appear
        // only for capshot messages. When a message is neither sent nor failed, these views keep
        // the visibility set in the layout.
        if (message?.isSent == true){

            if (message.isCapshot){
                binding.remixBtn.visibility = VISIBLE
                binding.memifyBtn.visibility = VISIBLE
                binding.shareBtn.visibility = VISIBLE
                binding.lineBetweenReactionAndRemix.visibility = VISIBLE
            }
            else {
                binding.remixBtn.visibility = GONE
                binding.memifyBtn.visibility = GONE
                binding.shareBtn.visibility = GONE
                binding.lineBetweenReactionAndRemix.visibility = GONE
            }

            binding.deleteBtn.visibility = GONE
            binding.reactionContainer.visibility = VISIBLE
        }

        // Runs after the sent block, so if a message is both sent and failed, the failed layout
        // wins and delete is the only one of these buttons left showing.
        if (message?.isFailed == true){
            binding.remixBtn.visibility = GONE
            binding.memifyBtn.visibility = GONE
            binding.shareBtn.visibility = GONE
            binding.deleteBtn.visibility = VISIBLE
            binding.reactionContainer.visibility = GONE
            binding.lineBetweenReactionAndRemix.visibility = GONE
        }

        // The divider above delete shows only for a failed capshot message. In every other case,
        // including a null message, it is hidden.
        if (message?.isFailed == true && message.isCapshot){
            binding.lineBetweenRespnseAndDelete.visibility = VISIBLE
        }
        else {
            binding.lineBetweenRespnseAndDelete.visibility = GONE
        }

        // Copy and its divider show only for text messages and are hidden when the message is
        // null.
        if (message?.isText() == true){
            binding.copyBtn.visibility = VISIBLE
            binding.lineBetweenCopyAndResponse.visibility = VISIBLE
        }
        else {
            binding.copyBtn.visibility = GONE
            binding.lineBetweenCopyAndResponse.visibility = GONE
        }


        // Every button follows this pattern. A null activity skips the call but the dialog still
        // dismisses, while a host that is not a MainActivity makes the cast throw.
        binding.remixBtn.setOnClickListener {
            (activity as MainActivity?)?.handleChatActionPicked(ChatFragment.ChatAction.Remix)
            dismiss()
        }

        binding.memifyBtn.setOnClickListener {
            (activity as MainActivity?)?.handleChatActionPicked(ChatFragment.ChatAction.Memify)
            dismiss()
        }

        binding.deleteBtn.setOnClickListener {
            (activity as MainActivity?)?.handleChatActionPicked(ChatFragment.ChatAction.Delete)
            dismiss()
        }

        // The five reaction buttons map to the ReactPoop, ReactFu, ReactLit, ReactLmao and
        // ReactThug actions.
        binding.poopBtn.setOnClickListener {
            (activity as MainActivity?)?.handleChatActionPicked(ChatFragment.ChatAction.ReactPoop)
            dismiss()
        }

        binding.fuBtn.setOnClickListener {
            (activity as MainActivity?)?.handleChatActionPicked(ChatFragment.ChatAction.ReactFu)
            dismiss()
        }

        binding.litBtn.setOnClickListener {
            (activity as MainActivity?)?.handleChatActionPicked(ChatFragment.ChatAction.ReactLit)
            dismiss()
        }

        binding.lmaoBtn.setOnClickListener {
            (activity as MainActivity?)?.handleChatActionPicked(ChatFragment.ChatAction.ReactLmao)
            dismiss()
        }

        binding.thugBtn.setOnClickListener {
            (activity as MainActivity?)?.handleChatActionPicked(ChatFragment.ChatAction.ReactThug)
            dismiss()
        }

        binding.copyBtn.setOnClickListener {
            (activity as MainActivity?)?.handleChatActionPicked(ChatFragment.ChatAction.Copy)
            dismiss()
        }

        binding.shareBtn.setOnClickListener {
            (activity as MainActivity?)?.handleChatActionPicked(ChatFragment.ChatAction.Share)
            dismiss()
        }

        return binding.root
    }
}
