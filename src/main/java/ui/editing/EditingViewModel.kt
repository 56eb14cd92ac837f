/*
 * Holds the editing screen's profile image as observable LiveData.
 */
package ui.editing

import androidx.lifecycle.MutableLiveData

import base.BaseViewModel

import data.model.content.Image

class EditingViewModel : BaseViewModel() {
    val profileImage = MutableLiveData<Image>()
}
