package ui.widgets.controller

import androidx.lifecycle.MutableLiveData

/**
 * Retry and save-to-phone requests are signalled through these Boolean LiveData.
 */
interface PostFailController {
    fun getTryPostAgainMut(): MutableLiveData<Boolean>
    fun getSaveToPhoneMut(): MutableLiveData<Boolean>
    fun clearPostFail()
}
