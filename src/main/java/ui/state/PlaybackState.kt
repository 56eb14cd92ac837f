/*
 * Lists the four states that MediaPlayback publishes through its playbackState LiveData.
 */
package ui.state

enum class PlaybackState {
    Started,
    Paused,
    Stoped,
    Restart
}
