package util.exts

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import log.Logging
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Sets up an [Observable] so that it can make a network call
 */

fun <T>Observable<T>.setUpNetwork(): Observable<T> {
    // Work runs on the IO pool and results arrive on the Android main thread, so callbacks may
    // touch UI.
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun JSONObject.createRequestBody(): RequestBody {
    return RequestBody.create(MediaType.parse("application/json"), this.toString())

}

@JvmName("createRequestBodyOf")
fun createRequestBody(json: JSONObject) = json.createRequestBody()

fun JSONObject.createResponseBody(): ResponseBody {
    return ResponseBody.create(MediaType.parse("application/json"), this.toString())
}

/**
 * Sets up an [Observable] for a network call with the inputted [onNext] and [onError]
 */

fun <T>Observable<T>.subscribeNetworkCall(onNext: (T) -> Unit, onError: (Throwable) -> Unit, onComplete: () -> Unit): Disposable {
    return this.setUpNetwork().subscribe({
        onNext(it)
    }, {
        // Errors are logged before the caller's handler runs, so onError need not log them.
        Logging.logNetworkError(it)
        onError(it)
    }, {
        onComplete()
    })
}

/**
 * Sets up an [Observable] for a network call with the inputted [onNext] and [onError]
 */

fun <T>Observable<T>.subscribeNetworkCall(onNext: (T) -> Unit,
                                          onError: (Throwable) -> Unit,
                                          onComplete: () -> Unit,
                                          onSubscribe: (Disposable) -> Unit): Disposable {
    // onSubscribe gets the Disposable when subscription starts, before any result.
    return this.setUpNetwork().subscribe({
        onNext(it)
    }, {
        Logging.logNetworkError(it)
        onError(it)
    }, {
        onComplete()
    }, { onSubscribe(it) })
}

@JvmName("subscribeNetworkCallOf")
fun <T> subscribeNetworkCall(observable: Observable<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit, onComplete: () -> Unit) =
        observable.subscribeNetworkCall(onSuccess, onError, onComplete)
