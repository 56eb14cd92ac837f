/*
 * Loads the users a capshot was shared to and, before publishing the list, creates one empty
 * relation LiveData per user id, so the fragment finds an entry for every listed user. Subscribe,
 * complete and error callbacks do nothing, so a failed load leaves users unset.
 */
package ui.tabs.discover

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import data.model.user.User
import data.model.user.utils.UserRelationType
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network.capshot.CapshotService
import ui.widgets.controller.UserListViewModel

class SharedToUserViewModel: BaseViewModel(),
    UserListViewModel {
    
    override val userRelationsListMut: HashMap<String, MutableLiveData<UserRelationType>> = HashMap()
    val users = MutableLiveData<List<User>>()

    fun init(capshotId: String) {
        CapshotService.getSharedTo(capshotId, object: Observer<List<User>> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(res: List<User>) {
                // A repeated user id gets a fresh LiveData; entries from earlier loads stay in the
                // map.
                for (user in res) {
                    userRelationsListMut[user.userId] = MutableLiveData()
                }

                users.value = res
            }

            override fun onError(e: Throwable) {

            }
        })
    }
}
