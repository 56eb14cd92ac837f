/*
 * Names the verification screens, currently only ChangePassword.
 */
package ui.tabs.profile.settings

enum class VerificationUi {
    ChangePassword
}
