/*
 * Checks that toggling the Music tag on the Discover feed model leaves only the tagged post, and
 * that toggling it off brings the plain one back.
 */
package ui.tabs.discover

import org.junit.Test
import org.junit.runner.RunWith
import support.AppRunner
import support.Other
import support.appLogIn
import support.launch
import support.waitFor
import ui.main.MainActivity
import ui.tabs.discover.DiscoverViewModel.FeedType

@RunWith(AppRunner::class)
class DiscoverTagTest {

    /** Tapping an interest tag narrows Discover to its decks; tapping it again lifts the filter. */
    @Test
    fun interestTagFiltersDiscover() {
        val other = Other()
        val tagged = other.post("a song #Music")
        val plain = other.post("plain")
        appLogIn()
        val feed = launch(MainActivity::class.java).getFeedViewModel(FeedType.Discover)
        // Reads the main ids of the current feed items; it is re-evaluated on each poll.
        fun ids() = feed.feedItems.value.orEmpty().mapNotNull { it.main?.id }
        // Waiting for the plain post ensures the unfiltered feed has loaded before the filter is
        // applied.
        waitFor { plain in ids() }
        feed.toggleTag("Music")
        waitFor { tagged in ids() && plain !in ids() }
        feed.toggleTag("Music")
        waitFor { plain in ids() }
    }
}
