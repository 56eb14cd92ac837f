/*
 * Wraps a single name string in its own object.
 */
package data.model.user.network

data class NameRequestObject(
    val name: String
)
