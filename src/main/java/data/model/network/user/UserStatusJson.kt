/*
 * Carries a user's online flag, which defaults to false when omitted.
 */
package data.model.network.user

data class UserStatusJson(val isOnline: Boolean = false)
