/*
 * Once a token arrives, sends the sign-up request built from the UserCompanion, that token and the
 * app's version code. On success it logs a sign-up analytics event and passes the response to
 * UserService.handleLoginFromServerResponse. Errors go straight to the observer, and completion
 * disposes the subscription before completing the observer.
 */
package network.user

import android.content.Context
import android.os.Bundle
import android.util.Log
import data.model.user.network.SignupRequestObject
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService
import ui.onboarding.signup.model.UserCompanion
import util.Utils
import util.exts.createRequestBody
import util.exts.subscribeNetworkCall
import util.exts.toJson

internal class UserServiceSignUp1(
    private val userCompanion: UserCompanion,
    private val context: Context,
    private val observer: Observer<Any>
) : (@ParameterName("token") String) -> Unit {

    override fun invoke(token: String) {

        val signupRequestObject = SignupRequestObject(userCompanion, token, Utils.getVersionCode(context))
        val requestBody = signupRequestObject.toJson().createRequestBody()

        // The reference is created before subscribing so that the completion lambda can read the
        // disposable assigned to it just below.
        val result = Ref.ObjectRef<Disposable?>().apply { element = null }

        result.element =
            UserService.userService.signUp(requestBody).subscribeNetworkCall({ res ->
                Log.d("❤️", "Sign up successful")
                val bundle = Bundle().apply {
                    putString("signupMethod", userCompanion.signupMethodDetail)
                    // A null following count is treated as 0, so addedBuddies is true only when
                    // the count is at least 1.
                    putBoolean("addedBuddies", (res.numberOfFollowings ?: 0) > 0)
                    putBoolean("addedInterests", !res.interests.isNullOrEmpty())
                    // Falls back to "--" when Utils.getUserCountry returns null.
                    putString("country", Utils.getUserCountry(context) ?: "--")
                }
                AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.UserSignup, bundle = bundle)

                UserService.handleLoginFromServerResponse(context, res, observer)
            }, { err ->
                observer.onError(err)
            }, {
                // Here disposal happens before onComplete, the reverse of the order in the other
                // completion callbacks.
                result.element?.run { dispose() }
                observer.onComplete()
            })

    }
}
