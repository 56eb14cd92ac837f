/*
 * Pairs optional userName, phone and email with a required exists flag and suggestions list.
 */
package data.model.network.signup

data class ValidateResponse(
    val userName: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val exists: Boolean ,
    val suggested: List<String>
)
