/*
 * Outcomes of a password change: success, wrong password, or any other failure.
 */
package network.model

enum class ChangePasswordServerResponseType {
    Success,
    PasswordWrongFailure,
    OtherFailure
}
