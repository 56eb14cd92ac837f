/*
 * Holds a status, an established flag and its counterpart, all nullable.
 */
package data.model.user.network

data class RelationTypeJson(
    val currentStatus: String? = null,
    val established: Boolean? = null,
    val establishedWith: String? = null
)
