/*
 * Common contract for template configs: each reports which LayoutType it describes.
 */
package ui.editing.tools.layout

interface LayoutTemplateConfig {

    val layoutType: LayoutType

}
