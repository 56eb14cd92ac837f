/*
 * Holds saved content: its URI, content type, optional intent, two colour values, optional JSON
 * extra and a muxing time in seconds.
 */
package data.model.file

import data.util.ContentType
import ui.editing.model.ContentIntent

data class SavedContentData(
    val contentUri: String,
    val contentType: ContentType,
    val intent: ContentIntent?,
    val primaryColor: Int,
    val secondaryColor: Int,
    val jsonExtra: String?,
    val muxingTimeInSeconds: Float
)
