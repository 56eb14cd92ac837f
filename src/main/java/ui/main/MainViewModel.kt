/*
 * Holds the main screen's UI state as LiveData, such as the selected tab, feed type, prompts and
 * verification step, plus a set of user IDs that snapshots a group's members while it is being
 * edited. Notification and chat tabs can only be selected while logged in. isMembersListChanged
 * compares against the snapshot, so initCurrentEditingGroupMembers must fill it first.
 */
package ui.main

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import data.dao.UserDao
import data.model.user.User
import io.realm.RealmList
import java.util.HashSet
import ui.main.model.Tab
import ui.onboarding.signup.UserInfoActivity
import ui.tabs.discover.DiscoverViewModel

class MainViewModel: BaseViewModel() {

    val showAskForRating: MutableLiveData<Boolean?> = MutableLiveData()
    val showLanguagePrompt: MutableLiveData<LanguagePromptUiConfig?> = MutableLiveData()
    var mutableCurrentTab: MutableLiveData<Tab> = MutableLiveData()
    var currentFeedMut: MutableLiveData<DiscoverViewModel.FeedType> = MutableLiveData()
    var currentEditingGroupMember = HashSet<String>()

    var isNotificationSeen: MutableLiveData<Boolean> = MutableLiveData()

    var onVerificationNext: MutableLiveData<UserInfoActivity.ScreenType?> = MutableLiveData()

    init {
        me.value = UserDao.findMe()
    }

    fun onTabClick(tab: Tab) {
        // Notification and Chat need a logged-in user; when UserDao finds none,
        // handleUserNotLoggedIn runs instead and the current tab stays unchanged.
        if (tab == Tab.Notification || tab == Tab.Chat) {
            if (UserDao.findMe() == null) {
                handleUserNotLoggedIn()
                return
            }
        }
        mutableCurrentTab.value = tab
    }

    fun initCurrentEditingGroupMembers(members: RealmList<User>) {
        currentEditingGroupMember.clear()
        members.forEach {
            currentEditingGroupMember.add(it.userId)
        }
    }

    /**
     * Reports a change when the sizes differ or any given user ID is missing from the snapshot;
     * e.g. a snapshot {a,b} against users [a,c] returns true at c, while [b,a] returns false.
     */
    fun isMembersListChanged(users: List<User>) : Boolean{
        if (currentEditingGroupMember.size != users.size) {
            return true
        }
        for (it in users) {
            if (currentEditingGroupMember.contains(it.userId)) {
                continue
            } else {
                return true
            }
        }
        return false
    }

    data class LanguagePromptUiConfig(val shouldShow: Boolean? = null, val shouldAnimate: Boolean = false)
}
