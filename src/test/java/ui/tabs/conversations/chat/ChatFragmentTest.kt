/*
 * Covers the chat screen end to end against a live backend, using Peer clients as the other users.
 * It tests incoming notes showing in the list and the chat and being marked read, loading earlier
 * notes, and sending from a new one-on-one chat. It also tests approving a request, reacting,
 * muting, and opening a chat whose conversation is missing. Several tests share openRequestChat,
 * which stores the opened fragment in the chat field, so it must run before chat is used.
 */
package ui.tabs.conversations.chat

import android.util.Base64
import androidx.lifecycle.ViewModelProviders
import data.dao.ConversationDao
import data.model.chat.ConversationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import support.AppRunner
import support.Peer
import support.logInAsNewUser
import support.openChatTab
import support.texts
import support.top
import support.waitFor
import ui.main.MainActivity
import ui.tabs.conversations.ConversationGroupViewModel
import ui.tabs.conversations.ConversationListFragment
import ui.tabs.conversations.ConversationsFragment
import ui.tabs.conversations.StartOneOnOneConversation
import ui.tabs.conversations.chat.details.ChatDetailsFragment
import util.exts.putConversationId
import util.exts.showMainFragment

@RunWith(AppRunner::class)
class ChatFragmentTest {

    @Test
    fun noteFromFriendShowsLiveInListAndChatAndIsMarkedRead() {
        val me = logInAsNewUser()
        val friend = Peer("friend").connect()
        me.follow(friend)
        val main = openChatTab()
        val convs = main.top() as ConversationsFragment

        friend.sendNote("hi there", toUserId = me.id)
        // Waits for the text anywhere in the list view, which shows the note arrived live.
        waitFor { "hi there" in convs.view!!.texts() }

        val conv = convs.binding.viewModel!!.conversations.value!!.single()
        // Opens the chat by calling the list fragment's click handler directly.
        convs.childFragmentManager.fragments.filterIsInstance<ConversationListFragment>().first().onConversationClick(conv)
        waitFor { (main.top() as? ChatFragment)?.view?.texts()?.contains("hi there") == true }

        // The second note targets the existing conversation by id while the chat is open.
        friend.sendNote("still there?", conversationId = conv.id)
        waitFor { "still there?" in main.top()!!.view!!.texts() }
        // With the chat open, the friend must receive a conversationsUpdate for this conversation
        // that carries lastReadAt. After that, the local copy must be marked synced.
        waitFor { friend.event("conversationsUpdate") { it.toString().contains("lastReadAt") && it.getString("_id") == conv.id } != null }
        assertTrue(ConversationDao.findById(conv.id)!!.isSynced)
    }

    @Test
    fun openingChatShowsItsEarlierNotes() {
        val me = logInAsNewUser()
        val friend = Peer("friend").connect()
        me.follow(friend)
        val main = openChatTab()
        val model = (main.top() as ConversationsFragment).binding.viewModel!!
        friend.sendNote("hi there", toUserId = me.id)
        waitFor { model.conversations.value?.size == 1 }

        // The fragment is built directly with the conversation id rather than by a click, so the
        // earlier note can only come from loading history.
        val chat = ChatFragment().apply { putConversationId(model.conversations.value!!.single().id) }
        main.showMainFragment(chat)
        waitFor { "hi there" in chat.binding.chatMessageContainer.texts() }
    }

