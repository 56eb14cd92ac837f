/*
 * Lists the three audiences a privacy choice can be set to.
 */
package ui.tabs.profile.settings

enum class PrivacyOption {
    Everyone, BuddiesYouFollow, OnlyMe
}
