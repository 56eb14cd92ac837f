/*
 * Declares a recorder's playback type, observable media-set and recording flags, and a mutable
 * maximum record time.
 */
package ui.state

import androidx.lifecycle.MutableLiveData

import ui.tabs.mediacapture.model.PlaybackType

interface RecorderState{

    val type: PlaybackType
    val isMediaSet: MutableLiveData<Boolean>
    val isRecording: MutableLiveData<Boolean>
    var MAX_RECORD_TIME: Long

}
