/*
 * Two-value enum with the options Followers and Following.
 */
package ui.tabs.profile

enum class FollowerFollowing {
    Followers, Following
}
