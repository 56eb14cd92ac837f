/*
 * Holds the meme templates and category names in one memify response.
 */
package data.model.network.chat.memify

data class MemifyResponse (
    val memes: List<MemeTemplateDescRes>,
    val categories: List<String>
)
