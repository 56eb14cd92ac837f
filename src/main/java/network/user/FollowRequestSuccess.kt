/*
 * Handles a successful follow request by parsing the server's relation type, recording it for the
 * target user and emitting it.
 */
package network.user

import data.dao.UserDao
import data.model.user.RelationType
import data.model.user.User
import data.model.user.network.RelationStatusResponseObject

import io.reactivex.Observer

internal class FollowRequestSuccess(
        private val userToFollow: User,
        private val observer: Observer<Any>
)
    : (RelationStatusResponseObject) -> Unit
{

    override fun invoke(res: RelationStatusResponseObject) {
        val relationType = RelationType.parse(res.relationType)
        UserDao.handleMyRelationWith(userToFollow, relationType)
        // Subscribers receive the parsed type, not the raw response.
        observer.onNext(relationType)
    }
}
