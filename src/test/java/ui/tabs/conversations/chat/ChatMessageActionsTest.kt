/*
 * Tests what a user can do with single chat messages and with the chat's media buttons. That
 * covers stickers, quick memes, copying, retrying and deleting failed notes, declining a request,
 * sending a captioned camera picture, and sharing, remixing and memifying a friend's picture. Each
 * test calls openChat first, which sets the me, other, main and chat fields that every helper
 * below reads. Outgoing messages are checked on the other peer through gotFromApp and event. Media
 * tests call mediaShadows before anything else and run pending uploads with runUploads inside
 * their longer waits.
 */
package ui.tabs.conversations.chat

import android.content.ClipboardManager
import android.content.Context
import android.util.Base64
import android.view.View
import androidx.lifecycle.ViewModelProviders
import ui.widgets.fragment.MemeTemplatePickerDialog
import ui.widgets.viewmodel.SelectMemeViewModel
import android.content.Intent
import org.robolectric.Shadows.shadowOf
import support.backendCall
import android.widget.EditText
import data.dao.ContentDao
import data.util.ContentType
import data.util.RenderParams
import java.io.File
import support.addText
import support.makeImage
import support.mediaShadows
import support.runUploads
import ui.editing.ContentEditingFragment
import ui.editing.model.ContentIntent
import util.exts.showContentEditing
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import belvalia.capshot.R
import belvalia.capshot.databinding.ChatMessageBinding
import data.dao.ChatMessageDao
import data.dao.ConversationDao
import data.model.chat.ChatMessage
import data.model.content.Image
import network.NetworkModule
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import support.AppRunner
import support.Peer
import support.fragment
import support.logInAsNewUser
import support.openChatTab
import support.top
import support.waitFor
import ui.main.GifData
import ui.main.MainActivity
import ui.tabs.conversations.ConversationsFragment
import ui.widgets.fragment.QuickMemeBSDialog
import ui.widgets.fragment.StickerPickerBSDialog
import util.exts.putConversationId
import util.exts.showMainFragment

@RunWith(AppRunner::class)
class ChatMessageActionsTest {

    /**
     * These fields are set only by openChat; reading them before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var me: Peer
    private lateinit var other: Peer
    private lateinit var main: MainActivity
    private lateinit var chat: ChatFragment

    /** [other]'s note arrives (a request unless I follow them) and its chat is opened. */
    private fun openChat(follow: Boolean = true) {
        me = logInAsNewUser()
        other = Peer(if (follow) "friend" else "stranger").connect()
        // Following decides where the note shows up: in regular conversations when followed, in
        // message requests otherwise.
        if (follow) me.follow(other)
        main = openChatTab()
        val model = (main.top() as ConversationsFragment).binding.viewModel!!
        other.sendNote("hi", toUserId = me.id)
        // The lambda re-reads the LiveData on each call. singleOrNull stays null until exactly one
        // conversation is listed, so the wait does not pass on an empty or duplicated list.
        val conv = { (if (follow) model.conversations else model.messageRequestConvs).value?.singleOrNull() }
        waitFor { conv() != null }
        chat = ChatFragment().apply { putConversationId(conv()!!.id) }
        main.showMainFragment(chat)
        // Also waits for the "hi" message itself, so tests can look it up right away.
        waitFor { chat.view != null && chat.chatViewModel.filteredMessages.any { it.note == "hi" } }
    }

    /**
     * Blocks until other.gotFromApp finds a message from the app that matches the predicate.
     */
    private fun received(where: (JSONObject) -> Boolean) = waitFor { other.gotFromApp(where) != null }

    /**
     * Kotlin's String(ByteArray) decodes as UTF-8, turning the Base64 note field back into text.
     */
    private fun JSONObject.note() = String(Base64.decode(getString("note"), Base64.DEFAULT))

    /** Picks [action] from the long-press menu of [message]. */
    private fun act(message: ChatMessage, action: Int) {
        // The long press opens PickChatActionDialog, and the button with the given id is clicked
        // inside its view.
        chat.handleLongPress(message)
        main.fragment<PickChatActionDialog>().requireView().findViewById<View>(action).performClick()
    }

