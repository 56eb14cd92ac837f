/*
 * Pairs a user id with its token as a plain value.
 */
package data.model.user

data class MeData(
    val userId: String,
    val token: String
)
