/*
 * Carries one non-null Boolean success flag and nothing else.
 */
package data.model.network.signup

data class SuccessResponse(val success: Boolean)
