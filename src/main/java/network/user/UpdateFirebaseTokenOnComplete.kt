/*
 * Completion callback for the token update: it only disposes the shared subscription, because
 * there is no observer to notify.
 */
package network.user

import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.Ref

class UpdateFirebaseTokenOnComplete (
    private val result: Ref.ObjectRef<Disposable?> ) : Function0<Unit> {

    override fun invoke() {
        result.element?.dispose()
    }
}
