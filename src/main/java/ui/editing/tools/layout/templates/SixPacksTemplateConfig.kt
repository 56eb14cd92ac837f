/*
 * Describes a six-slot layout, three slots on the left and three on the right, each pairing a
 * content with its own view transform.
 */
package ui.editing.tools.layout.templates

import data.util.Content
import ui.editing.tools.layout.LayoutTemplateConfig
import ui.editing.tools.layout.LayoutType
import ui.editing.tools.utils.gesture.ViewTransform

/**
 * Any slot's content may be null, but every transform is required, so a slot still has a transform
 * when it has no content.
 */
data class SixPacksTemplateConfig(
    override val layoutType: LayoutType = LayoutType.SixPacks,
    val left1Content: Content?,
    val left2Content: Content?,
    val left3Content: Content?,
    val right1Content: Content?,
    val right2Content: Content?,
    val right3Content: Content?,
    val left1Transform: ViewTransform,
    val left2Transform: ViewTransform,
    val left3Transform: ViewTransform,
    val right1Transform: ViewTransform,
    val right2Transform: ViewTransform,
    val right3Transform: ViewTransform,
) : LayoutTemplateConfig
