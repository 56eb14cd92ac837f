/*
 * Mirrors the two-left layout, with two slots on the right and one on the left, each pairing
 * optional content with its own view transform.
 */
package ui.editing.tools.layout.templates

import data.util.Content
import ui.editing.tools.layout.LayoutTemplateConfig
import ui.editing.tools.layout.LayoutType
import ui.editing.tools.utils.gesture.ViewTransform

/**
 * Only layoutType has a default, so each transform must be supplied.
 */
data class TwoRightOneLeftTemplateConfig(
    override val layoutType: LayoutType = LayoutType.TwoRightOneLeft,
    val rightUpContent: Content?,
    val rightDownContent: Content?,
    val leftContent: Content?,
    val rightUpTransform: ViewTransform,
    val rightDownTransform: ViewTransform,
    val leftTransform: ViewTransform
) : LayoutTemplateConfig
