/*
 * Mutable user id and SocialTab pair; built with no arguments, the tab is Followers.
 */
package ui.tabs.profile.model

data class SocialTabOptions(var userId: String = "", var socialTab: SocialTab = SocialTab.Followers)
