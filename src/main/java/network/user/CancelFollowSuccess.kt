/*
 * Handles a successful follow cancellation by parsing the returned relation type and storing it
 * for the user.
 */
package network.user

import data.dao.UserDao
import data.model.user.RelationType
import data.model.user.User
import data.model.user.network.RelationStatusResponseObject

import io.reactivex.Observer

internal class CancelFollowSuccess(
    private val userToCancelFollow: User,
    private val observer: Observer<Any>
)
    : (RelationStatusResponseObject) -> Unit
{

    override fun invoke(res: RelationStatusResponseObject) {
        val relationType = RelationType.parse(res.relationType)
        UserDao.handleMyRelationWith(userToCancelFollow, relationType)
        // Subscribers receive the parsed relation type, not the raw response.
        observer.onNext(relationType)
    }
}
