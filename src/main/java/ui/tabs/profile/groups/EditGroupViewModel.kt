/*
 * Holds the group being edited, looked up by server id in GroupDao, and exposes its members as
 * LiveData.
 */
package ui.tabs.profile.groups

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import data.dao.GroupDao
import data.model.user.Group
import data.model.user.User

class EditGroupViewModel : BaseViewModel() {
    lateinit var group: Group
    val members = MutableLiveData<List<User>>()

    fun init(groupId: Int) {
        group = GroupDao.findById(groupId)!!
        members.value = group.members
    }
}
