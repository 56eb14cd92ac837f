/*
 * Error callback for updating the user: it forwards the throwable to the observer, then disposes
 * the shared subscription if one is stored.
 */
package network.user

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.Ref

class UpdateUserOnError (
    private val observer: Observer<Any>,
    private val result: Ref.ObjectRef<Disposable?> ) : Function1<Throwable, Unit> {

    override fun invoke(err: Throwable) {
        observer.onError(err)
        result.element?.dispose()
    }
}
