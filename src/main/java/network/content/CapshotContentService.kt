/*
 * Creates the content API in two ways, once plainly and once through the user-auth factory, and
 * fires a one-shot request that deletes an uploaded file by its URL. The auth variant may return
 * null.
 */
package network.content

import android.util.Log
import data.model.content.network.UrlRequestBody
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network.NetworkModule
import util.exts.createRequestBody
import util.exts.subscribeNetworkCall
import util.exts.toJson

object CapshotContentService {

    internal val service: CapshotContentApi =
        NetworkModule.getCapshotRetrofit().create(CapshotContentApi::class.java)

    internal fun getAuthService(observer: Observer<*>? = null): CapshotContentApi? {
        return NetworkModule.getUserAuthService(CapshotContentApi::class.java, observer)
    }

    /**
     * Fire-and-forget: when no auth service is available nothing is sent, and the disposable is
     * kept so the terminal callbacks can release it.
     */
    fun deleteS3Content(unEditedGetUrl: String) {
        val api = getAuthService()
        var disposable : Disposable ?= null
        api?.deleteS3Content(createRequestBody(toJson(UrlRequestBody(unEditedGetUrl))))?.subscribeNetworkCall(
            onNext = { res ->
                Log.d("🔵", "Content deleted succesffuly from s3")
            }, onError = {
                disposable?.dispose()
            }, onComplete = {
                disposable?.dispose()
            }
        )?.apply {
            disposable = this
        }
    }
}
