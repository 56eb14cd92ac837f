/*
 * Declares a class built from a video file path; it has no members.
 */
package ui.editing.tools.videotrim

class VideoTrimController(videoFilePath: String) {
}
