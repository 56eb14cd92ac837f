/*
 * Sends app-level requests and relays their results to a caller's Observer: a server sync carrying
 * the app version code and current UTC time, and feedback text. Sync persists the response's
 * invite popup data before forwarding the response, and keeps one shared subscription that each
 * new call replaces. Anonymous users sync through the plain service and other users through an
 * authenticated one, while feedback always uses the plain service.
 */
package network.app

import android.content.Context
import data.dao.InviteFlowDao
import data.dao.UserDao
import data.model.network.app.FeedbackRequestBody
import data.model.network.app.ServerSyncBody
import data.model.network.app.ServerSyncResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network.NetworkModule
import util.Utils
import util.exts.createRequestBody
import util.exts.subscribeNetworkCall
import util.exts.toJson

object AppService {

    private val service = NetworkModule.capshotRetrofit.create(AppApi::class.java)

    private var serverSyncNetworkCall: Disposable? = null

    fun serverSync(context: Context, observer: Observer<ServerSyncResponse>) {
        // Without a version code the observer gets an error and no request is sent.
        val appVersion = Utils.getVersionCode(context) ?: run {
            observer.onError(Throwable("Current version not get"))
            return
        }
        val lastUpdated = Utils.getUTCdatetimeAsString()

        // Disposes any sync still in flight so only the newest call can reach the observer.
        serverSyncNetworkCall?.dispose()
        // If getAppApi yields null, the safe calls skip the request and the field becomes null
        // without notifying the observer.
        serverSyncNetworkCall = getAppApi(observer)?.serverSync(
                body = ServerSyncBody(appVersion, lastUpdated)
                        .toJson()
                        .createRequestBody())
                ?.subscribeNetworkCall(
                        onNext = {
                            InviteFlowDao.parseAndPersist(context, it.popups?.invite)
                            observer.onNext(it)
                        }, onError = {
                    observer.onError(it)
                    serverSyncNetworkCall?.dispose()
                }, onComplete = {
                    observer.onComplete()
                    serverSyncNetworkCall?.dispose()
                }
                )
    }

    fun postFeedback(feedback: String, observer: Observer<String>) {
        var result: Disposable? = null
        var text = feedback
        // Prefixes the author's user name when a current user exists; otherwise the text is sent
        // as given.
        UserDao.findMe()?.let {
            text = "Feedback from user - ${it.userName}: $text"
        }

        result = service
                .postFeedback(FeedbackRequestBody(text).toJson().createRequestBody())
                .subscribeNetworkCall(onNext = {
                    observer.onNext("Success")
                }, onError = {
                    observer.onError(it)
                    result?.dispose()
                }, onComplete = {
                    observer.onComplete()
                    result?.dispose()
                })
    }

    private fun getAppApi(observer: Observer<*>) =
            if (UserDao.isAnonymousUser()) service else getAuthService(observer)

    private fun getAuthService(observer: Observer<*>? = null) =
            NetworkModule.getUserAuthService(AppApi::class.java, observer)
}
