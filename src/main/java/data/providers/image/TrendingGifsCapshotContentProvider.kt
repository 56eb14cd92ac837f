/*
 * Feeds the trending-GIF page from the network. The initial load replaces the shared contentList
 * with the trending result, and a search appends its results to the list. Both requests go through
 * ImageService with this provider and the flag false.
 */
package data.providers.image

import data.model.content.Image
import data.source.ImageDataSourceType
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network.image.ImageService
import util.exts.getSafe

object TrendingGifsCapshotContentProvider : PagedContentProvider() {

    override val type = ImageDataSourceType.TrendingGifs

    override var currentSearchQuery: String = ""

    override fun loadFromNetwork() {
        ImageService.getTrendingGifs(this, object : Observer<List<Image>> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(apiImages: List<Image>) {
                // An emission with no first item leaves the list untouched.
                val first = apiImages.getSafe(0) ?: return
                // Only first ids are compared: if the current list and the new page both start
                // with id 42, nothing is set.
                if (first.id != contentList.value?.getSafe(0)?.id) {
                    contentList.value = apiImages
                }
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        }, false)
    }

    override fun queryFromNetwork(searchQuery: String) {
        ImageService.searchGiphy(searchQuery, false, this, object : Observer<List<Image>> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(searchImages: List<Image>) {
                // If contentList has no value yet, images is null, so contentList is set to null
                // rather than to the search results.
                val images = contentList.value?.toMutableList()
                images?.addAll(searchImages)
                contentList.value = images
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        })
    }

    override fun cutNetworkCalls() {
        ImageService.cancelNetworkCalls()
    }
}
