/*
 * Bundles a verification code, a password, an optional phone and email, and a forgotPasswordKey.
 * Its companion create function builds it and changes only the password.
 */
package data.model.user.network

data class ForgotPasswordRequestObject(
    val verificationCode: String,
    val password: String,
    val phone: String?,
    val email: String?,
    val forgotPasswordKey: String
) {
    companion object {
        fun create(
            verificationCode: String,
            password: String,
            phone: String?,
            email: String?,
            forgotPasswordKey: String
        ): ForgotPasswordRequestObject {
            // Only the password goes through LoginRequestObject.getFormattedHashedPassword, the
            // same step ChangePasswordRequestObject.create uses. The code, phone, email and key
            // are copied as given, and phone and email may both be null.
            return ForgotPasswordRequestObject(
                verificationCode,
                LoginRequestObject.getFormattedHashedPassword(password),
                phone,
                email,
                forgotPasswordKey
            )
        }
    }
}
