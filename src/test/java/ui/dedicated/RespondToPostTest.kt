package ui.dedicated

import android.os.Looper
import java.io.File
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import support.*
import ui.comments.CommentsBSDialog
import ui.editing.ContentEditingFragment
import ui.editing.model.ContentIntent
import ui.main.MainActivity
import ui.tabs.conversations.ConversationsFragment
import ui.tabs.conversations.chat.ChatFragment
import ui.tabs.mediacapture.streams.ContentCaptureFragment
import ui.util.ScreenUtils
import ui.widgets.fragment.PopupDialog
import util.exts.getContentIntentFromBundle
import util.exts.putConversationId
import util.exts.showMainFragment

@RunWith(AppRunner::class)
class RespondToPostTest {
    private val other = Other()
    private val post = other.post()
    private lateinit var main: MainActivity
    private lateinit var dedicated: DedicatedFragment


    /** Opens [post] on its own screen, as a tap on it in a feed does. */
    private fun openPost() {
        appLogIn()
        main = launch(MainActivity::class.java)
        ScreenUtils.openDedicated(main, post)
        dedicated = main.fragment()
        waitFor { dedicated.dedicatedViewModel.currentCapshot.value?.id == post }
    }

    /** Presses a remix or reply button and lets its animation end. */
    private fun press(button: android.view.View) {
        button.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /** Remix: the post opens in the editor; once edited, send uploads it and posts it to the deck as a remix. */
    @Test
    fun remixIsPostedToTheDeck() {
        openPost()
        press(dedicated.binding.remixBtn)
        val editor = main.fragment<ContentEditingFragment>()
        main.addText(editor, "my remix")
        editor.editingController!!.handleSend()
        val remixes = { other.call("GET", "deck?capshotId=$post&filterBy=remix").getJSONObject("responses").getJSONArray("capshots") }
        waitFor(60) { main.runUploads(); remixes().length() > 0 }
        assertEquals(post, remixes().getJSONObject(0).optString("remixToCapshotId"))
    }

    /** A remix with no edit is refused with a prompt, and nothing is uploaded. */
    @Test
    fun remixWithoutEditIsRefused() {
        openPost()
        press(dedicated.binding.remixBtn)
        main.fragment<ContentEditingFragment>().editingController!!.handleSend()
        waitFor { main.fragment<PopupDialog>().view!!.texts().any { it.startsWith("Whoa there!") } }
        main.runUploads()
        assertEquals(0, other.call("GET", "deck?capshotId=$post").getJSONObject("responses").getJSONArray("capshots").length())
    }

    /** Reply: the reply button opens the comments sheet, and what is sent there is the post's comment. */
    @Test
    fun replyIsPostedAsComment() {
        openPost()
        press(dedicated.binding.replyBtn)
        val sheet = main.fragment<CommentsBSDialog>().binding
        sheet.postCommentEditText.setText("nice one")
        sheet.sendBtn.performClick()
        waitFor { "nice one" in other.call("GET", "capshot/comment?capshotId=$post").toString() }
    }

    /** Reply in a chat deck: the reply button on a friend's chat picture opens the camera (a device stand-in) to answer it. */
    @Test
    fun chatDeckReplyOpensCamera() {
        val me = logInAsNewUser()
        val friend = Peer("friend").connect()
        me.follow(friend)
        main = openChatTab()
        friend.sendNote("hi", toUserId = me.id)
        val chats = (main.top() as ConversationsFragment).binding.viewModel!!.conversations
        waitFor { chats.value?.size == 1 }
        val chat = ChatFragment().apply { putConversationId(chats.value!!.single().id) }
        main.showMainFragment(chat)
        val url = System.getProperty("backend.url") + "/files/" + System.nanoTime() + ".jpg"
        backendCall("PUT", url, raw = makeImage(File(main.cacheDir, "pic.jpg"), 64, 64).readBytes())
        friend.call("POST", "/new-message", JSONObject().put("conversationId", chats.value!!.single().id).put("media", url)
                .put("contentType", "image/jpeg").put("meta", "{\"isSticker\":false,\"contentWidth\":64,\"contentHeight\":64}"))
        waitFor { chat.view != null && chat.chatViewModel.filteredMessages.any { it.capshotMediaUrl == url } }
        chat.openDedicated(chat.chatViewModel.filteredMessages.first { it.capshotMediaUrl == url })
        dedicated = main.fragment()
        waitFor { dedicated.dedicatedViewModel.currentCapshot.value != null }
        press(dedicated.binding.replyBtn)
        waitFor { main.top() is ContentCaptureFragment }
        assertEquals(ContentIntent.ChatReplyContent, main.top()!!.getContentIntentFromBundle())
    }
}
