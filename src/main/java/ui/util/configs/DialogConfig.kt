/*
 * Immutable text set for a dialog: message, positive button label and title.
 */
package ui.util.configs

data class DialogConfig(
    val message: String,
    val positiveBtn: String,
    val title: String
)
