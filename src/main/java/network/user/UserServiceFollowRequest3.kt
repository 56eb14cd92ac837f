/*
 * Completion callback that calls onComplete on the wrapped observer and then disposes the shared
 * subscription stored in the reference, if one is set.
 */
package network.user

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

internal class UserServiceFollowRequest3(
    private val observer: Observer<*>,
    private val result: Ref.ObjectRef<Disposable?>
) : () -> Unit {
    override fun invoke() {
        observer.onComplete()
        result.element?.dispose()
    }
}
