/*
 * Drives UserInfoActivity's signup screens in order through the fragment in
 * currentSignupFragmentContainer. act must be set by launch before any helper runs, since screen,
 * v, type, click and reach all read it. reach waits until the container holds the expected
 * fragment type with its view built. One test completes an email signup through interests and
 * contact buddies. The other picks a country code for a phone signup.
 */
package ui.onboarding.signup

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import belvalia.capshot.R
import data.dao.UserDao
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.json.JSONObject
import support.AppRunner
import support.fragment
import support.Other
import support.backendCall
import support.deviceContact
import support.launch
import support.waitTicking
import ui.main.MainActivity
import ui.onboarding.interests.PickInterestsFragment
import ui.onboarding.signup.fragments.*
import ui.widgets.fragment.CountryCodesListFragment

@RunWith(AppRunner::class)
class UserInfoActivityTest {

    private lateinit var act: UserInfoActivity
    private val screen get() = act.supportFragmentManager.findFragmentById(R.id.currentSignupFragmentContainer)!!
    private fun <T : View> v(id: Int) = screen.requireView().findViewById<T>(id)!!
    private fun type(id: Int, text: String) = v<EditText>(id).setText(text)
    private fun click(id: Int) = v<View>(id).performClick()
    /**
     * The type is reified so the is check can test the type argument.
     */
    private inline fun <reified F> reach() = waitTicking { screen is F && screen.view != null }

    @Test
    fun signsUpWithEmailCodeUsernameInterestAndContactBuddy() {
        val name = "new" + System.nanoTime() % 1_000_000_000
        val email = "$name@example.com"
        // The phone is +1555 followed by 1,000,000 plus a remainder below 9,000,000. For a
        // non-negative nanoTime that gives seven digits, from 1000000 to 9999999.
        val phone = "+1555" + (1_000_000 + System.nanoTime() % 9_000_000)
        // Another account is given that phone on the backend and the device gets a contact with
        // it, so buddy matching can find that account.
        val buddy = Other().apply { call("PUT", "user", JSONObject().put("phone", phone)) }
        deviceContact(8, "Bud", phone)
        act = launch(UserInfoActivity::class.java)
        reach<SignupFullnameFragment>()
        type(R.id.firstNameEditText, "ann"); type(R.id.lastNameEditText, "lee"); click(R.id.signupNextBtn)
        // The birthday screen is passed with whatever value it holds.
        reach<SignupBirthdayFragment>(); click(R.id.signupNextBtn)
        reach<SignupEmailOrPhoneFragment>(); type(R.id.emailEditText, email)
        waitTicking { (screen as SignupEmailOrPhoneFragment).validEmail != null }
        click(R.id.signupNextBtn)
        reach<SignupVerificationFragment>()
        // The backend's last code for this email is typed one digit per field.
        Backend.lastCode(email)!!.forEachIndexed { i, c ->
            type(listOf(R.id.verificationEditText1, R.id.verificationEditText2, R.id.verificationEditText3, R.id.verificationEditText4)[i], "$c")
        }
        click(R.id.signupNextBtn)
        reach<SignupUsernameFragment>(); type(R.id.usernameTextView, name)
        waitTicking { (screen as SignupUsernameFragment).validUsername != null }
        click(R.id.signupNextBtn)
        reach<SignupPasswordFragment>(); type(R.id.passwordTextView, "Str0ngPass!"); click(R.id.signupNextBtn)
        reach<SignupSelectProfilePicFragment>(); click(R.id.skipBtn)
        reach<PickInterestsFragment>()
        waitTicking { v<ViewGroup>(R.id.flowLayout).childCount > 0 }
        // The first interest shown is picked, so the saved user must end up with one interest.
        v<ViewGroup>(R.id.flowLayout).getChildAt(0).performClick(); click(R.id.signupNextBtn)
        reach<FindBuddiesFragment>(); click(R.id.findBuddiesBtn)
        reach<SignupBuddiesListFragment>()
        var row: View? = null
        // The row is found by a tag equal to the other account's id. Following it should raise
        // that account's follower count to 1.
        waitTicking { row = screen.requireView().findViewWithTag(buddy.id); row != null }
        row!!.findViewById<View>(R.id.followWrapper).performClick(); click(R.id.signupNextBtn)
        waitTicking { shadowOf(act).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        val me = UserDao.findMe()!!
        assertEquals(name, me.userName); assertEquals(email, me.email); assertEquals(1, me.interests!!.size)
        assertEquals(1, backendCall("GET", "user?userId=${buddy.id}&onlyCounts=true").getInt("noOfFollowers"))
    }

    /** A phone signup takes the country picked from the list over the signup screen; the phone goes on with that code. */
    @Test
    fun phoneSignupTakesPickedCountryCode() {
        act = launch(UserInfoActivity::class.java)
        reach<SignupFullnameFragment>()
        type(R.id.firstNameEditText, "ann"); type(R.id.lastNameEditText, "lee"); click(R.id.signupNextBtn)
        reach<SignupBirthdayFragment>(); click(R.id.signupNextBtn)
        // Choosing phone and then tapping the country code opens the country list over the signup
        // screen.
        reach<SignupEmailOrPhoneFragment>(); click(R.id.phoneBtn); click(R.id.countryCodeContainer)
        val cells = act.fragment<CountryCodesListFragment>().requireView().findViewById<ViewGroup>(R.id.countryCodesContainer)
        waitTicking { cells.childCount > 0 }
        // The first row's shown code is read before it is clicked. It must match the companion's
        // countryCode as a number.
        val code = cells.getChildAt(0).findViewById<TextView>(R.id.code).text.toString()
        cells.getChildAt(0).performClick()
        reach<SignupEmailOrPhoneFragment>(); type(R.id.phoneEditText, "5550001234")
        waitTicking { (screen as SignupEmailOrPhoneFragment).validPhone != null }
        click(R.id.signupNextBtn)
        reach<SignupVerificationFragment>()
        assertEquals(code.toInt(), act.userCompanion.countryCode)
    }
}
