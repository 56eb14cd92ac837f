/*
 * Feeds trending sticker GIFs into the shared contentList, passing true to both ImageService
 * calls. Loading replaces the list with the trending page, a search appends to it, and
 * cutNetworkCalls cancels pending requests.
 */
package data.providers.image

import data.model.content.Image
import data.source.ImageDataSourceType
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network.image.ImageService
import util.exts.getSafe

object TrendingStickersGifsProvider : PagedContentProvider() {

    override val type = ImageDataSourceType.TrendingStickerGifs

    override var currentSearchQuery: String = ""

    override fun loadFromNetwork() {
        ImageService.getTrendingGifs(this, object : Observer<List<Image>> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(apiImages: List<Image>) {
                // An emission with no first item is ignored.
                val first = apiImages.getSafe(0) ?: return
                // The list is replaced only when the first ids differ: a new page that starts with
                // id 7, shown while the current list also starts with id 7, sets nothing.
                if (first.id != contentList.value?.getSafe(0)?.id) {
                    contentList.value = apiImages
                }
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        }, true)
    }

    override fun queryFromNetwork(searchQuery: String) {
        ImageService.searchGiphy(searchQuery, true, this, object : Observer<List<Image>> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(searchImages: List<Image>) {
                // A missing current value makes images null, so contentList becomes null and the
                // search results are dropped.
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
