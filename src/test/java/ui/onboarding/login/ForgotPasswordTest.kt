/*
 * Walks the forgot-password flow from the login screen. The email is entered, a wrong code is
 * refused, and then the code the backend last issued for that email is entered. A new password is
 * set, and logging in with it must start the main activity. Each step waits until
 * login.currentOverlayFragment is the next screen and its view is built before it touches any
 * fields.
 */
package ui.onboarding.login

import android.view.View
import android.widget.EditText
import backend.Backend
import belvalia.capshot.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import support.AppRunner
import support.launch
import support.signUpAccount
import support.waitTicking
import ui.main.MainActivity
import ui.onboarding.signup.fragments.SignupEmailOrPhoneFragment
import ui.onboarding.signup.fragments.SignupPasswordFragment
import ui.onboarding.signup.fragments.SignupVerificationFragment

@RunWith(AppRunner::class)
class ForgotPasswordTest {

    @Test
    fun resetsPasswordWithEmailedCodeThenLogsIn() {
        val name = signUpAccount("forgot")
        val email = "$name@example.com"
        val login = launch(LoginActivity::class.java)
        val screen = { login.currentOverlayFragment!! }
        // Looks each view up on the current overlay at call time, so the same helper works after
        // the screen changes.
        fun <T : View> v(id: Int) = screen().requireView().findViewById<T>(id)!!
        login.findViewById<View>(R.id.forgotPasswordBtn).performClick()
        waitTicking { screen() is SignupEmailOrPhoneFragment && screen().view != null }
        v<EditText>(R.id.emailEditText).setText(email)
        waitTicking { (screen() as SignupEmailOrPhoneFragment).validEmail != null }
        v<View>(R.id.signupNextBtn).performClick()
        waitTicking { screen() is SignupVerificationFragment && screen().view != null }
        // Character i goes into the (i+1)th of the four code fields.
        fun enter(code: String) = code.forEachIndexed { i, c ->
            v<EditText>(listOf(R.id.verificationEditText1, R.id.verificationEditText2, R.id.verificationEditText3, R.id.verificationEditText4)[i]).setText("$c")
        }
        // A code containing a letter must be refused with a toast and leave the verification
        // screen in place.
        enter("12a4")
        v<View>(R.id.signupNextBtn).performClick()
        assertEquals("Please enter valid 4 digit code", ShadowToast.getTextOfLatestToast())
        assertTrue(screen() is SignupVerificationFragment)
        enter(Backend.lastCode(email)!!)
        v<View>(R.id.signupNextBtn).performClick()
        waitTicking { screen() is SignupPasswordFragment && screen().view != null }
        v<EditText>(R.id.passwordTextView).setText("N3wPassw0rd!")
        v<View>(R.id.signupNextBtn).performClick()
        waitTicking { ShadowToast.getTextOfLatestToast() == "Password changed successfully" }
        // Logging in by username rather than email, with the new password, shows that the change
        // took effect.
        login.binding.loginEmailOrUsername.setText(name)
        login.binding.loginPassword.setText("N3wPassw0rd!")
        login.binding.loginBtn.performClick()
        waitTicking { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }
}
