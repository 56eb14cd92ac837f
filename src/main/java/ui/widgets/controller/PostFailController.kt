/*
 * Lets a post-failure widget signal retry or save-to-phone, and clear the failure state.
 */
package ui.widgets.controller

import androidx.lifecycle.MutableLiveData

interface PostFailController {
    val tryPostAgainMut: MutableLiveData<Boolean>
    val saveToPhoneMut: MutableLiveData<Boolean>
    fun clearPostFail()
}
