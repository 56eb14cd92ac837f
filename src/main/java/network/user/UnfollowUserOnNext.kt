/*
 * Success callback for unfollowing: it parses the server's relation type and stores it through
 * UserDao as the relation with userToUnfollow. It then emits the parsed RelationType rather than
 * the raw response.
 */
package network.user

import data.dao.UserDao
import data.model.user.RelationType
import data.model.user.User
import data.model.user.network.RelationStatusResponseObject

class UnfollowUserOnNext (
    private val userToUnfollow: User,
    private val observer: io.reactivex.Observer<Any>) : Function1<RelationStatusResponseObject, Unit> {

    override fun invoke(res: RelationStatusResponseObject) {
        val relationType = RelationType.parse(res.relationType)
        UserDao.handleMyRelationWith(userToUnfollow, relationType)
        observer.onNext(relationType)
    }
}
