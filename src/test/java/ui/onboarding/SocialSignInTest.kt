package ui.onboarding

import android.app.Activity
import belvalia.capshot.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import support.AppRunner
import support.launch
import support.waitFor

/** The sign-in stand-ins answer as a user who cancels; the app's own cancel paths run. */
@RunWith(AppRunner::class)
class SocialSignInTest {

    /** Answers the sign-in screen the activity started as the user backing out of it. */
    private fun cancel(activity: Activity) =
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)

    @Test
    fun cancelledFacebookAndGoogleSignInsAreReported() {
        val onboarding = launch(OnBoardingActivity::class.java)
        onboarding.binding.facebookLoginButton.performClick()
        cancel(onboarding)
        waitFor { ShadowToast.getTextOfLatestToast() == "Cancelled" }
        onboarding.findViewById<android.view.View>(R.id.googleLoginButton).performClick()
        cancel(onboarding)
        waitFor { ShadowToast.getTextOfLatestToast() == "Google sign in failed or canceled" }
    }
}
