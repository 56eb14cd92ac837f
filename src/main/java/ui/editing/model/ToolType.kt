/*
 * Identifies the editor's tools by integer code; codes skip 9, so they aren't ordinals.
 */
package ui.editing.model

enum class ToolType(val value: Int) {
    FreeDrawing(0),
    Eraser(1),
    TextEdit(2),
    Transform(3),
    StickerSelection(4),
    MemeSelection(5),
    VoiceOver(6),
    ColorPicker(7),
    ColorSelection(8),
    Layout(10),
    Subtitles(11)
}
