/*
 * Holds an optional phone and email, both defaulting to null.
 */
package data.model.network.signup

data class ContactRequestObject(
    val phone: String? = null,
    val email: String? = null
)
