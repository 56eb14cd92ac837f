/*
 * Collects either an email address or a phone number with a country code during signup,
 * forgot-password or profile update. It checks each edit locally, skips the server when the value
 * matches the stored user, and otherwise asks UserService whether the value is acceptable. The
 * text handlers reset and then set validEmail and validPhone, which are the state shared with
 * areWeGood and HandleDoneRunnable. handleDone shows progress and, 500 ms later,
 * HandleDoneRunnable rebuilds the chosen contact, writes it into the controller's userCompanion
 * and calls goNext. The host activity is cast to UserInfoController, VerificationController and,
 * in update paths, UserInfoActivity.
 */
package ui.onboarding.signup.fragments

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import data.dao.UserDao
import data.model.network.signup.ValidateResponse
import data.model.utils.CountryCode
import data.providers.utils.CountryCodeProvider
import data.util.DataIntegrity

import belvalia.capshot.R
import belvalia.capshot.databinding.EmailphoneScreenBinding

import io.reactivex.disposables.Disposable

import network.NetworkModule
import network.user.UserService

import ui.onboarding.login.LoginActivity
import ui.onboarding.signup.FormFragment
import ui.onboarding.signup.UserInfoActivity
import ui.onboarding.signup.UserInfoViewModel
import ui.onboarding.signup.model.UserCompanion
import ui.util.FontUtils
import ui.util.UiUtils
import ui.widgets.controller.UserInfoController
import ui.widgets.controller.VerificationController
import ui.widgets.fragment.CountryCodesListFragment
import ui.widgets.fragment.WebviewFragment

import util.exts.containsDigitsOnly
import util.exts.getColorCompat
import util.exts.getDrawableCompat
import util.exts.getStringSafe
import util.exts.moveCursorToEnd
import util.exts.onKeyboardDone
import util.exts.putUrlToBundle
import util.exts.setTextColorNullSafe

/**
 * A null validEmail or validPhone means the text now in that field has not been confirmed by the
 * server. Each handler nulls its field before checking, so an early return always leaves that
 * value unconfirmed.
 */
class SignupEmailOrPhoneFragment : FormFragment() {

    /**
     * Dialing number whose code is shown next to the phone field. It is used both to format the
     * number sent to the server and to compare against the stored user. Phone checks force-unwrap
     * it, so onCreateView sets it before any watcher can fire.
     */
    var selectedCountryCode: Int? = null
    /**
     * Both lateinit views are assigned at the start of onCreateView; the watchers and
     * HandleDoneRunnable read them, so none of them may run before that.
     */
    lateinit var binding: EmailphoneScreenBinding
    lateinit var fragmentView: View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate<EmailphoneScreenBinding>(
            inflater,
            R.layout.emailphone_screen,
            container,
            false
        )
        binding.lifecycleOwner = this
        // The as cast throws ClassCastException if the host does not implement UserInfoController.
        val intent = (activity as UserInfoController)
        val viewModel = intent.userInfoViewModel

        binding.viewModel = viewModel

        fragmentView = binding.root
        init(fragmentView)

        // Returning null here leaves the fragment without a view when no verification controller
        // is attached.
        val verificationController = getVerificationController()
            ?: // means something went wrong
            return null

        // Once the code is verified, signup and forgot-password skip this screen by popping it.
        // Update mode keeps the screen so the user can still edit contacts. The view is still
        // returned so the fragment stays valid until the pop runs.
        if (verificationController.userCompanion.isCodeVerified == true &&
            viewModel.currentMode != UserInfoActivity.UserInfoIntent.Update
        ) {
            // if already number verified then just skip this screen completely
            activity!!.supportFragmentManager.popBackStack()
            return fragmentView
        }

        // todo optimize it as there are too much variables
        val emailBtn = fragmentView.findViewById<TextView>(R.id.emailBtn)!!
        val phoneBtn = fragmentView.findViewById<TextView>(R.id.phoneBtn)!!
        val phoneInputContainer = fragmentView.findViewById<View>(R.id.phoneInputContainer)!!
        val emailInputContainer = fragmentView.findViewById<View>(R.id.emailInputContainer)!!
        val countryCodeContainer: View = fragmentView.findViewById<View>(R.id.countryCodeContainer)!!
        // The watcher callback hands over the new text as a String, and the handler runs the whole
        // local and server check on it.
        binding.emailEditText.addTextChangedListener(ThrottledWatcherOne(this, viewModel) {
            handleEmailTextChanged(it, viewModel)
        })
        binding.phoneEditText.addTextChangedListener(ThrottledWatcherThree(this, viewModel) {
            handlePhoneTextChanged(it, viewModel)
        })

