/*
 * Error callback for unfollowing: it forwards the throwable to the observer, then disposes the
 * shared subscription if one has been stored.
 */
package network.user

import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.Ref

class UnfollowUserOnError (
    private val observer: io.reactivex.Observer<Any>,
    private val result: Ref.ObjectRef<Disposable?>) : Function1<Throwable, Unit> {

    override fun invoke(err: Throwable) {
        observer.onError(err)
        result.element?.dispose()
    }
}
