/*
 * Dispatches the finished edit once a Boolean signal fires. Anonymous users always share
 * externally, and remix intents with no recorded changes get a warning dialog. Every other intent
 * goes to the fragment's chat, deck or post handler, and an unmatched intent is only logged.
 */
package ui.editing

import androidx.lifecycle.Observer

import data.dao.UserDao

import ui.editing.model.ContentIntent
import ui.main.MainActivity

import util.ErrorLog

/**
 * Sends or shares the edited content according to its content intent
 */
internal class ContentIntentObserver(private val fragment: ContentEditingFragment, private val contentIntent: ContentIntent) : Observer<Boolean?> {
    override fun onChanged(top: Boolean?) {
        // Posting to the root view defers the work until the view's message queue runs it on the
        // main thread.
        fragment.binding.root.post {
            if (UserDao.isAnonymousUser()) {
                fragment.shareExternally()
            } else {
                val isRemixType = contentIntent.isRemixType
                // A null controller or null changes count counts as 0, so a remix goes through
                // only after at least one recorded change.
                if(isRemixType && (fragment.editingController?.changesMade?.value ?: 0) <= 0) {
                    (fragment.activity as MainActivity?)?.showPopUpDialog(title = "Whoa there! You haven’t made any changes", message = "For remixes you gotta get creative, make some edits, and then post it to share in the fun")
                } else {
                    when (contentIntent) {
                        ContentIntent.ChatCreateContent, ContentIntent.ChatReplyContent, ContentIntent.ChatRemixContent
                        -> fragment.handleSendChatMessage()
                        ContentIntent.DeckCreateContent, ContentIntent.DeckReplyContent, ContentIntent.DeckRemixContent
                        -> fragment.handleDeckRemixReply()
                        ContentIntent.PostCreateContent -> fragment.handlePostCreateContent()
                        else -> ErrorLog.e("\uD83D\uDD35", "Cannot send, invalid state")
                    }
                }
            }
        }
    }
}
