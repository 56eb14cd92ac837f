/*
 * Checks that the developer settings dialog on the splash screen switches the backend address.
 * After a new URL is saved, the splash finishes and starts itself again, and both the stored base
 * URL and the Retrofit client use the new address. The test changes global NetworkModule state, so
 * the @After step restores the old URL and re-runs init before the next test.
 */
package ui.splash

import android.widget.EditText
import belvalia.capshot.R
import network.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import support.AppRunner
import support.launch
import support.signUpAccount
import support.waitFor
import ui.widgets.fragment.DevSettingsFragment

@RunWith(AppRunner::class)
class BackendOverrideTest {
    /**
     * Read when the instance is created, before the test changes anything, so it holds the address
     * the run started with.
     */
    private val original = System.getProperty("backend.url")

    @After
    fun restore() {
        NetworkModule.CAPSHOT_BASE_URL = original
        // The URL is restored before init runs, so anything init builds from the address uses the
        // restored value again.
        NetworkModule.init(androidx.test.core.app.ApplicationProvider.getApplicationContext())
    }

    @Test
    fun devSettingsRestartsAgainstTheNewAddress() {
        signUpAccount("override", stay = true)
        val url = original.replace("127.0.0.1", "localhost")
        val splash = launch(SplashActivity::class.java)
        splash.binding.devSettingsBtn.performClick()
        waitFor { splash.supportFragmentManager.fragments.any { it is DevSettingsFragment } }
        val dialog = splash.supportFragmentManager.fragments.first { it is DevSettingsFragment }.requireView()
        dialog.findViewById<EditText>(R.id.networkUrl).setText("$url/")
        dialog.findViewById<android.view.View>(R.id.saveBtn).performClick()
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        assertTrue(splash.isFinishing)
        assertEquals(SplashActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertEquals(url, NetworkModule.CAPSHOT_BASE_URL)
        // A Retrofit base URL ends with a slash, so this checks a prefix rather than equality.
        assertTrue(NetworkModule.capshotRetrofit.baseUrl().toString().startsWith(url))
    }
}