    /** A note I send after [other] blocked me: it fails. */
    private fun failedNote(text: String): ChatMessage {
        // The block comes first, so the note sent next is rejected and ends up marked failed.
        other.call("POST", "/user/block", JSONObject().put("userId", me.id))
        chat.binding.noteBtn.performClick()
        chat.binding.noteEditText.setText(text)
        chat.binding.sendNoteBtn.performClick()
        waitFor { chat.chatViewModel.filteredMessages.any { it.note == text && it.isFailed } }
        return chat.chatViewModel.filteredMessages.first { it.note == text }
    }

    /**
     * Searches the view tree depth-first for the ChatMessageBinding bound to this message id. It
     * returns the first match, or null while that row is not rendered.
     */
    private fun row(message: ChatMessage, root: View = chat.requireView()): ChatMessageBinding? {
        (DataBindingUtil.getBinding<ViewDataBinding>(root) as? ChatMessageBinding)?.takeIf { it.chatMessage?.id == message.id }?.let { return it }
        // forEach is inline, so the return inside it leaves row with the first match found in a
        // child subtree.
        if (root is ViewGroup) (0 until root.childCount).forEach { i -> row(message, root.getChildAt(i))?.let { return it } }
        return null
    }

    @Test
    fun stickerAndQuickMemeReachFriend() {
        openChat()
        // Media URLs are built under the backend's /files/ path; later checks look only at the
        // file name ending.
        val files = NetworkModule.CAPSHOT_BASE_URL + "/files/"
        chat.binding.stickersBtn.performClick()
        // Confirms the sticker picker opened, then delivers the sticker through main's callback
        // instead of the picker's UI.
        main.fragment<StickerPickerBSDialog>()
        main.onGetSticker(GifData(true, Image(url = files + "sticker0.png", origWidth = 64, origHeight = 64)))
        // meta arrives as a JSON string and is checked by substring: a sticker has isSticker true,
        // a quick meme false.
        received { it.optString("media").endsWith("sticker0.png") && it.optString("meta").contains("\"isSticker\":true") }
        chat.binding.quickMemeBtn.performClick()
        main.fragment<QuickMemeBSDialog>()
        main.onQuickMemeDone(Image(url = files + "bg0.png", origWidth = 64, origHeight = 64))
        received { it.optString("media").endsWith("bg0.png") && it.optString("meta").contains("\"isSticker\":false") }
    }

