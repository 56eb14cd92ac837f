/*
 * Describes a three-slot layout with one upper slot and two lower slots, each pairing a content
 * with its own view transform.
 */
package ui.editing.tools.layout.templates

import data.util.Content
import ui.editing.tools.layout.LayoutTemplateConfig
import ui.editing.tools.layout.LayoutType
import ui.editing.tools.utils.gesture.ViewTransform

/**
 * Contents may be null while every transform is required; layoutType defaults to
 * LayoutType.TwoDownOneUp.
 */
data class TwoDownOneUpTemplateConfig(
    override val layoutType: LayoutType = LayoutType.TwoDownOneUp,
    val upContent: Content?,
    val downLeftContent: Content?,
    val downRightContent: Content?,
    val upTransform: ViewTransform,
    val downLeftTransform: ViewTransform,
    val downRightTransform: ViewTransform
) : LayoutTemplateConfig
