/*
 * Logs three app starts and a post, then waits for the rate prompt and clicks its positive button
 * twice. It checks the started store intent, that the prompt goes away, and that the helper no
 * longer asks. all() returns a fragment together with every nested child, so the prompt is found
 * in any child manager.
 */
package ui.widgets.fragment

import android.content.Intent
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import review.AppReviewHelper
import support.AppRunner
import support.appLogIn
import support.launch
import support.waitFor
import ui.main.MainActivity

@RunWith(AppRunner::class)
class RateAppFragmentTest {

    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    @Test
    fun promptAfterThirdStartAndAPostLeadsToStorePage() {
        appLogIn()
        repeat(3) { AppReviewHelper.logAppStartedEvent() } // as App.onCreate does on each start when logged in
        val main = launch(MainActivity::class.java)
        AppReviewHelper.logPostCapshotEvent(main.handleAskForReview) // as a successful post does
        val prompt = { main.supportFragmentManager.fragments.flatMap { it.all() }.firstOrNull { it is RateAppFragment && it.isResumed } }
        waitFor { prompt() != null }
        val button = prompt()!!.requireView().findViewById<android.view.View>(belvalia.capshot.R.id.positiveBtn)
        button.performClick()
        button.performClick()
        val store = shadowOf(main).nextStartedActivity
        // Comparing action and data as one pair checks both in a single assertion.
        assertEquals(Intent.ACTION_VIEW to "market://details?id=${main.packageName}", store.action to store.dataString)
        waitFor { prompt() == null }
        assertFalse(AppReviewHelper.shouldAskForReview())
    }
}