        // The keyboard Done action on both fields and the Next button all go through handleDone,
        // so every submission gets the same delayed, validated path.
        binding.emailEditText.onKeyboardDone {
            handleDone()
        }

        binding.phoneEditText.onKeyboardDone {
            handleDone()
        }

        fragmentView.findViewById<View>(R.id.signupNextBtn)!!.setOnClickListener {
            handleDone()
        }

        // Switching to phone clears userCompanion.email so only one contact type is carried
        // forward. It then re-runs the phone check so validPhone and the Next state match whatever
        // text is already in the phone field.
        phoneBtn.setOnClickListener {
            phoneBtn.setTextColorNullSafe(context?.getColorCompat(R.color.white))
            phoneBtn.background = context?.getDrawableCompat(R.drawable.red_circle)
            emailBtn.setTextColorNullSafe(context?.getColorCompat(R.color.black))
            emailBtn.background = null
            emailInputContainer.visibility = View.GONE
            phoneInputContainer.visibility = View.VISIBLE
            verificationController.userCompanion.email = null
            binding.phoneEditText.requestFocus()
            UiUtils.showKeyboard(binding.phoneEditText)
            handlePhoneTextChanged(binding.phoneEditText.text.toString(), viewModel)
        }

        // Mirror of the phone tab: it clears userCompanion.phone and re-checks the existing email
        // text.
        emailBtn.setOnClickListener {
            emailBtn.setTextColorNullSafe(context?.getColorCompat(R.color.white))
            emailBtn.background = context?.getDrawableCompat(R.drawable.red_circle)
            phoneBtn.setTextColorNullSafe(context?.getColorCompat(R.color.black))
            phoneBtn.background = null
            phoneInputContainer.visibility = View.GONE
            emailInputContainer.visibility = View.VISIBLE
            verificationController.userCompanion.phone = null
            binding.emailEditText.requestFocus()
            UiUtils.showKeyboard(binding.emailEditText)
            handleEmailTextChanged(binding.emailEditText.text.toString(), viewModel)
        }

        // One picker instance serves every click. It replaces whatever is in
        // countryCodeListContainer and is added to the back stack so Back closes it. The chosen
        // code comes back through verificationController.countryCode, observed below.
        val countryCodesListFragment = CountryCodesListFragment()
        countryCodeContainer.setOnClickListener {
            UiUtils.hideKeyboard(fragmentView)
            activity!!.supportFragmentManager.beginTransaction()
                .replace(R.id.countryCodeListContainer, countryCodesListFragment)
                .addToBackStack(null)
                .commit()
        }
        val countryCodeTextView = fragmentView.findViewById<TextView>(R.id.countryCodeText)!!

        // The stored code is looked up again to get its display form. The lookup result is
        // force-unwrapped, so a stored number the provider does not know throws here.
        if (verificationController.userCompanion.countryCode != null) {
            // means user is comming back to signup flow after verifiying number.
            val countryCode =
                CountryCodeProvider.getFromCode(
                    context,
                    verificationController.userCompanion.countryCode!!
                )!!
            setCountryCodeText(countryCodeTextView, countryCode)
            selectedCountryCode = verificationController.userCompanion.countryCode!!

        } else {
            // started signup flow
            val defaultCountryCode: CountryCode = CountryCodeProvider.getDefault(context)
            setCountryCodeText(countryCodeTextView, defaultCountryCode)
            selectedCountryCode = defaultCountryCode.number
        }

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. A
        // new code changes the formatted number, so the same digits are checked again. For
        // example, the same digits under code 1 and then code 44 need two separate availability
        // checks.
        verificationController.countryCode.observe(this.viewLifecycleOwner, Observer {
            if (it != null) {
                setCountryCodeText(countryCodeTextView, it)
                selectedCountryCode = it.number

                // trigger change and validate to true only if stricuture is valid
                handlePhoneTextChanged(binding.phoneEditText.text.toString(), viewModel)
            }
        })


