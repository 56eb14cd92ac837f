/*
 * Two function objects used as chat callbacks, each holding the fragment and message it was
 * created for. One maps a ChatAction to the matching fragment, engine, clipboard or sharing call.
 * The other handles the template picked for memifying. Both reach MainActivity through the
 * fragment's activity and do nothing when that activity is null. Media work goes through
 * muxContent, whose OnMediaSaved success continues either to gallery and share or to the editor,
 * while failure is ignored.
 */
package ui.tabs.conversations.chat

import data.model.chat.ChatMessage
import data.model.chat.MemeTemplateDesc
import data.util.ContentExtra
import data.util.ContentType

import network.chat.ReactionType

import ui.editing.model.ContentIntent
import ui.handlers.OnMediaSaved
import ui.main.MainActivity
import ui.tabs.conversations.chat.ChatFragment.ChatAction
import ui.util.UiUtils
import ui.util.configs.CapshotWatermarkConfig

import util.FileUtils
import util.SendOutsideAppUtils

/**
 * Routes an action picked for a long-pressed message.
 */
internal class ChatActionCallback(private val fragment: ChatFragment, private val chatMessage: ChatMessage) : (ChatAction) -> Unit {
    override fun invoke(action: ChatAction) {
        when (action) {
            ChatAction.Remix -> fragment.remixChatMessage(chatMessage)
            ChatAction.Memify -> fragment.memifyChatMessage(chatMessage)
            // Delete goes straight to ChatEngine.deleteLocal instead of through the fragment.
            ChatAction.Delete -> ChatEngine.deleteLocal(chatMessage)
            ChatAction.ReactThug -> fragment.handleReact(chatMessage, ReactionType.Thug)
            ChatAction.ReactPoop -> fragment.handleReact(chatMessage, ReactionType.Poop)
            ChatAction.ReactLit -> fragment.handleReact(chatMessage, ReactionType.Lit)
            ChatAction.ReactFu -> fragment.handleReact(chatMessage, ReactionType.Fu)
            ChatAction.ReactLmao -> fragment.handleReact(chatMessage, ReactionType.Lmao)
            // Copies the note when it is non-null, otherwise the caption.
            ChatAction.Copy -> UiUtils.copyToClipboard(fragment.context, chatMessage.note ?: chatMessage.caption)
            // Shared like a deck's capshot: watermarked with the sender, saved, then sent out.
            ChatAction.Share -> (fragment.activity as MainActivity?)?.let { activity ->
                activity.muxContent(null, CapshotWatermarkConfig(chatMessage.fromUser?.userName ?: ""), chatMessage.capshotMediaUrl, object : OnMediaSaved {
                    // The muxed file is saved to the gallery first. The share sheet then gets what
                    // saveToGallery hands its callback, tagged with the content type's MIME type.
                    override fun success(savedUri: String, contentType: ContentType) =
                            FileUtils.saveToGallery(savedUri, contentType, activity) { SendOutsideAppUtils.shareFile(activity, it, contentType.getMimeType()) }

                    override fun failure() {}
                })
            }
        }
    }
}

/**
 * Puts the message's unedited media into the picked template and opens the result for editing as
 * a remix of the message.
 */
internal class MemifyTemplateCallback(private val fragment: ChatFragment, private val chatMessage: ChatMessage) : (MemeTemplateDesc) -> Unit {
    override fun invoke(memeDesc: MemeTemplateDesc) {
        val activity = fragment.activity as MainActivity? ?: return
        // Uses uneditedUrl when it is non-null and falls back to capshotMediaUrl.
        activity.muxContent(memeDesc, null, chatMessage.uneditedUrl ?: chatMessage.capshotMediaUrl, object : OnMediaSaved {
            // The result opens as ChatRemixContent, carrying the message's server id and deck id
            // in its ContentExtra.
            override fun success(savedUri: String, contentType: ContentType) = activity.needToEditContent(savedUri, contentType,
                    ContentIntent.ChatRemixContent, ContentExtra(chatMessageServerId = chatMessage.serverMessageId, chatMessageDeckId = chatMessage.deckId))

            override fun failure() {}
        })
    }
}
