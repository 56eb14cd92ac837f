/*
 * Holds user search results, a noResults flag and, keyed by userId, a relation LiveData for each
 * user.
 */
package ui.tabs.search

import androidx.lifecycle.MutableLiveData

import base.BaseViewModel

import data.model.user.User
import data.model.user.utils.UserRelationType

import ui.widgets.controller.UserListViewModel

class SearchUsersTabViewModel: BaseViewModel(), UserListViewModel {

    var pageNo = 0
    override val userRelationsListMut = HashMap<String, MutableLiveData<UserRelationType>>()
    val usersList = MutableLiveData<List<User>>()
    val noResults = MutableLiveData<Boolean>()
    var searchString = MutableLiveData<String>()

    fun setUsers(resp: List<User>, searchString: String) {
        this.noResults.value = resp.isEmpty()
        this.searchString.value = searchString
        // Each listed user gets a fresh relation LiveData before usersList is published; entries
        // from earlier searches are not removed.
        for (user in resp) {
            this.userRelationsListMut[user.userId] = MutableLiveData()
        }
        this.usersList.value = resp
    }

}
