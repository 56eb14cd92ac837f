/*
 * Completion action that disposes the stored subscription, when present, before calling onComplete
 * on the observer, so the subscription is released first.
 */
package network.user

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import kotlin.jvm.internal.Ref

internal class UserServiceHandleHashTagRelationUpdate3(
    private val result: Ref.ObjectRef<Disposable?>,
    private val observer: Observer<*>
) : Action {
    override fun run() {
        result.element?.dispose()
        observer.onComplete()
    }
}
