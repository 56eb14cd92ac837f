/*
 * Holds one observable flag, isPlaying, which has no value until a caller sets it.
 */
package ui.widgets.viewmodel

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel

class AudioTrimmingViewModel : BaseViewModel() {

    val isPlaying = MutableLiveData<Boolean>()

}