        // In signup and forgot-password, a stored email wins over a stored phone. callOnClick
        // selects the matching tab, which also re-validates. With neither stored, the phone field
        // gets focus, and the keyboard is shown in post so it opens after the view is attached.
        val email = verificationController.userCompanion.email
        if (viewModel.currentMode != UserInfoActivity.UserInfoIntent.Update) {
            when {
                email != null -> {
                    // comming back to signup in backstack
                    binding.emailEditText.setText(email)
                    emailBtn.callOnClick()
                }
                verificationController.userCompanion.phone != null -> {
                    // comming back to signup in backstack
                    val phone = verificationController.userCompanion.phone!!
                    binding.phoneEditText.setText(phone.toString())
                    phoneBtn.callOnClick()
                }
                else -> {
                    binding.phoneEditText.requestFocus()
                    binding.phoneEditText.post {
                        UiUtils.showKeyboard(binding.phoneEditText)
                    }
                }
            }
        } else {
            // Update mode shows every stored contact at once and does not switch tabs; setText
            // still fires the text watchers, so each prefilled value is checked.
            if (email != null) {
                binding.emailEditText.setText(email)
                emailInputContainer.visibility = View.VISIBLE
            }
            if (verificationController.userCompanion.phone != null) {
                val phone = verificationController.userCompanion.phone!!
                binding.phoneEditText.setText(phone.toString())
                phoneInputContainer.visibility = View.VISIBLE
            }
        }

        // Only update mode changes the typeface of the phone input and the country code label.
        when (viewModel.currentMode) {
            UserInfoActivity.UserInfoIntent.Update -> {
                binding.phoneEditText.typeface = FontUtils.getWorkSansMed(context!!)
                countryCodeTextView.typeface = FontUtils.getWorkSansMed(context!!)
            }
            else -> {
            }
        }

        // Only VerificationType.SignUp uses the resource title; any other type gets the fixed
        // forgot-password text.
        fragmentView.findViewById<TextView>(R.id.headerText)!!.text =
            if (verificationController.verificationType == LoginActivity.VerificationType.SignUp)
                getStringSafe(R.string.sign_up_with)
            else "Forgot Password"

        // The policy disclaimer is shown only for a fresh signup, never in update mode or
        // forgot-password.
        fragmentView.findViewById<TextView>(R.id.signupDisclaimerText)!!.visibility =
            if (viewModel.currentMode == UserInfoActivity.UserInfoIntent.Update ||
                verificationController.verificationType == LoginActivity.VerificationType.ForgotPassword
            ) View.GONE
            else View.VISIBLE

