/*
 * Holds a subtitle's start and end times and its editing transform id.
 */
package ui.editing.tools.subtitles

data class SubtitleConfig(
    val startTime: Float,
    val endTime: Float,
    val editingTransformId: String
)
