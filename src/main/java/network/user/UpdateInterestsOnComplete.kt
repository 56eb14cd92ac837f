/*
 * Completion callback for updating interests: it signals onComplete, then disposes the
 * subscription in the shared reference if set.
 */
package network.user

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.Ref

class UpdateInterestsOnComplete (
    private val observer: Observer<Any>,
    private val result: Ref.ObjectRef<Disposable?> ) : Function0<Unit> {

    override fun invoke() {
        observer.onComplete()
        result.element?.dispose()
    }
}
