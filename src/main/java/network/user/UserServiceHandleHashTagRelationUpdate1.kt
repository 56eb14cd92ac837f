/*
 * Consumer for a hashtag follow or unfollow response that persists the change locally through
 * UserDao and then reports either the resulting relation or a persistence error to the observer.
 */
package network.user

import data.dao.UserDao
import data.model.user.network.RelationStatusResponseObject
import data.model.user.utils.UserRelationType
import io.reactivex.Observer
import io.reactivex.functions.Consumer

internal class UserServiceHandleHashTagRelationUpdate1<T>(
    private val isFollowCall: Boolean,
    private val hashtag: String,
    private val observer: Observer<UserRelationType>
) : Consumer<RelationStatusResponseObject> {
    override fun accept(relation: RelationStatusResponseObject) {
        // The response content is ignored and the Boolean from UserDao decides the outcome: true
        // emits MeIsFollowingThis after a follow or NoRelation after an unfollow, and false emits
        // an error.
        if (if (isFollowCall) {
                UserDao.followHashTag(hashtag)
            } else {
                UserDao.unfollowHashTag(hashtag)
            }
        ) {
            observer.onNext(
                if (isFollowCall) UserRelationType.MeIsFollowingThis else UserRelationType.NoRelation
            )
        } else {
            observer.onError(Throwable("handleHashTagRelationUpdate Persist error"))
        }
    }
}
