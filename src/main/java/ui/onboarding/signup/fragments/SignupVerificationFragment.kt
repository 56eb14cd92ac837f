/*
 * Runs the four-box code entry screen that checks a verification code for sign-up, forgotten
 * password or a profile email or phone change, depending on the host activity and its view model.
 * onCreateView works out the target (verifyTo) and header texts. It also wires the boxes so typing
 * moves focus forward and delete moves it back, and routes the buttons and the keyboard Done
 * action into handleDone. handleDone validates the joined digits and calls UserService.verifyCode.
 * On success it marks the host's userCompanion as verified and asks the host to go to the next
 * screen. The lateinit fields are shared state that onCreateView must set before any listener or
 * handleDone runs.
 */
package ui.onboarding.signup.fragments

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import base.CoreActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import belvalia.capshot.R
import belvalia.capshot.databinding.VerificationScreenBinding
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network.user.UserService
import ui.main.MainActivity
import ui.onboarding.login.LoginActivity
import ui.onboarding.signup.FormFragment
import ui.onboarding.signup.UserInfoActivity
import ui.onboarding.signup.UserInfoViewModel
import ui.util.CapshotToast
import ui.util.UiUtils
import ui.widgets.controller.UserInfoController
import ui.widgets.controller.VerificationController
import util.exts.containsDigitsOnly
import util.exts.getColorCompat
import util.exts.moveCursorToEnd
import util.exts.onKeyboardDel
import util.exts.onKeyboardDone

class SignupVerificationFragment : FormFragment() {


    /**
     * All the lateinit fields are assigned only in onCreateView; if it returns early with null,
     * the boxes and enterValidCodeText stay unset and reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentView : View

    lateinit var verificationEditText1 : EditText
    lateinit var verificationEditText2 : EditText
    lateinit var verificationEditText3 : EditText
    lateinit var verificationEditText4 : EditText
    lateinit var enterValidCodeText : View

    /**
     * The phone or email that handleDone sends to UserService.verifyCode together with the entered
     * code.
     */
    lateinit var verifyTo : String


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //DATA BINDING
        var binding : VerificationScreenBinding = DataBindingUtil.inflate(inflater,
            R.layout.verification_screen,container,false)
        binding.lifecycleOwner = this
        val dataBindingView = binding.root

        fragmentView = dataBindingView
        // The host activity must implement UserInfoController, or this cast throws
        // ClassCastException.
        val controllerViewModel = (activity as UserInfoController).userInfoViewModel
        binding.viewModel = controllerViewModel

        init(fragmentView)

        val verificationController = getVerificationController()
        val phone = verificationController.userCompanion.phone

        val headerText : TextView = fragmentView.findViewById<TextView>(R.id.headerText)!!
        val verificationHeaderText : TextView = fragmentView.findViewById<TextView>(R.id.verificationHeaderText)!!

        // Any host that is neither UserInfoActivity nor MainActivity is cast to LoginActivity, so
        // this fragment relies on being hosted by one of those three.
        val userInfoViewModel = when (activity) {
            is UserInfoActivity -> {
                (activity as UserInfoActivity).userInfoViewModel
            }
            is MainActivity -> {
                (activity as MainActivity).userInfoViewModel
            }
            else -> {
                (activity as LoginActivity).userInfoViewModel
            }
        }

        //: Are we on this flow from UserInfoViewModel?
        if (isIntentUpdate()) {

            val codeToSendTo : String
            // Email is checked first here, so when both are set the header and code text describe
            // the email change.
            if (userInfoViewModel.emailToVerify != null) {
                codeToSendTo = userInfoViewModel.emailToVerify!!
                binding.enterCodeText.setText("Enter code to change email")
                verificationHeaderText.setText("Email Verification")
            }else if (userInfoViewModel.phoneToVerify != null) {
                val phoneToSendTo = userInfoViewModel.phoneToVerify!!
                // Spaces become hyphens only in the displayed text, so "+1 555 0100" is shown as
                // "+1-555-0100"; verifyTo below keeps the unmodified value.
                codeToSendTo = phoneToSendTo.replace(' ', '-')
                binding.enterCodeText.setText("Enter code to change phone")
                verificationHeaderText.setText("Mobile Verification")
            }else {
                // Logs a non-fatal report and shows a placeholder so the screen still renders.
                FirebaseCrashlytics.getInstance().recordException(Throwable("codeToSendTo is null"))
                codeToSendTo = "INVALID"
            }

            val text = "We've sent a 4 digit code to <b>${codeToSendTo}</b>"

            val ss1 = SpannableString(Html.fromHtml(text))
            // The span only restyles the target: updateDrawState paints it black without
            // underline, and onClick does nothing.
            val clickable = object : ClickableSpan() {

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false // set to false to remove underline
                    ds.color = this@SignupVerificationFragment.context?.getColorCompat(R.color.black) ?: Color.BLACK
                }

                override fun onClick(p0: View) {

                }

            }
            // The "<b>" tag is dropped by fromHtml, so the spans are shifted back by its 3 characters
            ss1.setSpan(clickable, text.indexOf(codeToSendTo)-3, text.indexOf(codeToSendTo)+codeToSendTo.length-3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss1.setSpan(TypefaceSpan("work_sans_semibold"), text.indexOf(codeToSendTo)-3, text.indexOf(codeToSendTo)+codeToSendTo.length-3, 0)
            binding.codeSentToText.setText(ss1)
        }

