/*
 * Two tooltip colour styles, White and Blue; Blue is ToolTipConfig's default.
 */
package ui.util.configs

enum class ToolTipStyle {
    White,
    Blue
}
