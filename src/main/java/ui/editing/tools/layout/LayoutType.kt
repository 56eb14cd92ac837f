package ui.editing.tools.layout

/**
 * Defines the types of layout templates the canvas can be arranged in.
 *
 * [None] -> Defines the option when no layout is selected
 */
enum class LayoutType {
    /**
     * None means no template; each other constant names one arrangement.
     */
    None,
    HorizontalSplit,
    VerticalSplit,
    TwoUpOneDown,
    TwoDownOneUp,
    TwoLeftOneRight,
    TwoRightOneLeft,
    FourSquare,
    SixPacks
}
