/*
 * Runs two flows on one screen: a signup wizard that swaps one step fragment at a time into a
 * container, and a profile edit form that hosts five fragments at once behind a save button. The
 * mode comes from the intent and is stored by UserInfoViewModel. In both modes, entered data
 * collects in a UserCompanion, either copied from Realm or newly created. In edit mode, a changed
 * email or phone is held in the view model as pending: save first requests a code and shows a
 * verification overlay, and verifyDone, cancelNeedToVerify or verificationDismissed clear the
 * pending value. Only then can save validate, upload the picture and send the update.
 */
package ui.onboarding.signup

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import base.CoreActivity

import data.dao.UserDao
import data.model.user.User
import data.model.utils.CountryCode
import data.model.utils.DayMonthYear
import data.providers.utils.CountryCodeProvider
import data.util.Content
import data.util.ContentType
import data.util.RenderParams

import belvalia.capshot.R
import belvalia.capshot.databinding.SignupScreenBinding

import io.reactivex.disposables.Disposable
import io.realm.Realm

import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService
import network.user.UserService

import retrofit2.HttpException

import ui.main.MainActivity
import ui.onboarding.interests.PickInterestsFragment
import ui.onboarding.login.LoginActivity
import ui.onboarding.signup.fragments.FindBuddiesFragment
import ui.onboarding.signup.fragments.SignupBirthdayFragment
import ui.onboarding.signup.fragments.SignupBuddiesListFragment
import ui.onboarding.signup.fragments.SignupEmailOrPhoneFragment
import ui.onboarding.signup.fragments.SignupFullnameFragment
import ui.onboarding.signup.fragments.SignupPasswordFragment
import ui.onboarding.signup.fragments.SignupSelectProfilePicFragment
import ui.onboarding.signup.fragments.SignupUsernameFragment
import ui.onboarding.signup.fragments.SignupVerificationFragment
import ui.onboarding.signup.model.UserCompanion
import ui.util.CapshotToast
import ui.util.ToastUtils
import ui.util.UiUtils
import ui.widgets.controller.DatePickerController
import ui.widgets.controller.GenderSelectController
import ui.widgets.controller.UserInfoController
import ui.widgets.controller.VerificationController
import ui.widgets.fragment.BSGenderSelectFragment

import util.AVUtils
import util.CONTAINS_INFO_INTENT_ARGUMENT_KEY
import util.CONTAINS_SOCIAL_LOGIN_DATA
import util.exts.get10DigitPhone
import util.exts.getCountryCode
import util.exts.getGender
import util.exts.getGenderString
import util.exts.moveCursorToEnd
import util.exts.setTextColorNullSafe

/**
 * The overridden members here satisfy the four controller interfaces. CoreActivity supplies
 * facebookLogin, uploadToS3, onFbPicChose and picTakenMut, which are used below.
 */
class UserInfoActivity : CoreActivity(), VerificationController, UserInfoController, DatePickerController, GenderSelectController {

    override val verificationType = LoginActivity.VerificationType.SignUp
    /**
     * Non-null while the verification overlay opened by the save button is on the back stack.
     * closeVerifyDialog pops it only when this is set, then clears it.
     */
    internal var bsVerificationFragment: SignupVerificationFragment? = null

    /**
     * These lateinit fragments are assigned only in the edit-mode branch of onCreate, so code that
     * reads them must run only when isIntentUpdate is true.
     */
    private lateinit var signupEmailOrPhoneFragment: SignupEmailOrPhoneFragment
    internal lateinit var signupFullnameFragment: SignupFullnameFragment
    internal lateinit var signupBirthdayFragment: SignupBirthdayFragment
    lateinit var binding: SignupScreenBinding

    internal lateinit var signupUsernameFragment: SignupUsernameFragment
    internal lateinit var signupSelectProfilePicFragment: SignupSelectProfilePicFragment


    override lateinit var userInfoViewModel: UserInfoViewModel
    override lateinit var userCompanion: UserCompanion
    /**
     * verificationDismissed sets this to the country of the stored phone when it restores the
     * phone field.
     */
    override val countryCode = MutableLiveData<CountryCode>()

    /**
     * Set once signUp returns a user; onResume then finishes this activity the next time it
     * returns to the foreground.
     */
    private var signupDone = false

