/*
 * Shows the entry screen for a user who is not signed in. From it the user can skip, log in, sign
 * up with no prefilled data, sign in with Facebook or Google, or sign up from an invite. The
 * social paths first call socialLogin on LoginViewModel and observe onLogin: success opens
 * MainActivity, and an error opens signup prefilled from the social profile. Signup data reaches
 * UserInfoActivity as a UserCompanion in the default Realm. Stored companions are cleared in
 * onCreate and by the signup button, and openSignup writes one before starting signup with
 * CONTAINS_SOCIAL_LOGIN_DATA. onResume closes this screen once UserDao.findMe returns a user.
 */
package ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.Observer
import api.Json.MoshiInstance
import base.CoreActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import data.dao.UserDao
import data.model.network.invite.InviteData
import belvalia.capshot.R
import belvalia.capshot.databinding.OnboardingScreenBinding
import io.realm.Realm
import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService
import network.user.formatNormalizedPhone
import ui.main.MainActivity
import ui.onboarding.login.LoginActivity
import ui.onboarding.login.LoginViewModel
import ui.onboarding.signup.UserInfoActivity
import ui.onboarding.signup.model.SignupMethod
import ui.onboarding.signup.model.UserCompanion
import ui.util.CapshotToast
import util.BRANCH_IO_PARAMS
import util.CONTAINS_SOCIAL_LOGIN_DATA
import util.GOOGLE_SIGN_IN_REQUEST_CODE
import util.exts.getFirstAndLastNameFromFull
import util.exts.observeFinalNew

class OnBoardingActivity : CoreActivity() {

