/*
 * Error callback that passes the throwable to the observer's onError and then disposes the shared
 * subscription in the reference, if one is set.
 */
package network.user

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

internal class UserServiceHandleLogin2(
    private val observer: Observer<*>,
    private val result: Ref.ObjectRef<Disposable?>
) : (Throwable) -> Unit {
    override fun invoke(err: Throwable) {
        observer.onError(err)
        result.element?.dispose()
    }
}