    override val onDatePicked: MutableLiveData<DayMonthYear> = MutableLiveData()
    /**
     * Emits the chosen gender code; handleGenderSelect observes it and shows the matching text.
     */
    override val onGenderSelect: MutableLiveData<Int> = MutableLiveData()

    /**
     * The label reads continue while an email or phone is pending and save otherwise;
     * needToVerifyPhoneOrEmail, cancelNeedToVerify and verifyDone switch it.
     */
    private lateinit var updateSaveBtn: TextView

    /**
     * Passed to signupEmailOrPhoneFragment.verifyDone to say which field was just verified.
     */
    enum class CodeVerificationType {
        Email,
        Phone
    }

    /**
     * Update is chosen when the intent carries CONTAINS_INFO_INTENT_ARGUMENT_KEY, LoginOrSignup
     * otherwise, and is handed to the view model.
     */
    enum class UserInfoIntent {
        LoginOrSignup,
        Update
    }

    /**
     * Steps of the signup wizard. UserCompanion.getNextScreen decides their order, and setScreen
     * maps each step to a new fragment.
     */
    enum class ScreenType {
        SignupEmailPhone,
        Verification,
        Fullname,
        Birthday,
        Username,
        Password,
        Profilepic,
        PickInterests,
        FindBuddies,
        BuddiesList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // With a stored user and no edit extra, finish() only schedules closing; the rest of
        // onCreate still runs.
        if (UserDao.findMe() != null) {
            if (!intent.hasExtra(CONTAINS_INFO_INTENT_ARGUMENT_KEY))
                finish()
        }
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.signup_screen)
        binding.lifecycleOwner = this

        updateSaveBtn = findViewById<TextView>(R.id.updateSaveBtn)!!
        // copyFromRealm detaches the stored companion so it stays editable after use closes the
        // Realm. The !! requires one to be stored whenever either extra is present.
        userCompanion = if (intent.hasExtra(CONTAINS_SOCIAL_LOGIN_DATA) || intent.hasExtra(CONTAINS_INFO_INTENT_ARGUMENT_KEY)) {
            Realm.getDefaultInstance().use { realm ->
                realm.copyFromRealm(realm.where(UserCompanion::class.java).findFirst()!!)
            }
        } else {
            UserCompanion()
        }

