/*
 * Tracks content focus. An unset value counts as false, so the first toggle sets it true.
 */
package ui.dedicated

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel

class FullScreenContentViewModel : BaseViewModel() {

    val isFocusingContent = MutableLiveData<Boolean>()

    fun toggleContentFocus() {
        isFocusingContent.value = isFocusingContent.value != true
    }
}
