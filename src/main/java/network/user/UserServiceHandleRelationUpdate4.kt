/*
 * Relays a relation-update stream to an observer of UserRelationType, passing completion and
 * errors through unchanged.
 */
package network.user

import data.model.user.RelationType
import data.model.user.User
import data.model.user.utils.UserRelationType
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class UserServiceHandleRelationUpdate4(
    private val observer: Observer<UserRelationType>,
    private val thisUser: User
) : Observer<RelationType> {
    override fun onComplete() {
        observer.onComplete()
    }

    /**
     * The incoming RelationType is ignored and the emitted value comes from
     * thisUser.relationTypeWithMe; the !! throws if fromInt yields null for it.
     */
    override fun onNext(res: RelationType) {
        val localRelType =
            UserRelationType.fromInt(thisUser.relationTypeWithMe)!!
        observer.onNext(localRelType)
    }

    override fun onError(e: Throwable) {
        observer.onError(e)
    }

    /**
     * The Disposable is dropped here, so the downstream observer never receives onSubscribe from
     * this relay.
     */
    override fun onSubscribe(d: Disposable) {
        // Do nothing on subscribe.
    }
}
