/*
 * Gesture kinds; only a left-to-right swipe is defined so far.
 */
package ui.widgets

enum class SimpleGesture {
    LeftToRight
}
