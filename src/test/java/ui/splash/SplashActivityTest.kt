package ui.splash

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import support.AppRunner
import support.waitFor
import ui.onboarding.OnBoardingActivity

@RunWith(AppRunner::class)
class SplashActivityTest {

    @Test
    fun newUserTapsThroughToOnboarding() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.binding.splashParentView.performClick()
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
