/*
 * Collects the user's first and last name during signup, or a single full name in update mode, and
 * prefills the three fields from the hosting activity's userCompanion. Text watchers keep the
 * next-step flag in step with the fields: first and last must both be non-blank, and in update
 * mode the full name must be non-blank, which also toggles a blank warning label. The keyboard
 * done action on the last-name field and the next button both call handleDone, which checks the
 * input again, shows a toast on failure and writes the values back to userCompanion.
 */
package ui.onboarding.signup.fragments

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
import belvalia.capshot.databinding.FullnameScreenBinding
import ui.onboarding.signup.FormFragment
import ui.onboarding.signup.UserInfoActivity
import ui.onboarding.signup.UserInfoViewModel
import ui.util.CapshotToast
import ui.widgets.controller.UserInfoController
import util.exts.capitaliseFirstLetter
import util.exts.limitTextCountSignup
import util.exts.onKeyboardDone
import util.exts.setNameTextOnly

class SignupFullnameFragment : FormFragment() {

    lateinit var viewModel: UserInfoViewModel

    lateinit var firstnameTextView: EditText
    lateinit var fullnameTextView: EditText
    lateinit var lastnameTextView: EditText

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {


        val binding: FullnameScreenBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fullname_screen,
                container,
                false)

        binding.lifecycleOwner = this

        // The hosting activity must implement UserInfoController, or this cast throws.
        viewModel = (activity as UserInfoController).userInfoViewModel
        binding.viewModel = viewModel

        val view = binding.root

        // The not-null assertions require the layout to contain all three ids.
        firstnameTextView = view.findViewById<EditText>(R.id.firstNameEditText)!!
        lastnameTextView = view.findViewById<EditText>(R.id.lastNameEditText)!!
        fullnameTextView = view.findViewById<EditText>(R.id.fullNameEditText)!!

        val firstName = userInfoActivity().userCompanion.firstName
        val lastName = userInfoActivity().userCompanion.lastName
        val fullName = userInfoActivity().userCompanion.fullName

        // Only stored non-null values are copied in, and this runs before any watcher is attached,
        // so prefilling never calls setCanGoNext.
        firstName?.let { firstnameTextView.setText(it) }
        lastName?.let { lastnameTextView.setText(it) }
        fullName?.let { fullnameTextView.setText(it) }


        // disable next when it is blank
        firstnameTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
            ) {
            }

            override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
            ) {
                // The flag is computed from both fields on every change. For example, first "Ann"
                // with last "  " gives false, because whitespace counts as blank.
                if (charSequence.toString().isNotBlank() && !lastnameTextView.text?.toString()?.isBlank()!!)
                    setCanGoNext(true)
                else
                    setCanGoNext(false)
            }

            override fun afterTextChanged(editable: Editable?) {}
        })


        firstnameTextView.setNameTextOnly()
        lastnameTextView.setNameTextOnly()

        firstnameTextView.limitTextCountSignup()
        lastnameTextView.limitTextCountSignup()
        // The full-name field gets an explicit limit of 61, while the two name fields use the
        // helper's default.
        fullnameTextView.limitTextCountSignup(61)

        lastnameTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
            ) {
            }

            override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
            ) {
                // This mirrors the first-name check, so clearing either field disables next no
                // matter which one changed last.
                if (charSequence.toString().isNotBlank() && !firstnameTextView.text?.toString()?.isBlank()!!)
                    setCanGoNext(true)
                else
                    setCanGoNext(false)
            }

            override fun afterTextChanged(editable: Editable?) {}
        })


        // The full-name watcher exists only in Update mode, so in other modes edits to the
        // full-name field never change the flag.
        if (viewModel.currentMode == UserInfoActivity.UserInfoIntent.Update) {
            fullnameTextView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                ) {
                }

                override fun onTextChanged(
                        charSequence: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                ) {
                    if (charSequence.toString().isBlank()) {
                        // The warning label is looked up in the fragment's current view on each
                        // change, so this requires the view to still exist.
                        this@SignupFullnameFragment.view!!.findViewById<TextView>(R.id.cannotBeBlankText)!!.visibility = View.VISIBLE
                        setCanGoNext(false)

                    } else {
                        this@SignupFullnameFragment.view!!.findViewById<TextView>(R.id.cannotBeBlankText)!!.visibility = View.GONE
                        setCanGoNext(true)
                    }
                }

                override fun afterTextChanged(editable: Editable?) {}
            })
        }
        // Next!
        lastnameTextView.onKeyboardDone { handleDone() }
        // Both routes share handleDone, so validation and storing happen in one place.
        view.findViewById<View>(R.id.signupNextBtn)!!.setOnClickListener { handleDone() }

        init(view)

        return view
    }

    fun handleDone() {

        // In Update mode only the full name is checked and stored. This method does not call
        // goNext on this path.
        if (viewModel.currentMode == UserInfoActivity.UserInfoIntent.Update) {
            val fullName = fullnameTextView.text.toString()

            if (fullName.isBlank())
                CapshotToast.show(context, "Full name cannot be blank")
            else
                userInfoActivity().userCompanion.fullName = fullName

        } else {

            val firstname = firstnameTextView.text.toString()
            val lastname = lastnameTextView.text.toString()

            // The first name is checked before the last, so when both are blank only the
            // first-name toast appears.
            if (firstname.isBlank()) {
                CapshotToast.show(context, "First must not be empty")
            } else if (lastname.isBlank()) {
                CapshotToast.show(context, "Last must not be empty")
            } else {
                // Both names are capitalised before they are stored, whereas the full name in
                // update mode is stored as typed.
                userInfoActivity().userCompanion.firstName = firstname.capitaliseFirstLetter()

                userInfoActivity().userCompanion.lastName = lastname.capitaliseFirstLetter()
                // The activity advances only after both names have been written to userCompanion.
                userInfoActivity().goNext(UserInfoActivity.ScreenType.Fullname)
            }
        }
    }
}
