/*
 * Names the style variants used across the UI; the enum holds only constants.
 */
package ui.util

enum class StyleDefs {
    SocialTab,
    FollowingTab,
    SocialTabNumber,
    InteractUserListStyle,
    DeckFilter,
    Editing,
    StickerTab,
    VoiceOverFx,
    EditTextStyle,
    CaptureMode,
    MediaTab,
    DenseGrid,
    ImagePickerBS,
    DontUnderline,
}
