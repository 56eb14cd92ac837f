/*
 * Describes one content item; only width and height lack defaults, while tags, name and thumbnail
 * may be null.
 */
package data.model.network.content

import data.source.ImageDataSourceType

data class CapshotContentItem(
        val id : Int = 0,
        val url : String ="",
        val tags: List<String>? = null,
        val name : String? = null,
        val thumbnailUrl : String? = null,
        val width: Int,
        val height: Int,
){
        /**
         * Prefixes the id with the source type's string form, so type text "A" and id 5 give "A5".
         */
        fun localDbId(dataSourceType:ImageDataSourceType) = dataSourceType.toString() + id
}
