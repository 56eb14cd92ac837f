/*
 * Lists three click intents; the enum holds no logic.
 */
package ui.util

enum class ClickIntent {
    Default,
    Cutout,
    AddFromGallery
}
