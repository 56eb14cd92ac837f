/*
 * Walks through creating a group. The name is entered and continue shows the user list. The
 * friend's row is picked and next confirms. The test then checks that the friend's connection
 * receives a conversationsUpdate for a group named "Crew", and that local storage holds that
 * conversation as a group.
 */
package ui.tabs.conversations

import android.view.View
import data.dao.ConversationDao
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import support.AppRunner
import support.Peer
import support.logInAsNewUser
import support.openChatTab
import support.texts
import support.waitFor
import util.exts.showMainFragment

@RunWith(AppRunner::class)
class StartGroupConversationTest {

    @Test
    fun creatingGroupWithFriendAddsItForBoth() {
        val me = logInAsNewUser()
        val friend = Peer("friend").connect()
        // The follow goes from the friend to me, which is what the test relies on for the friend
        // to be listed.
        friend.follow(me)
        val main = openChatTab()
        val start = StartGroupConversation()
        main.showMainFragment(start)
        waitFor { start.view != null }

        start.binding.groupNameEditText.setText("Crew")
        start.binding.continueBtn.performClick()
        val rows = start.binding.userListContainer
        // Rows load asynchronously, so this waits until some row's text contains the friend's
        // name.
        waitFor { (0 until rows.childCount).any { friend.name in rows.getChildAt(it).texts() } }
        val row: View = (0 until rows.childCount).map { rows.getChildAt(it) }.first { friend.name in it.texts() }
        // The row view and the matching user from the view model are passed straight to
        // onUserClick.
        start.onUserClick(row, start.viewModel.users.value!!.first { it.userId == friend.id })
        start.binding.nextBtn.performClick()

        waitFor { friend.event("conversationsUpdate") { it.optString("displayName") == "Crew" } != null }
        // The id comes from the friend's event, so the final local lookup checks the same
        // conversation on both sides.
        val id = friend.event("conversationsUpdate")!!.getString("_id")
        assertEquals("group", friend.event("conversationsUpdate")!!.getString("type"))
        waitFor { ConversationDao.findById(id)?.isGroup == true }
    }
}
