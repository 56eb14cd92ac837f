/*
 * Keeps quotes in LiveData: it starts with the stored quotes and then replaces them with each page
 * fetched from QuotesService. Before loadMore asks for the next page, it checks two sets: pages
 * already loaded and pages already requested. A blank search brings back the stored quotes.
 */
package ui.widgets.viewmodel

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import data.dao.ContentDao
import data.model.content.CapshotQuote
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network.content.QuotesService

class QuotesViewModel : BaseViewModel() {

    val quotes = MutableLiveData<List<CapshotQuote>>()

    var currentPageNo = 0
    private val pagesLoaded = HashSet<Int>()
    private val pagesLoading = HashSet<Int>()

    init {
        quotes.value = ContentDao.findAllQuotes()
        load()
    }

    private fun load() {
        QuotesService.getQuotes(currentPageNo, object: Observer<List<CapshotQuote>> {
            override fun onSubscribe(d: Disposable) { }

            override fun onNext(res: List<CapshotQuote>) {
                quotes.value = res
                // Records currentPageNo as it is when the result arrives, not as it was when the
                // request was made.
                pagesLoaded.add(currentPageNo)
            }

            override fun onError(e: Throwable) { }
            override fun onComplete() { }
        })
    }

    fun loadMore() {
        // Example: on page 0, if page 1 is neither loaded nor requested, the counter moves to 1
        // and page 1 is fetched and marked as requested.
        if(!pagesLoaded.contains(currentPageNo+1)
            && !pagesLoading.contains(currentPageNo+1)) {
            currentPageNo++
            load()
            pagesLoading.add(currentPageNo)
        }
    }


    fun search(searchPhrase: String) {
        if(searchPhrase.isBlank()) {
            quotes.value = ContentDao.findAllQuotes()
        } else {
            QuotesService.searchQuotes(searchPhrase, object: Observer<List<CapshotQuote>> {
                override fun onSubscribe(d: Disposable) { }

                override fun onNext(res: List<CapshotQuote>) {
                    quotes.value = res
                }

                override fun onError(e: Throwable) { }
                override fun onComplete() { }
            })
        }

    }

}
