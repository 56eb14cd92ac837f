/*
 * Pairs a mutable LiveData error flag with a click listener for a View.
 */
package ui.util.configs

import android.view.View

import androidx.lifecycle.MutableLiveData

data class ErrorHandler(
    val mutableIsError: MutableLiveData<Boolean>,
    val onClick: View.OnClickListener
)
