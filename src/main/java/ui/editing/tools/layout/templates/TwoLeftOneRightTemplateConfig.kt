/*
 * Holds a three-slot layout's state: two left slots and one right slot, each pairing optional
 * content with its own view transform.
 */
package ui.editing.tools.layout.templates

import data.util.Content
import ui.editing.tools.layout.LayoutTemplateConfig
import ui.editing.tools.layout.LayoutType
import ui.editing.tools.utils.gesture.ViewTransform

/**
 * Content may be null, but all three transforms must be passed.
 */
data class TwoLeftOneRightTemplateConfig(
    override val layoutType: LayoutType = LayoutType.TwoLeftOneRight,
    val leftUpContent: Content?,
    val leftDownContent: Content?,
    val rightContent: Content?,
    val leftUpTransform: ViewTransform,
    val leftDownTransform: ViewTransform,
    val rightTransform: ViewTransform
) : LayoutTemplateConfig
