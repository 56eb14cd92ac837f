/*
 * Drives the login screen. It checks the email, username or phone the user entered, sends it with
 * the password through LoginViewModel, and reacts to the LiveData result by opening MainActivity
 * or showing an error. It also runs a forgot-password flow as a stack of overlay fragments:
 * contact entry, then verification, then a new password. Those fragments share userCompanion and
 * countryCode with this activity through the VerificationController and UserInfoController
 * interfaces. The flow ends in UserService.forgotPassword. The pending login request is cancelled
 * in onStop.
 */
package ui.onboarding.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders

import base.BaseActivity

import data.dao.UserDao
import data.model.utils.CountryCode
import data.providers.utils.CountryCodeProvider
import data.util.DataIntegrity

import belvalia.capshot.R
import belvalia.capshot.databinding.LoginScreenBinding

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import network.user.UserService

import retrofit2.HttpException

import ui.main.MainActivity
import ui.onboarding.signup.UserInfoActivity
import ui.onboarding.signup.UserInfoViewModel
import ui.onboarding.signup.fragments.SignupEmailOrPhoneFragment
import ui.onboarding.signup.fragments.SignupPasswordFragment
import ui.onboarding.signup.fragments.SignupVerificationFragment
import ui.onboarding.signup.model.UserCompanion
import ui.util.CapshotToast
import ui.util.UiUtils
import ui.widgets.controller.UserInfoController
import ui.widgets.controller.VerificationController
import ui.widgets.fragment.CountryCodesListFragment

import util.exts.getColorCompat
import util.exts.observeFinalNew
import util.exts.onKeyboardDone
import util.exts.setBackground

class LoginActivity : BaseActivity(), VerificationController, UserInfoController {
    lateinit var binding: LoginScreenBinding
    /**
     * Set before a login request is sent and cleared only on an error result or in onResume. While
     * it is true, handleLogin ignores further taps, so only one request is in flight.
     */
    var isWaitingForResponse = false;
    private lateinit var loginViewModel: LoginViewModel

    /**
     * Holds the last fragment passed to setOverlayFragment. removeCurrentOverlay force-unwraps it,
     * so an overlay must have been shown before any removal path runs.
     */
    var currentOverlayFragment: Fragment? = null
    override lateinit var userInfoViewModel: UserInfoViewModel
    /**
     * Collects the forgot-password inputs across the overlay fragments. handleForgotPassword
     * replaces it with a fresh instance so earlier entries don't carry into a new attempt.
     */
    override var userCompanion: UserCompanion = UserCompanion()
    /**
     * Shared with the country picker through UserInfoController. onCreate observes it to refresh
     * the shown code and seeds it with the provider default.
     */
    override val countryCode = MutableLiveData<CountryCode>()
    override val verificationType: VerificationType = VerificationType.ForgotPassword
    lateinit var countryCodesListFragment: Fragment

    /**
     * Advances the forgot-password flow: SignupEmailPhone leads to verification, Verification
     * leads to the new-password screen, and Password submits the change. Any other screen type
     * reaches assert(false), which throws only when JVM assertions are enabled.
     */
    override fun goNext(screenType: UserInfoActivity.ScreenType) {
        when (screenType) {
            UserInfoActivity.ScreenType.SignupEmailPhone -> {
                setOverlayFragment(
                    SignupVerificationFragment()
                )
            }
            UserInfoActivity.ScreenType.Verification -> {
                setOverlayFragment(
                    SignupPasswordFragment()
                )
            }
            UserInfoActivity.ScreenType.Password -> {
                // Nothing is sent when no password was set. verificationCode is force-unwrapped,
                // so the Verification step must have filled it before this point.
                userCompanion.password?.let {
                    UserService.forgotPassword(
                        userCompanion.verificationCode!!,
                        it,
                        userCompanion.getFullPhone(),
                        userCompanion.email,
                        object : Observer<String> {
                            // Both onComplete and onError remove the overlay, so the password
                            // screen closes whether the change worked or failed.
                            override fun onComplete() {
                                removeCurrentOverlay()
                            }

                            override fun onSubscribe(d: Disposable) {
                            }

                            override fun onNext(t: String) {
                                CapshotToast.show(
                                    this@LoginActivity,
                                    "Password changed successfully"
                                )
                            }

                            override fun onError(e: Throwable) {
                                CapshotToast.show(
                                    this@LoginActivity,
                                    "Could not change password, something went wrong"
                                )
                                removeCurrentOverlay()
                            }
                        })
                }
            }
            else -> assert(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.login_screen)
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = this

        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel::class.java)
        userInfoViewModel.init(UserInfoActivity.UserInfoIntent.LoginOrSignup)

        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)

