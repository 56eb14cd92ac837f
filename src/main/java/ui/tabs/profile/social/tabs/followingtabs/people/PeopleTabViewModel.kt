/*
 * Loads a user by id once at construction and exposes that user's following list as LiveData,
 * shared with a SearchConfig. The Realm is closed when the view model is cleared.
 */
package ui.tabs.profile.social.tabs.followingtabs.people

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import data.dao.UserDao
import data.model.user.User
import data.util.SearchType
import io.realm.Realm
import ui.util.configs.SearchConfig

class PeopleTabViewModel(userId: String) : BaseViewModel() {
    var user: User? = null
    val followingList = MutableLiveData<List<User>>()
    val realm: Realm by lazy {
        Realm.getDefaultInstance()
    }
    /**
     * Reading realm here opens the default Realm during construction, despite the lazy delegate.
     */
    val searchConfig =
        SearchConfig(realm, followingList, SearchType.FollowingPeople)

    init {
        user = UserDao.findById(userId)
        bind()
    }


    fun bind() {
        // Leaves followingList unset when the id matched no user.
        user?.let { user ->
            followingList.value = user.following
        }
    }

    override fun onCleared() {
        super.onCleared()
        realm.close()
    }
}
