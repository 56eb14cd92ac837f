/*
 * Immutable record pairing a Long id with thumbnail and image url strings.
 */
package data.model.content.test

data class MockarroImage(
    val id: Long,
    val image_thumbnail: String,
    val image_url: String
)
