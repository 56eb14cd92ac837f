package ui.dedicated

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import support.*
import ui.comments.CommentsBSDialog
import ui.editing.ContentEditingFragment
import ui.main.MainActivity
import ui.util.ScreenUtils
import ui.widgets.fragment.PopupDialog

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
}
