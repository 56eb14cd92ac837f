/*
 * Completion callback for email or phone validation: it signals onComplete, then disposes the
 * shared subscription if set.
 */
package network.user

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.Ref

class ValidateEmailOrPhoneOnComplete (
    private val observer: Observer<Any>,
    private val result: Ref.ObjectRef<Disposable?> ) : Function0<Unit> {

    override fun invoke() {
        observer.onComplete()
        result.element?.dispose()
    }
}
