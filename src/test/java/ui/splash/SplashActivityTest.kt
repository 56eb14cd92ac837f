/*
 * Drives the splash screen in two starting states and checks where it sends the user. A fresh user
 * taps through the tutorial slideshow and reaches onboarding. A stored session whose token the
 * server revoked gets a re-login toast and is also sent to onboarding. Navigation is read from the
 * Robolectric shadow's next started activity, not from a real activity switch.
 */
package ui.splash

import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import belvalia.capshot.R
import data.model.user.MeData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import support.AppRunner
import support.launch
import support.newAccount
import support.rest
import support.waitFor
import ui.onboarding.OnBoardingActivity
import util.ME_DATA_ARGUMENT_KEY
import util.exts.toJson

@RunWith(AppRunner::class)
class SplashActivityTest {

    @Test
    fun newUserGoesThroughSlideshowToOnboarding() {
        val splash = launch(SplashActivity::class.java)
        // The tap on the root view moves past the splash, and the tutorial fragment appears only
        // after it.
        splash.binding.splashParentView.performClick()
        waitFor { splash.supportFragmentManager.fragments.any { it is StartTutorialFragment } }
        // Three done clicks page through the slideshow. The main looper is idled after each click
        // so the next page's button is in place before the next findViewById.
        repeat(3) { splash.findViewById<android.view.View>(R.id.doneBtn).performClick(); shadowOf(android.os.Looper.getMainLooper()).idle() }
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    /** A saved session whose token a logout revoked: the splash asks to log in again and goes on to onboarding, and so does a tap. */
    @Test
    fun revokedSavedTokenLeadsToReLogin() {
        val account = newAccount("revoked")
        // Logging out on the server revokes the token while the app keeps a copy of it, which is
        // the state under test.
        rest("POST", "logout", account.token)
        // Stores the session the way the app reads it: MeData as JSON under ME_DATA_ARGUMENT_KEY.
        // commit writes synchronously, so the value is present before the splash starts.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
            .putString(ME_DATA_ARGUMENT_KEY, MeData(account.id, account.token).toJson().toString()).commit()
        val splash = launch(SplashActivity::class.java)
        // No tap is needed here because the splash navigates on its own once it rejects the saved
        // session.
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertEquals("Lost user data, please re-login", ShadowToast.getTextOfLatestToast())
        splash.binding.splashParentView.performClick()
        // A count of 2 shows the tap raised the same toast again.
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals("Lost user data, please re-login", ShadowToast.getTextOfLatestToast())
    }
}
