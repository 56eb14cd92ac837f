package ui.splash

import belvalia.capshot.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import support.AppRunner
import support.launch
import support.waitFor
import ui.onboarding.OnBoardingActivity

@RunWith(AppRunner::class)
class SplashActivityTest {

    @Test
    fun newUserGoesThroughSlideshowToOnboarding() {
        val splash = launch(SplashActivity::class.java)
        splash.binding.splashParentView.performClick()
        waitFor { splash.supportFragmentManager.fragments.any { it is StartTutorialFragment } }
        repeat(3) { splash.findViewById<android.view.View>(R.id.doneBtn).performClick(); shadowOf(android.os.Looper.getMainLooper()).idle() }
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
