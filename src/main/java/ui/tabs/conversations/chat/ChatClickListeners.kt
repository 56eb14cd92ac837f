/*
 * Click listeners and helpers for a chat screen, each holding the ChatFragment and reading the
 * conversation from its chatViewModel. The sticker and quick-meme listeners open a picker on
 * MainActivity and send the picked item through ChatEngine. Approve, decline and unblock call
 * network services. Their observers either rebind the view model or pop the back stack on success,
 * and show a generic error toast on failure.
 */
package ui.tabs.conversations.chat

import android.view.View

import data.model.network.signup.SuccessResponse

import network.chat.ChatService
import network.user.UserService
import network.utils.NetworkObserver

import ui.main.MainActivity
import ui.util.ToastUtils

internal class StickersClickListener(private val fragment: ChatFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // A dismissed picker gives null and sends nothing.
        (fragment.activity as MainActivity?)?.getMeAGif { gif ->
            gif?.let { ChatEngine.sendExternalContent(fragment.context, fragment.chatViewModel.conversation.id, it.image, it.isStickerStype) }
        }
    }
}

internal class QuickMemeClickListener(private val fragment: ChatFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        (fragment.activity as MainActivity?)?.getMeAQuickMeme {
            // Quick memes are sent with the sticker flag set to false.
            ChatEngine.sendExternalContent(fragment.context, fragment.chatViewModel.conversation.id, it, false)
        }
    }
}

/** Approving turns the request into a one-on-one; rebinding hides the request bar. */
internal class ApproveClickListener(private val fragment: ChatFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // true marks approval.
        ChatService.handleRequest(fragment.chatViewModel.conversation, true, RebindObserver(fragment))
    }
}

/** A declined request is deleted locally, so the chat closes. */
internal class DeclineClickListener(private val fragment: ChatFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // false declines. On success the activity's back stack is popped once.
        ChatService.handleRequest(fragment.chatViewModel.conversation, false, object : NetworkObserver<SuccessResponse>() {
            override fun onNext(res: SuccessResponse) {
                fragment.activity?.supportFragmentManager?.popBackStack()
            }

            override fun onError(e: Throwable) = ToastUtils.somethingWentWrong(fragment.context)
        })
    }
}

internal class UnblockClickListener(private val fragment: ChatFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // When the conversation has no other121User, the click does nothing.
        val userId = fragment.chatViewModel.conversation.other121User?.userId ?: return
        UserService.unBlock(userId, RebindObserver(fragment))
    }
}

/** Rebinds the chat so its bars follow the conversation's new state. */
private class RebindObserver(private val fragment: ChatFragment) : NetworkObserver<SuccessResponse>() {
    override fun onNext(res: SuccessResponse) {
        // Setting the view model variable again makes the binding re-evaluate its expressions
        // against the updated conversation.
        fragment.binding.viewModel = fragment.chatViewModel
    }

    override fun onError(e: Throwable) = ToastUtils.somethingWentWrong(fragment.context)
}

/** Scrolls the reopened chat down by the expected message height. */
internal class ChatMessageScrollRunnable(private val fragment: ChatFragment, private val height: Int) : Runnable {
    /**
     * The vertical position comes from height, and the horizontal position is reset to 0.
     */
    override fun run() = fragment.binding.chatScrollContainer.scrollTo(0, height)
}
