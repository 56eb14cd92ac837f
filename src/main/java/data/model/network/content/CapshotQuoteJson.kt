/*
 * Carries one quote with its author, category, tags and string timestamps; every field is required
 * and non-null.
 */
package data.model.network.content

data class CapshotQuoteJson(
        val author: String,
        val category: String,
        val createdAt: String,
        val id: Int,
        val lastModified: String,
        val quote: String,
        val tags: List<String>
)
