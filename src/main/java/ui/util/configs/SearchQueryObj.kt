/*
 * Mutable query text paired with a nullable image data source type.
 */
package ui.util.configs

import data.source.ImageDataSourceType

data class SearchQueryObj(
    var queryString: String,
    var imageDataSourceType: ImageDataSourceType?
)
