/*
 * Exception using the given message, or a default not-logged-in text when null.
 */
package network.error

class UserNotLoggedInException(message: String?) :
    Exception(message ?: "User not logged in")
