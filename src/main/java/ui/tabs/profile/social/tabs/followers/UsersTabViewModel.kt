/*
 * Holds one stored user's followers or following list for a list screen, along with a relation
 * LiveData per listed user, keyed by user id. init looks the user up, fills the list from the
 * stored relation, then requests the current page. Each page response or failure rebuilds the list
 * from the stored user rather than from the response. pageNo is never advanced here, so the caller
 * changes it between loadUsers calls. search swaps in server results, and blank input restores the
 * stored followers.
 */
package ui.tabs.profile.social.tabs.followers

import androidx.lifecycle.MutableLiveData

import base.BaseViewModel

import data.dao.UserDao
import data.model.user.User
import data.model.user.utils.UserRelationType

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.realm.Realm

import network.user.UserSocialService

import ui.tabs.profile.FollowerFollowing
import ui.widgets.controller.UserListViewModel

class UsersTabViewModel : BaseViewModel(), UserListViewModel {


    /**
     * Replaced wholesale on each refresh or search; holds detached copies of stored users, or raw
     * search results.
     */
    val usersList = MutableLiveData<List<User>>()
    /**
     * Each refresh puts a fresh LiveData for every listed user, replacing any earlier entry, so
     * observers of an old entry stop getting updates.
     */
    override val userRelationsListMut = HashMap<String, MutableLiveData<UserRelationType>>()

    /** The user's relation entry, made from the user's stored relation when the list has none (a search result). */
    fun relationOf(user: User) = userRelationsListMut.getOrPut(user.userId) {
        MutableLiveData<UserRelationType>().apply { value = UserRelationType.fromInt(user.relationTypeWithMe) }
    }


    /**
     * Read by loadUsers only when user is non-null; init sets it before its own loadUsers call.
     */
    private lateinit var currentUserListType: FollowerFollowing

    var pageNo = 0

    /**
     * Each page number is requested at most once. It is marked before the call and unmarked if the
     * call fails, so a failed page can be retried.
     */
    private val pageNosLoaded = HashSet<Int>()

    /**
     * Null when init's id is not stored locally; then loadUsers does nothing and a blank search
     * sets the list to null.
     */
    var user: User? = null

    fun init(userId: String, userListType: FollowerFollowing) {

        user = UserDao.findById(userId)
        this.currentUserListType = userListType

        // Shows what is already stored before any network result arrives.
        if (user != null) when (currentUserListType) {
            FollowerFollowing.Followers -> {
                setFollowersUiData()
            }
            FollowerFollowing.Following -> {
                setFollowingUiData()
            }
        }

        loadUsers()
    }

    fun loadUsers() {
        if (user != null && !pageNosLoaded.contains(pageNo)) {
            // Captured so the error callback unmarks the page it asked for, even if pageNo has
            // changed since.
            val requestedPage = pageNo
            pageNosLoaded.add(requestedPage)
            when (currentUserListType) {
                FollowerFollowing.Followers -> {
                    UserSocialService.getFollowers(user!!, requestedPage, object : Observer<User> {
                        override fun onNext(resp: User) {
                            // resp is not used; the list is rebuilt from the stored user's
                            // followers.
                            setFollowersUiData()
                        }

                        override fun onError(e: Throwable) {
                            // The list is redrawn even on failure, then the page is freed for a
                            // retry.
                            setFollowersUiData()
                            pageNosLoaded.remove(requestedPage)
                        }

                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onComplete() {

                        }

                    })
                }
                FollowerFollowing.Following -> {

                    UserSocialService.getFollowing(user!!, requestedPage, object : Observer<User> {
                        override fun onNext(resp: User) {
                            setFollowingUiData()
                        }

                        override fun onError(e: Throwable) {
                            setFollowingUiData()
                            pageNosLoaded.remove(requestedPage)
                        }

                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onComplete() {

                        }

                    })
                }
            }
        }
    }

    private fun setFollowingUiData() {
        // copyFromRealm returns detached objects, so the list stays readable after the realm is
        // closed.
        val realm = Realm.getDefaultInstance()
        val list = realm.copyFromRealm(this.user!!.following)
        realm.close()

        // The loop variable shadows the user property; three listed users give three new relation
        // entries.
        for (user in list) {
            userRelationsListMut[user.userId] = MutableLiveData()
            userRelationsListMut[user.userId]?.value = UserRelationType.fromInt(user.relationTypeWithMe)
        }
        usersList.value = list

    }

    private fun setFollowersUiData() {
        val realm = Realm.getDefaultInstance()
        val list = realm.copyFromRealm(this.user!!.followers)
        realm.close()
        for (user in list) {
            userRelationsListMut[user.userId] = MutableLiveData()
            userRelationsListMut[user.userId]?.value = UserRelationType.fromInt(user.relationTypeWithMe)
        }
        usersList.value = list

    }


    fun search(searchString: String) {
        if(!searchString.isBlank()) {

            // Search always targets followers, even on the following tab.
            val following: FollowerFollowing = FollowerFollowing.Followers

            if (user != null) UserSocialService.searchFollowerFollowing(following, user!!.userId, searchString, object : Observer<List<User>> {
                override fun onNext(resp: List<User>) {
                    // No relation entries are made here; relationOf creates them on demand from
                    // each result's stored relation.
                    usersList.value = resp
                }

                override fun onError(e: Throwable) {
                    showToast("Search failed")
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

            })

        } else { //if blank then just load old list again
            // Restores the stored followers directly, not copies, and does so on the following tab
            // too.
            usersList.value = user?.followers
        }



    }
}
