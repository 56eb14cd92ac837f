/*
 * Holds the settings for a layout whose type defaults to LayoutType.None: a single content shown
 * under one view transform.
 */
package ui.editing.tools.layout.templates

import data.util.Content
import ui.editing.tools.layout.LayoutTemplateConfig
import ui.editing.tools.layout.LayoutType
import ui.editing.tools.utils.gesture.ViewTransform

data class NoneLayoutTemplateConfig(
    override val layoutType: LayoutType = LayoutType.None,
    val viewTransform: ViewTransform,
    val content: Content
) : LayoutTemplateConfig
