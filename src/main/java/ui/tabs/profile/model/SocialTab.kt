/*
 * Two values, Followers and Following; declaration order gives Followers ordinal 0.
 */
package ui.tabs.profile.model

enum class SocialTab {
    Followers,
    Following
}
