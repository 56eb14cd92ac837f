/*
 * A bottom-sheet dialog where the user picks a new password and submits it as a password reset.
 * onCreateView wires an eye toggle, a text watcher and a save button around one shared field,
 * password. handlePassTextChanged sets that field from the current text, and the save handler
 * reads it. The reset call takes the code, phone and email from the hosting activity's
 * userCompanion, so the host must be a VerificationController or the cast throws. The request's
 * Disposable is kept so onDestroyView can cancel it.
 */
package ui.widgets.fragment

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import belvalia.capshot.R
import belvalia.capshot.databinding.PasswordScreenBinding

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import ui.onboarding.signup.UserInfoActivity
import ui.onboarding.signup.fragments.SignupPasswordFragment
import ui.util.CapshotToast
import ui.util.TransBackgroundBSDialogue
import ui.util.UiUtils
import ui.widgets.controller.VerificationController

import network.user.UserService

import util.Utils
import util.exts.getColorCompat
import util.exts.getDrawableCompat
import util.exts.moveCursorToEnd
import util.exts.onKeyboardDone
import util.exts.setTextColorNullSafe
import util.exts.string

class BSPasswordFragment : TransBackgroundBSDialogue() {
    lateinit var binding: PasswordScreenBinding
    /**
     * Stays false until the user presses keyboard done or save; until then checks still update
     * password but leave the feedback views untouched.
     */
    var passTouched: Boolean = false
    /**
     * Holds the text only when the last check rated it Clean or TooEasy, otherwise null; the save
     * button treats null as invalid.
     */
    var password: String? = null
    /**
     * Set in onSubscribe of the reset request and disposed in onDestroyView.
     */
    private var resetDisposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.password_screen, container, false)
        binding.lifecycleOwner = this;

        binding.isUpdate = true;


        // The check runs before passTouched is set, so the first done press leaves the feedback
        // views as they were and they appear from the next check onward.
        binding.passwordTextView.onKeyboardDone { handlePassTextChanged().also { passTouched = true } }
        binding.passwordTextView.requestFocus()

        // Posting defers showing the keyboard to the view's message queue, so it runs after this
        // method returns and after the focus request above.
        binding.passwordTextView.post(object : Runnable {
            override fun run() {
                UiUtils.showKeyboard(binding.passwordTextView)
            }
        })
        var eyeView = binding.root.findViewById<ImageView>(R.id.showPassword)!!;
        // The tag records which eye drawable is showing and serves as the toggle state; grey_eye
        // means the text is masked.
        eyeView.tag = R.drawable.grey_eye;
        eyeView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Grey switches to black and visible text; anything else goes back to grey and
                // masked text.
                if(eyeView.tag == R.drawable.grey_eye){
                    eyeView.setImageDrawable(context?.getDrawableCompat(R.drawable.black_eye))
                    eyeView.tag = R.drawable.black_eye;
                    binding.passwordTextView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
                }else{
                    eyeView.setImageDrawable(context?.getDrawableCompat(R.drawable.grey_eye))
                    eyeView.tag = R.drawable.grey_eye;
                    binding.passwordTextView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD;
                }
                // The cursor is put back at the end after the input type swap.
                binding.passwordTextView.moveCursorToEnd();
            }
        })
        binding.saveBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Forcing passTouched and re-checking makes the feedback show and password match
                // the current text before the null check below.
                passTouched = true
                handlePassTextChanged();
                if(password == null){
                    CapshotToast.show(context, "Enter a valid password")
                }else{
                    // verificationCode is asserted non-null, so reaching this screen without a
                    // code throws.
                    var uc = (activity as VerificationController).userCompanion

                    UserService.forgotPassword(uc.verificationCode!!,password!!,uc.getFullPhone(),uc.email, object: Observer<String> {
                            override fun onSubscribe(d: Disposable) {
                                resetDisposable = d
                            }

                            // The error text goes straight into a toast; it may be null.
                            override fun onError(e: Throwable) {
                                CapshotToast.show(context, e.message)
                            }

                            override fun onComplete() {

                            }

                            // The response can arrive after the fragment was removed, when
                            // activity is null, so it is dropped unless still added; otherwise the
                            // host moves past the Password screen and the sheet closes.
                            override fun onNext(t: String) {
                                if (!isAdded) return
                                (activity as VerificationController).goNext(UserInfoActivity.ScreenType.Password)
                                dismiss()

                            }

                        })

                }
            }

        })
        // Only onTextChanged does work, so every edit re-rates the password and refreshes
        // password.
        binding.passwordTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                handlePassTextChanged()

            }

        })
        // The shared layout's next button is hidden, since the save button submits here.
        binding.root.findViewById<View>(R.id.signupNextBtn)!!.visibility = View.GONE
        // Fixes the sheet height at 340dp converted to pixels, full width.
        binding.root.layoutParams =  RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.pxFromDp(requireContext(), 340f).toInt());
        binding.root.requestLayout();
        return binding.root
    }

    /**
     * Disposing first stops the reset callbacks from reaching a fragment whose view is gone.
     */
    override fun onDestroyView() {
        resetDisposable?.dispose()
        super.onDestroyView()
    }

    /**
     * Clears password, rates the text with SignupPasswordFragment.getPaswordState, then sets
     * password again only for accepted states. For example, a TooSmall result leaves it null, so
     * save shows a toast instead of sending. It uses requireView, so it must run only while the
     * view exists.
     */
    fun handlePassTextChanged(){
        var pass = binding.passwordTextView.text.toString();
        password = null;
        when (SignupPasswordFragment.getPaswordState(pass)) {

            // Accepted; when touched, shows the strong label in green with its hint.
            SignupPasswordFragment.PasswordState.Clean -> {
                if (passTouched) {
                    requireView().findViewById<LinearLayout>(R.id.badPasswordContainer)!!.visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.badPasswordHint)!!.text = this@BSPasswordFragment.string(R.string.your_mom_wont_guess)
                    requireView().findViewById<TextView>(R.id.passwordStrenthText)!!.text = this@BSPasswordFragment.string(R.string.strong)
                    requireView().findViewById<TextView>(R.id.passwordStrenthText)!!.setTextColorNullSafe(context?.getColorCompat(R.color.capshot_green))
                }
                password = pass;

            }
            // Also accepted, but rated average in blue with the hint cleared.
            SignupPasswordFragment.PasswordState.TooEasy -> {
                if (passTouched) {
                    requireView().findViewById<LinearLayout>(R.id.badPasswordContainer)!!.visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.badPasswordHint)!!.text = ""
                    requireView().findViewById<TextView>(R.id.passwordStrenthText)!!.text = this@BSPasswordFragment.string(R.string.average)
                    requireView().findViewById<TextView>(R.id.passwordStrenthText)!!.setTextColorNullSafe(context?.getColorCompat(R.color.capshot_blue))
                }
                password = pass;
            }
            // Rejected as weak, in orange, with a hint asking for more characters.
            SignupPasswordFragment.PasswordState.TooSmall -> {
                if (passTouched) {
                    requireView().findViewById<LinearLayout>(R.id.badPasswordContainer)!!.visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.badPasswordHint)!!.text = this@BSPasswordFragment.string(R.string.you_kidding_me_add_more_characters_and_numbers_to_your_password)
                    requireView().findViewById<TextView>(R.id.passwordStrenthText)!!.text = this@BSPasswordFragment.string(R.string.weak)
                    requireView().findViewById<TextView>(R.id.passwordStrenthText)!!.setTextColorNullSafe(context?.getColorCompat(R.color.capshot_orange))
                }
            }
            // Rejected and labelled invalid in red.
            SignupPasswordFragment.PasswordState.HasSpaces -> {
                if (passTouched) {
                    requireView().findViewById<LinearLayout>(R.id.badPasswordContainer)!!.visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.badPasswordHint)!!.text = this@BSPasswordFragment.string(R.string.password_cannot_contain_spaces)
                    requireView().findViewById<TextView>(R.id.passwordStrenthText)!!.text = this@BSPasswordFragment.string(R.string.invalid)
                    requireView().findViewById<TextView>(R.id.passwordStrenthText)!!.setTextColorNullSafe(context?.getColorCompat(R.color.capshot_red))
                }
            }
            // Rejected and labelled invalid in red, with the blank-field hint.
            SignupPasswordFragment.PasswordState.Blank -> {
                if (passTouched) {
                    requireView().findViewById<LinearLayout>(R.id.badPasswordContainer)!!.visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.badPasswordHint)!!.text = this@BSPasswordFragment.string(R.string.password_cannot_be_left_blank)
                    requireView().findViewById<TextView>(R.id.passwordStrenthText)!!.text = this@BSPasswordFragment.string(R.string.invalid)
                    requireView().findViewById<TextView>(R.id.passwordStrenthText)!!.setTextColorNullSafe(context?.getColorCompat(R.color.capshot_red))
                }
            }
            // Empty text hides the whole feedback container instead of showing a message; password
            // stays null.
            SignupPasswordFragment.PasswordState.Empty -> {
                if (passTouched) {
                    requireView().findViewById<LinearLayout>(R.id.badPasswordContainer)!!.visibility = View.GONE
                }
            }

        }
    }

}
