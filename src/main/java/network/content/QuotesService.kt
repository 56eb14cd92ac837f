/*
 * Fetches pages of quotes and quote search results over the network and passes them to the
 * caller's Observer. getQuotes writes each page into Realm and then emits the whole cached list,
 * so the caller sees every page loaded so far. searchQuotes emits only the parsed results and
 * stores nothing. Each request's Disposable is kept in a field so cancelNetworkCalls can dispose
 * of both. A new call overwrites its field, so only the latest request of each kind can be
 * cancelled there.
 */
package network.content

import data.dao.ContentDao
import data.dao.executeTransactionSafe
import data.model.content.CapshotQuote
import data.model.network.content.QuotesResponse

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.realm.Realm

import network.utils.NetworkService

import util.exts.subscribeNetworkCall

object QuotesService: NetworkService {

    var searchQuotesNetworkCall: Disposable? = null

    var getQuotesNetworkCall: Disposable? = null

    fun getQuotes(
        pageNo: Int,
        observer: Observer<List<CapshotQuote>>
    ) {
        // This local is set in the also block after subscribeNetworkCall returns, so the error and
        // completion callbacks can dispose of their own subscription. If a callback ran before
        // that assignment, it would find null and skip the dispose.
        var quotesCall: Disposable? = null
        getQuotesNetworkCall =
            subscribeNetworkCall(
                CapshotContentService.service.getQuotes(
                    pageNo
                ),
                { res: QuotesResponse ->
                    val quotes = CapshotQuote.parseArr(res.quotes)
                    // A Realm instance is opened only for this write and is closed once the
                    // transaction ends.
                    val realm = Realm.getDefaultInstance()
                    realm.executeTransactionSafe {
                        // The first page replaces the cached quotes
                        if (pageNo == 0) {
                            realm.where(CapshotQuote::class.java).findAll().deleteAllFromRealm()
                        }
                        // Quotes that share a primary key with stored ones update those rows
                        // instead of being added twice.
                        realm.copyToRealmOrUpdate(quotes)
                    }
                    realm.close()
                    // The list is read back after the write, so page 2 emits the quotes of pages 0
                    // through 2 when those pages were loaded earlier.
                    val allQuotes = ContentDao.findAllQuotes()
                    observer.onNext(allQuotes!!)
                },
                { err ->
                    quotesCall?.dispose()
                    observer.onError(err)
                },
                {
                    quotesCall?.dispose()
                }
            ).also { quotesCall = it }
    }

    /**
     * Search results go straight to the observer, so a search leaves the cached list from
     * getQuotes untouched.
     */
    fun searchQuotes(
        searchPhrase: String,
        observer: Observer<List<CapshotQuote>>
    ) {
        var searchCall: Disposable? = null
        searchQuotesNetworkCall =
            subscribeNetworkCall(
                CapshotContentService.service.searchQuotes(
                    searchPhrase = searchPhrase
                ),
                { res: QuotesResponse ->
                    val quotes = CapshotQuote.parseArr(res.quotes)
                    observer.onNext(quotes)
                },
                { err ->
                    searchCall?.dispose()
                    observer.onError(err)
                },
                {
                    searchCall?.dispose()
                }
            ).also { searchCall = it }
    }

    /**
     * Disposing a request that has already finished has no effect in RxJava.
     */
    override fun cancelNetworkCalls() {
        getQuotesNetworkCall?.dispose()
        searchQuotesNetworkCall?.dispose()
    }
}
