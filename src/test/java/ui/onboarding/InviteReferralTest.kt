package ui.onboarding

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import data.dao.TutorialDao
import data.dao.UserDao
import data.model.user.User
import data.util.TutorialPlaces
import network.user.UserService
import network.user.invite.InviteService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import support.*
import ui.main.MainActivity
import ui.onboarding.signup.UserInfoActivity
import ui.splash.SplashActivity
import util.BRANCH_IO_PARAMS

@RunWith(AppRunner::class)
class InviteReferralTest {

    /** The link the logged-in inviter's app makes for a contact. */
    private fun inviteLink() = Collect<String>().also { InviteService.getLink(User(fullName = "Ann Lee", phone = "+15550002222"), it) }.await().items.single()

    /** An invitee opens the inviter's link: signup comes prefilled with the invite's name and phone, and signing up follows the inviter. */
    @Test
    fun inviteLinkPrefillsSignupAndFollowsInviter() {
        val inviter = appLogIn()
        val link = inviteLink()
        UserService.localLogout(ApplicationProvider.getApplicationContext())
        TutorialDao.useTutorialShown(TutorialPlaces.SlideShow)
        val splash = launch(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        var next: Intent? = null
        waitFor { next = shadowOf(splash).nextStartedActivity?.takeIf { it.hasExtra(BRANCH_IO_PARAMS) } ?: next; next != null }
        val onboarding = launch(OnBoardingActivity::class.java, next)
        val signup = launch(UserInfoActivity::class.java, shadowOf(onboarding).nextStartedActivity)
        signup.userCompanion.run {
            assertEquals(listOf("Ann", "Lee", "5550002222", "1"), listOf(firstName, lastName, phone, "$countryCode"))
            assertEquals(listOf(inviter.id), follow.toList())
            username = "ann" + System.nanoTime() % 1_000_000; password = "Str0ngPass!"; birthday = "01/01/1990"
        }
        signup.goNext(UserInfoActivity.ScreenType.BuddiesList)
        waitFor { UserDao.findMe() != null }
        assertEquals(1, backendCall("GET", "user?userId=${inviter.id}&onlyCounts=true").getInt("noOfFollowers"))
    }

    /** A logged-in user opening an invite link goes on to the main screen, not to a signup. */
    @Test
    fun inviteLinkIgnoredWhenLoggedIn() {
        appLogIn()
        val splash = launch(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(inviteLink())))
        val started = mutableListOf<String>()
        fun settle() = repeat(20) { waitTicking { true }; Thread.sleep(20); shadowOf(splash).nextStartedActivity?.let { started += it.component!!.className } }
        settle()  // the link's data arrives and is acted on
        splash.binding.splashParentView.performClick()
        settle()
        assertEquals(listOf(MainActivity::class.java.name), started)
    }
}
