/*
 * Kinds of media a CapshotMedia can report, one per wrapper type.
 */
package data.model.capshot

enum class CapshotMediaType{
    Image,
    Audio,
    Video,
    Gif,
}
