/*
 * Carries the details of an invite: who sends it and the contact details of the user being
 * invited.
 */
package data.model.network.invite

import data.dao.UserDao
import data.model.user.User

data class InviteData(val fromUserId: String?,
                      val fromUserName: String?,
                      val name: String?,
                      val email: String?,
                      val phoneNo: String?) {
    /**
     * Sender fields come from UserDao.findMe(), called once for each field; if it returns null,
     * both sender fields are null. The other fields are copied from the given user.
     */
    constructor(user: User) : this(
            fromUserId = UserDao.findMe()?.userId,
            fromUserName = UserDao.findMe()?.userName,
            name = user.fullName,
            email = user.email,
            phoneNo = user.phone
    )
}
