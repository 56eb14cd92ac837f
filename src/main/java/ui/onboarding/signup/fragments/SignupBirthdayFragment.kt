/*
 * Collects the user's birthday during signup or profile update. The year, month and day fields
 * hold the current choice with a 1-based month. They are seeded from the companion's
 * month/day/year string and fed to the inline DatePicker. They then change through the picker's
 * callback or, in Update mode, through a bottom-sheet picker that reports back via the host's
 * onDatePicked LiveData. Each change re-checks age and toggles the next button, and handleDone
 * writes the date back in the same format.
 */
package ui.onboarding.signup.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import data.model.utils.DayMonthYear
import data.util.DataIntegrity

import belvalia.capshot.R
import belvalia.capshot.databinding.BirthdayScreenBinding

import ui.onboarding.signup.FormFragment
import ui.onboarding.signup.UserInfoActivity
import ui.util.CapshotToast
import ui.util.FontUtils
import ui.util.UiUtils
import ui.widgets.controller.DatePickerController
import ui.widgets.controller.UserInfoController
import ui.widgets.fragment.BSDatePickerFragment

import util.exts.string

class SignupBirthdayFragment: FormFragment() {

    /**
     * These are the defaults used when the companion has no birthday; month is 1-based throughout
     * this class, so 1 means January.
     */
    var year = 1991
    var month = 1
    var day = 1
    /**
     * Set from DataIntegrity.isValidAge by updateCanGoNext and handleDone, and read by the
     * Update-mode observer to show or hide the too-young text.
     */
    var isAgeError = false

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {

        // get binding
        val dataBinding: BirthdayScreenBinding = DataBindingUtil.inflate(
                inflater, R.layout.birthday_screen, container, false)
        // set the lifecycleOwner so DataBinding can observe LiveData
        dataBinding.setLifecycleOwner(this);
        //get the viewModel and assign
        val viewModel = (activity as UserInfoController).userInfoViewModel
        dataBinding.setViewModel(viewModel);

        val root = dataBinding.root
        init(root)

        val nextBtn = root.findViewById<View>(R.id.signupNextBtn)!!;
        nextBtn.setOnClickListener {
            handleDone();
        }

        //get current values from companion (stored as month/day/year)
        userInfoActivity().userCompanion.birthday?.let { birthdayStr ->
            val components = birthdayStr.split("/")
            // The stored string is month first, so "7/4/2000" gives month 7, day 4, year 2000;
            // fewer than three parts or non-numeric parts throw here.
            month = components[0].toInt()
            day = components[1].toInt()
            year = components[2].toInt()
        }

        val datePickerView = root.findViewById<DatePicker>(R.id.datePickerView)!!;
        val birthdayText = root.findViewById<TextView>(R.id.birthdayText)!!;
        // DatePicker months are 0-based, hence month - 1 going in and newMonth + 1 in the
        // listener.
        datePickerView.init(year, month - 1, day) { _, newYear, newMonth, newDay ->
            Log.d("❤️", "Age is: " + DataIntegrity.getAge(newYear, newMonth, newDay));
            day = newDay
            month = newMonth + 1
            year = newYear
            updateCanGoNext()
            setBirthdayText(birthdayText);
        }

        if (viewModel.currentMode == UserInfoActivity.UserInfoIntent.Update) {
            birthdayText.setOnClickListener {
                (activity as DatePickerController).onDatePicked.value = DayMonthYear(day, month, year)
                val datePicker = BSDatePickerFragment()
                datePicker.show(childFragmentManager, null)
            }
            (activity as DatePickerController).onDatePicked.observe(viewLifecycleOwner) { data ->
                if (data != null) {
                    day = data.day
                    month = data.month
                    year = data.year
                    setBirthdayText(birthdayText)
                    updateCanGoNext();
                    // Only this path shows or hides the too-young label, using the flag
                    // updateCanGoNext just set.
                    if (isAgeError) {
                        requireView().findViewById<TextView>(R.id.tooYoungText)!!.visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<TextView>(R.id.tooYoungText)!!.visibility = View.GONE
                    }
                }
            }
        }

        val birthdayRequestText = root.findViewById<TextView>(R.id.birthdayRequestText)!!;
        birthdayRequestText.text = userInfoActivity().userCompanion.firstName + ", " + string(R.string.whens_your_birthday);

        setBirthdayText(birthdayText);
        updateCanGoNext()
        UiUtils.hideKeyboard(root);


        // Only Update mode changes the birthday text font; other modes keep the layout default.
        when(viewModel.currentMode) {
            UserInfoActivity.UserInfoIntent.Update -> {
                birthdayText.typeface = FontUtils.getWorkSansMed(requireContext());
            }
            else -> {}
        }

        return root
    }

    fun handleDone() {
        // Age is checked again at submit time rather than trusting the last toggle.
        isAgeError = !DataIntegrity.isValidAge(day, month, year)
        if (isAgeError) {
            CapshotToast.show(context, "Must be older than 13");
        } else {
            // Saves the date in the format parsed in onCreateView, for example "3/15/2005".
            userInfoActivity().userCompanion.birthday = "$month/$day/$year"
            userInfoActivity().goNext(UserInfoActivity.ScreenType.Birthday);
        }
    }

    private fun setBirthdayText(birthdayText: TextView) {
        // The display puts the day first, unlike the stored month-first string.
        birthdayText.text = "$day ${UiUtils.monthAbrr(month)}, $year"
    }

    private fun updateCanGoNext() {
        // An invalid age disables the next button, and a valid one enables it.
        isAgeError = !DataIntegrity.isValidAge(day, month, year)
        if (isAgeError) {
            setCanGoNext(false)
        } else {
            setCanGoNext(true)
        }
    }
}
