/*
 * Holds a nullable list of capshot ids; other fields default to empty or zero.
 */
package data.model.network.user

data class DeckDetailsItem(
    val capshotIds: List<String>?,
    val V: Int = 0,
    val _id: String = "",
    val timestamp: Long = 0L
)
