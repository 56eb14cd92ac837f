/*
 * Notification tab tests run on accounts created on the server. The first checks that follows from
 * 23 accounts all end up in the tier-2 list. The second checks that accepting a private account's
 * follow request clears the request from tier 1. It also checks the server's follower count and
 * the locally stored user.
 */
package ui.tabs.notification

import data.dao.UserDao
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import support.AppRunner
import support.follow
import support.fragment
import support.mainAs
import support.newAccount
import support.rest
import support.waitFor
import ui.main.model.Tab

@RunWith(AppRunner::class)
class NotificationFragmentTest {

    @Test
    fun listsNotificationsAndPagesToTheEnd() {
        val me = newAccount("me")
        // Twenty-three new accounts each follow me, so a wait for 23 entries succeeds only once
        // every one has been loaded.
        repeat(23) { newAccount("fan").follow(me.id) }
        val main = mainAs(me)
        main.mainViewModel.onTabClick(Tab.Notification)
        val model = main.fragment<NotificationFragment>().viewModel
        waitFor { model.tier2Notifications.value?.size == 23 }
    }

    @Test
    fun acceptsFollowRequest() {
        // A private account turns the follow into a request, which shows in tier 1.
        val me = newAccount("me", private = true)
        val asker = newAccount("asker").also { it.follow(me.id) }
        val main = mainAs(me)
        main.mainViewModel.onTabClick(Tab.Notification)
        val screen = main.fragment<NotificationFragment>()
        waitFor { screen.viewModel.tier1Notifications.value?.size == 1 }
        // The follow action on the request is what accepts it.
        screen.onFollowClick(screen.requireView(), screen.viewModel.tier1Notifications.value!![0])
        waitFor { screen.viewModel.requestAccepted.value == true }
        // Once accepted, the request leaves the tier-1 list.
        assertEquals(0, screen.viewModel.tier1Notifications.value!!.size)
        // The server now counts exactly one follower.
        assertEquals(1, JSONObject(rest("GET", "user/followers-list?userId=${me.id}")).getInt("totalCount"))
        // Locally the asker becomes my follower and my following count stays as it was.
        val mine = UserDao.findMe()!!
        assertEquals(listOf(asker.id), mine.followers.map { it.userId })
        assertEquals(0, mine.noOfFollowings)
    }
}
