/*
 * Wraps an Audio as CapshotMedia, reporting its type as Audio.
 */
package data.model.capshot

import data.model.content.Audio

class CapshotAudio(val audio: Audio):CapshotMedia{
    override val type: CapshotMediaType
        get() = CapshotMediaType.Audio
}
