/*
 * Posts as another user, logs in and launches the main screen. It taps through the remix/reply
 * tutorial, idling the main looper after each tap, then clicks the chat tutorial's conversation
 * container. Finally it checks that the Chat tab is current and no chat tutorial is still resumed.
 */
package ui.tutorial

import android.os.Looper
import android.view.View
import belvalia.capshot.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import support.*
import ui.main.MainActivity
import ui.main.model.Tab

@RunWith(AppRunner::class)
class ChatTutorialFragmentTest {

    /** First Discover feed: the remix/reply/camera steps, then the chat overlay, whose chat hole opens the chat tab. */
    @Test
    fun feedTutorialLeadsToChatTutorialThenChat() {
        Other().post("tutorial")
        appLogIn()
        val main = launch(MainActivity::class.java)
        val remix = main.fragment<RemixReplyTutorialFragment>()
        // Three taps cover the three steps. Idling after each lets the next step settle before the
        // following tap.
        repeat(3) { remix.binding.mainRoot.performClick(); shadowOf(Looper.getMainLooper()).idle() }
        val chat = main.fragment<ChatTutorialFragment>()
        chat.requireView().findViewById<View>(R.id.convContainer).performClick()
        waitFor { main.mainViewModel.mutableCurrentTab.value == Tab.Chat }
        assertEquals(0, main.supportFragmentManager.fragments.count { it is ChatTutorialFragment && it.isResumed })
    }
}
