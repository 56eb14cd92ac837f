/*
 * Lists signup methods, each rendered as its lowercase name.
 */
package ui.onboarding.signup.model

enum class SignupMethod {
    Local, Google, Facebook;

    override fun toString(): String = when (this) {
        Local -> "local"
        Google -> "google"
        Facebook -> "facebook"
    }
}