        // init must run before isIntentUpdate is read, because that getter asks the view model.
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel::class.java)
        userInfoViewModel.init(if (intent.hasExtra(CONTAINS_INFO_INTENT_ARGUMENT_KEY)) {
            UserInfoIntent.Update
        } else {
            UserInfoIntent.LoginOrSignup
        })
        if (!isIntentUpdate) {
            userInfoViewModel.loadInterests()
        }
        binding.viewModel = userInfoViewModel

        if (!isIntentUpdate) {
            // With no argument, getNextScreen gives the first step; the !! requires a non-null
            // step.
            val type = userCompanion.getNextScreen()
            setScreen(type!!)
        } else {
            signupEmailOrPhoneFragment = SignupEmailOrPhoneFragment()
            signupUsernameFragment = SignupUsernameFragment()
            signupBirthdayFragment = SignupBirthdayFragment()
            signupSelectProfilePicFragment = SignupSelectProfilePicFragment()
            signupFullnameFragment = SignupFullnameFragment()
            // All five edit fragments go into their fixed containers in one transaction. They are
            // not added to the back stack, so back does not remove them.
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.userInfoProfilePicFragment, signupSelectProfilePicFragment)
                    .replace(R.id.userInfoFullNameFragment, signupFullnameFragment)
                    .replace(R.id.userInfoBirthdayFragment, signupBirthdayFragment)
                    .replace(R.id.userInfoEmailPhoneFragment, signupEmailOrPhoneFragment)
                    .replace(R.id.userInfoUsernameFragment, signupUsernameFragment)
                    .commit()
            handleBioText()
            handleGenderSelect()
            // The view model signals through this LiveData that the edit form should close.
            userInfoViewModel.onBackPressed.observe(this, Observer {
                if (it == true) {
                    finish()
                }
            })
        }

        // When a Facebook picture is chosen, a login is run and any returned picture URL is posted
        // as the taken picture. The second callback does nothing, and the third shows a generic
        // error toast.
        onFbPicChose.observe(this, Observer {
            if (it == true) {
                facebookLogin(
                        { fbMe ->
                            if (fbMe.profilePicUrl != null) {
                                picTakenMut.value = Content(fbMe.profilePicUrl)
                            }
                        },
                        {},
                        {
                            ToastUtils.somethingWentWrong(this)
                        })
            }
        })

        // Has two branches. While a change is pending it only requests a verification code;
        // otherwise it validates and saves.
        updateSaveBtn.setOnClickListener {
            if (userInfoViewModel.emailToVerify != null || userInfoViewModel.phoneToVerify != null) {
                // Keeps a second overlay from being stacked on one already showing.
                if (bsVerificationFragment?.isVisible == true)
                    return@setOnClickListener
                UserService.sendVerificationCode(userInfoViewModel.phoneToVerify,
                        userInfoViewModel.emailToVerify, object : io.reactivex.Observer<String> {
                    override fun onComplete() {}

                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(res: String) {
                        bsVerificationFragment = SignupVerificationFragment()
                        // addToBackStack lets back or closeVerifyDialog's popBackStack remove the
                        // overlay. commitAllowingStateLoss avoids the exception a plain commit
                        // throws if this callback arrives after state is saved.
                        supportFragmentManager.beginTransaction().replace(R.id.overlayFragment, bsVerificationFragment!!).addToBackStack(null).commitAllowingStateLoss()
                    }

                    override fun onError(e: Throwable) {
                        // Only an HTTP 500 gets an inline message, and phone wins when both are
                        // pending. Any other error leaves the screen unchanged.
                        if (e is HttpException && e.code() == 500) {
                            if (userInfoViewModel.phoneToVerify != null) {
                                val phoneVerifyTextView = findViewById<TextView>(R.id.needToVerifyPhoneText)!!
                                phoneVerifyTextView?.visibility = View.VISIBLE
                                phoneVerifyTextView?.setTextColorNullSafe(ContextCompat.getColor(this@UserInfoActivity, R.color.capshot_red))
                                phoneVerifyTextView?.text = getString(R.string.could_not_send_verification_code_phone)
                            } else {
                                val emailVerifyTextView = findViewById<TextView>(R.id.needToVerifyEmailText)!!
                                emailVerifyTextView?.visibility = View.VISIBLE
                                emailVerifyTextView?.setTextColorNullSafe(ContextCompat.getColor(this@UserInfoActivity, R.color.capshot_red))
                                emailVerifyTextView?.text = getString(R.string.could_not_send_verification_code_email)
                            }
                        }
                    }
                })
            } else {
                // Emitting here makes the observer below recolour the button before validation.
                userInfoViewModel.setCanGo.value = true
                if (!isAllUpdateDataGood()) {
                    CapshotToast.show(this, "Fix errors")
                    return@setOnClickListener
                }

                // Gender is parsed back from the displayed text, which handleGenderSelect and the
                // gender sheet keep current.
                userCompanion.gender = binding.genderText.text.toString().getGender()
                userCompanion.bio = binding.bioEditText.text.toString()
                // The fragments' handleDone calls run in this order before the picture upload and
                // before updateCall sends userCompanion.
                signupFullnameFragment.handleDone()
                signupSelectProfilePicFragment.handleDone()
                signupBirthdayFragment.handleDone()
                signupUsernameFragment.handleDone()
                uploadProfilePicIfNeeded {
                    updateCall()
                }
            }
        }

        // The button is red when all data is valid or a verification is pending, and grey
        // otherwise. For example, with nothing pending and a blank name, isAllUpdateDataGood is
        // false and isPhoneNEmailVerified is true, so it turns grey.
        userInfoViewModel.setCanGo.observe(this, Observer {
            if (it != null) {
                if (isAllUpdateDataGood() || !isPhoneNEmailVerified()) {
                    updateSaveBtn.background = ContextCompat.getDrawable(this, R.color.capshot_red)
                } else {
                    updateSaveBtn.background = ContextCompat.getDrawable(this, R.color.greyCC)
                }
            }
        })
        if (isIntentUpdate) {
            // Posting waits until layout has run, so the scroll to the top is not undone by the
            // first layout.
            binding.root.post {
                binding.editProfileScrollView.scrollTo(0, 0)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (signupDone) {
            finish()
        }
    }

    /**
     * @return true if all data needed to update the user profile is valid.
     */
    fun isAllUpdateDataGood(): Boolean {
        // Returns false rather than throwing when the layout has no full-name field.
        val nameEditText = findViewById<TextView>(R.id.fullNameEditText) ?: return false
        val fullNameGood = nameEditText.text.isNotBlank()
        val ageGood = !signupBirthdayFragment.isAgeError
        val emailPhoneGood = signupEmailOrPhoneFragment.areWeGood()
        val usernameGood = signupUsernameFragment.areWeGood()
        // Any pending email or phone makes the whole form invalid, even when every field is fine.
        val phoneNEmailVerified = isPhoneNEmailVerified()
        return fullNameGood && ageGood && usernameGood && emailPhoneGood && phoneNEmailVerified
    }

    /**
     * True only when neither an email nor a phone change awaits a code.
     */
    private fun isPhoneNEmailVerified() = userInfoViewModel.phoneToVerify == null && userInfoViewModel.emailToVerify == null

    private fun handleGenderSelect() {
        val saveGender = userCompanion.gender
        // A null gender shows an empty field.
        binding.genderText.text = if (saveGender != null) saveGender.getGenderString() else null
        // The bottom sheet reports its choice through onGenderSelect, observed just below.
        binding.genderTextContainer.setOnClickListener {
            val bsSelectGender = BSGenderSelectFragment()
            bsSelectGender.show(supportFragmentManager, null)
        }
        onGenderSelect.observe(this, Observer {
            if (it != null) {
                binding.genderText.text = it.getGenderString()
            }
        })
    }

    private fun handleBioText() {
        binding.bioEditText.setText(userCompanion.bio)
        // The counter shows the current length followed by the suffix string, so a null bio counts
        // as 0 and "hello" shows 5 before it.
        binding.bioCharacterCount.text = "${userCompanion.bio?.length ?: 0}${getString(R.string.one_forty_chars)}"
        binding.bioContainer.setOnClickListener {
            binding.bioEditText.requestFocus()
            // Posting lets the focus change settle before the keyboard is requested.
            binding.bioEditText.post {
                UiUtils.showKeyboard(binding.bioEditText)
            }
        }
        binding.bioEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(bioText: Editable) {
                // Anything past 140 characters is cut; pasting 150 keeps the first 140. The
                // setText re-enters this watcher at exactly 140, so it stops there, and the cursor
                // is moved because setText resets it.
                if (bioText.length > 140) {
                    findViewById<EditText>(R.id.bioEditText)!!.setText(bioText.subSequence(0, 140))
                    val bioEt = findViewById<EditText>(R.id.bioEditText)!!
                    bioEt.moveCursorToEnd()
                }
            }

            override fun onTextChanged(bioText: CharSequence, start: Int, before: Int, count: Int) {
                // This can briefly show a length over 140; the trim in afterTextChanged fires it
                // again with 140.
                binding.bioCharacterCount.text = "${bioText.length}${getString(R.string.one_forty_chars)}"
            }

            override fun beforeTextChanged(bioText: CharSequence, start: Int, count: Int, after: Int) {
                // ignore
            }
        })
    }

    /**
     * Success shows the server's reply and closes the form. An error shows the message and leaves
     * the form open for another try.
     */
    fun updateCall() {
        UserService.updateUser(userCompanion, object : io.reactivex.Observer<String> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(res: String) {
                CapshotToast.show(this@UserInfoActivity, res)
                finish()
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                CapshotToast.show(this@UserInfoActivity, "Error ${e.message}")
            }

            override fun onComplete() {}

        })
    }

    /**
     * Returns the step after screenType. Null means the wizard is finished, so the picture is
     * uploaded before the signup request.
     */
    override fun goNext(screenType: ScreenType) {
        val next = userCompanion.getNextScreen(screenType)
        if (next == null) {
            uploadProfilePicIfNeeded {
                signupCall()
            }
        } else {
            setScreen(next)
        }
    }

    /**
     * Works only when a picture URL is set and not yet uploaded. A thumbnail is generated and
     * uploaded, and the returned URL replaces the local one before onDone runs. Every outcome sets
     * isPhotoUploaded so no retry re-uploads. An upload error clears the URL without calling
     * onDone; a failed thumbnail also clears it but still calls onDone.
     */
    fun uploadProfilePicIfNeeded(onDone: () -> Unit) {
        val progressBar = findViewById<View>(R.id.blockingProgressBar)!!
        if (userCompanion.profilePicUrl.isNullOrEmpty().not() && !userCompanion.isPhotoUploaded) {
            // The thumbnail is told to apply the transform when the stored render params equal the
            // inverted-and-flipped value.
            val isTransformed = userCompanion.profilePicRenderParams == RenderParams.WidthHeightInvertedAndFlipped.value
            progressBar.visibility = View.VISIBLE
            AVUtils.generateThumb(
                    this,
                    true,
                    isTransformed,
                    userCompanion.profilePicUrl!!,
                    { imageUri ->
                        uploadToS3(ContentType.Image, imageUri, onSuccess = {
                            userCompanion.profilePicUrl = it
                            userCompanion.isPhotoUploaded = true
                            onDone()
                            progressBar.visibility = View.GONE
                        }, onError = { errorMsg ->
                            CapshotToast.show(this, errorMsg)
                            userCompanion.profilePicUrl = null
                            userCompanion.isPhotoUploaded = true
                            progressBar.visibility = View.GONE
                        })
                    },
                    {
                        CapshotToast.show(this, "Could not transform image")
                        userCompanion.profilePicUrl = null
                        userCompanion.isPhotoUploaded = true
                        onDone()
                        progressBar.visibility = View.GONE
                    })
        } else {
            onDone()
        }
    }

    /**
     * On success it logs the signup event, sets signupDone and opens MainActivity. The progress
     * bar is hidden on error or completion.
     */
    private fun signupCall() {
        binding.blockingProgressBar.visibility = View.VISIBLE
        UserService.signUp(this, userCompanion, object : io.reactivex.Observer<User> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(currentLoggedInUser: User) {
                AnalyticsService.logFirebaseEvent(applicationContext, AnalyticsEvent.Sign_up)
                signupDone = true
                startActivity(Intent(this@UserInfoActivity, MainActivity::class.java))
            }

            override fun onError(e: Throwable) {
                CapshotToast.show(this@UserInfoActivity, e.message)
                findViewById<View>(R.id.blockingProgressBar)!!.visibility = View.GONE
            }

            override fun onComplete() {
                findViewById<View>(R.id.blockingProgressBar)!!.visibility = View.GONE
            }
        })
    }

    /**
     * Does nothing in edit mode. Each step gets a new fragment whose back stack entry is named
     * after its class, so back returns to the previous step.
     */
    private fun setScreen(screenType: ScreenType) {
        if (isIntentUpdate) {
            return
        }
        val fragment = when (screenType) {
            ScreenType.SignupEmailPhone ->
                SignupEmailOrPhoneFragment()

            ScreenType.Verification ->
                SignupVerificationFragment()

            ScreenType.Fullname ->
                SignupFullnameFragment()

            ScreenType.Birthday ->
                SignupBirthdayFragment()

            ScreenType.Username ->
                SignupUsernameFragment()

            ScreenType.Password ->
                SignupPasswordFragment()

            ScreenType.Profilepic ->
                SignupSelectProfilePicFragment()

            ScreenType.PickInterests ->
                PickInterestsFragment()

            ScreenType.FindBuddies -> FindBuddiesFragment()

            ScreenType.BuddiesList -> SignupBuddiesListFragment()
        }
        supportFragmentManager.beginTransaction()
                .replace(R.id.currentSignupFragmentContainer, fragment)
                .addToBackStack(fragment::class.java.name)
                .commitAllowingStateLoss()
    }

    /**
     * The first super call pops the top fragment. In signup mode, once that empties the stack, a
     * second call finishes the activity; for example, on the first step it pops the only entry and
     * then closes. In edit mode only the overlay sits on the stack, so with it gone the first call
     * already closes the screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (supportFragmentManager.backStackEntryCount == 0) {
            if (!isIntentUpdate) {
                super.onBackPressed()
            }
        }
    }

    /**
     * Valid only after onCreate has called userInfoViewModel.init.
     */
    val isIntentUpdate: Boolean
        get() = userInfoViewModel.isIntentUpdate()

    /**
     * A null argument leaves any earlier pending value in place.
     */
    fun needToVerifyPhoneOrEmail(phoneToVerify: String? = null, emailToVerify: String? = null) {
        if (phoneToVerify != null) {
            userInfoViewModel.phoneToVerify = phoneToVerify
        }
        if (emailToVerify != null) {
            userInfoViewModel.emailToVerify = emailToVerify
        }
        updateSaveBtn.text = getString(R.string.continue_text)
    }

    /**
     * Clears only the flags passed. When nothing remains pending, it restores the save label and
     * closes the overlay, then always re-emits setCanGo to refresh the button.
     */
    fun cancelNeedToVerify(phone: Boolean = false, email: Boolean = false) {
        if (phone) {
            userInfoViewModel.phoneToVerify = null
        }
        if (email) {
            userInfoViewModel.emailToVerify = null
        }
        if (userInfoViewModel.phoneToVerify == null &&
                userInfoViewModel.emailToVerify == null) {
            updateSaveBtn.text = getString(R.string.save)
            closeVerifyDialog()
        }
        userInfoViewModel.setCanGo.value = true
    }

    /**
     * Email is handled before phone, so two pending values need two calls. A verified phone is
     * split into country code and 10-digit number on the companion. If the other value is still
     * pending, isCodeVerified is reset to false.
     */
    fun verifyDone() {
        if (userInfoViewModel.emailToVerify != null) {
            userCompanion.email = userInfoViewModel.emailToVerify
            signupEmailOrPhoneFragment.verifyDone(CodeVerificationType.Email)
            userInfoViewModel.emailToVerify = null
        } else if (userInfoViewModel.phoneToVerify != null) {
            userCompanion.countryCode = userInfoViewModel.phoneToVerify!!.getCountryCode()
            userCompanion.phone = userInfoViewModel.phoneToVerify!!.get10DigitPhone()
            signupEmailOrPhoneFragment.verifyDone(CodeVerificationType.Phone)
            userInfoViewModel.phoneToVerify = null
        }
        if (userInfoViewModel.phoneToVerify == null &&
                userInfoViewModel.emailToVerify == null) {
            updateSaveBtn.text = getString(R.string.save)
        } else {
            userCompanion.isCodeVerified = false
        }
        closeVerifyDialog()
        userInfoViewModel.setCanGo.value = true
    }

    /**
     * Pops one back stack entry, assumed to be the overlay, and forgets the fragment either way.
     */
    private fun closeVerifyDialog() {
        if (bsVerificationFragment != null)
            supportFragmentManager.popBackStack()
        bsVerificationFragment = null
    }

    fun verificationDismissed() {
        // verificationType is always SignUp here, so this only checks for edit mode. The pending
        // field is reverted to the stored user's value, checking phone before email.
        if (isIntentUpdate && verificationType != LoginActivity.VerificationType.ForgotPassword) {
            when {
                userInfoViewModel.phoneToVerify != null -> {
                    val phoneEditText = binding.root.findViewById<EditText>(R.id.phoneEditText)!!
                    val user = UserDao.findMe()!!
                    if (user.phone.isNullOrBlank()) {
                        phoneEditText.setText("")
                    } else {
                        val savedPhone = UserDao.findMe()!!.phone!!
                        // The field gets the number without its code, while the country picker
                        // gets the stored code.
                        phoneEditText.setText(UserCompanion.PhoneWithCode(savedPhone).phoneNumberOnly)
                        countryCode.value = CountryCodeProvider.getFromCode(this, savedPhone.getCountryCode())
                    }
                    phoneEditText.clearFocus()
                    cancelNeedToVerify(phone = true)
                }

                userInfoViewModel.emailToVerify != null -> {
                    val emailEditText = binding.root.findViewById<EditText>(R.id.emailEditText)!!
                    emailEditText.setText(UserDao.findMe()!!.email)
                    emailEditText.clearFocus()
                    cancelNeedToVerify(email = true)
                }
            }
        }
        // Hides the keyboard in every mode, including when nothing was reverted.
        UiUtils.hideKeyboard(binding.root)
    }
}
