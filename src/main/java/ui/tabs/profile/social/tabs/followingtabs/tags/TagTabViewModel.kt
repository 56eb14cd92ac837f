/*
 * Loads the hashtags a user follows, page by page, and publishes them as LiveData. init looks up
 * the user and calls bind, which asks UserSocialService for the current page. Whether that request
 * succeeds or fails, the user's stored hashtags are published again, and each one gets a fresh
 * relation LiveData keyed by its name. The default Realm opens with the view model and is closed
 * in onCleared.
 */
package ui.tabs.profile.social.tabs.followingtabs.tags

import androidx.lifecycle.MutableLiveData

import base.BaseViewModel

import data.dao.UserDao
import data.model.user.Hashtag
import data.model.user.User
import data.model.user.utils.UserRelationType
import data.util.SearchType

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.realm.Realm

import network.user.UserSocialService

import ui.util.configs.SearchConfig

class TagTabViewModel : BaseViewModel() {

    /**
     * This is the list on screen. It is set from the user's stored hashtags after each page
     * request, and by the fragment from search results.
     */
    val hashTagList = MutableLiveData<List<Hashtag>>()

    var user: User? = null

    var pageNo = 0

    /**
     * Opened while the view model is being built, because searchConfig reads it at construction.
     */
    val realm by lazy {
        Realm.getDefaultInstance()
    }

    /**
     * Holds one relation LiveData per hashtag name. The fragment observes these to update the
     * follow toggles.
     */
    val hashTagRelationsListMut: HashMap<String, MutableLiveData<UserRelationType>> = hashMapOf()


    val searchConfig: SearchConfig = SearchConfig(
        realm,
        hashTagList,
        SearchType.FollowingHashtag
    )

    /**
     * Page numbers already requested. Each page is fetched at most once per view model unless its
     * request failed.
     */
    val pageNosLoaded = HashSet<Int>()

    /**
     * If no user is found, user stays null and bind requests nothing.
     */
    fun init(userId: String) {
        this.user = UserDao.findById(userId)
        bind()
    }


    fun bind() {
        user?.also {
            if(!pageNosLoaded.contains(pageNo)) {
                // Captured so that onError removes this page even if pageNo changes before the
                // response arrives.
                val requestedPage = pageNo
                // Marked before the call, so a second bind for the same page while the request is
                // in flight is skipped.
                pageNosLoaded.add(requestedPage)
                UserSocialService.getFollowingHashTags(
                    it,
                    requestedPage,
                    object : Observer<String> {
                        override fun onComplete() {
                        }

                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(t: String) {
                            handleHashtagsLoad()
                        }

                        // Show whatever is stored locally even when the request fails
                        override fun onError(e: Throwable) {
                            handleHashtagsLoad()
                            pageNosLoaded.remove(requestedPage)
                        }
                    })
            }
        }
    }

    private fun handleHashtagsLoad() {
        // The !! relies on user having been non-null when bind started the request.
        val ul = user!!.hashtags
        ul.forEach {
            // Each stored tag's entry is replaced by an empty LiveData, which drops any relation
            // set earlier, for example by a search.
            hashTagRelationsListMut[it.name] = MutableLiveData()
        }
        hashTagList.value = ul

    }

    override fun onCleared() {
        super.onCleared()
        realm.close()
    }


}
