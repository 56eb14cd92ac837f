package ui.onboarding.signup

import android.widget.EditText
import belvalia.capshot.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import support.*
import ui.onboarding.signup.fragments.SignupUsernameFragment
import ui.util.ScreenUtils

@RunWith(AppRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class EditProfileTest {

    @Test
    fun savesNewFullNameAndUsername() {
        val old = signUpAccount("edit", stay = true)
        val main = launch(ui.main.MainActivity::class.java)
        ScreenUtils.openUserUpdate(main)
        val act = launch(UserInfoActivity::class.java, shadowOf(main).nextStartedActivity)
        waitTicking { act.findViewById<EditText>(R.id.fullNameEditText) != null && act.findViewById<EditText>(R.id.usernameTextView) != null }
        act.findViewById<EditText>(R.id.fullNameEditText).setText("Ann Changed")
        val name = old + "x"
        act.findViewById<EditText>(R.id.usernameTextView).setText(name)
        waitTicking { act.signupUsernameFragment.validUsername == name }
        act.findViewById<android.view.View>(R.id.updateSaveBtn).performClick()
        waitTicking { act.isFinishing }
        val u = JSONObject(rest("GET", "user?userId=${data.dao.UserDao.findMe()!!.userId}"))
        assertEquals("Ann Changed", u.getString("fullName")); assertEquals(name, u.getString("userName"))
    }
}
