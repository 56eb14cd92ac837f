package ui.util.configs

/**
 * If no text is given, the "_ERR" default shows in place of a message.
 */
data class ToolTipConfig(
    val text: String = "_ERR",
    val position: ToolTipPosition = ToolTipPosition.BottomLeft,

    // adjustment offsets after positioning
    val postAdjustmentTop: Int? = null,
    val postAdjustmentLeft: Int? = null,

    val style: ToolTipStyle = ToolTipStyle.Blue,

    // ids leading from the root view to the target, used instead of the bound view
    val viewChain: List<Int>? = null
)
