/*
 * Loads one page of a hashtag collection, stores it through the DAO and reports to the given
 * observer with a plain success string. The request runs on the unauthenticated or the
 * authenticated service depending on the user, and its subscription is kept so cancelNetworkCalls
 * can dispose it.
 */
package network.content

import data.dao.TrendingDao
import data.dao.UserDao
import data.model.search.CapshotCollection
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network.utils.NetworkService
import util.exts.subscribeNetworkCall

object CollectionDetailsService : NetworkService {

    var getHashatagCollectionNetworkCall : Disposable?= null

    fun getHashtagCollection(capshotCollection: CapshotCollection, pageNo: Int, lastModified: Long?, observer: Observer<String>) {

        // Drops only a leading hash, so "#cats" becomes "cats".
        val hashTag = capshotCollection.hashTag.replace(Regex("^#"), "")
        val api = if (UserDao.isAnonymousUser())
            CapshotContentService.service
        else
            CapshotContentService.getAuthService(observer)

        // Set when storing fails: the observer already got onError, so the later stream callbacks
        // skip notifying it again.
        var persistFailed = false
        var call: Disposable? = null
        call = api?.getHashtagCollection(hashTag, pageNo, lastModified)?.subscribeNetworkCall(
                onNext = { res ->
                    val persisted = TrendingDao.setCapshotsToCollection(capshotCollection, res, pageNo)
                    TrendingDao.updateCollection(capshotCollection, res)
                    if (persisted)
                        observer.onNext("Success") else { persistFailed = true; observer.onError(Throwable("Persist Error")) }

                },
                onError = {
                    if (!persistFailed) observer?.onError(it)
                    call?.dispose()
                },
                onComplete = {if (!persistFailed) observer?.onComplete()
                    call?.dispose()
                }
        )
        // Each call replaces the stored reference, so only the latest request can be cancelled.
        getHashatagCollectionNetworkCall = call
    }

    override fun cancelNetworkCalls() {
        getHashatagCollectionNetworkCall?.dispose()
    }
}
