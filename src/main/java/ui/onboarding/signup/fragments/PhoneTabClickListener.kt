/*
 * Switches the signup form to phone entry. It highlights the phone tab with white text on a red
 * circle, resets the email tab, shows the phone container and hides the email one. It then focuses
 * the phone field with the keyboard open.
 */
package ui.onboarding.signup.fragments

import android.view.View
import android.widget.TextView
import belvalia.capshot.R
import ui.onboarding.signup.UserInfoViewModel
import ui.util.UiUtils
import ui.widgets.controller.VerificationController
import util.exts.getColorCompat
import util.exts.getDrawableCompat
import util.exts.setTextColorNullSafe

class PhoneTabClickListener(
    private val fragment: SignupEmailOrPhoneFragment,
    private val phoneBtn: TextView,
    private val emailBtn: TextView,
    private val phoneInputContainer: View,
    private val emailInputContainer: View,
    private val signupActivity: VerificationController,
    private val viewModel: UserInfoViewModel
) : View.OnClickListener {
    override fun onClick(v: View) {
        phoneBtn.setTextColorNullSafe(fragment.getContext()?.getColorCompat(R.color.white))
        phoneBtn.background =
            fragment.getContext()?.getDrawableCompat(R.drawable.red_circle)
        emailBtn.setTextColorNullSafe(fragment.getContext()?.getColorCompat(R.color.black))
        emailBtn.background = null
        phoneInputContainer.visibility = View.VISIBLE
        emailInputContainer.visibility = View.GONE
        // Clears any email stored earlier so that only the phone contact remains on the
        // controller's companion.
        signupActivity.userCompanion.email = null
        fragment.binding.phoneEditText.requestFocus()
        UiUtils.showKeyboard(fragment.binding.phoneEditText)
        // Reruns phone handling on the field's current text so the screen state matches what is
        // already typed.
        fragment.handlePhoneTextChanged(
            fragment.binding.phoneEditText.getText().toString(),
            viewModel
        )
    }
}
