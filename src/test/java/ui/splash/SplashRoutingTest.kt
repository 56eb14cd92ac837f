/*
 * Checks how the splash forwards a logged-in user based on the intent that started it. A deep link
 * to an item, a notification and a shared image each end up as extras on the intent that starts
 * main. All three cases go through route, which signs up, launches the splash with the intent,
 * taps past it and returns the next started intent for the assertions.
 */
package ui.splash

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import support.AppRunner
import support.launch
import support.signUpAccount
import support.waitFor
import ui.dedicated.DedicatedFragment
import ui.main.MainActivity
import ui.tabs.notification.NotificationFragment
import util.exts.getCapshotIdFromIntent

@RunWith(AppRunner::class)
class SplashRoutingTest {

    /** Starts the splash with this intent for a logged-in user, taps it and returns the started intent. */
    private fun route(intent: Intent): Intent {
        // stay = true is passed so the session exists before the splash starts and reads it.
        signUpAccount("route", stay = true)
        val splash = launch(SplashActivity::class.java, intent)
        splash.binding.splashParentView.performClick()
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun deepLinkToItemOpensItsDeck() {
        // The last path segment is the item id: it must come back from getCapshotIdFromIntent,
        // with the deck fragment named in OPEN_MAIN_WITH.
        val next = route(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/capshot/abc123")))
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(DedicatedFragment::class.java.name, next.getStringExtra("OPEN_MAIN_WITH"))
        assertEquals("abc123", next.getCapshotIdFromIntent())
    }

    @Test
    fun notificationOpensNotifications() {
        // Only the presence of the notification extras matters here; the test checks which
        // fragment main is told to open.
        val next = route(Intent().putExtra("notificationId", "n1").putExtra("NEW_MESSAGE", "m1"))
        assertEquals(NotificationFragment::class.java.name, next.getStringExtra("OPEN_MAIN_WITH"))
    }

    @Test
    fun sharedImageIsHandedToMain() {
        val next = route(Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.parse("content://media/1")))
        // The key is not fixed by the test, which accepts any extra equal to the URI string. This
        // passes only if the stream is handed on as a String, not as a Uri.
        assertTrue(next.extras!!.keySet().any { next.extras!!.get(it) == "content://media/1" })
    }
}
