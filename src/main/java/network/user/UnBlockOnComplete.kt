/*
 * Completion callback for unblocking: it signals onComplete to the observer, then disposes the
 * subscription held in the shared reference if one is set.
 */
package network.user

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.Ref

class UnBlockOnComplete (
    private val observer: Observer<Any>,
    private val result: Ref.ObjectRef<Disposable?> ) : Function0<Unit> {

    override fun invoke() {
        observer.onComplete()
        result.element?.dispose()
    }
}
