package ui.tabs.discover

import android.os.Looper
import android.view.View
import belvalia.capshot.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import support.AppRunner
import support.Other
import support.appLogIn
import support.launch
import support.waitFor
import ui.main.MainActivity
import ui.tabs.discover.DiscoverViewModel.FeedType

@RunWith(AppRunner::class)
class DiscoverFeedTest {

    private lateinit var other: Other
    private lateinit var first: String

    /** Another user posts eight times, [first] the oldest; then the app logs in. */
    @Before
    fun postEightThenLogIn() {
        other = Other()
        first = other.post("first")
        repeat(7) { other.post() }
        appLogIn()
    }

    private fun FeedViewModel.ids() = feedItems.value.orEmpty().mapNotNull { it.main?.id }

    /** Cached page from the login, then a refresh and the next page; with no ad, no deck is lost to an ad slot. */
    @Test
    fun discoverShowsCachedDecksThenRefreshesAndPages() {
        val feed = launch(MainActivity::class.java).getFeedViewModel(FeedType.Discover)
        waitFor { feed.ids().isNotEmpty() }
        assertEquals(7, feed.ids().size)
        val newer = other.post("newer")
        assertFalse(newer in feed.ids())
        feed.load(true)
        waitFor { feed.ids().firstOrNull() == newer }
        feed.addMore()
        waitFor { first in feed.ids() }
        assertEquals(feed.ids().toSet().size, feed.ids().size)
    }

    /** Scrolling the feed down, half a screen at a time as a finger does, binds its posts in turn and loads the next page. */
    @Test
    fun scrollingDiscoverLoadsTheNextPage() {
        val main = launch(MainActivity::class.java)
        val feed = main.getFeedViewModel(FeedType.Discover)
        waitFor { feed.ids().size == 7 }
        val list = main.findViewById<View>(R.id.feedScrollView)
        waitFor {
            list.scrollBy(0, list.height / 2)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            first in feed.ids()
        }
    }
}
