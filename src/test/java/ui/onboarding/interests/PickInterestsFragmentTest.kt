package ui.onboarding.interests

import android.view.View
import belvalia.capshot.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import support.*
import ui.main.MainActivity

@RunWith(AppRunner::class)
class PickInterestsFragmentTest {

    /** A user who never picked interests gets the picker over the main screen; the picks reach the server and it closes. */
    @Test
    fun mainScreenPickerSendsChosenInterests() {
        val me = appLogIn()
        val main = launch(MainActivity::class.java)
        val pick = main.fragment<PickInterestsFragment>()
        waitFor { pick.binding.flowLayout.childCount > 0 }
        pick.binding.flowLayout.findViewWithTag<View>("Music").performClick()
        pick.requireView().findViewById<View>(R.id.signupNextBtn).performClick()
        waitFor { main.supportFragmentManager.fragments.none { it is PickInterestsFragment } }
        assertEquals("[\"Music\"]", me.call("GET", "user?userId=${me.id}").getJSONArray("interests").toString())
    }
}
