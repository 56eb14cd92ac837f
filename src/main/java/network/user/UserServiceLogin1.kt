/*
 * Once a token string arrives, builds a login request from the stored credentials and hands the
 * JSON to UserService.handleLogin, together with the observer that receives the outcome.
 */
package network.user

import android.content.Context
import data.model.user.network.LoginRequestObject
import io.reactivex.Observer
import util.exts.toJson

internal class UserServiceLogin1(
    private val email: String?,
    private val password: String,
    private val username: String?,
    private val phone: String?,
    private val context: Context,
    private val observer: Observer<Any>
) : (@ParameterName("token") String) -> Unit {

    override fun invoke(token: String) {
        // Email, username and phone may be null, and a null stays null after trimming; the
        // password must be non-null. Surrounding whitespace is stripped from every value that is
        // present.
        val trimmedEmail = email?.trim()
        val trimmedPassword = password.trim()
        val trimmedUsername = username?.trim()
        val trimmedPhoneNumber = phone?.trim()
        val jsonObject =
            LoginRequestObject.create(trimmedPassword, trimmedUsername, trimmedEmail, trimmedPhoneNumber, token).toJson()
        UserService.handleLogin(context, jsonObject, observer)
    }
}