    @Test
    fun noteSentFromNewOneOnOneChatReachesFriend() {
        val me = logInAsNewUser()
        val friend = Peer("friend").connect()
        // Here the follow goes from the friend to me, and the test relies on it for the friend to
        // appear among the pickable users.
        friend.follow(me)
        val main = openChatTab()

        val start = StartOneOnOneConversation()
        main.showMainFragment(start)
        waitFor { start.view != null }
        // ViewModelProviders.of(start) returns the view model scoped to that fragment, so this
        // reads the same users list the fragment loads.
        val users = ViewModelProviders.of(start).get(ConversationGroupViewModel::class.java).users
        waitFor { users.value?.any { it.userId == friend.id } == true }
        // start.view is passed as the clicked view; only the user argument picks who the chat is
        // with.
        start.onUserClick(start.view!!, users.value!!.first { it.userId == friend.id })
        waitFor { main.top() is ChatFragment && main.top()!!.view != null }

        val chat = main.top() as ChatFragment
        // The note button opens the note input before the text is set.
        chat.binding.noteBtn.performClick()
        chat.binding.noteEditText.setText("hello friend")
        chat.binding.sendNoteBtn.performClick()
        waitFor { friend.event("newMessage") { it.getString("fromUserId") == me.id } != null }
        val note = friend.event("newMessage")!!.getString("note")
        // Notes travel Base64-encoded, so the text is decoded before comparing.
        assertEquals("hello friend", String(Base64.decode(note, Base64.DEFAULT)))
        waitFor { ConversationDao.findById(chat.chatViewModel.conversation.id)?.isSynced == true }
        assertTrue("hello friend" in chat.view!!.texts())
    }

    @Test
    fun approvingRequestInChatMakesItOneOnOneForBoth() {
        val stranger = openRequestChat()
        chat.binding.approveBtn.performClick()
        // Approval must change the local type to OneOnOne and push an update with type "oneOnOne"
        // to the stranger.
        waitFor { ConversationDao.findById(chat.chatViewModel.conversation.id)!!.type == ConversationType.OneOnOne.value }
        waitFor { stranger.event("conversationsUpdate") { it.optString("type") == "oneOnOne" } != null }
    }

    @Test
    fun reactingToMessageReachesSender() {
        val stranger = openRequestChat()
        // Picks the stranger's message by its text from the loaded messages.
        val message = chat.chatViewModel.filteredMessages.last { it.note == "can we talk?" }
        // Invokes the action callback directly with ReactLit instead of going through the
        // long-press menu.
        ChatActionCallback(chat, message)(ChatFragment.ChatAction.ReactLit)
        // The stranger's reaction event is matched by the message's server id.
        waitFor { stranger.event("reaction") { it.getString("messageId") == message.serverMessageId } != null }
    }

    @Test
    fun mutingFromChatDetailsMutesConversation() {
        openRequestChat()
        chat.binding.detailsBtn.performClick()
        val main = chat.activity as MainActivity
        waitFor { (main.top() as? ChatDetailsFragment)?.view != null }
        (main.top() as ChatDetailsFragment).binding.muteNotifications.performClick()
        // Muting must reach local storage, so the state is checked through the DAO rather than the
        // UI.
        waitFor { ConversationDao.findById(chat.chatViewModel.conversation.id)!!.isMuted }
    }

    /** A chat opened for a conversation that is no longer stored says so and closes instead of crashing. */
    @Test
    fun chatForMissingConversationClosesWithNotice() {
        logInAsNewUser()
        val main = openChatTab()
        // "gone" is an id that no stored conversation has. Seeing ConversationsFragment back on
        // top shows the chat closed itself.
        main.showMainFragment(ChatFragment().apply { putConversationId("gone") })
        waitFor { main.top() is ConversationsFragment }
        assertEquals("Could not find conversation", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Assigned only by openRequestChat; JUnit makes a new instance per test, so each test opens
     * its own chat.
     */
    private lateinit var chat: ChatFragment

    /** A stranger's note arrives as a request, and its chat is opened. */
    private fun openRequestChat(): Peer {
        val me = logInAsNewUser()
        val stranger = Peer("stranger").connect()
        val main = openChatTab()
        val model = (main.top() as ConversationsFragment).binding.viewModel!!
        stranger.sendNote("can we talk?", toUserId = me.id)
        waitFor { model.messageRequestConvs.value?.size == 1 }
        chat = ChatFragment().apply { putConversationId(model.messageRequestConvs.value!!.single().id) }
        main.showMainFragment(chat)
        // Waits until the view exists and the messages are loaded, so callers can use
        // chat.chatViewModel right away.
        waitFor { chat.view != null && chat.chatViewModel.filteredMessages.isNotEmpty() }
        return stranger
    }
}
