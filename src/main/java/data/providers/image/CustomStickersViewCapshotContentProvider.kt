/*
 * Lists custom stickers for display: a fixed icon entry comes first, followed by recent stickers
 * of the CustomStickers type read from Realm through ImageDao.
 */
package data.providers.image

import data.dao.ImageDao
import data.model.content.Image
import data.source.ImageDataSourceType
import belvalia.capshot.R
import io.realm.Realm

object CustomStickersViewCapshotContentProvider : CachedContentProvider() {
    override val type = ImageDataSourceType.CustomStickers

    override fun getCached(): List<Image>? {
        val list = mutableListOf<Image>()

        // The leading entry carries only a drawable resource and a fresh timestamp, with no url,
        // and is rebuilt on every call.
        list += Image().apply {
            val stickerIcon = R.drawable.custom_sticker_icon

            drawable = stickerIcon
            sourceType = ImageDataSourceType.CustomStickers.value
            dateCreated = System.currentTimeMillis()
        }

        list += ImageDao
            .findRecent(Realm.getDefaultInstance(), ImageDataSourceType.CustomStickers, true) ?: listOf()

        return list
    }

    /**
     * Searching yields null, which CachedContentProvider publishes as the list value.
     */
    override fun queryCached(searchQuery: String): List<Image>? = null
    override fun cutNetworkCalls() {}
}
