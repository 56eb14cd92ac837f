/*
 * Completion callback that completes the observer and then disposes the subscription stored in the
 * shared Ref, if one is set.
 */
package network.user

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

private class UserServiceVerifyCodeCompletion(private val observer: Observer<*>, private val result: Ref.ObjectRef<Disposable?>) : () -> Unit {

    override fun invoke() {
        observer.onComplete()
        if (result.element != null) result.element?.dispose()
    }
}
