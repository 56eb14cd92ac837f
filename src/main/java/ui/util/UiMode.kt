/*
 * Two display modes, Standard and Standalone, with no behaviour of their own.
 */
package ui.util

enum class UiMode {
    Standard,
    Standalone
}
