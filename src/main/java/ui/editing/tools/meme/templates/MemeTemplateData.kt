/*
 * Base for template settings: the template kind plus an optional view transform.
 */
package ui.editing.tools.meme.templates

import ui.editing.tools.meme.model.MemeTemplate
import ui.editing.tools.utils.gesture.ViewTransform

abstract class MemeTemplateData(
        val template: MemeTemplate,
        val viewTransform: ViewTransform? = null
)
