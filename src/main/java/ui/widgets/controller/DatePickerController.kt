/*
 * Exposes LiveData through which a date picker publishes the chosen DayMonthYear.
 */
package ui.widgets.controller

import androidx.lifecycle.MutableLiveData

import data.model.utils.DayMonthYear

interface DatePickerController {
    val onDatePicked: MutableLiveData<DayMonthYear>
}