        // The forgotten-password flow takes precedence over the update, phone and email cases when
        // picking the header title.
        if (verificationController.verificationType == LoginActivity.VerificationType.ForgotPassword) {
            headerText.setText("Forgot Password")
        }
        else if (isIntentUpdate()) {
            headerText.setText("Edit Profile")
        }else if (phone != null) {
            headerText.setText("Sign up with Phone")
        }else {
            headerText.setText("Sign up with Email")
        }

        if (isIntentUpdate()) {
            // Unlike the header block above, phone wins here when both phoneToVerify and
            // emailToVerify are set.
            if (userInfoViewModel.phoneToVerify != null) {
                verifyTo = userInfoViewModel.phoneToVerify!!
            }else if (userInfoViewModel.emailToVerify != null) {
                verifyTo = userInfoViewModel.emailToVerify!!
            }else {
                CapshotToast.show(context, "Error, no phone or email")
                activity?.supportFragmentManager?.popBackStack()
                // Returning null leaves the fragment with no view, and the remaining setup,
                // including the code boxes, is skipped.
                return null
            }
        }else {
            // The full phone number is preferred, and the companion's email is used only when
            // there is no phone.
            val phoneOrEmail = verificationController.userCompanion.getFullPhone() ?: verificationController.userCompanion.email
            if (phoneOrEmail == null) {
                activity!!.supportFragmentManager.popBackStack()
                return null
            }

            verifyTo = phoneOrEmail
        }


        fragmentView.findViewById<TextView>(R.id.verificationSentToText)!!.setText(
            verificationController.userCompanion.getFullPhone(true) ?: verificationController.userCompanion.email)

        fragmentView.findViewById<View>(R.id.verificationEditBtn)!!.setOnClickListener {
            goBack()
        }

        //CODE
        //----------------------------------------------------------------------------------------------------
        verificationEditText1 = fragmentView.findViewById<EditText>(R.id.verificationEditText1)!!
        verificationEditText2 = fragmentView.findViewById<EditText>(R.id.verificationEditText2)!!
        verificationEditText3 = fragmentView.findViewById<EditText>(R.id.verificationEditText3)!!
        verificationEditText4 = fragmentView.findViewById<EditText>(R.id.verificationEditText4)!!
        enterValidCodeText = fragmentView.findViewById<View>(R.id.enterValidCodeText)!!

