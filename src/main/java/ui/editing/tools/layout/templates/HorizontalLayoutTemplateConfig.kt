/*
 * Describes a top and bottom split template with optional content and a required transform for
 * each half; layoutType defaults to HorizontalSplit.
 */
package ui.editing.tools.layout.templates

import data.util.Content
import ui.editing.tools.layout.LayoutTemplateConfig
import ui.editing.tools.layout.LayoutType
import ui.editing.tools.utils.gesture.ViewTransform

data class HorizontalLayoutTemplateConfig(
        override val layoutType: LayoutType = LayoutType.HorizontalSplit,
        val topContent: Content?,
        val topContentTransform: ViewTransform,
        val bottomContent: Content?,
        val bottomContentTransform: ViewTransform
) : LayoutTemplateConfig
