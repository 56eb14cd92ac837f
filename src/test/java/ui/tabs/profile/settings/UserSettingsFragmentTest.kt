/*
 * Tests of the settings screen. Before each test, setUp creates a new account, logs it in keeping
 * the token, and launches MainActivity. open() goes from the Profile tab to settings and clicks
 * the given settings button. meOnServer() fetches the account with that token, so a test can poll
 * until a saved change shows. The tests cover logging out, changing and resetting the password,
 * privacy and notification switches, blocking, language, feedback, legal pages and clearing the
 * cache.
 */
package ui.tabs.profile.settings

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import belvalia.capshot.R
import data.dao.UserDao
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import android.webkit.WebView
import network.NetworkModule
import org.robolectric.Shadows.shadowOf
import ui.splash.SplashActivity
import ui.widgets.fragment.WebviewFragment
import util.FileManager
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import support.Account
import support.AppRunner
import support.restCall
import support.fragment
import support.logIn
import support.newAccount
import support.rest
import support.waitFor
import support.hashed
import support.launch
import data.dao.PrefsDao
import org.robolectric.shadows.ShadowToast
import ui.main.MainActivity
import ui.widgets.fragment.BSPasswordFragment
import ui.widgets.fragment.ChooseVerifyByBSDialogFragment
import ui.widgets.fragment.ConfirmationDialog
import ui.widgets.fragment.UserFeedbackDialog
import util.Utils
import ui.main.model.Tab
import ui.tabs.profile.ProfileFragment

@RunWith(AppRunner::class)
class UserSettingsFragmentTest {

