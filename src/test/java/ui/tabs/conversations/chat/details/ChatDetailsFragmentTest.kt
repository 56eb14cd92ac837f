/*
 * Tests of the chat details screen, run against the test backend. group() sets up a fresh user, a
 * connected friend and the chat tab. The friend then creates a group "Crew" containing the user
 * through POST /group and sends a note into it. details() waits until a conversation is stored
 * locally, opens its ChatFragment and taps the details button. Results are checked through the
 * friend's conversationsUpdate events, the server's block list and the local ConversationDao. me,
 * friend and main are set by group() or by the blocking test, and must be set before details()
 * reads main.
 */
package ui.tabs.conversations.chat.details

import android.view.View
import belvalia.capshot.R
import data.dao.ConversationDao
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import support.AppRunner
import support.Peer
import support.fragment
import support.logInAsNewUser
import support.openChatTab
import support.texts
import support.type
import support.waitFor
import ui.main.MainActivity
import ui.tabs.conversations.StartGroupConversation
import ui.tabs.conversations.chat.ChatFragment
import ui.widgets.fragment.ConfirmationDialog
import util.exts.putConversationId
import util.exts.showMainFragment

@RunWith(AppRunner::class)
class ChatDetailsFragmentTest {

    /**
     * lateinit fields. group() assigns them, or the blocking test does so itself, before any
     * helper uses them.
     */
    private lateinit var me: Peer
    private lateinit var friend: Peer
    private lateinit var main: MainActivity

    /** Opens the chat of [conversationId] once it is stored, then its details. */
    private fun details(conversationId: String): ChatDetailsFragment {
        // The chat is opened by id, so the conversation must already be synced locally before
        // ChatFragment is shown.
        waitFor { ConversationDao.findById(conversationId) != null }
        val chat = ChatFragment().apply { putConversationId(conversationId) }
        main.showMainFragment(chat)
        waitFor { chat.view != null }
        chat.binding.detailsBtn.performClick()
        // The fragment type is inferred from the return type, ChatDetailsFragment.
        return main.fragment()
    }

    /** [friend] makes a group "Crew" with me and sends into it. */
    private fun group(): String {
        me = logInAsNewUser()
        friend = Peer("friend").connect()
        main = openChatTab()
        // The server's reply to the group creation carries the new group's id in _id.
        val id = (friend.call("POST", "/group", JSONObject().put("displayName", "Crew").put("participantIds", JSONArray(listOf(me.id)))) as JSONObject).getString("_id")
        // A note into the group; details() then waits for the group to appear in the local store.
        friend.sendNote("welcome", conversationId = id)
        return id
    }

    @Test
    fun renamingGroupReachesMembers() {
        val details = details(group())
        // No save button is tapped, so the rename must go out from the typing itself.
        details.binding.groupNameEditText.type("Squad")
        // The friend, as a member, must receive a conversationsUpdate carrying the new name.
        waitFor { friend.event("conversationsUpdate") { it.optString("displayName") == "Squad" } != null }
    }

    @Test
    fun addedParticipantJoinsGroup() {
        val id = group()
        val newcomer = Peer("newcomer")
        // The user follows the newcomer; the picker's rows are then searched for the newcomer's
        // name.
        me.follow(newcomer)
        details(id).binding.addGroupParticipantsBtn.performClick()
        val picker = main.fragment<StartGroupConversation>()
        val rows = picker.binding.userListContainer
        // Re-scans the rows on each call, because the user list is filled in asynchronously.
        val row = { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { newcomer.name in it.texts() } }
        waitFor { row() != null }
        // Calls the picker's click handler directly, with the row and the user entry whose userId
        // is the newcomer's.
        picker.onUserClick(row()!!, picker.viewModel.users.value!!.first { it.userId == newcomer.id })
        picker.binding.nextBtn.performClick()
        // Success means the friend gets an update that mentions the newcomer's id.
        waitFor { friend.event("conversationsUpdate") { it.toString().contains(newcomer.id) } != null }
        // The app's own answer closes the picker; waiting for it keeps it from landing in the next test.
        waitFor { main.supportFragmentManager.fragments.none { it is StartGroupConversation } }
    }

    @Test
    fun leavingGroupRemovesMe() {
        val id = group()
        details(id).binding.leaveGroupBtn.performClick()
        // Only an update for this group that no longer mentions the user's id counts as having
        // left.
        waitFor { friend.event("conversationsUpdate") { it.getString("_id") == id && !it.toString().contains(me.id) } != null }
        // Leaving also deletes the group from the local store.
        waitFor { ConversationDao.findById(id) == null }
    }

    @Test
    fun blockingFromDetailsThenUnblockingInChat() {
        me = logInAsNewUser()
        friend = Peer("friend").connect()
        me.follow(friend)
        main = openChatTab()
        // sendNote's reply gives the id of the one-to-one conversation the note opened.
        val id = (friend.sendNote("hi", toUserId = me.id)).getString("conversationId")
        details(id).binding.blockBtn.performClick()
        // The block asks for confirmation; its nextBtn confirms.
        main.fragment<ConfirmationDialog>().requireView().findViewById<View>(R.id.nextBtn).performClick()
        waitFor { friend.id in me.call("GET", "/user/block-list").toString() }
        // Blocking closes the chat, so a fresh ChatFragment is shown below to check the blocked
        // state.
        waitFor { main.supportFragmentManager.fragments.none { it is ChatFragment } }
        val chat = ChatFragment().apply { putConversationId(id) }
        main.showMainFragment(chat)
        waitFor { chat.view != null }
        // A blocked chat hides its details button and offers unblock instead.
        assertEquals(View.GONE, chat.binding.detailsBtn.visibility)
        chat.binding.unblockBtn.performClick()
        waitFor { chat.binding.detailsBtn.visibility == View.VISIBLE }
        // After unblocking, the server's block list is an empty JSON array, and the local
        // conversation is no longer flagged blocked.
        assertEquals("[]", me.call("GET", "/user/block-list").toString())
        assertFalse(ConversationDao.findById(id)!!.isBlocked)
    }
}
