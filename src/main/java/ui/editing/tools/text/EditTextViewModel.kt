/*
 * Passes text-editing events to observers through LiveData fields, with each method setting a
 * value that observers react to. textAlignChange and editDone only ever set true, so they act as
 * signals rather than stored state. Because they write value directly, callers must be on the main
 * thread.
 */
package ui.editing.tools.text

import android.view.View
import android.widget.TextView

import androidx.lifecycle.MutableLiveData

import base.BaseViewModel

import ui.editing.model.EditTextStyleType

class EditTextViewModel : BaseViewModel() {
    val textAlignChanged: MutableLiveData<Boolean> = MutableLiveData()
    val addOrEditText: MutableLiveData<Boolean> = MutableLiveData()
    val colorMutable: MutableLiveData<Int> = MutableLiveData()
    val editTextStyle: MutableLiveData<TextView> = MutableLiveData()
    val currentEditTextStyle: MutableLiveData<Int> = MutableLiveData()
    val alreadyApplied: MutableLiveData<Boolean> = MutableLiveData()


    fun textAlignChange() {
        textAlignChanged.value = true
    }

    fun editDone() {
        addOrEditText.value = true
    }

    fun setEditTextStyle(textView: View, style: EditTextStyleType) {
        // The style number is set before the view, so observers of editTextStyle read the updated
        // style.
        currentEditTextStyle.value = style.value
        // Callers must pass a TextView, since any other View makes this cast throw.
        editTextStyle.value = textView as TextView?
    }


}
