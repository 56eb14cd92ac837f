/*
 * Error consumer that disposes the shared subscription first, if one is stored, and only then
 * passes the throwable to the observer's onError.
 */
package network.user

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

internal class UserServiceHandleHashTagRelationUpdate2<T>(
    private val result: Ref.ObjectRef<Disposable?>,
    private val observer: Observer<*>
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        result.element?.dispose()

        observer.onError(e)
    }
}
