/*
 * Runs when the user finishes the email-or-phone signup step. It checks whichever input is
 * visible, then asks UserService to send a verification code. On success it stores the address or
 * number on the verification controller's user companion and advances past the SignupEmailPhone
 * screen. Progress shows on the fragment root while the request runs and clears on completion or
 * error.
 */
package ui.onboarding.signup.fragments

import belvalia.capshot.R
import data.util.DataIntegrity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network.user.UserService
import retrofit2.HttpException
import ui.onboarding.signup.UserInfoActivity
import ui.onboarding.signup.model.UserCompanion
import ui.util.CapshotToast
import ui.util.UiUtils
import util.exts.containsDigitsOnly
import util.exts.getStringSafe

class HandleDoneRunnable(private val fragment: SignupEmailOrPhoneFragment) : Runnable {
    override fun run() {
        // Clears progress before any check, so an early validation return does not leave the
        // screen in a progressing state.
        fragment.doneProgressing(fragment.fragmentView)
        val visibility: Int = fragment.binding.emailInputContainer.visibility
        // Email input shown: verify the email, otherwise verify the phone number
        if (0 == visibility) {
            UiUtils.hideKeyboard(fragment.binding.emailEditText)
            val email: String = fragment.binding.emailEditText.text.toString()
            if (email.isEmpty()) {
                CapshotToast.show(fragment.context, "Email must not be empty")
                return
            }
            if (!DataIntegrity.isValidEmail(email)) {
                CapshotToast.show(fragment.context, "Email not proper")
                return
            }
            // The request sends fragment.validEmail, which this class never sets, rather than the
            // typed text, so a null value stops here even when the text passes both checks above.
            if (fragment.validEmail == null) {
                CapshotToast.show(fragment.context, "Email could not be verified")
                return
            }
            // Only onComplete and onError clear this progress; onNext just stores data and
            // navigates.
            fragment.setProgressing(fragment.binding.root)
            UserService.sendVerificationCode(email = fragment.validEmail, observer = object : Observer<String> {
                override fun onComplete() {
                    fragment.doneProgressing(fragment.binding.root)
                }

                override fun onError(e: Throwable) {
                    fragment.doneProgressing(fragment.binding.root)
                    // Only an HTTP 500 shows the message and blocks moving on. Other errors
                    // clear progress and show a toast.
                    if (e is HttpException && e.code() == 500) {
                        fragment.binding.emailTakenText.visibility = 0
                        fragment.binding.emailTakenText.text =
                            "Could not send a verification code. Please check email"
                        fragment.setCanGoNext(false)
                    } else {
                        CapshotToast.show(fragment.context, "Could not send a verification code")
                    }
                }

                override fun onNext(t: String) {
                    // The email goes on the companion before goNext so the next screen can read
                    // it. A null controller skips both steps silently.
                    fragment.getVerificationController()?.userCompanion?.email = fragment.validEmail
                    fragment.getVerificationController()?.goNext(UserInfoActivity.ScreenType.SignupEmailPhone)
                }

                override fun onSubscribe(d: Disposable) {}
            })
            return
        }
        UiUtils.hideKeyboard(fragment.binding.phoneEditText)
        val phone: String = fragment.binding.phoneEditText.text.toString()
        // Each failure shows the invalid-number text under the field rather than a toast; for
        // example, "12a4" fails the digits-only check.
        if (phone.isEmpty() || fragment.isInValidPhone(phone) || !phone.containsDigitsOnly()) {
            fragment.binding.phoneTakenText.visibility = 0
            fragment.binding.phoneTakenText.text =
                fragment.getStringSafe(R.string.invalid_phone_number)
            return
        }
        val sendCodeDisposableObserver = object : Observer<String> {
            override fun onComplete() {
                fragment.doneProgressing(fragment.binding.root)
            }

            override fun onError(e: Throwable) {
                fragment.doneProgressing(fragment.binding.root)
                // This uses the same split as the email branch, but the 500 message comes from a
                // string resource and appears under the phone field.
                if (e is HttpException && e.code() == 500) {
                    fragment.binding.phoneTakenText.visibility = 0
                    fragment.binding.phoneTakenText.text =
                        fragment.getStringSafe(R.string.could_not_send_verification_code_phone)
                    fragment.setCanGoNext(false)
                } else {
                    CapshotToast.show(fragment.context, "Could not send a verification code")
                }
            }

            override fun onNext(t: String) {
                // Stores the validated number and the selected country code, not the raw typed
                // text, before advancing.
                fragment.getVerificationController()?.userCompanion?.phone = fragment.validPhone!!
                fragment.getVerificationController()?.userCompanion?.countryCode =
                    fragment.selectedCountryCode!!
                fragment.getVerificationController()?.goNext(UserInfoActivity.ScreenType.SignupEmailPhone)
            }

            override fun onSubscribe(d: Disposable) {}
        }
        // A null validPhone returns without any message and before progress starts, so the request
        // is not sent.
        val validPhone = fragment.validPhone ?: return
        fragment.setProgressing(fragment.binding.root)
        // selectedCountryCode must be set at this point. The number is sent joined with that code
        // by PhoneWithCode.getFormatted.
        val code = fragment.selectedCountryCode!!.toString()
        val formatted: String = UserCompanion.PhoneWithCode(validPhone, code).getFormatted()
        UserService.sendVerificationCode(phone = formatted, observer = sendCodeDisposableObserver)
    }
}
