/*
 * Success callback for updating a group: it ignores the response body and creates the group
 * locally from the captured name, members and serverId, stamped with the current time. It then
 * reports the outcome to the observer.
 */
package network.user

import data.dao.GroupDao
import data.model.user.User
import data.model.user.network.friendslist.FriendListResponseObject

import io.reactivex.Observer

class UpdateGroupOnNext (
    private val groupName: String,
    private val memberList: List<User>,
    private val serverId: Int,
    private val observer: Observer<Any>) : Function1<FriendListResponseObject, Unit> {

    override fun invoke(res: FriendListResponseObject) {
        val group = GroupDao.create(groupName, memberList, serverId, System.currentTimeMillis())
        // A null result from GroupDao.create counts as a failed save, so it is reported through
        // onError and no value is emitted.
        if (group != null) {
            observer.onNext("Success")
        } else {
            observer.onError(Throwable("updateGroup, persist error"))
        }
    }
}