        // Each of the four watchers follows the same pattern: a non-blank change moves focus to
        // the next box and recomputes whether Next is allowed, then trimToOneChar cuts the box
        // back to one character.
        verificationEditText1.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(newChar: CharSequence, p1: Int, before: Int, count: Int) {
                if (!newChar.isBlank()) {
                    verificationEditText2.requestFocus()
                    updateCanGo()
                }
                // trimToOneChar calls setText, which fires this watcher again with a single
                // character. For example, a box holding "3" gets "7" typed and becomes "37", is
                // reset to "7", and re-enters here with "7".
                trimToOneChar(newChar, verificationEditText1)
            }

        })
        verificationEditText2.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(newChar: CharSequence, p1: Int, p2: Int, count: Int) {
                if (!newChar.isBlank()) {
                    verificationEditText3.requestFocus()
                    updateCanGo()
                }
                trimToOneChar(newChar, verificationEditText2)
            }

        })
        verificationEditText3.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(newChar: CharSequence, p1: Int, p2: Int, count: Int) {
                if (!newChar.isBlank()) {
                    verificationEditText4.requestFocus()
                    updateCanGo()
                }
                trimToOneChar(newChar, verificationEditText3)
            }

        })
        verificationEditText4.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(newChar: CharSequence, p1: Int, p2: Int, count: Int) {
                // The last box has no next box to focus, so it only refreshes the go-next state.
                if (!newChar.isBlank()) {
                    updateCanGo()
                }
                trimToOneChar(newChar, verificationEditText4)
            }

        })
        //----------------------------------------------------------------------------------------------------

        fragmentView.findViewById<View>(R.id.signupNextBtn)!!.setOnClickListener {
            handleDone()
        }

        // Done on the keyboard submits from any box, so a partly filled code reaches handleDone
        // and gets its validation message.
        verificationEditText1.onKeyboardDone {
            handleDone()
        }
        verificationEditText2.onKeyboardDone {
            handleDone()
        }
        verificationEditText3.onKeyboardDone {
            handleDone()
        }
        verificationEditText4.onKeyboardDone {
            handleDone()
        }
        // Delete in an already empty box moves focus back one box; if the box still had a digit,
        // focus stays so that digit is removed first.
        verificationEditText2.onKeyboardDel {
            if (verificationEditText2.text.toString().isEmpty())
                verificationEditText1.requestFocus()
        }
        verificationEditText3.onKeyboardDel {
            if (verificationEditText3.text.toString().isEmpty())
                verificationEditText2.requestFocus()
        }
        verificationEditText4.onKeyboardDel {
            if (verificationEditText4.text.toString().isEmpty())
                verificationEditText3.requestFocus()
        }

        // When the companion is already verified, for example after returning to this screen, the
        // screen pops itself off the back stack.
        if (verificationController.userCompanion.isCodeVerified == true) {
            activity?.supportFragmentManager?.popBackStack()
        }


        binding.resendVerificationBtn.setOnClickListener {
            handleResendVerification(verificationController)
        }
        binding.resendVerificationBtnAlso.setOnClickListener {
            handleResendVerification(verificationController)
        }

        // Only the Update mode shows the extra confirm area, which also submits through
        // handleDone, and hides the first resend button.
        when(controllerViewModel.currentMode) {
            UserInfoActivity.UserInfoIntent.Update -> {
                binding.confirmUiParent.visibility = View.VISIBLE

                binding.confirmBtn.setOnClickListener {
                    handleDone()
                }

                headerText.textSize = 18f
                binding.resendVerificationBtn.visibility = View.GONE
            }
            else -> {}
        }

        // Sets the same forgotten-password title again after the mode-specific setup has run.
        if (verificationController.verificationType == LoginActivity.VerificationType.ForgotPassword) {
            headerText.text = "Forgot Password"
        }


        binding.verificationEditText1.requestFocus()
        // post queues the keyboard request on the UI thread so it runs after onCreateView returns
        // and the focused box is attached.
        binding.verificationEditText1.post {
            UiUtils.showKeyboard(binding.verificationEditText1)
        }

        binding.signupBackBtn.setOnClickListener {
            activity?.onBackPressed()
        }

        // Makes the window resize for the keyboard; onDestroy asks CoreActivity hosts to reset
        // this mode.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        return fragmentView
    }

    /**
     * True only when the host is a UserInfoActivity with its update flag set, or a MainActivity
     * whose view model reports an update; a LoginActivity host always yields false.
     */
    private fun isIntentUpdate(): Boolean {
        if (activity is UserInfoActivity) {
            if ((activity as UserInfoActivity).isIntentUpdate) return true
        }
        if (activity is MainActivity) {
            if ((activity as MainActivity).userInfoViewModel.isIntentUpdate()) return true
        }
        return false
    }

    fun getUserInfoViewModel() : UserInfoViewModel {
        return if (activity is MainActivity) {
            (activity as MainActivity).userInfoViewModel
        }else {
            (activity as UserInfoActivity).userInfoViewModel
        }
    }

    /**
     * Shows progress, then resends the code; onComplete or onError hides the progress again and
     * onNext shows a toast.
     */
    private fun handleResendVerification(verificationController: VerificationController) {

        setProgressing(fragmentView)

        val phone : String?
        val email : String?
        if (isIntentUpdate()) {
            // In the update flow only one channel is sent: the companion's email when an email
            // change is pending, otherwise its full phone. Outside that flow both are passed and
            // either may be null.
            if (getUserInfoViewModel().emailToVerify != null) {
                phone = null
                email = verificationController.userCompanion.email
            }else {
                phone = verificationController.userCompanion.getFullPhone()
                email = null
            }
        }else {
            phone = verificationController.userCompanion.getFullPhone()
            email = verificationController.userCompanion.email
        }


        UserService.sendVerificationCode(phone, email, object : Observer<String> {
            override fun onComplete() {
                doneProgressing(fragmentView)
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: String) {
                CapshotToast.show(context, "Verification code resent!")
            }

            override fun onError(e: Throwable) {
                CapshotToast.show(context, "There was an error sending verification code")
                doneProgressing(fragmentView)
            }

        })


    }


    /**
     * The host activity must implement VerificationController, or this cast throws
     * ClassCastException.
     */
    private fun getVerificationController() : VerificationController {
        return activity as VerificationController
    }


    /**
     * Checks run in order: empty, then non-digit, then length. So "" gives the first message,
     * "12a4" the second and "123" the third.
     */
    fun handleDone() {
        val code = getCode()
        if (code.isEmpty()) {
            CapshotToast.show(context, "Please enter 4 digit code")
            return
        }else if (!code.containsDigitsOnly()) {
            CapshotToast.show(context, "Please enter valid 4 digit code")
            return
        }
        else if (code.length != 4) {
            CapshotToast.show(context, "Please enter valid 4 digit code")
            return
        }


        setProgressing(fragmentView)
        // verifyTo was fixed in onCreateView, so the code is checked against the target chosen
        // when the screen was built.
        UserService.verifyCode(code, verifyTo, object : Observer<String> {
            override fun onComplete() {
                doneProgressing(fragmentView)
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: String) {
                CapshotToast.show(context, "Success")

                // The companion is marked verified and given the code before goNext, so the next
                // screen, or a return to this one, sees the verified state.
                getVerificationController()!!.userCompanion.isCodeVerified = true
                getVerificationController()!!.userCompanion.verificationCode = code
                getVerificationController()!!.goNext(UserInfoActivity.ScreenType.Verification)

                // An update started from UserInfoActivity also reports completion to that
                // activity.
                if (isIntentUpdate() && activity is UserInfoActivity)
                    (activity as UserInfoActivity).verifyDone()
            }

            // Next stays disabled and the invalid-code hint shows until updateCanGo runs on the
            // next non-blank input.
            override fun onError(e: Throwable) {
                doneProgressing(fragmentView)
                setCanGoNext(false)
                CapshotToast.show(context, "Incorrect, try again")
                enterValidCodeText.visibility = View.VISIBLE
            }

        })
    }

    // Keeps only the last typed character in a single-digit field
    private fun trimToOneChar(s : CharSequence, editText : EditText) {
        // Only a length of two or more triggers a reset, so a single character or an empty box is
        // left alone.
        if (s.length >= 2) {
            editText.setText(s[s.length-1].toString())
            editText.moveCursorToEnd()
        }
    }

    /**
     * Empty boxes add nothing, so digits 1, empty, 3 and 4 give "134" with length 3, which
     * handleDone rejects as not four digits.
     */
    private fun getCode() : String {
        val stringBuilder = StringBuilder()
        stringBuilder.append(verificationEditText1.text)
        stringBuilder.append(verificationEditText2.text)
        stringBuilder.append(verificationEditText3.text)
        stringBuilder.append(verificationEditText4.text)
        return stringBuilder.toString()
    }

    /**
     * Next is allowed only when the joined code has exactly four characters, for example false
     * with three boxes filled. Any new input also hides the invalid-code hint.
     */
    private fun updateCanGo() {
        val code = getCode()
        setCanGoNext(
            !code.isBlank() && code.length == 4)
        enterValidCodeText.visibility = View.INVISIBLE
    }

    private fun goBack() {
        activity?.onBackPressed()
    }

    /**
     * On a CoreActivity host the soft input mode changed in onCreateView is reset here.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (activity is CoreActivity)
            (activity as CoreActivity).resetSoftInputMode()

        // With no activity, the safe cast yields null and nothing is called, so
        // verificationDismissed reaches only a UserInfoActivity host.
        if (activity == null || activity is UserInfoActivity)
            (activity as? UserInfoActivity)?.verificationDismissed()

    }

}
