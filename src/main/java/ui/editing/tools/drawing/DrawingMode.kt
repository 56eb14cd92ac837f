/*
 * Chooses how DrawingTool sets paint color, blend mode and dash effect.
 */
package ui.editing.tools.drawing

enum class DrawingMode {
    Erasor,
    Normal,
    Cutout,
    CutoutBackground
}
