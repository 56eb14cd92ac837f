/*
 * Error callback for the token update: it logs the error at debug level and disposes the shared
 * subscription. The error goes to no observer.
 */
package network.user

import android.util.Log

import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.Ref

class UpdateFirebaseTokenOnError (
    private val result: Ref.ObjectRef<Disposable?>) : Function1<Throwable, Unit> {

    override fun invoke(err: Throwable) {
        Log.d("🌐", "Error updateFirebaseToken \n $err")
        result.element?.dispose()
    }
}
