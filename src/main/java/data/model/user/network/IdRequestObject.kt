/*
 * Wraps a single string id in its own object.
 */
package data.model.user.network

data class IdRequestObject(
    val id: String
)
