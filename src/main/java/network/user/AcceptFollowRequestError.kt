/*
 * Handles a failed follow-request accept by possibly dropping the local notification, then
 * reporting the error and disposing the subscription.
 */
package network.user

import data.dao.NotificationDao

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.Ref

import retrofit2.HttpException

internal class AcceptFollowRequestError(
        private val notificationId: String?,
        private val observer: Observer<Any>,
        private val result: Ref.ObjectRef<Disposable>
)
    : (Throwable) -> Unit
{

    override fun invoke(err: Throwable) {
        notificationId?.let {
            if (err is HttpException) {
                when(err.code()) {
                    // Only an HTTP 412 with a non-null id removes the stored notification; the
                    // error still reaches the observer in every case.
                    412 -> NotificationDao.remove(it)
                }
            }
        }
        observer.onError(err)
        result.element?.dispose()
    }
}
