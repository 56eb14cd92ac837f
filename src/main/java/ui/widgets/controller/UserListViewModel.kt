/*
 * Maps string keys to LiveData holding a UserRelationType, so that list rows can observe relation
 * changes.
 */
package ui.widgets.controller

import androidx.lifecycle.MutableLiveData

import data.model.user.utils.UserRelationType

interface UserListViewModel {
    val userRelationsListMut: HashMap<String, MutableLiveData<UserRelationType>>
}
