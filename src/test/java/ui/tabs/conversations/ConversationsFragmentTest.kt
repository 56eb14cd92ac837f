package ui.tabs.conversations

import data.dao.ConversationDao
import data.model.chat.ConversationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import support.AppRunner
import support.Peer
import support.logInAsNewUser
import support.openChatTab
import support.top
import support.waitFor

@RunWith(AppRunner::class)
class ConversationsFragmentTest {

    @Test
    fun requestSentWhileAppClosedIsListedWhenChatOpens() {
        val me = logInAsNewUser()
        // The note is sent before the chat tab opens, so the request can only appear through
        // loading when the tab opens, not through a live push.
        val note = Peer("stranger").sendNote("hello from before", toUserId = me.id)
        val model = (openChatTab().top() as ConversationsFragment).binding.viewModel!!
        waitFor { model.messageRequestConvs.value?.size == 1 }
        // The id from the server's response to the note must match the listed request's id.
        assertEquals(note.getString("conversationId"), model.messageRequestConvs.value!!.single().id)
    }

    @Test
    fun noteFromStrangerIsARequestAndDeletingClearsIt() {
        val me = logInAsNewUser()
        val stranger = Peer("stranger")
        val main = openChatTab()
        val convs = main.top() as ConversationsFragment
        val model = convs.binding.viewModel!!

        stranger.sendNote("can we talk?", toUserId = me.id)
        waitFor { model.messageRequestConvs.value?.size == 1 }
        val request = model.messageRequestConvs.value!!.single()
        assertEquals(ConversationType.RequestFromOther.value, request.type)
        // The request must not also show up in the regular conversations list.
        assertEquals(emptyList<Any>(), model.conversations.value.orEmpty())

        // Calls the list fragment's delete handler directly instead of going through its UI.
        convs.childFragmentManager.fragments.filterIsInstance<ConversationListFragment>().first().onConversationDelete(request)
        waitFor { model.messageRequestConvs.value.isNullOrEmpty() }
        // A null lookup shows the conversation was deleted from local storage, not just hidden.
        assertNull(ConversationDao.findById(request.id))
    }
}
