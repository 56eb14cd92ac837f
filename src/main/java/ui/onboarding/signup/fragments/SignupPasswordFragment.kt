/*
 * Runs the signup password step. The screen is inflated with data binding and prefilled from the
 * host's stored password. Each edit is classified by getPaswordState, and the resulting
 * PasswordState sets the hint, the strength label and its color, and whether Next is enabled. The
 * password field holds the last accepted text, and the Next button copies it into
 * verificationController.userCompanion before calling goNext. Two text watchers feed
 * handlePassTextChange; only the throttled one sets passTouched, so hint views change only after
 * its callback has run once.
 */
package ui.onboarding.signup.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import belvalia.capshot.R
import belvalia.capshot.databinding.PasswordScreenBinding

import ui.onboarding.signup.FormFragment
import ui.onboarding.signup.UserInfoActivity
import ui.util.CapshotToast
import ui.util.ThrottledTextWatcher
import ui.util.UiUtils
import ui.widgets.controller.VerificationController

import util.exts.getColorCompat
import util.exts.getDrawableCompat
import util.exts.moveCursorToEnd
import util.exts.setTextColorNullSafe
import util.exts.string

class SignupPasswordFragment : FormFragment() {
    /**
     * Holds the text last classified as TooEasy or Clean. It is reset to null at the start of
     * every change, so the Next button sees null whenever the current text fails validation.
     */
    var password: String? = null
    /**
     * Stays false until the throttled watcher fires. While it is false, handlePassTextChange still
     * updates password and the Next state but leaves every hint view untouched.
     */
    var passTouched = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<PasswordScreenBinding>(inflater,
                R.layout.password_screen, container, false)
        binding.lifecycleOwner = this
        val root = binding.root
        init(root)
        val passTextView = binding.passwordTextView
        val v = verificationController
        // The restored password is accepted directly without being classified. Because the
        // watchers are attached only further down, this setText does not reach
        // handlePassTextChange.
        v.userCompanion.password?.let {
            passTextView.setText(it)
            password = it
            setCanGoNext(true)
        }
        if (passTextView.text?.isBlank() == true) {
            passTextView.requestFocus()
            // Posted so the keyboard request runs on a later pass of the UI thread, after the
            // field has taken focus.
            passTextView.post { UiUtils.showKeyboard(passTextView) }
        }
        binding.root.findViewById<View>(R.id.signupNextBtn)!!
                .setOnClickListener {
                    // A null password means the current text never reached TooEasy or Clean.
                    if (password == null) {
                        CapshotToast.show(context, "Enter a valid password")
                    } else {
                        v.userCompanion.password = password
                        v.goNext(UserInfoActivity.ScreenType.Password)
                    }
                }

        val eyeView = binding.showPassword

