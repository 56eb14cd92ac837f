/*
 * An immutable top and bottom caption pair, tagged as the TopBottom meme template.
 */
package ui.editing.tools.meme.templates.topbottom

import ui.editing.tools.meme.model.MemeTemplate
import ui.editing.tools.meme.templates.MemeTemplateData

data class TopBottomTemplateConfig(val topText: String, val bottomText: String) :
    MemeTemplateData(MemeTemplate.TopBottom)
