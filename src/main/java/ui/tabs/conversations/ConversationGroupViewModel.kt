/*
 * Loads pages of chat users for creating or extending a group conversation and publishes them
 * through users. init resets paging and requests page 0. updateUsers sends at most one request per
 * page, tracked in pageNosLoaded. setUsersUiData drops users who already take part in
 * existingGroup before publishing.
 */
package ui.tabs.conversations

import androidx.lifecycle.MutableLiveData

import base.BaseViewModel

import data.model.chat.Conversation
import data.model.user.User

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import network.chat.ChatService

class ConversationGroupViewModel : BaseViewModel() {

    /**
     * A page is marked before its request finishes and unmarked if the request fails, so a failed
     * page can be requested again.
     */
    private val pageNosLoaded = HashSet<Int>()
    var pageNo = 0
    var users = MutableLiveData<List<User>>()
    var groupName: String? = null
    var existingGroup: Conversation? = null
    val addedMembers = HashSet<User>()
    val isMembersAdded = MutableLiveData<Boolean>()


    /**
     * groupName keeps its previous value when existingGroup is null or has no nameTag.
     */
    fun init(existingGroup: Conversation?) {
        groupName = existingGroup?.nameTag ?: groupName

        this.existingGroup = existingGroup
        // Clearing the marks lets a re-initialised model fetch page 0 again instead of returning
        // early.
        pageNosLoaded.clear()
        pageNo = 0
        updateUsers(pageNo)
    }

    fun updateUsers(pageNo: Int) {

        if (pageNosLoaded.contains(pageNo))
            return

        pageNosLoaded.add(pageNo)
        ChatService.getChatUsers(pageNo, object : Observer<List<User>> {
            override fun onNext(mUsers: List<User>) {
                setUsersUiData(mUsers)
            }

            override fun onSubscribe(d: Disposable) {}
            override fun onComplete() {}
            override fun onError(error: Throwable) {
                // This pageNo is the method parameter captured by the observer, not the pageNo
                // property.
                pageNosLoaded.remove(pageNo)
            }
        })
    }

    private fun setUsersUiData(chatUsers: List<User>) {

        if (existingGroup == null) {
            // Without an existing group, every fetched user is offered.
            users.value = chatUsers
            return
        }
        val nonParticipants = ArrayList<User>()
        val participantsMap = ArrayList<User>()
        val participants = existingGroup!!.participants
        for (p in participants) {
            // Throws if any participant has no user.
            val user = p.user!!
            participantsMap.add(user)
        }
        for (currentUser in chatUsers) {
            // The contains check depends on how User defines equality. It scans the whole
            // participant list for each fetched user.
            if (!participantsMap.contains(currentUser))
                nonParticipants.add(currentUser)
        }

        // Each page replaces users rather than appending, so only the most recently delivered page
        // is visible.
        users.value = nonParticipants
    }


}
