package ui.editing.tools.meme.model

/**
 * List of available templates for user to select
 */
enum class MemeTemplate {
    /**
     * Image + 2 Text fields (top and bottom)
     */
    TopBottom,

    /**
     * Image + black framing
     */
    BlackFramed,

    /**
     * Image + twitter post pattern for text and author
     */
    TwitterPost
}
