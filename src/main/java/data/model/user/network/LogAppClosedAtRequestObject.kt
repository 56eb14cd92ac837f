/*
 * Wraps a closing time, held as a string, in one field.
 */
package data.model.user.network

data class LogAppClosedAtRequestObject(val closedAt: String)
