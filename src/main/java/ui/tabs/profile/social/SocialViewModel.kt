/*
 * Keeps the state of the social screen. init stores the selected tab, loads the user by id and
 * copies its user name into title. The fragment writes currentItem.
 */
package ui.tabs.profile.social

import androidx.lifecycle.MutableLiveData

import base.BaseViewModel

import data.dao.UserDao
import data.model.user.User

import io.realm.Realm

import ui.tabs.profile.model.SocialTab

class SocialViewModel : BaseViewModel() {

    val realm: Realm by lazy { Realm.getDefaultInstance() }

    val title = MutableLiveData<String>()

    var user: User? = null

    val currentTab = MutableLiveData<SocialTab>()
    val currentItem = MutableLiveData<Int>()

    fun init(tab: SocialTab, userId: String) {
        currentTab.value = tab

        // If no user matches the id, user stays null and bind leaves title unchanged.
        user = UserDao.findById(userId)

        bind()
    }

    fun bind() {
        user?.let {
            title.value = it.userName
        }
    }
}