    @Test
    fun copyPutsFriendsNoteOnClipboard() {
        openChat()
        act(chat.chatViewModel.filteredMessages.last { it.note == "hi" }, R.id.copyBtn)
        val clip = (main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("hi", clip.getItemAt(0).text.toString())
    }

    @Test
    fun failedNoteIsResentFromItsRetryButton() {
        openChat()
        val message = failedNote("still there?")
        // Unblocking before the retry lets the resend go through. The wait covers the row not
        // being rendered yet.
        other.call("POST", "/user/unblock", JSONObject().put("userId", me.id))
        waitFor { row(message) != null }
        row(message)!!.retryBtn.performClick()
        received { it.note() == "still there?" }
        // The retried message must be stored as sent, not just shown.
        waitFor { ChatMessageDao.findById(message.id)?.isSent == true }
    }

    @Test
    fun failedNoteIsDeletedFromItsMenu() {
        openChat()
        val message = failedNote("oops")
        val id = message.id
        act(message, R.id.deleteBtn)
        waitFor { chat.chatViewModel.filteredMessages.none { it.note == "oops" } }
        // The failed note must be gone from both the view model and the DAO.
        assertNull(ChatMessageDao.findById(id))
    }

    @Test
    fun decliningRequestRemovesIt() {
        openChat(follow = false)
        val id = chat.chatViewModel.conversation.id
        chat.binding.declineBtn.performClick()
        waitFor { ConversationDao.findById(id) == null }
        // The server's request list must be empty too, not just the local copy.
        assertEquals("[]", me.call("GET", "/message-req").toString())
    }

    @Test
    fun capturedPictureIsCaptionedUploadedAndSent() {
        mediaShadows()
        openChat()
        chat.binding.captureBtn.performClick()
        // The camera is a device stand-in: hand its picture to the editor as CameraController does.
        val shot = makeImage(File(main.filesDir, "shot.jpg"), 64, 64)
        // Opens the editor with ChatCreateContent so the result goes back to this chat. The !!
        // fails the test if ContentDao.create returns null.
        main.showContentEditing(ContentDao.create(shot.path, ContentType.Image, RenderParams.Normal, null)!!, ContentIntent.ChatCreateContent)
        main.fragment<ContentEditingFragment>().editingController!!.handleSend()
        val caption = { chat.childFragmentManager.fragments.firstOrNull { it is CaptionContentFragment }?.view }
        // Uploads are run on every poll, since the caption fragment only appears in the chat's
        // child fragments after that processing.
        waitFor(60) { main.runUploads(); caption() != null }
        // The caption button opens the note input inside the caption fragment.
        caption()!!.findViewById<View>(R.id.captionBtn).performClick()
        caption()!!.findViewById<EditText>(R.id.noteEditText).setText("look")
        caption()!!.findViewById<View>(R.id.sendNoteBtn).performClick()
        // A media value starting with http shows a remote URL was sent after the upload, not a
        // local file path.
        waitFor(60) { main.runUploads(); other.gotFromApp { it.optString("media").startsWith("http") } != null }
        // The caption is Base64-encoded like notes, so it is decoded before comparing.
        assertEquals("look", String(Base64.decode(other.event("newMessage") { it.optString("media").startsWith("http") }!!.getString("caption"), Base64.DEFAULT)))
    }

    /** Adds a text in the open editor, as a remix must change something, then sends. */
    private fun addTextAndSend() {
        val editor = main.fragment<ContentEditingFragment>()
        main.addText(editor, "ha")
        editor.editingController!!.handleSend()
    }

    /** [other] sends me a picture into the open chat. */
    private fun pictureFromOther(): ChatMessage {
        // nanoTime gives a new file name on each call, so the wait below matches only this
        // picture.
        val url = System.getProperty("backend.url") + "/files/" + System.nanoTime() + ".jpg"
        // Uploads real image bytes so the URL serves a picture the app can load.
        backendCall("PUT", url, raw = makeImage(File(main.cacheDir, "pic.jpg"), 64, 64).readBytes())
        // The other peer posts straight to the API, with meta in the same JSON-string form the
        // app's own media messages carry.
        other.call("POST", "/new-message", JSONObject().put("conversationId", chat.chatViewModel.conversation.id).put("media", url).put("contentType", "image/jpeg")
                .put("meta", "{\"isSticker\":false,\"contentWidth\":64,\"contentHeight\":64}"))
        waitFor { chat.chatViewModel.filteredMessages.any { it.capshotMediaUrl == url } }
        return chat.chatViewModel.filteredMessages.first { it.capshotMediaUrl == url }
    }

    @Test
    fun sharingFriendsPictureOpensShareSheet() {
        mediaShadows()
        openChat()
        act(pictureFromOther(), R.id.shareBtn)
        // Sharing opens a chooser, and its EXTRA_INTENT holds the inner send intent, whose type
        // must be the image MIME type.
        waitFor(60) { shadowOf(main).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        val send = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(ContentType.Image.getMimeType(), send.type)
    }

    @Test
    fun remixOfFriendsPictureIsSentAsRemix() {
        mediaShadows()
        openChat()
        val original = pictureFromOther()
        act(original, R.id.remixBtn)
        addTextAndSend()
        // A remix is recognised by remixToCapshotId equal to the original message's server id.
        waitFor(90) { main.runUploads(); other.gotFromApp { it.optString("remixToCapshotId") == original.serverMessageId } != null }
    }

    @Test
    fun memifiedFriendsPictureIsSentAsRemix() {
        mediaShadows()
        openChat()
        val original = pictureFromOther()
        act(original, R.id.memifyBtn)
        val picker = main.fragment<MemeTemplatePickerDialog>()
        // Templates come from the picker's own view model; the test waits until they load and
        // picks the first one.
        val templates = ViewModelProviders.of(picker).get(SelectMemeViewModel::class.java).memeTemplateDescs
        waitFor { templates.value?.isNotEmpty() == true }
        picker.setMemeTemplate(templates.value!!.first())
        // Waits for the editor to be resumed before adding text and sending.
        waitFor(60) { main.supportFragmentManager.fragments.any { it is ContentEditingFragment && it.isResumed } }
        addTextAndSend()
        waitFor(90) { main.runUploads(); other.gotFromApp { it.optString("remixToCapshotId") == original.serverMessageId } != null }
    }
}
