/*
 * Names the two kinds of media playback, audio and video.
 */
package ui.tabs.mediacapture.model

enum class PlaybackType{
    Audio,
    Video
}
