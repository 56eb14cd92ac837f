/*
 * Error callback for cancelling a follow: it passes the throwable to the observer, then disposes
 * the stored subscription if present.
 */
package network.user

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.Ref

internal class CancelFollowError(
    private val observer: Observer<Any>,
    private val result: Ref.ObjectRef<Disposable>
)
    : (Throwable) -> Unit
{

    override fun invoke(err: Throwable) {
        observer.onError(err)
        result.element?.dispose()
    }
}