        // The button and the keyboard done action both call handleLogin. Its isWaitingForResponse
        // check keeps a double trigger from sending two requests.
        findViewById<TextView>(R.id.loginBtn)!!.setOnClickListener {
            handleLogin()
        }

        findViewById<EditText>(R.id.loginPassword)!!.onKeyboardDone {
            handleLogin()
        }

        findViewById<ImageView>(R.id.loginBackBtn)!!.setOnClickListener {
            finish()
        }

        findViewById<View>(R.id.forgotPasswordBtn)!!.setOnClickListener {
            handleForgotPassword()
        }

        // handleLogin reads the visibility of emailUsernameContainer to pick which field to use
        // and whether to send an email/username or a phone number. These toggles are therefore the
        // only switch between the two modes.
        binding.emailBtn.setOnClickListener {
            binding.emailUsernameContainer.visibility = View.VISIBLE
            binding.phoneInputContainer.visibility = View.GONE
            binding.emailBtn.setBackground(R.drawable.red_circle)
            binding.phoneBtn.background = null
            binding.phoneBtn.setTextColor(getColorCompat(R.color.black))
            binding.emailBtn.setTextColor(getColorCompat(R.color.white))
        }

        binding.phoneBtn.setOnClickListener {
            binding.emailUsernameContainer.visibility = View.GONE
            binding.phoneInputContainer.visibility = View.VISIBLE
            binding.phoneBtn.setBackground(R.drawable.red_circle)
            binding.emailBtn.background = null
            binding.phoneBtn.setTextColor(getColorCompat(R.color.white))
            binding.emailBtn.setTextColor(getColorCompat(R.color.black))
        }

        // Hides the keyboard before opening the picker. Adding the transaction to the back stack
        // lets back return to the form.
        binding.countryCodeContainer.setOnClickListener {
            UiUtils.hideKeyboard(binding.root)
            supportFragmentManager.beginTransaction().replace(
                R.id.countryCodeListContainer,
                CountryCodesListFragment()
            ).addToBackStack(null).commit()
        }

        countryCode.observe(this, androidx.lifecycle.Observer {
            it?.let {
                binding.countryCodeText.text = it.number.toString()
            }
        })

        // Seeds a default so a phone login has a code even if the picker is never opened.
        countryCode.value = CountryCodeProvider.getDefault(this)

