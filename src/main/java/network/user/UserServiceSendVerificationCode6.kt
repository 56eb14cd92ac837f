/*
 * Completion callback for a verification code request: completes the observer first, then disposes
 * the shared reference's subscription if it is not null.
 */
package network.user

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

internal class UserServiceSendVerificationCode6(private val observer: Observer<Any>, private val result: Ref.ObjectRef<Disposable?>) : () -> Unit {

    override fun invoke() {
        observer.onComplete()
        result.element?.run { dispose() }
    }
}
