/*
 * Holds the search screen's state as LiveData and loads trending hashtags one page at a time. On
 * construction it selects tab 0, publishes the hashtags already in TrendingDao and requests the
 * page in pageNo. When SearchService answers, whether it succeeds or fails, the list is rebuilt
 * from TrendingDao rather than from the response. pageNosLoaded is shared by load and its
 * callbacks so that the same page is not requested twice.
 */
package ui.tabs.search

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import data.dao.TrendingDao
import data.model.search.CapshotCollection
import data.model.user.utils.UserRelationType
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network.content.SearchService

class SearchViewModel : BaseViewModel() {

    /**
     * load reads this value, so a caller must set the page number before calling load to fetch a
     * further page.
     */
    var pageNo = 0

    /**
     * Keyed by hashtag. Each refresh puts a new empty LiveData under every returned tag, so
     * observers of the previous instance get no further values; tags that are no longer returned
     * keep their old entry.
     */
    val hashtagRelationsListMut = HashMap<String, MutableLiveData<UserRelationType>>()

    var searchString = MutableLiveData<String>()

    val currentTabInt = MutableLiveData<Int>()

    val collections = MutableLiveData<List<CapshotCollection>>()

    val searchFocused = MutableLiveData<Boolean>()

    private val pageNosLoaded = HashSet<Int>()

    init {
        currentTabInt.value = 0
        setHashtags()
        load()
    }

    fun load() {
        // A page is marked loaded before its request finishes; a failed request unmarks it so the
        // page can be requested again.
        if (pageNosLoaded.contains(pageNo)) {
            return
        }
        // The page is captured in a local so that onError unmarks the page that was actually
        // requested, even if pageNo changes before the response arrives.
        val requestedPage = pageNo
        pageNosLoaded.add(requestedPage)
        SearchService.getTrendingHashtags(requestedPage, object : Observer<String> {
            override fun onComplete() {}

            override fun onSubscribe(d: Disposable) {}

            // The emitted String is not used; the hashtags are read again from TrendingDao.
            override fun onNext(t: String) {
                setHashtags()
            }

            override fun onError(e: Throwable) {
                setHashtags()
                pageNosLoaded.remove(requestedPage)
            }
        })
    }

    private fun setHashtags() {
        // A null result leaves the map unchanged and sets collections to null.
        val hashtags = TrendingDao.getHashtags()
        hashtags?.forEach {
            hashtagRelationsListMut[it.hashTag] = MutableLiveData<UserRelationType>()
        }
        collections.value = hashtags
    }
}
