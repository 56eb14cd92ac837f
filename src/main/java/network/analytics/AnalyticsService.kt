/*
 * Reports usage in two ways: as POST calls to the app's own analytics endpoints and as Firebase
 * Analytics events. Each network method builds a request object, turns it into a JSON body and
 * subscribes to the call once. Every result is ignored.
 */
package network.analytics

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import data.dao.UserDao
import data.model.user.network.CapshotIdRequestObject
import data.model.user.network.DeckViewPeriodRequest
import data.model.user.network.LogAppClosedAtRequestObject

import io.reactivex.disposables.Disposable

import network.NetworkModule

import util.ErrorLog
import util.Utils
import util.exts.createRequestBody
import util.exts.subscribeNetworkCall
import util.exts.toJson

object AnalyticsService {
    /**
     * This may return null, and the safe calls below then send nothing and report no error.
     */
    private fun getAuthService() = NetworkModule.getUserAuthService(CapshotAnalyticsApi::class.java)

    fun incrementCapshotView(id: String) {
        // subscription is declared before the call so that the second and third callbacks can
        // dispose it once the request ends.
        var subscription: Disposable? = null
        subscription = getAuthService()?.viewedCapshot(createRequestBody(CapshotIdRequestObject(id).toJson()))?.subscribeNetworkCall({}, {
            subscription?.dispose()
        }, {
            subscription?.dispose()
        })
    }

    fun logDeckTimePeriod(deckId: String, openedAt: String) {
        var subscription: Disposable? = null
        // closedAt is the time of this call, so callers should call it when the deck closes.
        // openedAt must come from them in the same UTC string form.
        val closedAt = Utils.getUTCdatetimeAsString()
        subscription = getAuthService()?.deckViewPeriod(createRequestBody(DeckViewPeriodRequest(deckId, openedAt, closedAt).toJson()))?.subscribeNetworkCall({}, {
            subscription?.dispose()
        }, {
            subscription?.dispose()
        })
    }

    fun logAppNotInForeground() {
        var subscription: Disposable? = null
        val closedAt = Utils.getUTCdatetimeAsString()
        subscription = getAuthService()?.logAppClosedAt(createRequestBody(LogAppClosedAtRequestObject(closedAt).toJson()))?.subscribeNetworkCall({}, {
            subscription?.dispose()
        }, {
            subscription?.dispose()
        })
    }

    fun logFirebaseEvent(context: Context?, event: AnalyticsEvent, capshotMediaUrl: String? = null, bundle: Bundle? = null) {
        // Outside production nothing is logged. A null context also drops the event.
        if(!NetworkModule.isProduction()) return
        context ?: return
        // A supplied bundle is filled in place, so the caller's Bundle gains these keys.
        val extras = bundle ?: Bundle()
        UserDao.findMe()?.let {
            extras.putString("user_name", it.userName)
        }
        capshotMediaUrl?.let {
            extras.putString("capshot_media_url", capshotMediaUrl)
        }
        ErrorLog.e("\uD83D\uDD35", "Analytics Event:  $extras")
        // The extras contain user_name only when UserDao.findMe finds a user.
        FirebaseAnalytics.getInstance(context).logEvent(event.value, extras)
    }

}
