/*
 * Holds the settings of a vertical-split layout: optional content for each side and a view
 * transform for each side, with the layout type defaulting to VerticalSplit.
 */
package ui.editing.tools.layout.templates

import data.util.Content
import ui.editing.tools.layout.LayoutTemplateConfig
import ui.editing.tools.layout.LayoutType
import ui.editing.tools.utils.gesture.ViewTransform

data class VerticalLayoutTemplateConfig(override val layoutType: LayoutType = LayoutType.VerticalSplit,
                                        val leftContent: Content?,
                                        val rightContent: Content?,
                                        val leftTransform: ViewTransform,
                                        val rightTransform: ViewTransform) : LayoutTemplateConfig
