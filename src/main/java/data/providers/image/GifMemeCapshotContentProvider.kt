/*
 * Loads trending GIFs and Giphy searches through ImageService under the paging of
 * PagedContentProvider. Results arrive through RxJava Observers whose onNext writes the shared
 * content list.
 */
package data.providers.image

import data.model.content.Image
import data.source.ImageDataSourceType
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network.image.ImageService

object GifMemeCapshotContentProvider : PagedContentProvider() {
    override var currentSearchQuery: String = ""
    override val type = ImageDataSourceType.TrendingGifs

    override fun loadFromNetwork() {
        ImageService.getGiphyMemes(this, object : Observer<List<Image>>{
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(apiImages: List<Image>) {
                // Each emission replaces the whole list rather than appending to it.
                contentList.value = apiImages
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        })
    }

    override fun queryFromNetwork(searchQuery: String) {
        ImageService.searchGiphy(searchQuery, false, this, object : Observer<List<Image>>{
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(searchImages: List<Image>) {
                // Search results are appended to the current list. If no list was set yet,
                // toMutableList yields null, apply is skipped and null is published.
                // PagedContentProvider.load sets an empty list first for non-blank queries, so a
                // fresh search starts from empty.
                contentList.value?.toMutableList()?.apply {
                    addAll(searchImages)
                }.let {
                    contentList.value = it
                }
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        })
    }

    override fun cutNetworkCalls() {
        ImageService.cancelNetworkCalls()
    }
}
