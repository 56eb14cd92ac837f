/*
 * Speech bubble placement: at the lower right, or no bubble.
 */
package ui.editing.model

enum class SpeechBubbleStyle {
    LowerRight,
    None
}
