/*
 * Wraps an Image as CapshotMedia, reporting its type as Image.
 */
package data.model.capshot

import data.model.content.Image

class CapshotImage(val image:Image):CapshotMedia{
    override val type: CapshotMediaType
        get() = CapshotMediaType.Image
}
