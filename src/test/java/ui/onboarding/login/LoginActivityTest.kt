/*
 * Tests login against a freshly signed-up account. The right username and password start the main
 * activity and store the user. Five wrong passwords end in a lockout message. logIn fills both
 * fields and clicks login, and callers wait for the result.
 */
package ui.onboarding.login

import android.view.View
import belvalia.capshot.R
import data.dao.UserDao
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import support.AppRunner
import support.launch
import support.signUpAccount
import support.waitFor
import ui.main.MainActivity

@RunWith(AppRunner::class)
class LoginActivityTest {

    private fun logIn(activity: LoginActivity, id: String, password: String) {
        activity.binding.loginEmailOrUsername.setText(id)
        activity.binding.loginPassword.setText(password)
        activity.binding.loginBtn.performClick()
    }

    @Test
    fun logsInWithUsernameAndOpensMain() {
        val name = signUpAccount("login")
        val login = launch(LoginActivity::class.java)
        logIn(login, name, "secret12")
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertEquals(name, UserDao.findMe()!!.userName)
    }

    @Test
    fun wrongPasswordShowsInvalidThenLockoutAfterFiveFailures() {
        val name = signUpAccount("lock")
        val login = launch(LoginActivity::class.java)
        val error = login.binding.errorText
        repeat(5) {
            logIn(login, "$name@example.com", "wrong")
            // Each attempt must finish before the next one, so the backend counts five separate
            // failures.
            waitFor { !login.isWaitingForResponse }
            // The first four failures show the invalid-id message. Only after the fifth is the
            // lockout text expected.
            if (it < 4) assertEquals(login.getString(R.string.invalid_id_or_password), error.text.toString())
        }
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(login.getString(R.string.too_many_failed_attempts), error.text.toString())
    }
}
