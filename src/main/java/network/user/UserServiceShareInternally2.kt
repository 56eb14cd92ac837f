/*
 * Error callback for an internal share call: forwards the error to the observer, then disposes the
 * subscription stored in the shared reference, if there is one.
 */
package network.user

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

internal class UserServiceShareInternally2(
    private val observer: Observer<Any>,
    private val result: Ref.ObjectRef<Disposable?>
) : (Throwable) -> Unit {

    override fun invoke(err: Throwable) {
        observer.onError(err)
        result.element?.run { dispose() }
    }
}
