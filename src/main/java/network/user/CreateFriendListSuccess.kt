/*
 * Saves a newly created friend list locally under the server-assigned id and signals success to
 * the observer.
 */
package network.user

import data.dao.GroupDao
import data.model.user.User
import data.model.user.network.friendslist.FriendListResponseObject

import io.reactivex.Observer

internal class CreateFriendListSuccess(
        private val groupName: String,
        private val memberList: List<User>,
        private val observer: Observer<Any>
)
    : (FriendListResponseObject) -> Unit
{
    override fun invoke(res: FriendListResponseObject) {
        // The timestamp comes from the device clock when the response arrives.
        GroupDao.create(groupName, memberList, res._id, System.currentTimeMillis())
        observer.onNext("Success")
    }
}
