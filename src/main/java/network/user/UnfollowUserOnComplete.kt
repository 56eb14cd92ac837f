/*
 * Completion callback for unfollowing: it signals onComplete, then disposes the subscription in
 * the shared reference if it is non-null.
 */
package network.user

import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.Ref

class UnfollowUserOnComplete (
    private val observer: io.reactivex.Observer<Any>,
    private val result: Ref.ObjectRef<Disposable?> ) : Function0<Unit> {

    override fun invoke() {
        observer.onComplete()
        result.element?.dispose()
    }
}
