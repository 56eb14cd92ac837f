/*
 * Maps each capture mode to a fixed integer from 0 to 3.
 */
package ui.tabs.mediacapture.streams.camera.model

enum class CaptureMode (val value : Int) {
    Picture(0),
    Video(1),
    Gif(2),
    Memes(3);
}
