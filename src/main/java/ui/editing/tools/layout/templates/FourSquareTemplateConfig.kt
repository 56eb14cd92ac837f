/*
 * Describes a four-cell grid template with one optional content item and one transform per
 * quadrant; layoutType defaults to FourSquare.
 */
package ui.editing.tools.layout.templates

import data.util.Content
import ui.editing.tools.layout.LayoutTemplateConfig
import ui.editing.tools.layout.LayoutType
import ui.editing.tools.utils.gesture.ViewTransform

/**
 * A cell with no content has null content, but every quadrant still needs a transform.
 */
data class FourSquareTemplateConfig(
        override val layoutType: LayoutType = LayoutType.FourSquare,
        val topLeftContent: Content?,
        val topRightContent: Content?,
        val bottomLeftContent: Content?,
        val bottomRightContent: Content?,
        val topLeftTransform: ViewTransform,
        val topRightTransform: ViewTransform,
        val bottomLeftTransform: ViewTransform,
        val bottomRightTransform: ViewTransform
) : LayoutTemplateConfig
