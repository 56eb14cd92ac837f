/*
 * Holds an old and a new password, and its companion factory fills both by passing the raw strings
 * through LoginRequestObject.getFormattedHashedPassword.
 */
package data.model.user.network

data class ChangePasswordRequestObject(
    val oldPassword: String,
    val newPassword: String
) {
    companion object {
        /**
         * Use this instead of the constructor when starting from raw passwords, because the
         * constructor stores its arguments unchanged.
         */
        fun create(oldPassword: String, newPassword: String): ChangePasswordRequestObject {
            return ChangePasswordRequestObject(
                LoginRequestObject.getFormattedHashedPassword(oldPassword),
                LoginRequestObject.getFormattedHashedPassword(newPassword)
            )
        }
    }
}
