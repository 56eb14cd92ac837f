/*
 * Serves recently used stickers from the default Realm instance, handing back the full list and
 * the search-filtered list exactly as ImageDao returns them.
 */
package data.providers.image

import data.dao.ImageDao
import data.model.content.Image
import data.source.ImageDataSourceType
import io.realm.Realm

object RecentStickersCapshotContentProvider : CachedContentProvider() {

    override val type: ImageDataSourceType = ImageDataSourceType.RecentStickers

    override fun getCached(): List<Image>? {
        return ImageDao.findAllRecentStickers(Realm.getDefaultInstance())
    }

    override fun queryCached(searchQuery: String): List<Image>? {
        return ImageDao.queryAllRecentStickers(Realm.getDefaultInstance(), searchQuery)
    }
}
