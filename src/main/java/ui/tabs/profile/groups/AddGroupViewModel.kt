package ui.tabs.profile.groups

import androidx.lifecycle.MutableLiveData

import base.BaseViewModel

import data.dao.UserDao
import data.model.user.Group
import data.model.user.User

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import network.user.UserSocialService

class AddGroupViewModel : BaseViewModel() {

    var followers: MutableLiveData<List<User>> = MutableLiveData()
    /**
     * A set, so adding the same member twice has no effect.
     */
    val addedMembers = HashSet<User>()
    var groupName: String? = null
    var existingGroup: Group? = null
    var pageNo = 0
    val pageNosLoaded = HashSet<Int>()
    val isMembersAdded = MutableLiveData<Boolean>()

    fun init(existingGroup: Group?) {
        this.groupName = existingGroup?.name
        this.existingGroup = existingGroup

        // This makes the initial updates, then waits to check if there's new data
        setFollowersUiData()

        updateFollowers(pageNo)
    }

    fun updateFollowers(pageNo: Int) {
        // Each page is requested at most once. It is marked before the call and unmarked if the
        // call fails, so a failed page can be fetched again.
        if (!pageNosLoaded.contains(pageNo)) {
            pageNosLoaded.add(pageNo)
            val me = UserDao.findMe()!!
            UserSocialService.getFollowers(me, pageNo, object : Observer<User> {
                override fun onSubscribe(d: Disposable) = Unit
                override fun onNext(t: User) {
                    // The list is rebuilt from the stored followers on each emission, not from the
                    // emitted user.
                    setFollowersUiData()
                }

                override fun onError(e: Throwable) {
                    // todo: show error
                    setFollowersUiData()
                    pageNosLoaded.remove(pageNo)

                }

                override fun onComplete() = Unit
            })
        }
    }

    private fun setFollowersUiData() {
        val me = UserDao.findMe()!!
        val retrievedFollowers = me.followers

        if (existingGroup == null) {
            followers.value = retrievedFollowers
        } else {
            // When editing a group, its current members are left out of the choices.
            val followersNotInGroup = ArrayList<User>()
            retrievedFollowers.forEach {
                if (!existingGroup!!.members.contains(it)) {
                    followersNotInGroup.add(it)
                }
            }
            followers.value = followersNotInGroup
        }
    }
}
