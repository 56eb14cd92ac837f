/*
 * Checks sharing a post with followers. Another account posts, the app logs in, and a third
 * account follows the app user. The app then shares the post from the deck options and confirms in
 * a dialog. After the in-app notice appears, the follower's following feed must list the post
 * first, marked as shared by the logged-in user.
 */
package ui.main

import android.view.View
import belvalia.capshot.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import support.*
import ui.dedicated.DedicatedFragment
import ui.dedicated.deckoptions.BSDeckOptionsFragment
import ui.util.ScreenUtils
import ui.widgets.fragment.ConfirmationDialog

@RunWith(AppRunner::class)
class ShareInternallyTest {

    @Test
    fun sharedDeckReachesFollowersFeed() {
        val id = Other().post()
        val me = appLogIn()
        val follower = Other().apply { follow(me.id) }
        val main = launch(MainActivity::class.java)
        ScreenUtils.openDedicated(main, id)
        val deck = main.fragment<DedicatedFragment>()
        // Waits until the view model has loaded the post with this id, so the options act on that
        // post.
        waitFor { deck.dedicatedViewModel.ocCapshot.value?.id == id }
        deck.binding.deckOptionsBtn.performClick()
        main.fragment<BSDeckOptionsFragment>().requireView().findViewById<View>(R.id.shareInternallyBtn).performClick()
        main.fragment<ConfirmationDialog>().requireView().findViewById<View>(R.id.nextBtn).performClick()
        waitFor { main.findViewById<View>(R.id.notificationFragmentContainer).texts().contains("Shared with your followers") }
        val item = follower.call("GET", "feed/following").getJSONArray("capshots").getJSONObject(0)
        assertEquals(id, item.getJSONObject("capshotDetails").getString("_id"))
        assertEquals(me.userName, item.getJSONObject("sharedBy").getJSONObject("userMin").getString("userName"))
    }
}