        binding.loginEmailOrUsername.requestFocus()
        // Posted so the keyboard request runs after onCreate returns and the field is attached.
        binding.loginEmailOrUsername.post {
            UiUtils.showKeyboard(binding.loginEmailOrUsername)
        }
    }

    override fun onResume() {
        super.onResume()
        // If a user record is stored, login has already succeeded, so this screen closes when the
        // user comes back to it. Otherwise the guard is cleared so a stuck request can't block new
        // taps.
        isWaitingForResponse = false
        if (UserDao.findMe() != null)
            finish()
    }

    override fun onStop() {
        super.onStop()
        // Stopping cancels the request, which may leave isWaitingForResponse true. onResume clears
        // it.
        loginViewModel.cancelRequest()
    }

    private fun handleForgotPassword() {
        userCompanion = UserCompanion()
        setOverlayFragment(SignupEmailOrPhoneFragment())
    }

    private fun setOverlayFragment(fragment: Fragment) {
        currentOverlayFragment = fragment
        // commitAllowingStateLoss lets this commit run after state is saved, for example from a
        // network callback. In that case the transaction can be lost on restore.
        supportFragmentManager
            .beginTransaction().replace(
                R.id.overlayFragment,
                currentOverlayFragment!!
            ).addToBackStack(null).commitAllowingStateLoss()
    }

    /**
     * Removes the fragment without popping its back-stack entry.
     */
    private fun removeCurrentOverlay() {
        supportFragmentManager.beginTransaction().remove(
            currentOverlayFragment!!
        ).commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        // The password overlay is removed explicitly, and then the default handling pops the back
        // stack.
        if (currentOverlayFragment is SignupPasswordFragment) {
            removeCurrentOverlay()
        }

        super.onBackPressed()
    }

    private fun handleLogin() {
        if (isWaitingForResponse)
            return

        binding.errorText.visibility = View.GONE
        // The input source follows the visible mode: the email/username field or the phone field.
        val emailOrUsername = if (binding.emailUsernameContainer.visibility == View.VISIBLE)
            binding.loginEmailOrUsername.text.toString().trim()
        else binding.phoneEditText.text.toString().trim()
        val password = binding.loginPassword.text.toString().trim()

        when {
            emailOrUsername.isBlank() -> {
                CapshotToast.show(this, "Please enter email/username")
            }
            // Allows only letters, digits, underscore, dot and @, and applies to phone input too.
            // For example, "john.doe" passes, but "+32 555" fails on the plus and the space and
            // shows "Invalid email/username".
            emailOrUsername.matches(Regex("^[a-zA-Z0-9_.@]*$"))
                    .not() -> {
                CapshotToast.show(this, "Invalid email/username")
            }
            // Only input containing @ goes through the email check. "john_doe" skips it and is
            // later sent as a username.
            emailOrUsername.contains('@') && (DataIntegrity.isValidEmail(emailOrUsername))
                .not() -> {
                CapshotToast.show(this, "Invalid email")
            }
            password.isBlank() -> {
                CapshotToast.show(this, "Please enter a password")
            }
            else -> {
                var email: String? = null
                var username: String? = null
                var phone: String? = null
                if (binding.emailUsernameContainer.visibility == View.VISIBLE) {
                    if (emailOrUsername.contains('@')) {
                        email = emailOrUsername
                    } else {
                        username = emailOrUsername
                    }
                } else {
                    // Combines the number with the selected country code, falling back to the
                    // provider default when countryCode is null.
                    phone = UserCompanion.PhoneWithCode(
                        emailOrUsername,
                        (countryCode.value ?: CountryCodeProvider.getDefault(this)).number.toString()
                    ).getFormatted()
                }

                // Registers the result observer before login is called so the result is caught. On
                // success the guard stays set, and onResume clears it after returning.
                isWaitingForResponse = true;
                loginViewModel.onLogin.observeFinalNew(
                    this,
                    androidx.lifecycle.Observer<LoginViewModel.LoginData?> { data ->
                        if (data != null) {
                            // A null success counts as failure. If both success and err are
                            // absent, nothing is shown and the guard stays set until onResume.
                            if (data.success == true) {
                                CapshotToast.show(this, "Login Success")
                                startActivity(Intent(this, MainActivity::class.java))
                            } else if (data.err != null) {
                                val err = data.err
                                binding.errorText.visibility = View.VISIBLE
                                // 403 means the account is locked after repeated failures
                                if (err is HttpException && err.code() == 403) {
                                    binding.errorText.text = getString(R.string.too_many_failed_attempts)
                                } else {
                                    binding.errorText.text = getString(R.string.invalid_id_or_password)
                                }
                                isWaitingForResponse = false
                            }
                        }
                    }
                )
                loginViewModel.login(applicationContext, email, username, phone, password)
            }
        }
    }

    /**
     * This activity always reports ForgotPassword through verificationType.
     */
    enum class VerificationType {
        ForgotPassword,
        SignUp
    }
}
