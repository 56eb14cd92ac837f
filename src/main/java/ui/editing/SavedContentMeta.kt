/*
 * Value holder for saved content: uri, type, two colors, muxing time.
 */
package ui.editing

import data.util.ContentType

data class SavedContentMeta(
    val uri: String,
    val contentType: ContentType,
    val primaryColor: Int,
    val secondaryColor: Int,
    val muxingTimeInSeconds: Float
)
