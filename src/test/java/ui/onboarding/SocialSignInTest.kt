/*
 * Covers Facebook and Google sign-in from onboarding. System properties named service.account.id,
 * .email and .name choose the account the sign-in screen hands back. clearSettings removes all six
 * after each test, so one test's account does not carry into the next. onboarding() reaches
 * onboarding through the splash, next() waits for the next app screen, and answer() delivers a
 * result to the pending sign-in screen. A test therefore clicks a sign-in button before calling
 * answer.
 */
package ui.onboarding

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import belvalia.capshot.R
import data.dao.TutorialDao
import data.dao.UserDao
import data.util.TutorialPlaces
import network.user.UserService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import support.AppRunner
import support.launch
import support.signUpAccount
import support.waitFor
import ui.main.MainActivity
import ui.onboarding.signup.UserInfoActivity
import ui.splash.SplashActivity

/** The sign-in stand-ins hand back the account their settings name, or answer as a user who cancels when none is set. */
@RunWith(AppRunner::class)
class SocialSignInTest {

    @After
    fun clearSettings() = listOf("google", "facebook").forEach { s -> listOf("id", "email", "name").forEach { System.clearProperty("$s.account.$it") } }

    private fun signInAs(service: String, id: String, email: String, name: String) =
        mapOf("id" to id, "email" to email, "name" to name).forEach { (k, v) -> System.setProperty("$service.account.$k", v) }

    /** A new user's start (slideshow seen): the splash opens onboarding. */
    private fun onboarding(): OnBoardingActivity {
        TutorialDao.useTutorialShown(TutorialPlaces.SlideShow)
        val splash = launch(SplashActivity::class.java)
        // The splash is clicked to move on, and the next app intent it starts is relaunched as
        // onboarding.
        splash.binding.splashParentView.performClick()
        return launch(OnBoardingActivity::class.java, next(splash))
    }

    /** The next of the app's own screens the activity starts (sign-in screens have no component). */
    private fun next(activity: Activity): Intent {
        var next: Intent? = null
        // Intents with no component are skipped and the wait goes on. Each read takes an intent
        // off the started list, so a sign-in screen started first does not end the wait.
        waitFor { next = shadowOf(activity).nextStartedActivity?.takeIf { it.component != null }; next != null }
        return next!!
    }

    /** Answers the sign-in screen the activity started as the user leaving it. */
    private fun answer(activity: Activity, result: Int = Activity.RESULT_CANCELED) =
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, result, null)

    @Test
    fun cancelledFacebookAndGoogleSignInsAreReported() {
        val onboarding = onboarding()
        onboarding.binding.facebookLoginButton.performClick()
        answer(onboarding)
        // Facebook's cancellation shows "Cancelled" and Google's shows a different message, so
        // each wait checks its own text after its own click.
        waitFor { ShadowToast.getTextOfLatestToast() == "Cancelled" }
        onboarding.findViewById<View>(R.id.googleLoginButton).performClick()
        answer(onboarding)
        waitFor { ShadowToast.getTextOfLatestToast() == "Google sign in failed or canceled" }
    }

    @Test
    fun googleSignInOfUnknownEmailOpensPrefilledSignupThatCreatesTheAccount() {
        // The nanoTime suffix makes the email and id new on every run, so the backend treats the
        // account as unknown and signup opens.
        val email = "gina${System.nanoTime()}@example.com"
        signInAs("google", "g${System.nanoTime()}", email, "Gina Lopez")
        val onboarding = onboarding()
        onboarding.findViewById<View>(R.id.googleLoginButton).performClick()
        answer(onboarding, Activity.RESULT_OK)
        val signup = launch(UserInfoActivity::class.java, next(onboarding))
        signup.userCompanion.run {
            assertEquals(listOf("Gina", "Lopez", email), listOf(firstName, lastName, this.email))
            username = "gina" + System.nanoTime() % 1_000_000; password = "Str0ngPass!"; birthday = "01/01/1990"
        }
        signup.goNext(UserInfoActivity.ScreenType.BuddiesList)
        // After signup the next app screen must be main, and the stored user must carry the email
        // the sign-in gave.
        assertEquals(MainActivity::class.java.name, next(signup).component!!.className)
        assertEquals(email, UserDao.findMe()!!.email)
    }

    @Test
    fun facebookAndGoogleSignInOfKnownAccountOpenMainAsIt() {
        val name = signUpAccount("social")
        // One account is used for both services. The id and email are derived from the account
        // name so that both services are expected to find it.
        for ((service, button) in listOf("facebook" to R.id.facebookLoginButton, "google" to R.id.googleLoginButton)) {
            signInAs(service, "$service-$name", "$name@example.com", "Test Social")
            val onboarding = onboarding()
            onboarding.findViewById<View>(button).performClick()
            answer(onboarding, Activity.RESULT_OK)
            assertEquals(MainActivity::class.java.name, next(onboarding).component!!.className)
            assertEquals(name, UserDao.findMe()!!.userName)
            // Logging out locally at the end of each pass makes the second service start from a
            // logged-out state.
            UserService.localLogout(ApplicationProvider.getApplicationContext())
        }
    }
}
