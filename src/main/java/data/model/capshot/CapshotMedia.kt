/*
 * Shared interface for media wrappers, each of which reports its kind through type.
 */
package data.model.capshot

interface CapshotMedia {
    val type:CapshotMediaType
}
