/*
 * Creates two accounts, one private and one that follows it, and opens the app as the private one.
 * It then clicks from the Notification tab to the follow-requests screen and waits until that list
 * holds the asker's request.
 */
package ui.tabs.notification

import android.view.View
import belvalia.capshot.R
import org.junit.Test
import org.junit.runner.RunWith
import support.*
import ui.main.model.Tab

@RunWith(AppRunner::class)
class SpecificNotificationsFragmentTest {

    /** A private account's notifications open the follow-request list, which shows the pending request. */
    @Test
    fun followRequestsOpenFromNotifications() {
        val me = newAccount("me", private = true)
        val asker = newAccount("asker").also { it.follow(me.id) }
        val main = mainAs(me)
        main.mainViewModel.onTabClick(Tab.Notification)
        main.fragment<NotificationFragment>().requireView().findViewById<View>(R.id.showFollowRequestsBtn).performClick()
        val requests = main.fragment<SpecificNotificationsFragment>()
        // singleOrNull makes the wait keep failing both while there is no request and if more than
        // one shows up.
        waitFor { requests.viewModel.tier1Notifications.value?.singleOrNull()?.userFrom?.userId == asker.id }
    }
}
