/*
 * Five named user list item variants, with no behaviour of their own.
 */
package ui.util

enum class UserListItemUiType {
    MoreOnly,
    FollowOnly,
    SelectToggle,
    InviteContacts,
    Remove
}
