/*
 * Wraps a list of contacts, each with optional phone and email.
 */
package data.model.network.signup

data class FindBuddiesRequestObject(
    val values: List<ContactRequestObject>
)