        // sketchy, but check to see which image is displayed based on the cached id
        eyeView.tag = R.drawable.grey_eye
        // A grey_eye tag means the text is masked. Each click swaps the icon, the tag and the
        // input type together, so the tag always reflects the current state.
        eyeView.setOnClickListener {
            if (eyeView.tag == R.drawable.grey_eye) {
                eyeView.setImageDrawable(context?.getDrawableCompat(R.drawable.black_eye))
                eyeView.tag = R.drawable.black_eye
                // 0x91 is the text class with the visible-password variation, which shows the
                // characters; 0x81 is the text class with the password variation, which masks them.
                passTextView.inputType = 0x91
            } else {
                eyeView.setImageDrawable(context?.getDrawableCompat(R.drawable.grey_eye))
                eyeView.tag = R.drawable.grey_eye
                passTextView.inputType = 0x81
            }
            // Keeps the caret at the end after the input type has been replaced.
            passTextView.moveCursorToEnd()
        }
        // Reclassifies on every keystroke, so the Next state follows the text at once. Hints only
        // refresh here once passTouched is true.
        passTextView.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(passTextChars: CharSequence, start: Int, before: Int, count: Int) {
                handlePassTextChange(passTextChars, binding.root)
            }
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        })
        // passTouched is set before handling, so this call always refreshes the hint views, and
        // later immediate calls do too.
        passTextView.addTextChangedListener(object : ThrottledTextWatcher({
            passTouched = true
            handlePassTextChange(it, binding.root)
        }) {})
        return binding.root
    }

    /**
     * Cast on each access. It fails if the fragment has no activity or the host does not implement
     * VerificationController.
     */
    private val verificationController: VerificationController
        get() = activity as VerificationController


    private fun handlePassTextChange(passTextChars: CharSequence, view: View) {
        val passText = passTextChars.toString()
        password = null
        // Only TooEasy and Clean store the text and enable Next. Empty changes neither password
        // (beyond the reset above) nor the Next state; it only hides the hint container after the
        // first throttled call.
        when(getPaswordState(passText)) {
            PasswordState.Empty -> {
                if (passTouched) requireView().findViewById<LinearLayout>(R.id.badPasswordContainer)!!
                        .visibility = View.GONE
            }
            PasswordState.Blank -> {
                if (passTouched) {
                    requireView().findViewById<LinearLayout>(R.id.badPasswordContainer)!!
                            .visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.badPasswordHint)!!
                            .text = string(R.string.password_cannot_be_left_blank)
                    requireView().findViewById<TextView>(R.id.passwordStrenthText)!!.text = string(R.string.invalid)
                    requireView().findViewById<TextView>(R.id.passwordStrenthText)!!.setTextColorNullSafe(context?.getColorCompat(R.color.capshot_red))
                }
                setCanGoNext(false)
            }

            PasswordState.HasSpaces -> {
                if (passTouched) {
                    requireView().findViewById<LinearLayout>(R.id.badPasswordContainer)!!
                            .visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.badPasswordHint)!!
                            .text = string(R.string.password_cannot_contain_spaces)
                    requireView().findViewById<TextView>(R.id.passwordStrenthText)!!.text = string(R.string.invalid)
                    requireView().findViewById<TextView>(R.id.passwordStrenthText)!!.setTextColorNullSafe(context?.getColorCompat(R.color.capshot_red))
                }
                setCanGoNext(false)
            }

            // For example, "Ab1!xy" has six characters and lands here even though it would pass
            // the character-class check.
            PasswordState.TooSmall -> {
                if (passTouched) {
                    requireView().findViewById<LinearLayout>(R.id.badPasswordContainer)!!
                            .visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.badPasswordHint)!!
                            .text = string(R.string.add_more_text)
                    requireView().findViewById<TextView>(R.id.passwordStrenthText)!!.text = string(R.string.weak)
                    requireView().findViewById<TextView>(R.id.passwordStrenthText)!!.setTextColorNullSafe(context?.getColorCompat(R.color.capshot_orange))

                }
                setCanGoNext(false)
            }

            // For example, "Abcdefg1" has no symbol and lands here. It is still accepted and
            // enables Next, only with the Average label.
            PasswordState.TooEasy -> {
                if (passTouched) {
                    requireView().findViewById<LinearLayout>(R.id.badPasswordContainer)!!
                            .visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.badPasswordHint)!!.text = ""
                    requireView().findViewById<TextView>(R.id.passwordStrenthText)!!.text = "Average"
                    requireView().findViewById<TextView>(R.id.passwordStrenthText)!!.setTextColorNullSafe(context?.getColorCompat(R.color.capshot_blue))

                }
                password = passText
                setCanGoNext(true)
            }

            PasswordState.Clean ->  {
                if (passTouched) {
                    requireView().findViewById<LinearLayout>(R.id.badPasswordContainer)!!
                            .visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.badPasswordHint)!!.text = "Your mom won't be able to guess this in a gazillion years."
                    requireView().findViewById<TextView>(R.id.passwordStrenthText)!!.text = "Strong"
                    requireView().findViewById<TextView>(R.id.passwordStrenthText)!!.setTextColorNullSafe(context?.getColorCompat(R.color.capshot_green))
                }
                password = passText
                setCanGoNext(true)
            }
        }

    }

    /**
     * Declared in the same order as the checks in getPaswordState.
     */
    enum class PasswordState {
        Empty, Blank, HasSpaces, TooSmall, TooEasy, Clean
    }

    companion object {
        /**
         * Checks run top to bottom and the first match wins: "" gives Empty, "   " gives Blank,
         * "ab cd" gives HasSpaces (only the space character is tested), any remaining text of six
         * or fewer characters gives TooSmall, "Abcdefg1" gives TooEasy, and "Abcdef1!" gives
         * Clean.
         */
        fun getPaswordState(passText: String): PasswordState {
            when {
                passText.isEmpty() -> return PasswordState.Empty
                passText.isBlank() -> return PasswordState.Blank
                passText.contains(' ') -> return PasswordState.HasSpaces
                passText.length <= 6 -> return PasswordState.TooSmall
                // Each lookahead scans the whole string and requires at least one digit, one
                // lowercase letter, one uppercase letter and one character from the bracketed
                // symbol set. The trailing .* then lets any other characters through.
                !Regex("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[-@%\\[\\}+'!/#\$^?:;,\\(\"\\)~`.*=&\\{>\\]<_]).*\$").matches(passText) -> return PasswordState.TooEasy
                else -> return PasswordState.Clean
            }
        }
        
    }


}
