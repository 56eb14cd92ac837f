/*
 * Holds the header and footer text of the black-framed meme template, plus the view transform
 * passed on to MemeTemplateData.
 */
package ui.editing.tools.meme.templates.blackframed

import ui.editing.tools.meme.model.MemeTemplate
import ui.editing.tools.meme.templates.MemeTemplateData
import ui.editing.tools.utils.gesture.ViewTransform

class BlackFramedTemplateConfig(
    val headerText: String,
    val foorterText: String,
    viewTransform: ViewTransform
):
    MemeTemplateData(MemeTemplate.BlackFramed, viewTransform)
