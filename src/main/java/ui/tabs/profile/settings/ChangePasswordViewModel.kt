/*
 * Reads once, at construction, whether the user from UserDao.findMe has a password set, and uses
 * false when none is found.
 */
package ui.tabs.profile.settings

import base.BaseViewModel
import data.dao.UserDao

class ChangePasswordViewModel : BaseViewModel() {

    var isPasswordSet = false

    init {
        UserDao.findMe()?.isPasswordSet.let {
            isPasswordSet = it ?: false
        }
    }

}