        val string =
            context?.resources?.getString(R.string.signup_policy) ?: "By signing up, you confirm that you agree to our <b>Terms of Use</b> and have read and understood our <b>Privacy Policy</b>. SMS fee may apply."
        // Html.fromHtml renders the bold tags and drops them, so the spannable holds plain display
        // text.
        val ss1 = SpannableString(Html.fromHtml(string))
        // The terms label must appear word for word in the rendered disclaimer. indexOf takes the
        // first match, and a miss gives -1, which setSpan rejects.
        val tosStr = getStringSafe(R.string.terms_of_use) ?: "Terms of Use"
        // Tapping the terms link hides both keyboards and opens the terms URL in a web view. The
        // web view goes into the same overlay container as the country picker and is added to the
        // back stack.
        val clickableSpan1 = object : ClickableSpan() {
            override fun onClick(textView: View) {
                UiUtils.hideKeyboard(binding.emailEditText)
                UiUtils.hideKeyboard(binding.phoneEditText)
                val webView = WebviewFragment()
                webView.putUrlToBundle(NetworkModule.tncLink)
                activity!!.supportFragmentManager.beginTransaction()
                    .replace(R.id.countryCodeListContainer, webView).addToBackStack(null).commit()
            }

            // Drops the link underline and uses the accent colour, or plain red when no context is
            // attached.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = context?.getColorCompat(R.color.capshot_red) ?: Color.RED
            }
        }
        // span positions are taken from the rendered text, which no longer holds the html tags
        ss1.setSpan(
            clickableSpan1, ss1.indexOf(tosStr), ss1.indexOf(tosStr)
                    + tosStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        // Same first-match lookup rule as the terms label applies to the privacy label.
        val policyStr = getStringSafe(R.string.privacy_policy) ?: "Privacy Policy"
        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(textView: View) {
                UiUtils.hideKeyboard(binding.emailEditText)
                UiUtils.hideKeyboard(binding.phoneEditText)
                val webView = WebviewFragment()
                webView.putUrlToBundle(NetworkModule.privacyPolcyLink)
                activity!!.supportFragmentManager.beginTransaction()
                    .replace(R.id.countryCodeListContainer, webView).addToBackStack(null).commit()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = context?.getColorCompat(R.color.capshot_red) ?: Color.RED
            }
        }
        ss1.setSpan(
            clickableSpan2, ss1.indexOf(policyStr), ss1.indexOf(policyStr)
                    + policyStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Separate span objects are needed because one span instance can sit at only one range in
        // a spannable. The font family span is added over each link label with no flags.
        val boldStyleTos = TypefaceSpan("work_sans_semibold")
        ss1.setSpan(
            boldStyleTos, ss1.indexOf(tosStr), ss1.indexOf(tosStr)
                    + tosStr.length, 0
        )

        val boldStylePolicy = TypefaceSpan("work_sans_semibold")
        ss1.setSpan(
            boldStylePolicy, ss1.indexOf(policyStr), ss1.indexOf(policyStr)
                    + policyStr.length, 0
        )

        binding.signupDisclaimerText.setText(ss1)
        // A transparent highlight removes the tint on a tapped link. LinkMovementMethod is what
        // routes touches to the ClickableSpans; without it the links do nothing.
        binding.signupDisclaimerText.highlightColor = Color.TRANSPARENT
        binding.signupDisclaimerText.movementMethod = LinkMovementMethod.getInstance()

        return fragmentView
    }

    /**
     * Checks run in this order: empty, then format, then equal to the companion email, then equal
     * to the local user's email, and only then the server. The on-screen notices appear only in
     * update mode, except for the server's "taken" result and its errors.
     */
    private fun handleEmailTextChanged(it: String, viewModel: UserInfoViewModel) {
        val verificationController = getVerificationController()
            ?: return

        validEmail = null
        binding.emailTakenText.visibility = View.GONE
        binding.phoneTakenText.visibility = View.GONE
        binding.needToVerifyEmailText.visibility = View.GONE
        // Empty input always blocks Next. In update mode the empty-email notice is skipped when
        // the stored user still has a phone, since one contact is enough.
        if (it.isEmpty()) {
            setCanGoNext(false)
            if (isUpdateMode(viewModel)) {
                // now search
                val user = UserDao.findMe()
                if (user != null && !user.phone.isNullOrBlank()) {
                    // then do not show no email in valid state
                    return
                }

                binding.needToVerifyEmailText.visibility = View.VISIBLE
                binding.needToVerifyEmailText.setTextColorNullSafe(context?.getColorCompat(R.color.capshot_red))
                binding.needToVerifyEmailText.text =
                    getStringSafe(R.string.email_cannot_be_empty)
            }
            return
        }

        // An address failing DataIntegrity.isValidEmail blocks Next and never reaches the server.
        val isValidt = DataIntegrity.isValidEmail(it)
        if (!isValidt) {
            setCanGoNext(false)
            // email is invalid now just show red name in error letters
            if (isUpdateMode(viewModel)) {
                binding.needToVerifyEmailText.visibility = View.VISIBLE
                binding.needToVerifyEmailText.setTextColorNullSafe(context?.getColorCompat(R.color.capshot_red))
                binding.needToVerifyEmailText.text = getStringSafe(R.string.invalid_email_id)
            }
            return
        }

        // email is valid now
        if (isUpdateMode(viewModel) && verificationController.userCompanion.email == it) {
            binding.needToVerifyEmailText.visibility = View.GONE
            (activity as UserInfoActivity).cancelNeedToVerify(false, true)

            setCanGoNext(true)
            return
        }

        // db call
        if (isUpdateMode(viewModel) && isMyEmail(it)) {
            // user already existing email now type as my email again then
            binding.needToVerifyEmailText.visibility = View.GONE
            (activity as UserInfoActivity).cancelNeedToVerify(false, true)

            setCanGoNext(true)
            return
        }

        // Progress stays shown until onComplete or onError calls doneProgressing.
        setProgressing(fragmentView) // progress again

        // network call
        if (isUpdateMode(viewModel)) {
            binding.needToVerifyEmailText.visibility = View.VISIBLE
            binding.needToVerifyEmailText.setTextColorNullSafe(context?.getColorCompat(R.color.capshot_orange))
            binding.needToVerifyEmailText.text = getStringSafe(R.string.checking)
        }
        // check email is available
        UserService.validateEmailOrPhoneIsAvailable(
            null,
            it,
            object : io.reactivex.Observer<ValidateResponse> {
                override fun onComplete() {
                    doneProgressing(fragmentView)
                }

                override fun onNext(res: ValidateResponse) {
                    // Here "exists" means acceptable. SignUp needs an unused address (res.exists
                    // false gives true), while other types need an existing one (res.exists true
                    // gives true).
                    val exists = if (verificationController.verificationType == LoginActivity.VerificationType.SignUp)
                        !res.exists
                    else
                        res.exists

                    if (exists) {
                        // The server's returned form of the address replaces the typed text and
                        // becomes validEmail. The cursor is moved to the end after the
                        // replacement.
                        validEmail = res.email!!
                        binding.emailEditText.setText(validEmail)
                        binding.emailEditText.moveCursorToEnd()
                        binding.emailTakenText.visibility = View.GONE
                        setCanGoNext(true)
                        // In update mode, an accepted new address is reported to the activity as
                        // needing verification, and the orange notice says so.
                        if (isUpdateMode(viewModel)) {
                            (activity as UserInfoActivity).needToVerifyPhoneOrEmail(
                                null,
                                validEmail
                            )
                            binding.needToVerifyEmailText.visibility = View.VISIBLE
                            binding.needToVerifyEmailText.setTextColorNullSafe(context?.getColorCompat(R.color.capshot_orange))
                            binding.needToVerifyEmailText.text =
                                this@SignupEmailOrPhoneFragment.getStringSafe(R.string.need_to_verify_email)
                        }
                    } else {
                        // The label depends on the flow: signup reports the address as taken, and
                        // forgot-password reports it as unknown.
                        binding.emailTakenText.visibility = View.VISIBLE
                        binding.emailTakenText.text =
                            if (verificationController.verificationType == LoginActivity.VerificationType.SignUp)
                                "Email already taken"
                            else "Email does not exist"
                        setCanGoNext(false)
                        binding.needToVerifyEmailText.visibility = View.GONE
                    }
                }

                // A failed request ends progress and shows the error notice in every mode;
                // validEmail stays null.
                override fun onError(e: Throwable) {
                    doneProgressing(fragmentView)
                    binding.needToVerifyEmailText.visibility = View.VISIBLE
                    binding.needToVerifyEmailText.setTextColorNullSafe(context?.getColorCompat(R.color.capshot_red))
                    binding.needToVerifyEmailText.text =
                        this@SignupEmailOrPhoneFragment.getStringSafe(R.string.cannot_verify_email_phone)
                }

                override fun onSubscribe(d: Disposable) {
                    // ignore
                }
            }
        )
    }

    /**
     * Returns false when there is no local user or the stored email differs.
     */
    private fun isMyEmail(it: String): Boolean {
        val user = UserDao.findMe()
        return user?.email == it
    }

    /**
     * Follows the same order as the email handler, with a length check and a digits-only check
     * added before any shortcut or server call.
     */
    internal fun handlePhoneTextChanged(
        it: String,
        viewModel: UserInfoViewModel
    ) {
        val verificationController = getVerificationController()
            ?: return

        validPhone = null
        binding.emailTakenText.visibility = View.GONE
        binding.phoneTakenText.visibility = View.GONE
        binding.needToVerifyPhoneText.visibility = View.GONE
        // The empty-phone notice is skipped in update mode when the stored user has an email.
        if (it.isEmpty()) {
            setCanGoNext(false)
            if (isUpdateMode(viewModel)) {
                // search user local db
                val user = UserDao.findMe()
                if (user != null && !user.email.isNullOrBlank()) {
                    // then do not show no phone in valid state
                    return
                }
                binding.needToVerifyPhoneText.visibility = View.VISIBLE
                binding.needToVerifyPhoneText.setTextColorNullSafe(context?.getColorCompat(R.color.capshot_red))
                binding.needToVerifyPhoneText.text =
                    getStringSafe(R.string.phone_cannot_be_empty)
            }
            return
        }

        // Example: a four-character entry is rejected here, while 5 to 20 characters pass on to
        // the digits check.
        val isValid = !isInValidPhone(it)
        if (!isValid) {
            setCanGoNext(false)
            if (isUpdateMode(viewModel)) {

                binding.needToVerifyPhoneText.visibility = View.VISIBLE
                binding.needToVerifyPhoneText.setTextColorNullSafe(context?.getColorCompat(R.color.capshot_red))
                binding.needToVerifyPhoneText.text =
                    getStringSafe(R.string.invalid_phone_number)
            }
            return
        }

        // Text that fails containsDigitsOnly is rejected locally with the same invalid-number
        // message.
        if (!(it.containsDigitsOnly())) {
            setCanGoNext(false)
            if (isUpdateMode(viewModel)) {
                binding.needToVerifyPhoneText.visibility = View.VISIBLE
                binding.needToVerifyPhoneText.setTextColorNullSafe(context?.getColorCompat(R.color.capshot_red))
                binding.needToVerifyPhoneText.text =
                    getStringSafe(R.string.invalid_phone_number)
            }
            return
        }

        // valid phone
        if (isUpdateMode(viewModel) &&
            verificationController.userCompanion.phone == it &&
            verificationController.userCompanion.countryCode == selectedCountryCode
        ) {
            // user already existing phone now type as my phone again then
            binding.needToVerifyPhoneText.visibility = View.GONE
            (activity as UserInfoActivity?)?.cancelNeedToVerify(true, false)
            setCanGoNext(true)
            return
        }

        // The shortcut compares the number formatted with the selected country code, so the same
        // digits under a different code still go to the server.
        if (isUpdateMode(viewModel) && isPhoneMyPhone(it)) {
            // user already existing phone now type as my phone again then
            binding.needToVerifyPhoneText.visibility = View.GONE
            (activity as UserInfoActivity?)?.cancelNeedToVerify(true, false)
            setCanGoNext(true)
            return
        }

        // After progress starts, the number is sent formatted with the selected country code, and
        // the email argument is null.
        setProgressing(fragmentView) // progress again

        // network call
        if (isUpdateMode(viewModel)) {
            binding.needToVerifyPhoneText.visibility = View.VISIBLE
            binding.needToVerifyPhoneText.setTextColorNullSafe(context?.getColorCompat(R.color.capshot_red))
            binding.needToVerifyPhoneText.text = getStringSafe(R.string.checking)
        }
        // check phone is available
        UserService.validateEmailOrPhoneIsAvailable(
            UserCompanion.PhoneWithCode(
                it,
                selectedCountryCode!!.toString()
            ).getFormatted(), // make proper format
            null, // validating only phone for now
            object : io.reactivex.Observer<ValidateResponse> {
                override fun onComplete() {
                    doneProgressing(fragmentView)
                }

                override fun onNext(res: ValidateResponse) {
                    // Uses the same acceptability rule as for email: signup wants the number
                    // unused, other flows want it registered.
                    val exists = if (verificationController.verificationType == LoginActivity.VerificationType.SignUp)
                        !res.exists
                    else
                        res.exists

                    if (exists) {
                        // valid phone number found
                        validPhone = res.phone!!.split(" ")[1] // removing the country code
                        binding.phoneEditText.setText(validPhone)
                        binding.phoneEditText.moveCursorToEnd()
                        binding.emailTakenText.visibility = View.GONE
                        binding.phoneTakenText.visibility = View.GONE
                        binding.needToVerifyPhoneText.visibility = View.GONE
                        setCanGoNext(true)

                        // In update mode the accepted number is reformatted with its code and
                        // reported to the activity as needing verification.
                        if (isUpdateMode(viewModel)) {
                            (activity as UserInfoActivity?)?.needToVerifyPhoneOrEmail(
                                UserCompanion.PhoneWithCode(
                                    validPhone!!,
                                    selectedCountryCode!!.toString()
                                ).getFormatted()
                            )
                            binding.needToVerifyPhoneText.visibility = View.VISIBLE
                            binding.needToVerifyPhoneText.setTextColorNullSafe(context?.getColorCompat(R.color.capshot_orange))
                            binding.needToVerifyPhoneText.text =
                                this@SignupEmailOrPhoneFragment.getStringSafe(R.string.need_to_verify_phone)
                        }
                    } else if (res.phone != null) {
                        // that phone already exists with you
                        binding.phoneTakenText.visibility = View.VISIBLE
                        binding.phoneTakenText.text =
                            if (verificationController.verificationType == LoginActivity.VerificationType.SignUp)
                                "Phone already taken"
                            else "Phone number does not exist"
                        setCanGoNext(false)
                        binding.needToVerifyPhoneText.visibility = View.GONE
                    } else {
                        // res.email exists in server which is already associated with phone
                        binding.emailTakenText.visibility = View.VISIBLE
                        binding.emailTakenText.text =
                            if (verificationController.verificationType == LoginActivity.VerificationType.SignUp)
                                "Phone already taken"
                            else "Phone number does not exist"
                        setCanGoNext(false)
                        binding.needToVerifyPhoneText.visibility = View.GONE
                    }
                }

                // Phone request failures are shown in the email verification notice, not the phone
                // one.
                override fun onError(e: Throwable) {
                    doneProgressing(fragmentView)
                    binding.needToVerifyEmailText?.visibility = View.VISIBLE
                    context?.getColorCompat(R.color.capshot_red)?.let {
                        binding.needToVerifyEmailText.setTextColorNullSafe(it)
                    }
                    binding.needToVerifyEmailText?.text =
                        this@SignupEmailOrPhoneFragment.getStringSafe(R.string.cannot_verify_email_phone)
                }

                override fun onSubscribe(d: Disposable) {
                    // ignore
                }
            }
        )
    }


    private fun isUpdateMode(viewModel: UserInfoViewModel): Boolean {
        return viewModel.currentMode == UserInfoActivity.UserInfoIntent.Update
    }

    /**
     * Compares against the stored user's phone, which is kept in the formatted with-code form; no
     * local user gives false.
     */
    private fun isPhoneMyPhone(it: String): Boolean {
        val user = UserDao.findMe()
        // other avoid unnecessary netowrk calls
        return user?.phone == UserCompanion.PhoneWithCode(
            it,
            selectedCountryCode!!.toString()
        ).getFormatted()
    }

    /**
     * For example, ISO "US" with number 1 renders as "US +1".
     */
    private fun setCountryCodeText(countryCode: TextView, codeObj: CountryCode) {
        countryCode.text = codeObj.countryIso + " +${codeObj.number}"
    }

    /**
     * Progress starts now and HandleDoneRunnable ends it. The no-argument Handler posts to the
     * calling thread's looper, which here is the main thread, because this runs from UI callbacks.
     */
    fun handleDone() {
        // delay it to .5 seconds only
        setProgressing(fragmentView) // done progressing is done by function
        Handler().postDelayed(ui.onboarding.signup.fragments.HandleDoneRunnable(this), 500)
    }

    /**
     * Returns true for lengths outside 5 to 20 inclusive. Only length is checked here; the
     * characters are checked separately.
     */
    internal fun isInValidPhone(it: String): Boolean {
        val phoneLength = it.length
        // atleast less than 5 letters and more than 20 letters are not allowed
        return (!(5 <= (phoneLength) && 20 >= (phoneLength)))
    }

    /**
     * Written by the server callbacks, and read by areWeGood and HandleDoneRunnable.
     */
    var validEmail: String? = null
    var validPhone: String? = null

    override fun onDestroy() {
        super.onDestroy()
        // Removes any countryCode observers registered with the fragment itself as owner.
        getVerificationController()?.countryCode?.removeObservers(this)
    }


    /**
     * Null while detached. A non-null activity that does not implement VerificationController
     * makes the cast throw.
     */
    internal fun getVerificationController(): VerificationController? {
        return activity as VerificationController?
    }

    /**
     * Only hides the matching pending-verification notice; other verification types change
     * nothing.
     */
    fun verifyDone(codeVerificationType: UserInfoActivity.CodeVerificationType) {
        when (codeVerificationType) {
            UserInfoActivity.CodeVerificationType.Email -> {
                binding.needToVerifyEmailText.visibility = View.GONE
            }
            UserInfoActivity.CodeVerificationType.Phone -> {
                binding.needToVerifyPhoneText.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    /**
     * At least one field must be non-blank. A non-blank email must be confirmed or equal to the
     * stored one. The phone may be blank; otherwise it must be confirmed or equal to the stored
     * one. For example, a blank email plus an unconfirmed foreign number gives false.
     */
    fun areWeGood(): Boolean {
        if (!hasValidContact()) {
            return false
        }

        // validate email
        val currentEmail = binding.emailEditText.text.toString()
        if (validEmail == null &&
            !isMyEmail(currentEmail) && !currentEmail.isBlank()
            ) {
            // dont cange if it is blank
            return false
        }

        val currentPhone = binding.phoneEditText.text.toString()
        // phone can be blank
        return if (currentPhone.isBlank())
            true
        else {
            if (validPhone != null)
                true
            else
                isPhoneMyPhone(currentPhone)
        }
    }

    /**
     * False only when both fields are blank.
     */
    private fun hasValidContact(): Boolean {
        return !(binding.emailEditText.text.toString().isBlank() &&
                binding.phoneEditText.text.toString().isBlank())
    }

    /**
     * Holds the fragment for the 500 ms delay. It ends progress first, so every early return below
     * leaves the screen idle with no navigation.
     */
    private class HandleDoneRunnable(val emailFragment: SignupEmailOrPhoneFragment) : Runnable {
        override fun run() {
            emailFragment.doneProgressing(emailFragment.fragmentView)
            val currentEmail = emailFragment.binding.emailEditText.text.toString()
            val currentPhone = emailFragment.binding.phoneEditText.text.toString()

            // validate email
            val email =
                    if (emailFragment.validEmail != null)
                        emailFragment.validEmail
                    else {
                        if (emailFragment.isMyEmail(currentEmail) && currentEmail.isNotBlank())
                            currentEmail
                        else null
                    }
            // A typed but unconfirmed address stops submission silently.
            if (currentEmail.isNotBlank() && email == null) {
                return
            }

            // Only an unconfirmed foreign number of valid length blocks submission. A number
            // outside the 5 to 20 range does not block here; it just results in no phone.
            if (currentPhone.isNotEmpty() &&
                    !emailFragment.isInValidPhone(currentPhone) &&
                    !emailFragment.isPhoneMyPhone(currentPhone) &&
                    emailFragment.validPhone == null) {
                return
            }

            var phone: UserCompanion.PhoneWithCode? = null
            // validPhone wins over the typed text when both could apply.
            if (emailFragment.validPhone != null || emailFragment.isPhoneMyPhone(currentPhone)) {
                phone = UserCompanion.PhoneWithCode(
                        if (emailFragment.validPhone != null)
                            emailFragment.validPhone!!
                        else currentPhone,
                        emailFragment.selectedCountryCode!!.toString()
                )
            }

            val verificationController = emailFragment.getVerificationController()
                   ?: return

            // The email and the phone's number part overwrite the companion, and a null clears a
            // previous value.
            verificationController.userCompanion.email = email
            verificationController.userCompanion.phone = phone?.phoneNumberOnly

            // The country code is kept only alongside a phone, so an email-only result leaves it
            // null.
            if (verificationController.userCompanion.phone != null) {
                verificationController.userCompanion.countryCode = emailFragment.selectedCountryCode
            } else {
                // set it equal to null so that it is update again
                verificationController.userCompanion.countryCode = null
            }

            // Hide keyboard then send parent activity to hande
            UiUtils.hideKeyboard(emailFragment.fragmentView)
            // Navigation is handed to the controller, tagged with this screen's type.
            verificationController.goNext(UserInfoActivity.ScreenType.SignupEmailPhone)
        }
    }


}

/**
 * On each change, onTextChanged shows progress and publishes the text to viewModel.debounceText.
 * It skips publishing when both the old and new values are empty. afterTextChanged passes every
 * change on to onDone.
 */
private class EmailTextWatcher(val emailFragment: SignupEmailOrPhoneFragment, val viewModel: UserInfoViewModel, val onDone: (String) -> Unit ) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        onDone(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // ignore
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s == null) {
            return
        }
        emailFragment.setProgressing(emailFragment.fragmentView)
        // Empty-to-empty edits end progress at once instead of leaving the spinner waiting for a
        // value that never changes.
        if ((viewModel.debounceText.value == null ||
                        viewModel.debounceText.value!!.isBlank()) &&
                s.isEmpty()
        ) {
            // previous and now both empty
            emailFragment.doneProgressing(emailFragment.fragmentView)
            // just return
            return
        }
        viewModel.debounceText.value = s.toString()
    }

}

/**
 * Phone counterpart of EmailTextWatcher, with the same logic; it publishes into the same
 * debounceText LiveData.
 */
private class PhoneTextWatcher(val emailFragment: SignupEmailOrPhoneFragment, val viewModel: UserInfoViewModel, val onDone: (String) -> Unit ) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        onDone(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // ignore
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s == null) {
            return
        }
        emailFragment.setProgressing(emailFragment.fragmentView)
        // Same empty-to-empty check as the email watcher, which ends progress immediately.
        if ((viewModel.debounceText.value == null ||
                        viewModel.debounceText.value!!.isBlank()) &&
                s.isEmpty()
        ) {
            // previous and now both empty
            emailFragment.doneProgressing(emailFragment.fragmentView)
            // just return
            return
        }
        viewModel.debounceText.value = s.toString()
    }

}
