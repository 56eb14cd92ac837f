/*
 * Lists six tab identifiers; declaration order sets each constant's ordinal and its position in
 * entries.
 */
package ui.main.model

enum class Tab {
    Discover,
    Search,
    Camera,
    Chat,
    Profile,
    Notification,
}
