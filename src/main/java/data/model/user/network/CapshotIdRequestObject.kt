/*
 * Wraps a single capshot id string in its own object.
 */
package data.model.user.network

data class CapshotIdRequestObject(
    val capshotId: String
)
