/*
 * Answers playback questions for the voice tool by reading a PlaybackViewModel's players and state
 * on each access, so every read reflects the view model's current values.
 */
package ui.editing.tools.voice

import ui.editing.tools.PlaybackViewModel
import ui.state.PlaybackState

class PlaybackConfig(private val playbackViewModel: PlaybackViewModel) {

    val isMediaLoaded: Boolean
        get() = playbackViewModel.mainAudioPlayer != null || playbackViewModel.mainVideoPlayer != null

    val isPlayingMedia: Boolean
        get() = playbackViewModel.playbackState.value === PlaybackState.Started

    /**
     * Requires a main audio player and a state other than Started, so a video player alone yields
     * false.
     */
    val isCanPlayVoiceOver: Boolean
        get() = playbackViewModel.playbackState.value !== PlaybackState.Started
                && playbackViewModel.mainAudioPlayer != null

    val isVideoMuted: Boolean
        get() = playbackViewModel.isVideoMuted() == true


    val playbackType: String
        get() = if (playbackViewModel.mainVideoPlayer != null) "Video" else "Audio"

}
