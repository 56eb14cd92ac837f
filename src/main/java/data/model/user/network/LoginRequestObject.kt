/*
 * Builds a login payload whose password field holds a secret-prefixed, salted SHA-256 hex digest
 * instead of the raw password.
 */
package data.model.user.network

import util.exts.toHex
import java.security.MessageDigest

data class LoginRequestObject(
    private val userName: String? = null,
    private val email: String? = null,
    private val phone: String? = null,
    private val firebaseToken: String? = null,
    private var password: String? = null
) {
    companion object {
        fun create(password: String,
                   userName: String?,
                   email: String? = null,
                   phone: String? = null,
                   firebaseToken: String?) = LoginRequestObject(
            userName, email, phone, firebaseToken
        ).apply {
            // The constructor call leaves password null; apply then stores only the formatted
            // hash, never the raw text.
            this.password = getFormattedHashedPassword(password)
        }

        fun getFormattedHashedPassword(password: String): String {
            val salt = "SALT_PLACEHOLDER"
            val secret = "SECRET_PLACEHOLDER"
            return "$secret:${getHashedPassword(password, salt)}"
        }

        private fun getHashedPassword(passwordToHash: String, salt: String): String {
            // The salt goes before the password in the hashed string, and since it is fixed, the
            // same password always gives the same digest.
            val bytes = MessageDigest.getInstance("SHA-256").digest("$salt$passwordToHash".toByteArray())
            return bytes.toHex()
        }
    }
}
