/*
 * Names the places where an edit can be aligned.
 */
package ui.editing.tools.meme.model

enum class EditsAlign {
    Center,
    Top,
    Bottom,
    StencilPortraitHeader,
    StencilPortraitFooter,
    TopLeft
}
