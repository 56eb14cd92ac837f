/*
 * A settings screen that lets the signed-in user change their password, either by typing the
 * current password and a new one twice, or through a verification-code flow if they have forgotten
 * it. Every keystroke in either new-password field runs handlePasswordChange. That call stores an
 * accepted value in changedPassword and recolours the save button. Save, or the keyboard's done
 * action, marks the form touched, validates again and calls UserService.changePassword only when a
 * value was accepted. The forgot path fills the activity's shared user-info state from the stored
 * user record, requests a code and shows SignupVerificationFragment in an overlay. Events on the
 * activity-scoped MainViewModel then drive the next steps.
 */
package ui.tabs.profile.settings

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import belvalia.capshot.R
import belvalia.capshot.databinding.ChangePasswordBinding

import io.reactivex.disposables.Disposable

import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService
import network.model.ChangePasswordServerResponseType
import network.user.UserService

import ui.main.MainActivity
import ui.main.MainViewModel
import ui.onboarding.signup.UserInfoActivity
import ui.onboarding.signup.fragments.SignupPasswordFragment
import ui.onboarding.signup.fragments.SignupVerificationFragment
import ui.onboarding.signup.model.UserCompanion
import ui.util.CapshotToast
import ui.util.ToastUtils
import ui.util.UiUtils
import ui.widgets.fragment.BSPasswordFragment

import util.exts.getColorCompat
import util.exts.getDrawableCompat
import util.exts.onKeyboardDone
import util.exts.setTextColorNullSafe
import util.exts.string

import data.dao.UserDao

class ChangePasswordFragment : Fragment() {
    lateinit var binding: ChangePasswordBinding
    /**
     * Stays false until the first save attempt. While it is false, validation still updates the
     * button and changedPassword but shows no red hints, so errors do not appear while the user is
     * first typing. No code here sets it back to false.
     */
    var passTouched = false
    /**
     * The overlay verification fragment opened after a code request succeeds. Non-null means there
     * is an entry on the child back stack that must be popped when verification passes.
     */
    var bsVerificationScreen: SignupVerificationFragment? = null

    /**
     * Null unless the latest validation accepted the new password and its confirmation. It is
     * cleared at the start of every handlePasswordChange call, and handleDone sends a request only
     * when it is non-null.
     */
    private var changedPassword: String? = null

