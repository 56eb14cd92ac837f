/*
 * Holds an audio clip and its normalized play position, keyed by id.
 */
package ui.editing.tools.text.model

data class AudioBitConfig(
    val id: String,
    var audioClip: String,
    var normalizedPlayAt: Float
)