    lateinit var binding: OnboardingScreenBinding
    lateinit var loginViewModel: LoginViewModel
    /**
     * Assigned in onCreate, before any click handler or onResume uses it.
     */
    private lateinit var mGoogleSignInClient: GoogleSignInClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.onboarding_screen)
        binding.lifecycleOwner = this

        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)

        // Logs the skip event and opens MainActivity without finishing this screen; onResume
        // finishes it later only if a user then exists.
        binding.skipBtn.setOnClickListener {
            AnalyticsService.logFirebaseEvent(this, AnalyticsEvent.Sign_up_Skipped)
            goToMainActivity()
        }

        binding.loginBtn.setOnClickListener {
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
        }

        binding.signupBtn.setOnClickListener {
            // Deletes every stored UserCompanion so UserInfoActivity starts blank, then opens it
            // without the social flag.
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    it.where(UserCompanion::class.java).findAll().deleteAllFromRealm()
                }
            }
            openSignUp()
        }

        binding.facebookLoginButton.setOnClickListener {
            // The observer is registered before socialLogin is called. A null value is skipped,
            // success == true opens MainActivity, and any non-null err falls back to a signup
            // prefilled from the Facebook profile. A value with success not true and err null does
            // nothing.
            facebookLogin(onSuccess = { facebookMe ->
                loginViewModel.onLogin.observeFinalNew(this, Observer { loginData ->
                    loginData ?: return@Observer
                    if (loginData.success == true) {
                        goToMainActivity()
                    } else if (loginData.err != null) {
                        openSocialSignup(
                            facebookMe.fullName,
                            facebookMe.birthday,
                            facebookMe.email,
                            facebookMe.fbUserId,
                            facebookMe.profilePicUrl,
                            SignupMethod.Facebook
                        )
                    }
                })
                loginViewModel.socialLogin(this, socialId = facebookMe.fbUserId, email = facebookMe.email, accessToken = facebookMe.token, method = "facebook")
            }, onCancel = {
                CapshotToast.show(this, "Cancelled")
            }) {
                // The trailing lambda is the error callback, and its argument is put into the
                // toast text.
                CapshotToast.show(this, "Error $it")
            }
        }

        // The ID token requested with server_client_id is what socialLogin later sends as
        // accessToken for the google method.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestId()
            .requestIdToken(getString(R.string.server_client_id))
            .build()

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        findViewById<View>(R.id.googleLoginButton)!!.setOnClickListener {
            val signInIntent: Intent = mGoogleSignInClient.signInIntent
            startActivityForResult(signInIntent, GOOGLE_SIGN_IN_REQUEST_CODE)
        }

        // Clear any signup data left over from an earlier attempt
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                it.where(UserCompanion::class.java).findAll().deleteAllFromRealm()
            }
        }

        // Invite parameters arrive as a JSON string extra. They are parsed into InviteData and
        // turned into a UserCompanion for local signup.
        if (intent.hasExtra(BRANCH_IO_PARAMS)) {
            val branchParamJson = intent.getStringExtra(BRANCH_IO_PARAMS)
            val branchParam = MoshiInstance.getFromJson(InviteData::class.java, branchParamJson!!)
            val referredById = branchParam?.fromUserId ?: null
            val referredByName = branchParam?.name
            val referredByPhone = branchParam?.phoneNo
            val referredByEmail = branchParam?.email
            // The phone is normalized before PhoneWithCode splits it into a country code and a
            // number.
            val referredByPhoneNormalized = if (referredByPhone != null) referredByPhone.formatNormalizedPhone() else null
            // The name is split on single spaces, and the guarded get(0) and get(1) calls keep
            // short names from throwing. For example, "Ann" gives firstName "Ann" and lastName
            // null, while "Ann Lee Smith" gives "Ann" and "Lee" and drops "Smith" except in
            // fullName.
            val splitName = referredByName?.split(" ")
            val signupMethod = SignupMethod.Local.toString()
            // PhoneWithCode is built twice, and each parse is guarded, so a failed parse leaves
            // only that field null.
            val referralData = UserCompanion(firstName = try { splitName?.get(0) } catch (ex: Exception) { null },
                lastName = try { splitName?.get(1) } catch (ex: Exception) { null },
                fullName = referredByName,
                phone = referredByPhoneNormalized?.let { try { UserCompanion.PhoneWithCode(it).phoneNumberOnly } catch (ex: Exception) { null } },
                countryCode = referredByPhoneNormalized?.let { try { UserCompanion.PhoneWithCode(it).countryCode.toInt() } catch (ex: Exception) { null } },
                email = referredByEmail,
                signUpMethod = signupMethod
            )
            // The inviter's id goes into follow only when the invite carried one.
            referredById?.let {
                referralData.follow.add(it)
            }
            openSignup(referralData)
            // Removes the extra so later reads of this intent no longer see the invite parameters.
            intent.removeExtra(BRANCH_IO_PARAMS)
        }
    }

    internal fun goToMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
    }

    override fun onResume() {
        super.onResume()
        // If a user is stored, onboarding closes. Otherwise the Google client is signed out so its
        // cached account is not reused on the next attempt.
        if(UserDao.findMe() != null){
            finish()
        } else {
            mGoogleSignInClient.signOut()
        }
        binding.root.requestLayout()
    }

    override fun onStop() {
        super.onStop()
        // Cancels any pending login request when the screen stops.
        loginViewModel.cancelRequest()
    }

    /**
     * The flag tells UserInfoActivity that a prefilled UserCompanion was stored.
     */
    private fun openSignUp(containsSocialData: Boolean = false) {
        val intent = Intent(this, UserInfoActivity::class.java)
        if(containsSocialData) {
            intent.putExtra(CONTAINS_SOCIAL_LOGIN_DATA, true)
        }
        startActivity(intent)
    }

    internal fun openSocialSignup(fullname: String?, birthday: String?, email: String?, socialId: String?, profilePicUrl: String?, method: SignupMethod) {
        val names = fullname.getFirstAndLastNameFromFull()
        val firstname = names.first
        val lastname = names.second
        // Each field is editable only when the provider gave no value. The Google paths always
        // pass a null birthday, so the birthday is always editable after Google sign-in.
        var fullNameMissing = false
        if (fullname == null) {
            fullNameMissing = true
        }
        var birthdayMissing = false
        if (birthday == null) {
            birthdayMissing = true
        }
        // Social signups are marked code-verified, and isPhotoUploaded follows whether a profile
        // picture URL exists.
        openSignup(UserCompanion(firstName = firstname,
            lastName = lastname,
            birthday = birthday,
            email = email,
            isCodeVerified = true,
            profilePicUrl = profilePicUrl,
            signUpMethod = method.toString(),
            socialId = socialId,
            isPhotoUploaded = profilePicUrl != null,
            canEditFullname = fullNameMissing,
            canEditBirthday = birthdayMissing))
    }

    /**
     * Stores signupData in its own transaction, which finishes before UserInfoActivity is started.
     */
    private fun openSignup(signupData: UserCompanion) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                it.copyToRealmOrUpdate(signupData)
            }
        }
        openSignUp(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intentData: Intent?) {
        // Only the Google request code is handled here, and every result still reaches super.
        if (requestCode == GOOGLE_SIGN_IN_REQUEST_CODE) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(intentData)
            handleGoogleSignInResult(task)
        }
        super.onActivityResult(requestCode, resultCode, intentData)
    }

    private fun handleGoogleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when sign-in fails or is cancelled, and that exception
            // is caught below.
            val account = completedTask.getResult(ApiException::class.java)

            // Email and id are both required, so a missing value stops the flow with a toast.
            if(account == null || account.email == null || account.id == null){
                CapshotToast.show(this, "Google sign in failed, bad data")
             return
            }

            // Without an ID token there is nothing to log in with, so the flow goes straight to
            // the prefilled Google signup.
            if(account.idToken != null && account.email != null){
                loginViewModel.onLogin.observeFinalNew(this, Observer { loginData ->
                    loginData ?: return@Observer
                    if (loginData.success == true) {
                        goToMainActivity()
                    } else if (loginData.err != null) {
                        openSocialSignup(
                            account.displayName,
                            null,
                            account.email,
                            account.id,
                            account.photoUrl?.toString(),
                            SignupMethod.Google
                        )
                    }
                })
                // The id, email and idToken were all checked as non-null above, so these
                // assertions do not throw.
                loginViewModel.socialLogin(this, socialId = account.id!!, email = account.email!!, accessToken = account.idToken!!, method = "google")
            } else {
                openSocialSignup(
                    account.displayName,
                    null,
                    account.email,
                    account.id,
                    account.photoUrl?.toString(),
                    SignupMethod.Google
                )
            }
        } catch (e: ApiException) {
            CapshotToast.show(this, "Google sign in failed or canceled")
        }
    }
}
