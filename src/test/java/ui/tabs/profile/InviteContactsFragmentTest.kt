/*
 * Both tests add a device contact, open the invite-friends screen, wait for that contact to load
 * and click the invite button on its row. One follows the SMS intent to its link on the server.
 * The other checks the on-screen message and that no activity was started.
 */
package ui.tabs.profile

import android.content.Intent
import android.view.View
import belvalia.capshot.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import support.AppRunner
import support.deviceContact
import support.fragment
import support.mainAs
import support.restCall
import support.texts
import support.waitFor

@RunWith(AppRunner::class)
class InviteContactsFragmentTest {

    @Test
    fun invitesContactBySmsWithServerLink() {
        deviceContact(7, "Zed Friend", "+15550001111")
        val main = mainAs()
        main.openInviteFriends()
        val invite = main.fragment<InviteContactsFragment>()
        waitFor { invite.contactsViewModel.users.value?.map { it.userName } == listOf("Zed Friend") }
        // The row is found by a tag equal to the number given to deviceContact, here "7".
        invite.requireView().findViewWithTag<View>("7").findViewById<View>(R.id.inviteWrapper).performClick()
        waitFor { shadowOf(main).peekNextStartedActivity()?.action == Intent.ACTION_SENDTO }
        val sms = shadowOf(main).nextStartedActivity
        assertEquals("smsto:+15550001111", sms.dataString)
        // The link is the last space-separated word of the SMS body. Its part after "/i/" is
        // requested again as the relative path "i/…", and the answer must be 200.
        val link = sms.getStringExtra("sms_body")!!.substringAfterLast(' ')
        assertEquals(200, restCall("GET", link.substringAfter("/i/").let { "i/$it" }).first)
    }

    /** A contact known only by email can't be sent a text: the app says so and sends nothing. */
    @Test
    fun emailOnlyContactIsNotTexted() {
        deviceContact(17, "Mail Only", null, "mail.only@mail.test")
        val main = mainAs()
        main.openInviteFriends()
        val invite = main.fragment<InviteContactsFragment>()
        waitFor { invite.contactsViewModel.users.value?.any { it.userName == "Mail Only" } == true }
        invite.requireView().findViewWithTag<View>("17").findViewById<View>(R.id.inviteWrapper).performClick()
        waitFor { "This contact has no phone number" in main.window.decorView.texts() }
        // peekNextStartedActivity gives null when nothing was started, so no SMS screen was
        // opened.
        assertEquals(null, shadowOf(main).peekNextStartedActivity())
    }
}
