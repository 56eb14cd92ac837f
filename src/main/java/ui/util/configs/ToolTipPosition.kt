/*
 * Four anchor positions for a tooltip, BottomLeft being ToolTipConfig's default.
 */
package ui.util.configs

enum class ToolTipPosition {
    BottomLeft,
    BottomRight,
    TopRight,
    Center
}
