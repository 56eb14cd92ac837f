/*
 * A screen for entering a four-digit code spread over four one-character boxes, verified against
 * the phone or email held in the host activity's user companion. onCreateView binds the views and
 * wires each box: typing moves focus forward, delete in an empty box moves it back, and the
 * keyboard Done action or the confirm button calls handleDone. handleDone builds the code with
 * getCode, checks it, then calls UserService.verifyCode. Success marks the companion verified,
 * stores the code and asks the controller for the next screen. Failure shows the retry message and
 * the resend button. The host activity must implement both UserInfoController and
 * VerificationController, since the casts to them throw otherwise.
 */
package ui.widgets.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import belvalia.capshot.R
import belvalia.capshot.databinding.VerificationPlainScreenBinding
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network.user.UserService
import ui.onboarding.signup.FormFragment
import ui.onboarding.signup.UserInfoActivity
import ui.util.CapshotToast
import ui.widgets.controller.UserInfoController
import ui.widgets.controller.VerificationController
import util.exts.containsDigitsOnly
import util.exts.moveCursorToEnd
import util.exts.onKeyboardDel
import util.exts.onKeyboardDone
import util.exts.string

class VerificationFragment : FormFragment() {
    lateinit var fragmentView: View
    lateinit var verificationEditText1: EditText
    lateinit var verificationEditText2: EditText
    lateinit var verificationEditText3: EditText
    lateinit var verificationEditText4: EditText
    lateinit var resendVerificationBtn: View
    lateinit var enterValidCodeText: View

    /**
     * Set once in onCreateView and read by every handleDone call, so the target cannot change
     * while the screen is open.
     */
    lateinit var verifyTo: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<VerificationPlainScreenBinding>(inflater, R.layout.verification_plain_screen, container, false)
        binding.setLifecycleOwner(this)

        fragmentView = binding.root

        // The unchecked cast throws ClassCastException if the host activity is not a
        // UserInfoController.
        binding.setViewModel((activity as UserInfoController).userInfoViewModel)

        init(fragmentView)
        val verificationController = getVerificationController()
        val phoneText = verificationController.userCompanion.phone
        val headerText = fragmentView.findViewById<TextView>(R.id.verificationHeaderText)!!
        // A non-null phone picks the phone wording; otherwise email is read with !!, so a
        // companion with neither value crashes here.
        if (phoneText != null) {
            binding.codeSentToText.text = phoneText
            binding.enterCodeText.text = string(R.string.enter_code_to_verify_your_phone)
            headerText.text = string(R.string.mobile_verification)
        } else {
            binding.codeSentToText.text = verificationController.userCompanion.email!!
            binding.enterCodeText.text = string(R.string.enter_code_to_verify_your_email)
            headerText.text = string(R.string.email_verification)
        }

        // The code is verified against the full phone number if there is one, otherwise the email
        verifyTo = verificationController.userCompanion.getFullPhone() ?: verificationController.userCompanion.email!!

        // These lateinit fields are assigned before any listener is attached, so the watchers,
        // handleDone and updateCanGo can read them safely.
        verificationEditText1 = fragmentView.findViewById<EditText>(R.id.verificationEditText1)!!
        verificationEditText2 = fragmentView.findViewById<EditText>(R.id.verificationEditText2)!!
        verificationEditText3 = fragmentView.findViewById<EditText>(R.id.verificationEditText3)!!
        verificationEditText4 = fragmentView.findViewById<EditText>(R.id.verificationEditText4)!!
        resendVerificationBtn = fragmentView.findViewById<View>(R.id.resendVerificationBtn)!!
        enterValidCodeText = fragmentView.findViewById<View>(R.id.enterValidCodeText)!!