    /**
     * Scoped to this fragment. It is bound into the layout and read for isPasswordSet when
     * deciding whether the current password is required.
     */
    lateinit var viewModel: ChangePasswordViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.change_password, container, false)
        // Lets LiveData expressions in the layout refresh while this fragment is active.
        binding.lifecycleOwner = this

        viewModel = ViewModelProviders.of(this).get(ChangePasswordViewModel::class.java)
        binding.viewModel = viewModel

        // Both watchers call the same check, so typing in the confirmation field can flip a
        // mismatch into an accepted password and back.
        binding.changedPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                handlePasswordChange()
            }

        })

        binding.confirmChangedPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                handlePasswordChange()
            }

        })

        binding.saveBtn.setOnClickListener {
            handleDone()
        }

        // Finds the stored user with a non-null assertion, so this throws if no user record is
        // stored.
        binding.forgotPasswordBtn.setOnClickListener {
            val userCompanion = UserCompanion()
            val me = UserDao.findMe()!!

            // When both contacts exist, the activity asks which one to use and the callback fills
            // only that field. A stored phone is split into its number and its country code; toInt
            // throws if the code part is not numeric.
            if (me.email != null && me.phone != null) {
                (activity as MainActivity).pickVerificationMethod { verifyBy ->
                    when (verifyBy) {
                        VerifyBy.Email -> {
                            userCompanion.email = me.email!!
                        }
                        VerifyBy.Phone -> {
                            val myPhone = me.phone!!
                            userCompanion.phone = UserCompanion.PhoneWithCode(myPhone).phoneNumberOnly
                            userCompanion.countryCode = UserCompanion.PhoneWithCode(myPhone).countryCode.toInt()
                        }
                    }
                    sendVerificationCode(userCompanion)
                }
            } else if (me.email != null) {
                userCompanion.email = me.email!!
                sendVerificationCode(userCompanion)
            } else if (me.phone != null) {
                val myPhone = me.phone!!
                userCompanion.phone = UserCompanion.PhoneWithCode(myPhone).phoneNumberOnly
                userCompanion.countryCode = UserCompanion.PhoneWithCode(myPhone).countryCode.toInt()
                sendVerificationCode(userCompanion)
            } else {
                // With neither contact, the user sees a toast and no request is sent.
                CapshotToast.show(context, "Invalid state, email and phone missing from me")
                return@setOnClickListener
            }
        }

        requireActivity().let {
            // This view model is taken from the activity, so it is shared with other fragments of
            // the same activity. Steps they post to onVerificationNext reach this screen.
            // Observing with viewLifecycleOwner removes the observer when this view is destroyed.
            val mainViewModel: MainViewModel = ViewModelProviders.of(it).get(MainViewModel::class.java)
            mainViewModel.onVerificationNext.observe(viewLifecycleOwner, Observer {
                when (it) {
                    UserInfoActivity.ScreenType.Verification -> {
                        // Verification passed: close the verification screen and ask for the new password
                        if (bsVerificationScreen != null) {
                            // Removes the overlay that onNext added with addToBackStack, so the
                            // verification screen closes before the password sheet opens.
                            childFragmentManager.popBackStack()
                        }
                        bsVerificationScreen = null

                        BSPasswordFragment().apply {
                            this.show(this@ChangePasswordFragment.requireActivity().supportFragmentManager, null)
                        }
                    }
                    UserInfoActivity.ScreenType.Password -> {
                        // New password saved
                        binding.changedSuccessFullyText.visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }
            })
        }
        binding.changedPassword.onKeyboardDone { handleDone() }
        binding.confirmChangedPassword.onKeyboardDone { handleDone() }
        binding.backBtn.setOnClickListener {
            requireActivity().onBackPressed()
        }

        return binding.root
    }
    /**
     * The two contact channels offered when the user has both an email and a phone.
     */
    enum class VerifyBy {
        Phone, Email
    }

    /**
     * Puts the companion on the activity and copies its contacts into the shared user-info view
     * model. phoneToVerify is reset first so a phone from an earlier attempt is not reused. The
     * phone is rebuilt from its number and country code into the formatted form sent to the
     * server. Each companion built here carries exactly one contact, so the request targets one
     * channel.
     */
    private fun sendVerificationCode(userCompanion: UserCompanion) {
        (activity as MainActivity).userCompanion = userCompanion
        val userInfoViewModel = (activity as MainActivity).userInfoViewModel
        userInfoViewModel.emailToVerify = userCompanion.email
        userInfoViewModel.phoneToVerify = null
        if (userCompanion.phone != null) {
            userInfoViewModel.phoneToVerify = UserCompanion.PhoneWithCode(
                userCompanion.phone!!,
                userCompanion.countryCode!!.toString()
            ).getFormatted()
        }
        userInfoViewModel.currentMode = UserInfoActivity.UserInfoIntent.Update
        UserService.sendVerificationCode(
            userInfoViewModel.phoneToVerify,
            userInfoViewModel.emailToVerify,
            object : io.reactivex.Observer<String> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {}

                // Each reply replaces whatever is in the overlay container with a fresh
                // verification fragment and pushes a back-stack entry for it.
                override fun onNext(t: String) {
                    // A reply after the user has left the screen opens nothing.
                    if (!isAdded) return
                    bsVerificationScreen = SignupVerificationFragment()

                    val ft = childFragmentManager.beginTransaction()
                    ft.replace(
                        R.id.overlayFragment,
                        bsVerificationScreen!!
                    ).addToBackStack(null).commit()
                }

                // The error text is chosen by which contact was used. It is skipped when the
                // fragment is no longer attached to a context.
                override fun onError(e: Throwable) {
                    context?.let {
                        val message: String = if (userInfoViewModel.phoneToVerify != null) {
                            "Could not a verification code. Please check phone number"
                        } else {
                            "Could not a verification code. Please check email"
                        }
                        CapshotToast.show(it, message)

                    }
                }

            })
    }

    /**
     * Marks the form touched and validates again before reading changedPassword. This makes any
     * hints visible and makes sure the stored value matches the fields as they are now.
     */
    private fun handleDone() {
        UiUtils.hideKeyboard(binding.root)

        passTouched = true
        handlePasswordChange()

        fun goToNext() {
            val currentPassword = binding.currentPasswordEditText.text.toString()
            when {
                // A blank current password is rejected locally only when the account already has a
                // password. Otherwise the current password is sent as typed, even if it is empty.
                viewModel.isPasswordSet && currentPassword.isBlank() -> {
                    binding.messageText.visibility = View.VISIBLE
                    binding.messageText.text = string(R.string.enter_a_valid_password)
                }
                // When validation rejected the new password or the two fields differ, this branch
                // is skipped and nothing is sent. The hint set by handlePasswordChange is then the
                // only feedback.
                changedPassword != null -> {
                    AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.ChangePassword)

                    UserService.changePassword(
                        currentPassword,
                        changedPassword!!,
                        object : io.reactivex.Observer<ChangePasswordServerResponseType> {
                            override fun onComplete() {}

                            override fun onSubscribe(d: Disposable) {}

                            override fun onNext(res: ChangePasswordServerResponseType) {
                                // Success shows the success text and hides any earlier message. A
                                // wrong current password shows the wrong_password text. Any other
                                // response type leaves the screen unchanged.
                                when (res) {
                                    ChangePasswordServerResponseType.Success -> {
                                        binding.changedSuccessFullyText.visibility = View.VISIBLE
                                        binding.messageText.text = ""
                                        binding.messageText.visibility = View.GONE
                                    }
                                    ChangePasswordServerResponseType.PasswordWrongFailure -> {
                                        binding.messageText.visibility = View.VISIBLE
                                        binding.messageText.text = this@ChangePasswordFragment.string(
                                            R.string.wrong_password
                                        )
                                    }
                                    else -> {
                                    }
                                }
                            }

                            override fun onError(e: Throwable) {
                                // Network or server failures only show a generic toast, and both
                                // fields keep their contents.
                                ToastUtils.somethingWentWrong(this@ChangePasswordFragment.context)
                            }
                        })
                }
            }
        }
        goToNext()
    }

    /**
     * The strength state comes only from the new password. The confirmation is compared only in
     * the TooEasy and Clean cases. Each call first hides the success text and the hint, so stale
     * messages disappear as soon as the user edits a field.
     */
    private fun handlePasswordChange() {
        changedPassword = null

        val password = binding.changedPassword.text.toString()
        val confirmPassword = binding.confirmChangedPassword.text.toString()
        binding.changedSuccessFullyText.visibility = View.GONE
        binding.badPasswordHint.visibility = View.GONE
        val passwordState = SignupPasswordFragment.getPaswordState(password)

        when (passwordState) {
            // An empty field shows no hint and does not call setCanGoNext, so the button keeps its
            // previous colour while changedPassword stays null.
            SignupPasswordFragment.PasswordState.Empty -> {
                val passTouched = this.passTouched
            }
            SignupPasswordFragment.PasswordState.Blank -> {
                if (passTouched) {
                    binding.badPasswordHint.setTextColorNullSafe(context?.getColorCompat(R.color.capshot_red))
                    binding.badPasswordHint.text = string(R.string.password_cannot_be_left_blank)
                    binding.badPasswordHint.visibility = View.VISIBLE
                }
                setCanGoNext(false)
            }
            SignupPasswordFragment.PasswordState.HasSpaces -> {
                if (passTouched) {
                    binding.badPasswordHint.setTextColorNullSafe(context?.getColorCompat(R.color.capshot_red))
                    binding.badPasswordHint.text = string(R.string.password_cannot_contain_spaces)
                    binding.badPasswordHint.visibility = View.VISIBLE
                }
                setCanGoNext(false)
            }
            SignupPasswordFragment.PasswordState.TooSmall -> {
                if (passTouched) {
                    binding.badPasswordHint.setTextColorNullSafe(context?.getColorCompat(R.color.capshot_red))
                    binding.badPasswordHint.text = string(R.string.add_more_characters_and_number)
                    binding.badPasswordHint.visibility = View.VISIBLE
                }
                setCanGoNext(false)
            }
            // A TooEasy password is accepted like a Clean one once both fields match. For example,
            // with the confirmation one character short the button turns grey; typing that
            // character makes the fields equal, and changedPassword is set.
            SignupPasswordFragment.PasswordState.TooEasy -> {
                if (password != confirmPassword) {
                    if (passTouched) {
                        binding.badPasswordHint.setTextColorNullSafe(context?.getColorCompat(R.color.capshot_red))
                        binding.badPasswordHint.text = string(R.string.passwords_do_not_match)
                        binding.badPasswordHint.visibility = View.VISIBLE
                    }
                    setCanGoNext(false)
                } else {
                    if (passTouched) {
                        binding.badPasswordHint.text = ""
                        binding.badPasswordHint.setTextColorNullSafe(context?.getColorCompat(R.color.capshot_orange))
                    }
                    setCanGoNext(true)
                    changedPassword = confirmPassword
                }
            }
            SignupPasswordFragment.PasswordState.Clean -> {
                if (password != confirmPassword) {
                    if (passTouched) {
                        binding.badPasswordHint.text = string(R.string.passwords_do_not_match)
                        binding.badPasswordHint.setTextColorNullSafe(context?.getColorCompat(R.color.capshot_red))
                        binding.badPasswordHint.visibility = View.VISIBLE
                    }
                    setCanGoNext(false)
                } else {
                    setCanGoNext(true)
                    changedPassword = confirmPassword
                }
            }
        }
    }

    /**
     * Only the background changes. The button stays clickable, and handleDone decides what to send
     * through changedPassword.
     */
    fun setCanGoNext(canGoNext: Boolean) {
        if (canGoNext) {
            binding.saveBtn.background = context?.getDrawableCompat(R.drawable.red_circle)
        } else {
            binding.saveBtn.background = context?.getDrawableCompat(R.drawable.greycc_circle)
        }
    }
}
