/*
 * Keeps the chosen interest names as a set and the server's interest list as LiveData that the
 * fragment observes.
 */
package ui.onboarding.interests

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import data.model.network.user.InterestResponse
import network.user.UserService
import network.utils.NetworkObserver

class PickInterestsViewModel : BaseViewModel() {

    val activeInterests = HashSet<String>()

    val interestsList : MutableLiveData<List<InterestResponse>> = MutableLiveData()

    /**
     * Adds to the current set without clearing it, so names already chosen stay and duplicates
     * collapse.
     */
    fun init(activeInterests : List<String>) {
        activeInterests.forEach { this.activeInterests.add(it) }
    }

    fun toggleInterest(tag : String) {
        if (activeInterests.contains(tag)) {
            activeInterests.remove(tag)
        } else {
            activeInterests.add(tag)
        }
    }

    /**
     * Posts only results; with no onError override here, a failed call leaves the list unchanged.
     */
    fun loadInterests() {
        UserService.loadInterests(object : NetworkObserver<List<InterestResponse>>() {
            override fun onNext(res: List<InterestResponse>) {
                interestsList.value = res
            }
        })
    }
}
