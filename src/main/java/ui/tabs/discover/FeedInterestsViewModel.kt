/*
 * Exposes interest tags as LiveData, starting from FeedDao's stored tags and replacing them with
 * FeedService's list when the request succeeds.
 */
package ui.tabs.discover

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import data.dao.FeedDao
import network.feed.FeedService
import network.utils.NetworkObserver

class FeedInterestsViewModel : BaseViewModel(){

    val interests = MutableLiveData<List<String>>()

    init {
        // Set synchronously, so observers get the stored tags before any network reply.
        interests.value = FeedDao.getTags()

        FeedService.getTags(object : NetworkObserver<List<String>>(){
            override fun onNext(res: List<String>) {
                interests.value = res
            }

            // Failures keep the cached tags
            override fun onError(e: Throwable) {
            }
        })
    }

}
