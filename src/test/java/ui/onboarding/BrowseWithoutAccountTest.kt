/*
 * Checks that skipping onboarding starts the main activity with no account, and that opening the
 * Profile tab there shows the signup prompt sheet. The intent onboarding started is relaunched as
 * it is, so the main screen gets the same extras.
 */
package ui.onboarding

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import support.AppRunner
import support.launch
import support.waitFor
import ui.main.MainActivity
import ui.main.model.Tab
import ui.widgets.fragment.SignupPromptBSDialog

@RunWith(AppRunner::class)
class BrowseWithoutAccountTest {

    @Test
    fun skipOpensMainAndProfileAsksToSignUp() {
        val onboarding = launch(OnBoardingActivity::class.java)
        onboarding.binding.skipBtn.performClick()
        val next = shadowOf(onboarding).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = launch(MainActivity::class.java, next)
        main.mainViewModel.onTabClick(Tab.Profile)
        waitFor { main.supportFragmentManager.fragments.any { it is SignupPromptBSDialog } }
    }
}
