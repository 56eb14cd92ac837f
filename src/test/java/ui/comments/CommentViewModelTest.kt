/*
 * Drives CommentViewModel with no screen. Another account posts and comments over REST, and the
 * app logs in as a new account. It then posts, likes and deletes its own comment, checking the
 * view model's live data and, for like and delete, the server's list.
 */
package ui.comments

import data.util.ContentType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import support.AppRunner
import support.Other
import support.appLogIn
import support.waitFor

@RunWith(AppRunner::class)
class CommentViewModelTest {

    @Test
    fun viewPostLikeAndDeleteComments() {
        val other = Other()
        val id = other.post()
        other.comment(id, "first")
        val me = appLogIn()
        val vm = CommentViewModel().apply { init(CommentsBSDialog.Companion.Config(id)) }
        waitFor { vm.comments.value?.size == 1 && vm.deck.value?.size == 1 }
        vm.postComment("hi @${other.userName}", ContentType.Text)
        waitFor { vm.comments.value?.size == 2 }
        // Index 0 is taken as the comment just posted, so this relies on the newest comment coming
        // first.
        val mine = vm.comments.value!![0]
        vm.toggleCommentLike(mine)
        waitFor { vm.onCommentLit.value == true }
        val server = { me.call("GET", "capshot/comment?capshotId=$id").getJSONArray("comments") }
        assertEquals(1, server().getJSONObject(0).getInt("likesCount"))
        vm.deleteComment(mine)
        waitFor { vm.comments.value?.size == 1 }
        assertEquals(1, server().length())
    }
}
