/*
 * Fetches image lists from the Giphy, Imgur and Capshot APIs, saves some of them through ImageDao,
 * and hands the results to an Observer or a content provider. Trending and meme requests first
 * write the response to the database and then emit the unused rows read back from it. When the
 * request or parsing fails, they emit whatever rows the database already holds. Search emits only
 * freshly parsed images, the Imgur request passes its images straight to a
 * NonCachedContentProvider, and the two Capshot requests save data and then notify a
 * OneTimeCachedContentProvider. Each request method keeps its subscription in a field, and
 * cancelNetworkCalls disposes all of them.
 */
package network.image

import data.dao.ImageDao
import data.model.content.Image
import data.providers.image.NonCachedContentProvider
import data.providers.image.OneTimeCachedContentProvider
import data.source.ImageDataSourceType
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network.NetworkModule
import network.utils.NetworkService
import util.PagedDataLoader
import util.TimeThis
import util.exts.subscribeNetworkCall

object ImageService : NetworkService {
    /**
     * The three Retrofit services are created once, when the object is first accessed, and all
     * later calls share them.
     */
    private val giphyService = NetworkModule.giphyApi.create(GiphyApi::class.java)
    private val imgurService = NetworkModule.imgurApi.create(ImgurApi::class.java)
    private val capshotImageService = NetworkModule.capshotRetrofit.create(CapshotImageApi::class.java)

    /**
     * Each field holds only the latest subscription of its method. A new call replaces it, and
     * only searchGiphy disposes the previous one before starting, so cancelNetworkCalls reaches
     * just the most recent request of each kind.
     */
    private var getTrendingGifsNetworkCall: Disposable? = null
    private var searchGiphyNetworkCall: Disposable? = null
    private var getGiphyMemesNetworkCall: Disposable? = null
    private var getImgurMemesNetworkCall: Disposable? = null
    private var saveStaticStickersNetworkCall: Disposable? = null
    private var saveLatestCapshotBackgroundsNetworkCall: Disposable? = null

    fun getTrendingGifs(
        pagedDataLoader: PagedDataLoader? = null,
        observer: Observer<List<Image>>,
        isStickerType: Boolean = false
    ) {
        // Without a loader the offset is 0, so the first page is requested.
        val network = if (isStickerType) {
            giphyService.getTrendingStickers(offset = pagedDataLoader?.currentOffset ?: 0)
        } else {
            giphyService.getTrending(offset = pagedDataLoader?.currentOffset ?: 0)
        }

        // Stickers and gifs are stored under different source types, so reading back by type keeps
        // the two lists apart.
        val dataSourceType = if (isStickerType) {
            ImageDataSourceType.TrendingStickerGifs
        } else {
            ImageDataSourceType.TrendingGifs
        }

        // The variable is declared before it is assigned so that the callbacks can dispose their
        // own subscription. If a callback ran before subscribeNetworkCall returned, trendingCall
        // would still be null and nothing would be disposed.
        var trendingCall: Disposable? = null
        trendingCall = subscribeNetworkCall(network,
            onSuccess = { giphyResponse ->
                try {
                    // first parse giphy response, then fetch from db, for cases when gifs already exist in db
                    TimeThis("Giphy parse time: ") {
                        ImageDao.persistFromGiphyResponse(giphyResponse, dataSourceType)
                    }

                    // The loader is told that content loaded only on this path. A null read from
                    // the database becomes an error with a fixed message.
                    ImageDao.findBySourceSortByUnused(dataSourceType)
                        ?.let { unUsedGifs ->
                            pagedDataLoader?.handleContentLoaded()
                            observer.onNext(unUsedGifs)
                        } ?: observer.onError(Throwable("Trending gifs error"))
                } catch (e: Exception) {
                    // If parsing or saving throws, rows cached by earlier fetches are still
                    // emitted, and onError is used only when none exist.
                    ImageDao.findBySourceSortByUnused(dataSourceType)?.let {
                        observer.onNext(it)
                    } ?: observer.onError(e)

                    trendingCall?.dispose()
                }
            },
            onError = { error ->
                ImageDao.findBySourceSortByUnused(dataSourceType)?.let {
                    // A network failure takes the same cache fallback as a parse failure.
                    observer.onNext(it)
                } ?: observer.onError(error)
                trendingCall?.dispose()
            },
            onComplete = {
                trendingCall?.dispose()
            }
        )
        // The field is set only after subscribeNetworkCall returns, which is why the callbacks use
        // the local trendingCall.
        getTrendingGifsNetworkCall = trendingCall
    }

    fun getGiphyMemes(pagedDataLoader: PagedDataLoader, observer: Observer<List<Image>>) {
        var memesCall: Disposable? = null
        memesCall = subscribeNetworkCall(giphyService.getGiphyMemes(),
            onSuccess = { giphyResponse ->
                if (pagedDataLoader.shouldClearData()) {
                    // When the loader asks for a reset, unused meme rows are deleted before the
                    // new response is saved. Only the fresh response and rows already used then
                    // remain.
                    ImageDao.deleteAllUnusedOfType(ImageDataSourceType.GifMeme)
                }
                ImageDao.persistFromGiphyResponse(giphyResponse, ImageDataSourceType.GifMeme)

                ImageDao.findBySourceSortByUnused(ImageDataSourceType.GifMeme)
                    ?.let { unUsedMemeGifs->
                        pagedDataLoader.handleContentLoaded()
                        observer.onNext(unUsedMemeGifs)
                    } ?: observer.onError(Throwable("Meme gifs error"))
            },
            onError = { error ->
                ImageDao.findBySourceSortByUnused(ImageDataSourceType.GifMeme)
                    ?.let { unUsedMemeGifs ->
                        observer.onNext(unUsedMemeGifs)
                    } ?: observer.onError(error)

                memesCall?.dispose()
            },
            onComplete = {
                memesCall?.dispose()
            }
        )
        getGiphyMemesNetworkCall = memesCall
    }