        // Example: box 1 holds "3" and the user types "7", so s is "37". Focus jumps to box 2 and
        // trimToOneChar sets the text to "7". That setText fires this watcher once more with "7",
        // which repeats the focus and updateCanGo calls and then stops, because the text is now
        // one character.
        verificationEditText1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!s.isBlank()) {
                    verificationEditText2.requestFocus()
                    updateCanGo()
                }

                trimToOneChar(s, verificationEditText1)
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        verificationEditText2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!s.isBlank()) {
                    verificationEditText3.requestFocus()
                    updateCanGo()
                }

                trimToOneChar(s, verificationEditText2)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        verificationEditText3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!s.isBlank()) {
                    verificationEditText4.requestFocus()
                    updateCanGo()
                }

                trimToOneChar(s, verificationEditText3)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // The last box has no next box to focus, so it only refreshes the confirm state and trims.
        verificationEditText4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!s.isBlank())
                    updateCanGo()

                trimToOneChar(s, verificationEditText4)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Pressing Done on any box submits the same way as the confirm button, even if later boxes
        // are still empty; handleDone's checks catch that.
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

        // Deleting in an empty box moves focus back to the previous one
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

        // An already verified companion leaves the screen at once, but the rest of the setup still
        // runs and the view is still returned.
        if (verificationController.userCompanion.isCodeVerified == true) {
            goBack()
        }

        // Sends a new code to the full phone and email together. A successful send hides the
        // button until the next failed verify shows it again.
        resendVerificationBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                setProgressing(fragmentView)
                val phone = verificationController.userCompanion.getFullPhone()
                val email = verificationController.userCompanion.email
                UserService.sendVerificationCode(phone, email, object : Observer<String> {
                    override fun onComplete() {
                        // Progress ends here on success and in onError on failure, because onNext
                        // does not end it.
                        doneProgressing(fragmentView)
                    }

                    override fun onSubscribe(d: Disposable) {
                        
                    }

                    override fun onNext(t: String) {
                        CapshotToast.show(context, "Verification code resent!")
                        resendVerificationBtn.visibility = View.GONE
                    }

                    override fun onError(e: Throwable) {
                        CapshotToast.show(context, "There was an error sending verification code")
                        doneProgressing(fragmentView)
                    }
                })

            }
        })

        binding.confirmBtn.visibility = View.VISIBLE
        binding.confirmBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                handleDone()
            }
        })

        return fragmentView
    }

    private fun getVerificationController(): VerificationController {
        return activity as VerificationController
    }

    /**
     * The checks run in order: empty, then non-digits, then length. For example, "12" passes the
     * digit check but fails length, and "1a23" fails the digit check first.
     */
    fun handleDone() {
        val code = getCode()
        if (code.isEmpty()) {
            CapshotToast.show(context, "Please enter 4 digit code")
            return
        } else if (!code.containsDigitsOnly()) {
            CapshotToast.show(context, "Please enter valid 4 digit code")
            return
        } else if (code.length != 4) {
            CapshotToast.show(context, "Please enter valid 4 digit code")
            return
        } else {
            setProgressing(fragmentView)
            // The call targets verifyTo, not the boxes' destination text, so a full phone number
            // is used whenever one exists.
            UserService.verifyCode(code, verifyTo, object : Observer<String> {
                override fun onComplete() {
                    doneProgressing(fragmentView)
                }

                override fun onSubscribe(d: Disposable) {
                    
                }

                override fun onNext(t: String) {
                    // A reply after the screen has gone is dropped.
                    if (!isAdded) return
                    CapshotToast.show(context, "Success")
                    getVerificationController().userCompanion.isCodeVerified = true
                    getVerificationController().userCompanion.verificationCode = code
                    // Moves to the next screen through the controller. It also finishes
                    // verification on UserInfoActivity when that activity was opened with
                    // isIntentUpdate set.
                    getVerificationController().goNext(UserInfoActivity.ScreenType.Verification)
                    val activity = activity
                    if (activity is UserInfoActivity) {
                        if (activity.isIntentUpdate) {
                            activity.verifyDone()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    doneProgressing(fragmentView)
                    // Disables moving on and shows the error text; updateCanGo hides it again once
                    // the user types into any box.
                    setCanGoNext(false)
                    CapshotToast.show(context, "Incorrect, try again")
                    enterValidCodeText.visibility = View.VISIBLE
                    resendVerificationBtn.visibility = View.VISIBLE
                }

            })
        }
    }

    // Keeps only the last typed character in a single-digit box
    private fun trimToOneChar(text: CharSequence, verificationEditText: EditText) {
        // Fires on typing or pasting into a filled box. The setText re-enters the box's watcher
        // with a single character, so the recursion stops after one level.
        if (text.length >= 2) {
            verificationEditText.setText(text[text.length - 1].toString())
            verificationEditText.moveCursorToEnd()
        }
    }

    /**
     * Each box holds at most one character after trimming, so the result is 0 to 4 characters and
     * may include non-digits.
     */
    private fun getCode(): String {
        return verificationEditText1.text.toString() +
                verificationEditText2.text.toString() +
                verificationEditText3.text.toString() +
                verificationEditText4.text.toString()
    }

    /**
     * Runs only when a box becomes non-blank. It allows moving on once all four boxes are filled,
     * leaving the digit check to handleDone.
     */
    private fun updateCanGo() {
        val code = getCode()
        setCanGoNext(!code.isBlank() && code.length == 4)
        enterValidCodeText.visibility = View.GONE
    }

    /**
     * Removes this screen by popping the activity's fragment back stack; activity!! throws if the
     * fragment is not attached.
     */
    private fun goBack() {
        activity!!.supportFragmentManager.popBackStack()
    }
}
