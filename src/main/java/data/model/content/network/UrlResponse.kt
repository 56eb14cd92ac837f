/*
 * Payload whose only field, url, is nullable, so readers must handle its absence.
 */
package data.model.content.network

data class UrlResponse(
    val url: String?
)