    fun searchGiphy(
        searchQuery: String,
        isStickerType: Boolean,
        pagedDataLoader: PagedDataLoader,
        observer: Observer<List<Image>>
    ) {
        // An empty query returns without any call, so the observer receives no event at all.
        if (searchQuery.isEmpty()) {
            return
        }

        // Search results are tagged with the same source types as trending, chosen by the sticker
        // flag.
        val dataSourceType = if (isStickerType) {
            ImageDataSourceType.TrendingStickerGifs
        } else {
            ImageDataSourceType.TrendingGifs
        }

        val network = when (dataSourceType) {
            ImageDataSourceType.TrendingStickerGifs -> giphyService.searchStickers(
                query = searchQuery, offset = pagedDataLoader.currentOffset
            )
            else -> giphyService.searchTrending(query = searchQuery, offset = pagedDataLoader.currentOffset)
        }

        // Disposing the previous search first stops results for an older query from arriving after
        // the new one.
        searchGiphyNetworkCall?.dispose()
        // Images are parsed straight from the response with no database read. The loader's
        // handleContentLoaded is never called here, so paging state is left to the caller.
        searchGiphyNetworkCall = subscribeNetworkCall(network,
            onSuccess = { giphyResponse ->
                val images = Image.parseGiphyArrOnlyDelta(giphyResponse, dataSourceType)
                observer.onNext(images)
            },
            onError = { error ->
                observer.onError(error ?: Throwable("Giphy Search Api Fail"))
                searchGiphyNetworkCall?.dispose()
            },
            onComplete = {
                searchGiphyNetworkCall?.dispose()
            }
        )
    }

    /**
     * An empty query falls back to "memes". The provider is called only when at least one image is
     * parsed, and failures dispose the call without telling the provider.
     */
    fun getImgurMemes(nonCachedContentProvider: NonCachedContentProvider, queryString: String = "memes") {
        getImgurMemesNetworkCall = subscribeNetworkCall(
            imgurService.getImgurMemes(if (queryString.isEmpty()) {"memes"}else {queryString}),
            onSuccess = { imgurResponse ->
                val imgurImages = Image.parseImgurImages(imgurResponse)
                if (imgurImages.isNotEmpty()) {
                    nonCachedContentProvider.handleDataLoaded(imgurImages)
                }
            },
            onError = {
                getImgurMemesNetworkCall?.dispose()
            },
            onComplete = {
                getImgurMemesNetworkCall?.dispose()
            }
        )
    }

    fun saveLatestCapshotBackgrounds(contentProvider: OneTimeCachedContentProvider) {
        saveLatestCapshotBackgroundsNetworkCall = capshotImageService?.getCapshotBackgrounds()?.let { network ->
            subscribeNetworkCall(
                network,
                onSuccess = { backgroundsResponse ->
                    backgroundsResponse.backgrounds?.let {
                        // On success the provider is notified only when the response carries a
                        // backgrounds list. On error it is notified anyway, so the provider also
                        // hears about failed loads.
                        ImageDao.persisCapshotBackgrounds(it)
                        contentProvider.handleNetworkLoaded()
                    }

                },
                onError = {
                    contentProvider.handleNetworkLoaded()
                    saveLatestCapshotBackgroundsNetworkCall?.dispose()
                },
                onComplete = {
                    saveLatestCapshotBackgroundsNetworkCall?.dispose()
                }
            )
        }
    }
    fun saveStaticStickers(contentProvider: OneTimeCachedContentProvider) {
        // Works like the backgrounds request, except that the whole response is saved and the
        // provider is notified after every successful response.
        saveStaticStickersNetworkCall = capshotImageService?.getStaticStickers()?.let { network ->
            subscribeNetworkCall(
                network,
                onSuccess = { staticStickersResponse ->
                    ImageDao.persisStaticStickers(staticStickersResponse)
                    contentProvider.handleNetworkLoaded()
                },
                onError = {
                    contentProvider.handleNetworkLoaded()
                    saveStaticStickersNetworkCall?.dispose()
                },
                onComplete = {
                    saveStaticStickersNetworkCall?.dispose()
                }
            )
        }
    }

    /**
     * Null fields are skipped, so this can be called before any request has started.
     */
    override fun cancelNetworkCalls() {
        getImgurMemesNetworkCall?.dispose()
        getTrendingGifsNetworkCall?.dispose()
        saveLatestCapshotBackgroundsNetworkCall?.dispose()
        searchGiphyNetworkCall?.dispose()
        saveStaticStickersNetworkCall?.dispose()
        getGiphyMemesNetworkCall?.dispose()
    }
}
