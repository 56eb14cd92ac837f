/*
 * Pairs an AudioBitConfig with its optional player, its paused position (default 0) and a played
 * flag.
 */
package ui.editing.tools.voice

import ui.editing.tools.text.model.AudioBitConfig
import util.CapshotMediaPlayer

data class AudioBit(val config: AudioBitConfig,
                    var player: CapshotMediaPlayer?,
                    var pausedAt: Int = 0,
                    var hasPlayed: Boolean = false)
