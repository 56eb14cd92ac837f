package ui.tabs.discover

import android.view.View
import android.view.ViewGroup
import belvalia.capshot.R
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import support.*
import ui.main.MainActivity
import ui.tabs.discover.DiscoverViewModel.FeedType

@RunWith(AppRunner::class)
class BuddiesFromContactsTest {

    /** A phone contact who has an account shows among the buddies in Following; its follow button follows it on the server. */
    @Test
    fun contactWithAccountIsFoundAndFollowed() {
        val buddy = Other().apply { call("PUT", "user", JSONObject().put("phone", "+15550003333")) }
        deviceContact(9, "Bud", "+15550003333")
        appLogIn()
        val main = launch(MainActivity::class.java)
        main.findViewById<View>(R.id.followingBtn).performClick()
        val feed = main.getFeedViewModel(FeedType.Following)
        waitFor { feed.buddiesYouMayKnow.value?.any { it.userId == buddy.id } == true }
        feed.load(true)  // pull to refresh: the list may have been built before the buddy was found
        var row: View? = null
        waitFor { row = main.findViewById<ViewGroup>(R.id.buddiesYouMayKnowContainer)?.findViewWithTag(buddy.id); row != null }
        row!!.findViewById<View>(R.id.socialInteractionWrapper).performClick()
        waitFor { backendCall("GET", "user?userId=${buddy.id}&onlyCounts=true").getInt("noOfFollowers") == 1 }
    }
}
