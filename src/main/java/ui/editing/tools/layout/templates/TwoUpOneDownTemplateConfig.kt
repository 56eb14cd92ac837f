/*
 * Holds a three-slot layout with two slots across the top and one below, each pairing optional
 * content with its transform.
 */
package ui.editing.tools.layout.templates

import data.util.Content
import ui.editing.tools.layout.LayoutTemplateConfig
import ui.editing.tools.layout.LayoutType
import ui.editing.tools.utils.gesture.ViewTransform

/**
 * As a data class, copy can replace one slot's content or transform and keep the rest.
 */
data class TwoUpOneDownTemplateConfig(
    override val layoutType: LayoutType = LayoutType.TwoUpOneDown,
    val upLeftContent: Content?,
    val upRightContent: Content?,
    val downContent: Content?,
    val upLeftTransform: ViewTransform,
    val upRightTransform: ViewTransform,
    val downTransform: ViewTransform
) : LayoutTemplateConfig
