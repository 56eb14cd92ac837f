/*
 * Completion callback for toggling notifications: completes the observer, then disposes the
 * subscription held in the shared reference when it is set.
 */
package network.user

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

internal class UserServiceToggleNotificationsEnabled3(
    private val observer: Observer<Any>,
    private val result: Ref.ObjectRef<Disposable?>
) : () -> Unit {

    override fun invoke() {
        observer.onComplete()
        result.element?.run { dispose() }
    }
}
