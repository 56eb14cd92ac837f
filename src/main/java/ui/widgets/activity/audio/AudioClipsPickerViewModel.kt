/*
 * Plays one audio clip at a time, looping it until paused or replaced by another clip; the single
 * MediaPlayer is released when the view model is cleared.
 */
package ui.widgets.activity.audio

import android.media.MediaPlayer
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import data.model.content.Image
import util.ErrorLog

class AudioClipsPickerViewModel : BaseViewModel() {

    lateinit var audioClips: MutableLiveData<List<Image>>

    var currentPlayingAudioClip: String? = null

    var mediaPlayer: MediaPlayer? = null

    fun playAudio(audioClip: String) {
        // Releasing the old player first means at most one clip plays at once.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer().apply {
            currentPlayingAudioClip = audioClip
            try {
                setDataSource(audioClip)
                // Preparation runs in the background; playback begins in the prepared listener set
                // below.
                prepareAsync()
            } catch (e: Exception) {
                ErrorLog.e("\ud83d\udd35", "Could not start audio clip")
            }

            setOnPreparedListener {
                start()
            }
            // Restart the clip when it ends so it keeps looping
            setOnCompletionListener {
                start()
            }
        }
    }

    fun pauseCurrent() {
        if (mediaPlayer != null && mediaPlayer?.isPlaying == true) mediaPlayer?.pause()

    }

    override fun onCleared() {
        mediaPlayer?.release()
        // Nulling the field stops later calls from touching the released player.
        mediaPlayer = null
        super.onCleared()
    }
}
