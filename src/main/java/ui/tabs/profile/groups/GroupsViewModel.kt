/*
 * Supplies the group list as LiveData. init shows locally stored groups at once, then replaces
 * them with the list fetched from UserBuddiesService; reInit refetches, and search filters through
 * GroupDao.
 */
package ui.tabs.profile.groups

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import data.dao.GroupDao
import data.model.user.Group
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network.user.UserBuddiesService

class GroupsViewModel : BaseViewModel() {
    val myGroups = MutableLiveData<List<Group>>()


    fun reInit() {
        load()
    }

    fun init() {
        // Runs only while the list is still unset, so a retained ViewModel keeps its current list.
        if (myGroups.value == null) {
            this.myGroups.value = GroupDao.findAll()
            load()
        }
    }

    private fun load() {
        UserBuddiesService.getBuddyList(object : Observer<List<Group>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(it: List<Group>) {
                this@GroupsViewModel.myGroups.value = it
            }

            // Errors are ignored, so the list keeps its previous value.
            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }

        })
    }

    /**
     * A blank or whitespace-only phrase restores the full local list; results come from the local
     * store, not the server.
     */
    fun search(searchPhrase: String) {
        if (!searchPhrase.isBlank())
            this.myGroups.value = GroupDao.search(searchPhrase)
        else
            this.myGroups.value = GroupDao.findAll()
    }
}
