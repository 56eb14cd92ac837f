/*
 * Supplies images of the CapshotBackground source type. It searches and re-reads them through
 * ImageDao and fetches them through ImageService, using the session-caching flow it inherits from
 * OneTimeCachedContentProvider.
 */
package data.providers.image

import androidx.lifecycle.MutableLiveData
import data.dao.ImageDao
import data.model.content.Image
import data.source.ImageDataSourceType
import network.image.ImageService

object CapshotBackgroundCapshotContentProvider : OneTimeCachedContentProvider() {
    override val contentList = MutableLiveData<List<Image>>()
    override fun queryCached(searchQuery: String) = ImageDao.query(searchQuery, ImageDataSourceType.CapshotBackground)
    override val type = ImageDataSourceType.CapshotBackground

    override fun loadFromNetwork() {
        // The session flag stays unset until handleNetworkLoaded runs, so every blank load before
        // then calls this again.
        ImageService.saveLatestCapshotBackgrounds(this)
    }

    override fun loadFromCache(): List<Image>? = ImageDao.getCapshotBackgrounds()
    override fun cutNetworkCalls() {
        ImageService.cancelNetworkCalls()
    }
}
