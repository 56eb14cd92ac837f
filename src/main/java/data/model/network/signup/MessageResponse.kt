/*
 * Carries a single message string that may be null.
 */
package data.model.network.signup

data class MessageResponse(val message : String?)
