/*
 * Sets the backend's two app version numbers and checks which update screen the splash shows after
 * a tap. Raising the first number forces an update. Raising only the second number announces one.
 */
package ui.splash

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import support.AppRunner
import support.appBackend
import support.launch
import support.waitFor

@RunWith(AppRunner::class)
class UpdateCheckTest {

    @After
    fun reset() = appBackend.setAppVersions(0, 0)

    private fun tapThrough(): SplashActivity {
        val splash = launch(SplashActivity::class.java)
        splash.binding.splashParentView.performClick()
        return splash
    }

    @Test
    fun versionBelowMinimumForcesUpdate() {
        appBackend.setAppVersions(5, 5)
        val splash = tapThrough()
        waitFor { splash.supportFragmentManager.fragments.any { it is ForceUpdateUiFragment } }
    }

    @Test
    fun newerVersionIsAnnounced() {
        appBackend.setAppVersions(1, 5)
        val splash = tapThrough()
        waitFor { splash.supportFragmentManager.fragments.any { it is NotifyUpdateUiFragment } }
    }
}
