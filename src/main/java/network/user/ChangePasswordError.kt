package network.user

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.Ref

import network.model.ChangePasswordServerResponseType

import retrofit2.HttpException

internal class ChangePasswordError(
        private val result: Ref.ObjectRef<Disposable>,
        private val observer: Observer<Any>
)
    : (Throwable) -> Unit
{
    override fun invoke(err: Throwable) {
        // Here disposal comes before the observer is told. A 400 produces onNext with neither
        // onError nor onComplete.
        result.element?.dispose()
        // A 400 response means the current password was wrong; anything else is passed on as an error
        if (err !is HttpException || err.code() != 400) {
            observer.onError(err)
        } else {
            observer.onNext(ChangePasswordServerResponseType.PasswordWrongFailure)
        }
    }
}
