/*
 * Checks that toggling a like on a Discover post twice first likes it and then unlikes it, as seen
 * in both the callback and the server's likesCount.
 */
package ui.tabs.discover

import org.junit.Assert.assertEquals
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
class FeedLikeTest {

    @Test
    fun likeThenUnlikeAFeedPost() {
        val id = Other().post("like me")
        val me = appLogIn()
        val feed = launch(MainActivity::class.java).getFeedViewModel(FeedType.Discover)
        waitFor { feed.feedItems.value.orEmpty().any { it.main?.id == id } }
        // A FeedItemViewModel is built outside any view and initialised with the feed item for the
        // post.
        val item = FeedItemViewModel().apply { init(feed.feedItems.value!!.first { it.main?.id == id }) }
        // Reads likesCount of the deck's original from the server each time it is called.
        val likes = { me.call("GET", "deck?capshotId=$id").getJSONObject("original").getInt("likesCount") }
        // The first pass expects liked true and 1 like, the second false and 0. Each toggleLike
        // reports the new state through its callback.
        for (want in listOf(true, false)) {
            var liked: Boolean? = null
            item.toggleLike { liked = it }
            waitFor { liked != null }
            assertEquals(want, liked)
            assertEquals(if (want) 1 else 0, likes())
        }
    }
}
