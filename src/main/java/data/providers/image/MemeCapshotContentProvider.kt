/*
 * Fetches Imgur meme images from ImageService on every load, passing this provider along with the
 * search query when there is one.
 */
package data.providers.image

import data.source.ImageDataSourceType
import network.image.ImageService

object MemeCapshotContentProvider : NonCachedContentProvider() {

    override val type = ImageDataSourceType.ImgurMemes

    override fun loadFromNetwork() {
        ImageService.getImgurMemes(this)
    }

    override fun queryFromNetwork(searchQuery: String) {
        ImageService.getImgurMemes(this, searchQuery)
    }

    override fun cutNetworkCalls() {
        ImageService.cancelNetworkCalls()
    }
}
