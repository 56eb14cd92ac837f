package util

import android.media.MediaPlayer

/**
 * A MediaPlayer on the file at dataSource that remembers whether it was muted.
 */
class CapshotMediaPlayer(val dataSource: String) : MediaPlayer() {
    var isMuted = false
        private set

    init {
        setDataSource(dataSource)
    }

    /** Sets both channels; 0 mutes. */
    override fun setVolume(volume: Float) {
        setVolume(volume, volume)
        isMuted = volume == 0f
    }
}
