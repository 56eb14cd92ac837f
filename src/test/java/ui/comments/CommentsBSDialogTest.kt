/*
 * Drives the comments bottom sheet as a user would. Each test has another account post over REST,
 * logs the app in, opens the post's deck screen and taps reply to bring up the sheet. Results are
 * checked in the sheet's view model, its shown rows or the back end's comment list. The helpers
 * share the main and sheet fields, so open must run before vm, row, comment or send are used.
 */
package ui.comments

import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import belvalia.capshot.R
import belvalia.capshot.databinding.CommentItemBinding
import data.util.Content
import data.util.ContentType
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import support.AppRunner
import support.Other
import support.appLogIn
import support.fragment
import support.launch
import support.makeImage
import support.runUploads
import support.texts
import support.type
import support.waitFor
import ui.main.MainActivity
import ui.util.ScreenUtils
import ui.widgets.fragment.PickCommentAction
import ui.widgets.fragment.ReplyContentPickerDialog

@RunWith(AppRunner::class)
class CommentsBSDialogTest {

    private lateinit var main: MainActivity
    private lateinit var sheet: CommentsBSDialog
    private val vm get() = sheet.binding.viewModel!!

    /** Opens the deck of [id], then its comments from the reply button. */
    private fun open(id: String, comments: Int = 0) {
        main = launch(MainActivity::class.java)
        ScreenUtils.openDedicated(main, id)
        val deck = main.fragment<ui.dedicated.DedicatedFragment>()
        waitFor { deck.dedicatedViewModel.currentCapshot.value != null }
        deck.binding.replyBtn.performClick()
        sheet = main.fragment()
        // Blocks until the sheet has loaded exactly [comments] comments, so every test starts from
        // the count it seeded.
        waitFor { vm.comments.value?.size == comments }
    }

    /** The clickable view in the sheet showing [text]: a mention suggestion. */
    private fun row(text: String, root: View = sheet.requireView()): View? {
        // Children are searched first and the first hit is returned, so the innermost clickable
        // view holding the text wins over its clickable parents.
        if (root is ViewGroup) (0 until root.childCount).forEach { i -> row(text, root.getChildAt(i))?.let { return it } }
        return root.takeIf { it.hasOnClickListeners() && text in it.texts() }
    }

    /** The shown row of the comment reading [text]. */
    private fun comment(text: String, root: View = sheet.requireView()): CommentItemBinding? {
        (DataBindingUtil.getBinding<ViewDataBinding>(root) as? CommentItemBinding)?.takeIf { it.comment?.content == text }?.let { return it }
        // Recurses only when this view's own binding is not the wanted comment row; the first
        // match found depth-first is returned.
        if (root is ViewGroup) (0 until root.childCount).forEach { i -> comment(text, root.getChildAt(i))?.let { return it } }
        return null
    }

    private fun send(text: String) {
        sheet.binding.postCommentEditText.setText(text)
        sheet.binding.sendBtn.performClick()
    }

    private fun server(me: Other, id: String, parent: Int? = null) =
            me.call("GET", "capshot/comment?capshotId=$id" + (parent?.let { "&id=$it" } ?: "")).getJSONArray("comments")

    @Test
    fun mentionSuggestionCompletesTheTag() {
        val other = Other()
        val id = other.post()
        appLogIn()
        open(id)
        // Only 8 of the 11 characters of the user name are typed, so the suggestion must come from
        // a partial match; type also lets the search throttle pass.
        sheet.binding.postCommentEditText.type("hi @" + other.userName.take(8))
        waitFor { row("@" + other.userName) != null }
        row("@" + other.userName)!!.performClick()
        // Picking the suggestion replaces the partial tag with the full name followed by a space.
        assertEquals("hi @${other.userName} ", sheet.binding.postCommentEditText.text.toString())
    }

    @Test
    fun pickedPictureIsUploadedAndPostedAsCommentWithCaption() {
        val id = Other().post()
        val me = appLogIn()
        open(id)
        sheet.binding.chooseMediaBtn.performClick()
        main.fragment<ReplyContentPickerDialog>()
        val image = makeImage(File(ApplicationProvider.getApplicationContext<android.app.Application>().filesDir, "c.jpg"), 64, 64)
        // Hands the picture straight to the activity's pick callback instead of tapping a cell in
        // the picker dialog.
        main.onReplyContentPicked(Content(image.path, ContentType.Image.value))
        // Each poll passes queued service starts to the bound upload service; an http uri means
        // the picked file has been uploaded.
        waitFor(60) { main.runUploads(); vm.pickedMediaContent.value?.uri?.startsWith("http") == true }
        send("look")
        waitFor { server(me, id).length() == 1 }
        val c = server(me, id).getJSONObject(0)
        assertEquals("image/jpeg" to "look", c.getString("contentType") to c.getString("caption"))
        assertTrue(c.getString("content").startsWith("http"))
    }

    @Test
    fun replyGoesIntoTheCommentsThread() {
        val other = Other()
        val id = other.post()
        val parent = other.comment(id, "first")
        val me = appLogIn()
        open(id, 1)
        waitFor { comment("first") != null }
        comment("first")!!.replyBtn.performClick()
        assertEquals("@${other.userName} ", sheet.binding.postCommentEditText.text.toString())
        send("@${other.userName} agreed")
        waitFor { server(me, id, parent).length() == 1 }
        waitFor { vm.comments.value!!.size == 2 }
    }

    @Test
    fun ownCommentMenuEditsThenDeletes() {
        val id = Other().post()
        val me = appLogIn()
        // Posted over REST by the app's own account, so the long-press menu offers edit and delete
        // for it.
        me.comment(id, "typo")
        open(id, 1)
        fun menu(button: Int) {
            // Looks for the edited text first and the original second, so one helper serves both
            // before and after the edit.
            waitFor { (comment("fixed") ?: comment("typo")) != null }
            (comment("fixed") ?: comment("typo"))!!.root.performLongClick()
            main.fragment<PickCommentAction>().requireView().findViewById<View>(button).performClick()
        }
        menu(R.id.editBtn)
        assertEquals("typo", sheet.binding.postCommentEditText.text.toString())
        send("fixed")
        // Sending while editing changes the existing comment instead of adding one, so the first
        // server comment must read fixed.
        waitFor { server(me, id).getJSONObject(0).getString("content") == "fixed" }
        menu(R.id.deleteBtn)
        waitFor { server(me, id).length() == 0 }
    }

    @Test
    fun othersCommentMenuOffersOnlyReport() {
        val other = Other()
        val id = other.post()
        other.comment(id, "rude")
        appLogIn()
        open(id, 1)
        waitFor { comment("rude") != null }
        comment("rude")!!.root.performLongClick()
        val menu = main.fragment<PickCommentAction>().requireView()
        assertEquals(View.GONE, menu.findViewById<View>(R.id.editBtn).visibility)
        menu.findViewById<View>(R.id.reportBtn).performClick()
        // The toast is matched exactly as the app spells it.
        waitFor { ShadowToast.getTextOfLatestToast() == "Succesfully reported comment" }
    }
}
