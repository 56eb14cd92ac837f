/*
 * Checks that the Following feed shows posts only from followed users, and that it ends with the
 * superstar list. The follow and both posts are made on the server before the app logs in as that
 * user. Contacts permission is granted and the content resolver returns an empty cursor. That way
 * the contact lookup for the feed finds nobody rather than failing.
 */
package ui.tabs.discover

import android.Manifest
import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import belvalia.capshot.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.BaseCursor
import support.AppRunner
import support.Other
import support.appLogIn
import support.launch
import support.waitFor
import ui.main.MainActivity
import ui.tabs.discover.DiscoverViewModel.FeedPostType
import ui.tabs.discover.DiscoverViewModel.FeedType

@RunWith(AppRunner::class)
class FollowingFeedTest {

    /** A followed user's post shows in Following, a stranger's does not; the superstar list follows the posts. */
    @Test
    fun followingShowsFollowedUsersPosts() {
        val followed = Other()
        val stranger = Other()
        val me = Other()
        // The follow is made server-side before login, so the first Following load already
        // includes the followed user's post.
        me.follow(followed.id)
        val post = followed.post("followed")
        val other = stranger.post("stranger")
        appLogIn(me)
        // The phone's address book, granted and empty
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        // The fake cursor has no rows: moveToNext returns false straight away, every column name
        // maps to index 0, and close does nothing.
        shadowOf(app.contentResolver).setCursor(object : BaseCursor() {
            override fun getColumnIndex(name: String) = 0
            override fun moveToNext() = false
            override fun close() {}
        })
        val main = launch(MainActivity::class.java)
        main.findViewById<View>(R.id.followingBtn).performClick()
        val feed = main.getFeedViewModel(FeedType.Following)
        waitFor { feed.feedItems.value.orEmpty().any { it.main?.id == post } }
        val items = feed.feedItems.value.orEmpty()
        assertFalse(items.any { it.main?.id == other })
        // The last item in the Following feed must be the superstar list entry.
        assertEquals(FeedPostType.SuperstarList, items.last().postType)
    }
}
