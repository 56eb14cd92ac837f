/*
 * Fills static stickers for the OneTimeCachedContentProvider base. The network step hands this
 * provider to ImageService to save stickers. Cached reads and searches go to ImageDao under the
 * StaticStickers type, and cutting calls cancels ImageService's pending requests.
 */
package data.providers.image

import androidx.lifecycle.MutableLiveData
import data.dao.ImageDao
import data.model.content.Image
import data.source.ImageDataSourceType
import network.image.ImageService

object StaticStickersCapshotContentProvider : OneTimeCachedContentProvider() {

    override val type = ImageDataSourceType.StaticStickers

    override val contentList: MutableLiveData<List<Image>> = MutableLiveData()

    override fun loadFromNetwork() {
        ImageService.saveStaticStickers(this)
    }

    override fun loadFromCache(): List<Image>? {
        return ImageDao.getStaticStickers()
    }

    override fun queryCached(searchQuery: String): List<Image>? {
        return ImageDao.query(searchQuery, ImageDataSourceType.StaticStickers)
    }

    override fun cutNetworkCalls() {
        ImageService.cancelNetworkCalls()
    }
}
