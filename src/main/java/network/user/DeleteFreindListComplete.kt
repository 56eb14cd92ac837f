/*
 * Completion callback for deleting a friend list: it notifies the observer, then disposes the
 * stored subscription if present.
 */
package network.user

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.Ref

internal class DeleteFreindListComplete(
        private val observer: Observer<Any>,
        private val result: Ref.ObjectRef<Disposable>
)
    : () -> Unit
{
    override fun invoke() {
        observer.onComplete()
        result.element?.dispose()
    }
}
