/*
 * Exposes LiveData that carries the gender selection as an Int.
 */
package ui.widgets.controller

import androidx.lifecycle.MutableLiveData

interface GenderSelectController {
    val onGenderSelect: MutableLiveData<Int>
}
