/*
 * Defines the camera screen's observable state as MutableLiveData: capture mode, front or back
 * camera, flash mode and availability, visibility flags and click signals. It also declares two
 * calls, one to set the mode and one to handle the camera button.
 */
package ui.tabs.mediacapture.streams.camera.model

import androidx.lifecycle.MutableLiveData
import ui.editing.model.ContentIntent

interface CameraUi {
    val contentIntent: ContentIntent
    val currentMode : MutableLiveData<Int>
    val isFrontCamera : MutableLiveData<Boolean>
    val showUi : MutableLiveData<Boolean>
    val showScreenBtns : MutableLiveData<Boolean?> // this is for shutting off the screenBtns
    val showHint : MutableLiveData<Boolean?>
    val onFromDeviceClicked : MutableLiveData<Boolean?>
    val shouldEnableCameraFlip :MutableLiveData<Boolean?>
    val flashMode : MutableLiveData<Int>

    val isFlashAvailable : MutableLiveData<Boolean>
    fun setCurrentMode(mode : Int)
    fun cameraBtnClick()
}
