/*
 * Builds a social login request from the stored email, social id, access token and method plus the
 * received token. It logs the method and delegates to UserService.handleLogin with the observer.
 */
package network.user

import android.content.Context
import android.util.Log
import data.model.user.network.SocialLoginRequestObject
import io.reactivex.Observer
import util.exts.toJson

internal class UserServiceSocialLogin1(
    private val email: String,
    private val socialId: String,
    private val accessToken: String,
    private val method: String,
    private val context: Context,
    private val observer: Observer<Any>
) : (@ParameterName("token") String) -> Unit {

    override fun invoke(token: String) {
        val jsonObject =
            SocialLoginRequestObject(socialId, email, accessToken, method, token).toJson()
        // Only the method goes to the log, not the email or the tokens.
        Log.d("❤️", "social login request, method=$method")
        UserService.handleLogin(context, jsonObject, observer)
    }
}
