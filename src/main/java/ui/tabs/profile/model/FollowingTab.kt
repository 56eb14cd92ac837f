/*
 * Two values, People and Tag, with no members beyond the enum itself.
 */
package ui.tabs.profile.model

enum class FollowingTab {
    People,
    Tag
}
