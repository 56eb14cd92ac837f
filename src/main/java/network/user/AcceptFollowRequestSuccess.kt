/*
 * Applies a successful follow-request accept locally: it resolves the notification, drops the
 * pending request, records the new relation and emits that relation to the observer.
 */
package network.user

import data.dao.NotificationDao
import data.dao.UserDao
import data.model.user.RelationType
import data.model.user.User
import data.model.user.network.RelationStatusResponseObject

import io.reactivex.Observer

internal class AcceptFollowRequestSuccess(
        private val notificationId: String?,
        private val userToAccept: User,
        private val observer: Observer<Any>
)
    : (RelationStatusResponseObject) -> Unit
{

    override fun invoke(res: RelationStatusResponseObject) {
        notificationId?.let {
            // A null id, or an id with no stored notification, skips the marking; the follow
            // request is removed regardless.
            NotificationDao.findById(it)?.let {
                NotificationDao.markResolved(it)
            }
        }
        NotificationDao.removeFollowRequest(userToAccept)
        val relationType = RelationType.parse(res.relationType)
        UserDao.handleMyRelationWith(userToAccept, relationType)
        observer.onNext(relationType)
    }
}
