/*
 * Tests the deck options sheet and the shared-to list against a live server. Each test first sets
 * up users and posts through the REST helpers. It then opens the deck screen and its sheet with
 * options(), clicks one button, and confirms the effect from a toast, a confirmation dialog or a
 * server query. options() sets main and deck and the tests read them afterwards, so it has to run
 * before either field is touched.
 */
package ui.dedicated.deckoptions

import android.view.View
import belvalia.capshot.R
import org.json.JSONObject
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
import support.rest
import support.restCall
import support.waitFor
import ui.dedicated.DedicatedFragment
import ui.main.MainActivity
import ui.tabs.discover.SharedToFragment
import ui.util.ScreenUtils
import ui.widgets.fragment.ConfirmationDialog
import util.exts.putCapshotIdBundle
import util.exts.showMainFragment

@RunWith(AppRunner::class)
class BSDeckOptionsFragmentTest {

    private lateinit var main: MainActivity
    private lateinit var deck: DedicatedFragment

    /** Opens the deck of [id] and its options sheet. */
    private fun options(id: String): View {
        main = launch(MainActivity::class.java)
        ScreenUtils.openDedicated(main, id)
        deck = main.fragment()
        // The wait links the sheet to the requested deck: the options button is clicked only after
        // the view model reports this id.
        waitFor { deck.dedicatedViewModel.ocCapshot.value?.id == id }
        deck.binding.deckOptionsBtn.performClick()
        return main.fragment<BSDeckOptionsFragment>().requireView()
    }

    @Test
    fun deletingOwnDeckRemovesItFromServer() {
        val me = appLogIn()
        val id = me.post()
        val sheet = options(id)
        // The sheet on the user's own post hides the report button, so only delete is offered
        // here.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.reportSpamBtn).visibility)
        sheet.findViewById<View>(R.id.deleteBtn).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Deck Deleted" }
        // The deck endpoint answering 404 to the owner shows that the server dropped the deck, not
        // just the screen.
        assertEquals(404, restCall("GET", "deck?capshotId=$id", me.token).first)
    }

    @Test
    fun reportingOthersPostConfirms() {
        val id = Other().post()
        appLogIn()
        options(id).findViewById<View>(R.id.reportSpamBtn).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Successfully reported capshot" }
    }

    @Test
    fun blockingOwnerAfterConfirmReachesServer() {
        val other = Other()
        val id = other.post()
        val me = appLogIn()
        options(id).findViewById<View>(R.id.blockUser).performClick()
        // The block goes through a confirmation dialog, and the test expects the server change
        // only after its next button is clicked.
        main.fragment<ConfirmationDialog>().requireView().findViewById<View>(R.id.nextBtn).performClick()
        // The block list is polled until it holds the owner's id.
        waitFor { other.id in rest("GET", "user/block-list", me.token) }
    }

    @Test
    fun sharedWithListsWhoSharedThePost() {
        val id = Other().post()
        val sharer = Other()
        sharer.call("POST", "share/capshot", JSONObject().put("capshotId", id))
        appLogIn()
        main = launch(MainActivity::class.java)
        // The list is shown directly, with the post id placed in its arguments, rather than
        // reached through the sheet.
        val list = SharedToFragment().apply { putCapshotIdBundle(id) }
        main.showMainFragment(list)
        waitFor { list.isResumed }
        // The list must hold exactly the one sharer, and that sharer's relation entry must also be
        // loaded, as the next line checks.
        waitFor { list.viewModel.users.value?.map { it.userId } == listOf(sharer.id) }
        assertTrue(list.viewModel.userRelationsListMut.containsKey(sharer.id))
    }
}
