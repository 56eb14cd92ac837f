/*
 * Robolectric tests that drive the chat screen's pickers against the test backend. chatWithFriend
 * logs in a fresh user, connects and follows a friend Peer, and opens the chat that the friend's
 * note starts. Each test opens a picker and taps its first picture through pickFirst. It then
 * checks the outcome in one of three places: on the friend's side (got waits for a received
 * message naming the file), in a pick callback, or in the editor. The memify test first uploads a
 * picture and has the friend send it as a chat message, then goes through the template picker into
 * the editor.
 */
package ui.tabs.conversations.chat

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import belvalia.capshot.R
import data.dao.ChatMessageDao
import data.util.Content
import java.io.File
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import support.*
import ui.editing.ContentEditingFragment
import ui.editing.model.ContentIntent
import ui.main.MainActivity
import ui.tabs.conversations.ConversationListFragment
import ui.tabs.conversations.ConversationsFragment
import ui.widgets.fragment.MemeTemplatePickerDialog
import ui.widgets.fragment.QuickMemeBSDialog
import ui.widgets.fragment.ReplyContentPickerDialog
import ui.widgets.fragment.StickerPickerBSDialog
import util.exts.getContentIntentFromBundle

@RunWith(AppRunner::class)
class ChatQuickPickersTest {

    /** Opens the chat a friend's note starts; answers the chat and the friend. */
    private fun chatWithFriend(): Pair<ChatFragment, Peer> {
        val me = logInAsNewUser()
        val friend = Peer("friend").connect()
        me.follow(friend)
        val main = openChatTab()
        val convs = main.top() as ConversationsFragment
        friend.sendNote("hi", toUserId = me.id)
        // The conversation list fills in asynchronously. Without this wait, conversations.value
        // could still be null or empty, and the single() below would throw.
        waitFor { "hi" in convs.view!!.texts() }
        // single() requires exactly one conversation. A newly created user whose only contact is
        // this friend has just the one started by the note.
        convs.childFragmentManager.fragments.filterIsInstance<ConversationListFragment>().first()
                .onConversationClick(convs.binding.viewModel!!.conversations.value!!.single())
        // The chat fragment is shown asynchronously after the click; its binding is only usable
        // once its view exists.
        waitFor { (main.top() as? ChatFragment)?.view != null }
        return main.top() as ChatFragment to friend
    }

    /** Picks the first image the sheet shows on the page [tab] opens (none: its first page). */
    private fun DialogFragment.pickFirst(tab: Int? = null) {
        // The sheet's pager gets its adapter only after loading. Clicking earlier would find no
        // pictures to pick.
        waitFor { view?.findViewById<ViewPager>(R.id.viewPager)?.adapter != null }
        // tab is a view id inside the dialog. A null tab skips the click, so the pager's first
        // page stays selected.
        tab?.let { view!!.findViewById<View>(it).performClick() }
        view!!.findViewById<ViewPager>(R.id.viewPager).shownPictures().first().performClick()
    }

    /**
     * Passes 60 to waitFor instead of its default, and succeeds once anything the friend got from
     * the app mentions file in its text.
     */
    private fun Peer.got(file: String) = waitFor(60) { gotFromApp { it.toString().contains(file) } != null }

    @Test
    fun gifStickerAndQuickMemePickedInChatReachFriend() {
        // Another account posts a meme first, so the quick meme sheet has a picture to offer once
        // the chat is open.
        appLogIn(Other()).post("funny meme")
        val (chat, friend) = chatWithFriend()
        val main = chat.activity as MainActivity

        chat.binding.stickersBtn.performClick()
        main.fragment<StickerPickerBSDialog>().pickFirst(R.id.stickerBtn)
        // The sticker tab's first picture is expected to arrive at the friend as anim1.gif.
        friend.got("anim1.gif")

        chat.binding.quickMemeBtn.performClick()
        main.fragment<QuickMemeBSDialog>().pickFirst()
        // The quick meme sheet's first picture is sent as a .jpg, matching the meme posted at the
        // start.
        friend.got(".jpg")
    }

    @Test
    fun replyContentPickerHandsPickedMemeBack() {
        // The posted meme gives the reply picker's first page a .jpg to show.
        appLogIn(Other()).post("funny meme")
        val main = launch(MainActivity::class.java)
        var picked: Content? = null
        // The picked content arrives through this callback later, so the test polls picked rather
        // than reading it at once.
        main.pickReplyContent { picked = it }
        main.fragment<ReplyContentPickerDialog>().pickFirst()
        waitFor { picked != null }
        assertTrue(picked!!.uri, picked!!.uri.endsWith(".jpg"))
    }

    @Test
    fun replyContentPickerGifTabOffersGifsNotGifStickers() {
        appLogIn()
        val main = launch(MainActivity::class.java)
        var picked: Content? = null
        main.pickReplyContent { picked = it }
        main.fragment<ReplyContentPickerDialog>().pickFirst(R.id.gifBtn)
        waitFor { picked != null }
        // Unlike the sticker tab's anim1.gif in the chat test, the GIF tab here must yield
        // anim0.gif.
        assertTrue(picked!!.uri, picked!!.uri.endsWith("anim0.gif"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun memifyPutsFriendsPictureInTemplateAndOpensEditorAsRemix() {
        val (chat, friend) = chatWithFriend()
        val main = chat.activity as MainActivity
        val url = System.getProperty("backend.url") + "/files/memify.jpg"
        // The generated image is uploaded with a raw PUT, so the message can point at a real file
        // on the backend.
        backendCall("PUT", url, raw = makeImage(File(main.filesDir, "memify.jpg")).readBytes())
        // The friend sends the uploaded URL as both media and uneditedCapshotUrl, with an
        // image/jpeg content type.
        val sent = friend.call("POST", "/new-message", JSONObject().put("conversationId", chat.chatViewModel.conversation.id)
                .put("media", url).put("uneditedCapshotUrl", url).put("contentType", "image/jpeg")) as JSONObject
        lateinit var message: data.model.chat.ChatMessage
        // Waits until the message has been synced into the local store under the server's
        // messageId, and captures it for memifying.
        waitFor { ChatMessageDao.findByServerId(sent.getString("messageId"))?.also { message = it } != null }

        chat.memifyChatMessage(message)
        val picker = main.fragment<MemeTemplatePickerDialog>()
        val templates = picker.view!!.findViewById<ViewGroup>(R.id.container)
        // Templates are added to the container asynchronously; clicking before any exist would
        // fail on getChildAt(0).
        waitFor { templates.childCount > 0 }
        templates.getChildAt(0).performClick()
        // the template is laid out with the picture before it is saved: frames must come
        waitFor(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); main.supportFragmentManager.fragments.any { it is ContentEditingFragment } }
        val editor = main.fragment<ContentEditingFragment>()
        // The editor must have been opened with the chat-remix intent, not a plain editing one.
        assertEquals(ContentIntent.ChatRemixContent, editor.getContentIntentFromBundle())
        // The composed content must exist as a local file.
        assertTrue(File(editor.editingController!!.content.uri).exists())
    }
}
