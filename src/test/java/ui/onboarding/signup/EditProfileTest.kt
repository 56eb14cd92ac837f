/*
 * Tests editing a signed-up profile. The main activity opens the update screen, and that intent is
 * launched as UserInfoActivity. One test changes the full name and username and reads both back
 * from the backend. The other picks a generated image through the gallery option and compares the
 * uploaded picture's bytes. The class runs with native graphics mode.
 */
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
import data.model.content.Image
import java.io.File
import org.robolectric.Robolectric
import ui.util.ClickIntent
import ui.widgets.activity.imagepicker.ImagePickerActivity
import ui.widgets.fragment.BSSelectPhotoOptionsDialog

@RunWith(AppRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class EditProfileTest {

    @Test
    fun savesNewFullNameAndUsername() {
        val old = signUpAccount("edit", stay = true)
        val main = launch(ui.main.MainActivity::class.java)
        ScreenUtils.openUserUpdate(main)
        val act = launch(UserInfoActivity::class.java, shadowOf(main).nextStartedActivity)
        // Both fields may not exist right after launch, so the test waits until both can be found.
        waitTicking { act.findViewById<EditText>(R.id.fullNameEditText) != null && act.findViewById<EditText>(R.id.usernameTextView) != null }
        act.findViewById<EditText>(R.id.fullNameEditText).setText("Ann Changed")
        // Appending one character makes a username that differs from the current one.
        val name = old + "x"
        act.findViewById<EditText>(R.id.usernameTextView).setText(name)
        // Save is clicked only after the username fragment has checked and accepted the new name.
        waitTicking { act.signupUsernameFragment.validUsername == name }
        act.findViewById<android.view.View>(R.id.updateSaveBtn).performClick()
        waitTicking { act.isFinishing }
        val u = JSONObject(rest("GET", "user?userId=${data.dao.UserDao.findMe()!!.userId}"))
        assertEquals("Ann Changed", u.getString("fullName")); assertEquals(name, u.getString("userName"))
    }

    @Test
    fun picksPictureFromGalleryAndUploadsIt() {
        signUpAccount("pic", stay = true)
        val main = launch(ui.main.MainActivity::class.java)
        ScreenUtils.openUserUpdate(main)
        val act = launch(UserInfoActivity::class.java, shadowOf(main).nextStartedActivity)
        waitTicking { act.findViewById<android.view.View>(R.id.selectProfilePicBtn) != null }
        act.findViewById<android.view.View>(R.id.selectProfilePicBtn).performClick()
        waitTicking { act.supportFragmentManager.fragments.any { it is BSSelectPhotoOptionsDialog && it.view != null } }
        act.supportFragmentManager.fragments.first { it is BSSelectPhotoOptionsDialog }.requireView().findViewById<android.view.View>(R.id.galleryBtn).performClick()
        val pick = shadowOf(act).nextStartedActivityForResult
        assertEquals(ImagePickerActivity::class.java.name, pick.intent.component!!.className)
        // The picker is built from the intent the app started, so it gets the same extras. Its
        // result is then delivered back to the activity by hand.
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, pick.intent).setup().get()
        val image = makeImage(File(act.filesDir, "me.png"))
        // Calls the picker's bitmap click with the generated file, which sets the result that the
        // next line reads.
        picker.imagePickerFragment.onBitmapClick(null, null, Image().apply { url = image.path }, ClickIntent.Default)
        shadowOf(act).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitTicking { act.isAllUpdateDataGood() }
        act.findViewById<android.view.View>(R.id.updateSaveBtn).performClick()
        // runUploads is called on each tick until the activity finishes, for up to 30.
        waitTicking(30) { act.runUploads(); act.isFinishing }
        val url = JSONObject(rest("GET", "user?userId=${data.dao.UserDao.findMe()!!.userId}")).getString("profileImageUrl")
        org.junit.Assert.assertArrayEquals(util.FileManager.getThumbImage().readBytes(), java.net.URL(url).readBytes()) // the picture as the app scaled it
    }
}
