/*
 * Tracks the current page index as LiveData, starting at 0.
 */
package ui.widgets.viewmodel

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel

class ViewPagerViewModel : BaseViewModel() {

    val onPageChange = MutableLiveData<Int>()

    init {
        onPageChange.value = 0
    }


}
