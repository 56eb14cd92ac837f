/*
 * Completion callback that calls onComplete on the observer first and only then disposes the
 * shared subscription held in the reference, if present.
 */
package network.user

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

internal class UserServiceForgotPassword3(
    private val observer: Observer<*>,
    private val result: Ref.ObjectRef<Disposable?>
) : () -> Unit {
    override fun invoke() {
        observer.onComplete()
        result.element?.dispose()
    }
}
