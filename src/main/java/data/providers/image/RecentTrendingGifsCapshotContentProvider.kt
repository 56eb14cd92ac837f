/*
 * Exposes recent trending GIFs under the RecentGifs type. Both the full read and the search read
 * ask ImageDao for recent images stored as TrendingGifs and return the result unchanged, null
 * included.
 */
package data.providers.image

import data.dao.ImageDao
import data.model.content.Image
import data.source.ImageDataSourceType
import io.realm.Realm

object RecentTrendingGifsCapshotContentProvider : CachedContentProvider() {

    override val type: ImageDataSourceType = ImageDataSourceType.RecentGifs

    override fun getCached(): List<Image>? {
        return ImageDao.findRecent(Realm.getDefaultInstance(), ImageDataSourceType.TrendingGifs)
    }

    override fun queryCached(searchQuery: String): List<Image>? {
        return ImageDao.queryRecent(
            Realm.getDefaultInstance(),
            searchQuery,
            ImageDataSourceType.TrendingGifs
        )
    }
}
