/*
 * Lets the user pick a username during signup or while updating an existing profile. Each edit
 * handled by the ThrottledTextWatcher clears validUsername and is checked locally for blank text
 * and allowed characters, then checked remotely through UserService. An available name is stored
 * in validUsername and enables the next step, while a taken name shows suggestions that fill the
 * field when tapped. The next button shows progress and calls handleDone after one second, which
 * saves validUsername to the verification controller and moves on. onCreateView must run before
 * handleDone or areWeGood, since both read fields it initialises.
 */
package ui.onboarding.signup.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import data.dao.UserDao
import data.model.network.signup.ValidateResponse
import belvalia.capshot.R
import belvalia.capshot.databinding.UsernameScreenBinding
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network.user.UserService
import ui.onboarding.signup.FormFragment
import ui.onboarding.signup.UserInfoActivity
import ui.util.FontUtils
import ui.util.ThrottledTextWatcher
import ui.util.UiUtils
import ui.widgets.controller.VerificationController
import util.Utils
import util.exts.getColorCompat
import util.exts.limitTextCountSignup
import util.exts.moveCursorToEnd
import util.exts.setTextColorNullSafe

class SignupUsernameFragment : FormFragment() {

    /**
     * Non-null only while the field holds a name already accepted: either the prefilled name from
     * userCompanion or the name returned by a "not exists" server reply. handleDone and areWeGood
     * read it.
     */
    var validUsername: String? = null
    /**
     * Holds the delayed handleDone call. It is cleared on every tap and in onDestroyView, so at
     * most one call is pending and none runs after the view is gone.
     */
    private val nextHandler = Handler(Looper.getMainLooper())
    lateinit var binding: UsernameScreenBinding
    lateinit var usernameEditText: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.username_screen, container, false)
        binding.lifecycleOwner = this
        // The host activity must be a UserInfoActivity, or this cast throws.
        val userInfoViewModel = (activity as UserInfoActivity).userInfoViewModel
        binding.viewModel = userInfoViewModel
        init(binding.root)

        usernameEditText = binding.root.findViewById<EditText>(R.id.usernameTextView)!!
        val usernameStatusText = binding.root.findViewById<TextView>(R.id.usernameAvailableText)!!
        val suggestedContainer = binding.root.findViewById<LinearLayout>(R.id.suggestedUsernameContainer)!!
        val suggestedWrapper = binding.root.findViewById<LinearLayout>(R.id.suggestedUsernamesWrapper)!!
        val canChangeContainer = binding.root.findViewById<View>(R.id.canChangeContainer)!!
        // The host activity must also implement VerificationController.
        val verificationController = getVerificationController()
        val username = verificationController.userCompanion.username
        // A stored name counts as valid without a server check. setText runs before the text
        // watcher is added, so it starts no check.
        if (username != null) {
            usernameEditText.setText(username)
            validUsername = username
            setCanGoNext(true)
        }

        val spinnerView = binding.root.findViewById<View>(R.id.usernameSpinner)!!

        usernameEditText.limitTextCountSignup()
        usernameEditText.addTextChangedListener(
                object : ThrottledTextWatcher(ThrottledTextWatcher@{
                    // An unchanged username is only rechecked when updating an existing profile
                    if (it == verificationController.userCompanion.username) {
                        // If the host is not a UserInfoActivity, the edit is ignored and
                        // validUsername keeps its previous value.
                        if (activity !is UserInfoActivity) return@ThrottledTextWatcher
                        if (!(activity as UserInfoActivity).isIntentUpdate) return@ThrottledTextWatcher
                    }

                    // Cleared before any check, so a blank, malformed or still-pending name can
                    // never be submitted.
                    validUsername = null

                    if (it.isBlank()) {
                        usernameStatusText.visibility = View.VISIBLE
                        usernameStatusText.text = "Username is required"
                        usernameStatusText.setTextColorNullSafe(context?.getColorCompat(R.color.capshot_red))
                        suggestedWrapper.visibility = View.GONE
                        spinnerView.visibility = View.GONE
                    } else if (!"^[a-zA-Z0-9_.]*$".toRegex().matches(it)) {
                        usernameStatusText.visibility = View.VISIBLE
                        usernameStatusText.text = "Username can only contain numbers, letters, `.`, and `_`"
                        usernameStatusText.setTextColorNullSafe(context?.getColorCompat(R.color.capshot_red))
                        suggestedWrapper.visibility = View.GONE
                        spinnerView.visibility = View.GONE
                    } else {
                        // In update mode the user's own current name skips the server call.
                        // validUsername stays null here, but areWeGood still accepts the name
                        // through isMyUsername.
                        if(activity is UserInfoActivity && (activity as UserInfoActivity).isIntentUpdate && isMyUsername(it)) {
                            suggestedWrapper.visibility = View.GONE
                            spinnerView.visibility = View.GONE
                            usernameStatusText.visibility = View.GONE
                            (activity as UserInfoActivity).userInfoViewModel.setCanGo.value = true
                            return@ThrottledTextWatcher
                        }

                        spinnerView.visibility = View.VISIBLE

                        // The first and last names are sent as empty strings when userCompanion
                        // has none.
                        UserService.validateUsernameIsAvailable(it,
                                verificationController.userCompanion.firstName ?: "",
                                verificationController.userCompanion.lastName ?: "",
                        object : Observer<ValidateResponse> {
                            override fun onComplete() {
                                spinnerView.visibility = View.GONE
                            }
                            override fun onSubscribe(d: Disposable) {}
                            override fun onNext(res: ValidateResponse) {
                                // A reply for text the field no longer holds is ignored.
                                if (usernameEditText.text.toString() != it) return
                                try {
                                    if(!res.exists) {
                                        // The server's userName is stored, not the typed text.
                                        validUsername = res.userName
                                        setCanGoNext(true)
                                        usernameStatusText.text = "Username is available. Yay!"
                                        usernameStatusText.setTextColorNullSafe(context?.getColorCompat(R.color.capshot_green))
                                        usernameStatusText.visibility = View.VISIBLE

                                        suggestedWrapper.visibility = View.GONE
                                    } else {
                                        setCanGoNext(false)

                                        usernameStatusText.text = "Username is taken. Be more creative."
                                        usernameStatusText.setTextColorNullSafe(context?.getColorCompat(R.color.capshot_red))
                                        usernameStatusText.visibility = View.VISIBLE

                                        suggestedContainer.visibility = View.VISIBLE
                                        suggestedWrapper.visibility = View.VISIBLE
                                        // Old suggestions are removed first, so a second "taken"
                                        // reply replaces the list instead of adding to it.
                                        suggestedContainer.removeAllViews()
                                        res.suggested.forEach { s ->
                                            val view = LayoutInflater.from(context).inflate(R.layout.username_view, suggestedContainer, false) as TextView
                                            view.text = s
                                            suggestedContainer.addView(view)
                                            // Setting the text fires the watcher again, so a
                                            // tapped suggestion gets its own availability check
                                            // before it becomes valid.
                                            view.setOnClickListener {
                                                usernameEditText.setText(s)
                                                usernameEditText.moveCursorToEnd()
                                            }
                                        }
                                    }

                                    canChangeContainer.visibility = View.VISIBLE
                                    spinnerView.visibility = View.GONE
                                }
                                catch(e: NullPointerException) {}
                            }

                            // validUsername stays null after an error, so handleDone will not
                            // advance until a later check succeeds.
                            override fun onError(e: Throwable) {
                                try {
                                    spinnerView.visibility = View.GONE
                                    usernameStatusText.text = "Something went wrong."
                                    usernameStatusText.visibility = View.VISIBLE
                                    usernameStatusText.setTextColorNullSafe(context?.getColorCompat(R.color.capshot_red))
                                }
                                catch(e: NullPointerException) {}
                            }
                        })
                    }
                }

                ) {}
        )

        // Repeated taps within the second cancel the earlier pending call, so only the last tap
        // leads to handleDone, run 1000 ms after it.
        binding.root.findViewById<View>(R.id.signupNextBtn)!!.setOnClickListener {
            setProgressing(binding.root)
            nextHandler.removeCallbacksAndMessages(null)
            nextHandler.postDelayed({
                handleDone()
            }, 1000)
        }

        val usernameRequestText = binding.root.findViewById<TextView>(R.id.usernameRequestText)!!
        usernameRequestText.text = "Pick a cool username, ${verificationController.userCompanion.firstName}"

        // Update mode only restyles the field and sets suggestion margins. Other modes focus an
        // empty field and open the keyboard in a posted call, which runs after the view has been
        // laid out.
        when(userInfoViewModel.currentMode) {
            UserInfoActivity.UserInfoIntent.Update -> {
                usernameEditText.typeface = FontUtils.getWorkSansMed(requireContext())
                val start = Utils.pxFromDp(requireContext(), 8f)
                val end = Utils.pxFromDp(requireContext(), 24f)
                val params = suggestedWrapper.layoutParams as LinearLayout.LayoutParams
                // Margins are 24dp on the left, 8dp on top and twice the truncated 8dp value at
                // the bottom. For example, at density 2 this gives left 48px, top 16px and bottom
                // 32px.
                params.setMargins(end.toInt(), start.toInt(), 0, start.toInt() * 2)
            }
            else -> {
                if(binding.usernameTextView.text?.isBlank() == true) {
                    binding.usernameTextView.requestFocus()
                    binding.usernameTextView.post {
                        UiUtils.showKeyboard(binding.usernameTextView)
                    }
                }
            }
        }

        return binding.root
    }

    private fun getVerificationController() = activity as VerificationController

    override fun onDestroyView() {
        nextHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Progress is hidden in every case, but the name is saved and the screen advances only when
     * validUsername is set.
     */
    fun handleDone() {
        doneProgressing(binding.root)
        if(validUsername != null) {
            getVerificationController().userCompanion.username = validUsername
            getVerificationController().goNext(UserInfoActivity.ScreenType.Username)
        }
    }

    /**
     * Compares against the locally stored current user. The !! on findMe throws if no such user is
     * stored.
     */
    private fun isMyUsername(it: String) : Boolean {
        val user = UserDao.findMe()!!

        return it == user.userName
    }

    /**
     * True if the server or prefill accepted the name, or if the field holds the current user's
     * own name.
     */
    fun areWeGood(): Boolean {
        return validUsername != null || isMyUsername(usernameEditText.text.toString())
    }
}
