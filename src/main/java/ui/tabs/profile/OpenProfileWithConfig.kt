/*
 * Two optional Boolean flags, both null unless set explicitly.
 */
package ui.tabs.profile

data class OpenProfileWithConfig(
    val inviteFriends: Boolean? = null,
    val settings: Boolean? = null
)
