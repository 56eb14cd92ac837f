/*
 * Holds the post text, author details and optional profile image of a Twitter-post meme.
 */
package ui.editing.tools.meme.templates

import data.util.Content
import ui.editing.tools.meme.model.MemeTemplate
import ui.editing.tools.utils.gesture.ViewTransform

/**
 * Fixes the kind to TwitterPost and requires the view transform that the base leaves optional.
 */
class TwitterPostTemplateConfig(
        val postText: String,
        val profileImageContent: Content?,
        val profileNameText: String,
        val usernameText: String,
        val ageText: String,
        viewTransform: ViewTransform
) : MemeTemplateData(MemeTemplate.TwitterPost, viewTransform)
