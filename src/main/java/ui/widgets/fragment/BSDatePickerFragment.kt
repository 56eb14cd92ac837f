/*
 * Shows a bottom sheet date picker that reads and writes the date kept in the host activity's
 * DatePickerController. The picker is set from onDatePicked when the sheet opens, and every
 * dismissal writes the picker's date back. The host activity must implement DatePickerController,
 * or the cast throws.
 */
package ui.widgets.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import data.model.utils.DayMonthYear
import belvalia.capshot.R
import ui.widgets.controller.DatePickerController

class BSDatePickerFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.bs_datepicker, container, false)

        val dayMonthYear = (activity as DatePickerController).onDatePicked.value
        // With no stored date, the picker keeps its default date.
        dayMonthYear?.let {

            //Mind that month values start from Zero
            v.findViewById<DatePicker>(R.id.bsDatePickerView)!!.init(
                it.year,
                it.month - 1,
                it.day,
                null)
        }

        return v
    }

    /**
     * Any dismissal writes the date back, even if the user changed nothing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        val onDatePicked = (activity as DatePickerController).onDatePicked
        val bsDatePickerView = view!!.findViewById<DatePicker>(R.id.bsDatePickerView)!!

        // Converts back to a 1-based month, so the picker's 0 (January) is stored as 1.
        val dayMonthYear = DayMonthYear(
            bsDatePickerView.dayOfMonth,
            bsDatePickerView.month + 1,
            bsDatePickerView.year
        )

        onDatePicked.value = dayMonthYear
    }

}