    private lateinit var me: Account
    private lateinit var token: String
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        me = newAccount("me")
        // The token is kept for the rest and restCall requests the tests make as this user.
        token = logIn(me).token
        main = launch(MainActivity::class.java)
    }

    private fun open(button: Int): View {
        main.mainViewModel.onTabClick(Tab.Profile)
        main.fragment<ProfileFragment>().binding.userSettingsBtn.performClick()
        val settings = main.fragment<UserSettingsFragment>().requireView()
        // Returns the settings root, not the screen the button opens; callers fetch that screen
        // with main.fragment.
        settings.findViewById<View>(button).performClick()
        return settings
    }

    private fun meOnServer() = JSONObject(rest("GET", "user?userId=${me.id}", token))

    @Test
    fun logOutEndsSession() {
        open(R.id.logOutBtn)
        waitFor { main.isFinishing }
        assertNull(UserDao.findMe())
        // The same token now gets 403, so the session ended on the server as well as on the
        // device.
        assertEquals(403, restCall("GET", "user/block-list", token).first)
    }

    @Test
    fun changePasswordRejectsWrongCurrentThenChanges() {
        open(R.id.changePasswordBtn)
        val v = main.fragment<ChangePasswordFragment>().requireView()
        // save fills the current, new and confirm fields. New and confirm are always "newpass123",
        // so only the current password decides the outcome.
        fun save(current: String) {
            v.findViewById<EditText>(R.id.currentPasswordEditText).setText(current)
            v.findViewById<EditText>(R.id.changedPassword).setText("newpass123")
            v.findViewById<EditText>(R.id.confirmChangedPassword).setText("newpass123")
            v.findViewById<View>(R.id.saveBtn).performClick()
        }
        save("wrongpass1")
        // A wrong current password shows messageText; success is shown in a separate view,
        // changedSuccessFullyText.
        waitFor { v.findViewById<View>(R.id.messageText).visibility == View.VISIBLE }
        save(me.password)
        waitFor { v.findViewById<View>(R.id.changedSuccessFullyText).visibility == View.VISIBLE }
        assertEquals("Password changed successfully", v.findViewById<android.widget.TextView>(R.id.changedSuccessFullyText).text.toString())
        // A login with the hashed new password answers 200 only if the server stored the change.
        assertEquals(200, restCall("POST", "login", body = JSONObject().put("userName", me.userName).put("password", hashed("newpass123"))).first)
    }

    @Test
    fun forgotPasswordResetsThroughEmailedCode() {
        open(R.id.changePasswordBtn)
        val change = main.fragment<ChangePasswordFragment>()
        change.binding.forgotPasswordBtn.performClick()
        main.fragment<ChooseVerifyByBSDialogFragment>().requireView().findViewById<View>(R.id.verifyByEmail).performClick()
        var code: View? = null
        // The code-entry screen is the first child fragment of the password screen. Its view is
        // polled until present, and the lambda assigns it to code for the loop below.
        waitFor { code = change.childFragmentManager.fragments.firstOrNull()?.view; code != null }
        // lastCode returns the last code newCode made for this email, formatted with "%04d" as
        // four digits. Each digit goes into one of the four fields in order.
        backend.Backend.lastCode("${me.userName}@mail.test")!!.forEachIndexed { i, c ->
            code!!.findViewById<EditText>(listOf(R.id.verificationEditText1, R.id.verificationEditText2, R.id.verificationEditText3, R.id.verificationEditText4)[i]).setText("$c")
        }
        code!!.findViewById<View>(R.id.signupNextBtn).performClick()
        val sheet = main.fragment<BSPasswordFragment>()
        sheet.requireView().findViewById<EditText>(R.id.passwordTextView).setText("N3wPassw0rd!")
        sheet.requireView().findViewById<View>(R.id.saveBtn).performClick()
        waitFor { !sheet.isAdded }
        assertEquals(200, restCall("POST", "login", body = JSONObject().put("userName", me.userName).put("password", hashed("N3wPassw0rd!"))).first)
    }

    @Test
    fun privacyAndNotificationSettingsReachServer() {
        open(R.id.privacyBtn)
        main.fragment<PrivacySettingsFragment>().requireView().findViewById<View>(R.id.privateBtn).performClick()
        waitFor { meOnServer().getString("accountType") == "private" }
        open(R.id.manageNotificationsBtn)
        // Setting isChecked directly, with no click, is enough: the wait below only passes once
        // the server holds notificationsEnabled 0.
        main.fragment<NotificationSettingsFragment>().requireView().findViewById<CompoundButton>(R.id.switchBtn).isChecked = false
        waitFor { meOnServer().getInt("notificationsEnabled") == 0 }
    }

    @Test
    fun blockedUserListedThenUnblocked() {
        val other = newAccount("pest")
        rest("POST", "user/block", token, JSONObject().put("userId", other.id))
        open(R.id.blockUserBtn)
        val model = main.fragment<BlockedUsersFragment>().viewModel
        waitFor { model.users.value?.map { it.userId } == listOf(other.id) }
        model.unblock(model.users.value!![0])
        waitFor { model.users.value?.isEmpty() == true }
        // The server's block list comes back as the literal "[]" once its only user is unblocked.
        assertEquals("[]", rest("GET", "user/block-list", token))
    }

    @Test
    fun languageChangeAndFeedback() {
        open(R.id.languageBtn)
        main.fragment<ChangeLanguageFragment>().requireView().findViewById<View>(R.id.hindiBtn).performClick()
        main.fragment<ConfirmationDialog>().requireView().findViewById<View>(R.id.nextBtn).performClick()
        waitFor { PrefsDao.getLocale(main) == Utils.LanguageLocale.Hindi }
        assertEquals("hi", main.resources.configuration.locale.language)
        open(R.id.feedbackBtn)
        val dialog = main.fragment<UserFeedbackDialog>().requireView()
        dialog.findViewById<EditText>(R.id.editText).setText("Love it")
        dialog.findViewById<View>(R.id.nextBtn).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Successfully posted feedback" }
    }

    @Test
    fun legalPagesShowTermsAndPrivacyPolicy() {
        open(R.id.legalBtn)
        val legal = main.fragment<LegalFragment>().requireView()
        // Each button is paired with the URL its page must load. The wait compares the WebView's
        // last loaded URL with that URL.
        for ((button, url) in listOf(R.id.tncBtn to NetworkModule.tncLink, R.id.ppBtn to NetworkModule.privacyPolcyLink)) {
            legal.findViewById<View>(button).performClick()
            waitFor { shadowOf(main.fragment<WebviewFragment>().requireView() as WebView).lastLoadedUrl == url }
        }
    }

    @Test
    fun clearCacheRestartsAndClearsCapturedFiles() {
        // A capture file is written first so that its removal can be checked once the cache is
        // cleared.
        val captured = FileManager.getNewCaptureVideoFile().apply { writeText("x") }
        open(R.id.clearCacheBtn)
        main.fragment<ConfirmationDialog>().requireView().findViewById<View>(R.id.nextBtn).performClick()
        waitFor { main.isFinishing }
        // After the main activity finishes, a new SplashActivity is launched. The toast, the
        // deleted file and the start of MainActivity are checked from there.
        val splash = launch(SplashActivity::class.java)
        waitFor { ShadowToast.getTextOfLatestToast() == "Cache cleared" }
        assertFalse(captured.exists())
        waitFor { shadowOf(splash).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
    }
}
