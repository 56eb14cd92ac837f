/*
 * Error callback for unblocking: it passes the throwable to the observer, then disposes the shared
 * subscription. While the reference is still null, nothing is disposed.
 */
package network.user

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.Ref

class UnBlockOnError (
    private val observer: Observer<Any>,
    private val result: Ref.ObjectRef<Disposable?>) : Function1<Throwable, Unit> {

    override fun invoke(err: Throwable) {
        observer.onError(err)
        result.element?.dispose()
    }
}
