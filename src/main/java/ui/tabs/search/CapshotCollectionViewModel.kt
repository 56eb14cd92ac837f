/*
 * Keeps a capshot collection's capshots, post count and relation type in LiveData for the UI. init
 * seeds them from the collection it is given and then calls loadCapshots. loadCapshots requests
 * the page held in pageNo through CollectionDetailsService, and each response republishes the
 * fields of the object held in collection. init must run first, because loadCapshots dereferences
 * collection.value with !!.
 */
package ui.tabs.search

import androidx.lifecycle.MutableLiveData

import base.BaseViewModel

import com.google.firebase.crashlytics.FirebaseCrashlytics

import data.model.capshot.Capshot
import data.model.search.CapshotCollection
import data.model.user.utils.UserRelationType

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import network.content.CollectionDetailsService

class CapshotCollectionViewModel : BaseViewModel() {

    val collection = MutableLiveData<CapshotCollection>()
    val capshots = MutableLiveData<List<Capshot>>()
    val postCount = MutableLiveData<Long>()
    var pageNo = 0
    /**
     * Pages already requested. A page is added before its request finishes and removed if the
     * request fails, so a failed page can be requested again.
     */
    private val pageNosLoaded = HashSet<Int>()
    val relationType = MutableLiveData<UserRelationType>()
    /**
     * Taken from the first response that carries a value and sent with every later page request;
     * once set, it is never overwritten.
     */
    var lastModified: Long? = null



    fun init(capshotCollection: CapshotCollection) {
        this.collection.value = capshotCollection
        this.capshots.value = capshotCollection.capshots
        this.postCount.value = capshotCollection.postCount
        relationType.value = UserRelationType.fromInt(capshotCollection.relationWithMe)
        loadCapshots()
    }


    /**
     * Does nothing if pageNo is already in pageNosLoaded; for example, two calls with pageNo 0
     * send one request, unless the first one fails.
     */
    fun loadCapshots() {
        // Prevent duplicated network calls
        if (pageNosLoaded.contains(pageNo)) {
            return
        }
        // Captured so that onError removes the page that was actually requested, even if pageNo
        // changes before the request fails.
        val requestedPage = pageNo
        pageNosLoaded.add(requestedPage)
        CollectionDetailsService.getHashtagCollection(collection.value!!, requestedPage, lastModified, object: Observer<String> {
            override fun onComplete() {}

            override fun onSubscribe(d: Disposable) {}

            override fun onNext(res: String) {
                this@CapshotCollectionViewModel.collection.value!!.let {
                    this@CapshotCollectionViewModel.capshots.value = it.capshots
                    this@CapshotCollectionViewModel.postCount.value = it.postCount
                    this@CapshotCollectionViewModel.relationType.value = UserRelationType.fromInt(it.relationWithMe)
                    if (lastModified == null) {
                        lastModified = it.lastModified
                    }
                }
            }

            override fun onError(e: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(e)
                pageNosLoaded.remove(requestedPage)
            }
        })
    }
}
