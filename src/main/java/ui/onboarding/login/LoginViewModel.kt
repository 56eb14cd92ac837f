/*
 * Signs a user in, either with a password and an email, username or phone, or with a social
 * account, through UserService, and reports the result to observers through onLogin. Both flows
 * use the same callbacks: when a request subscribes, onLogin is cleared to null and the
 * subscription is stored in loginDisposable, a received user posts LoginData(true), and an error
 * posts LoginData(err = e). cancelRequest disposes whichever request subscribed last.
 */
package ui.onboarding.login

import android.content.Context

import androidx.lifecycle.MutableLiveData

import base.BaseViewModel

import data.model.user.User

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import network.user.UserService

class LoginViewModel : BaseViewModel() {

    /**
     * Null while a request is pending; otherwise holds either a success flag or an error.
     */
    val onLogin = MutableLiveData<LoginData>()

    /**
     * Each login or socialLogin call overwrites this when it subscribes.
     */
    var loginDisposable : Disposable? = null

    fun login(context: Context?, email: String? = null, username : String? = null, phone: String? = null, password : String){
        UserService.login(context, email, username, phone, password, object : Observer<User>{
            override fun onComplete() { }
            override fun onSubscribe(d: Disposable) {
                onLogin.value = null
                loginDisposable = d
            }
            override fun onNext(user: User) {
                onLogin.value = LoginData(true)
            }
            override fun onError(e: Throwable) {
                onLogin.value = LoginData(err = e)
            }
        })
    }

    /**
     * Does nothing if no request has subscribed yet.
     */
    fun cancelRequest(){
        loginDisposable?.dispose()
    }

    fun socialLogin(context: Context?, socialId : String,
                    email : String, accessToken : String, method : String){
        UserService.socialLogin(context, socialId, email, accessToken, method,object : Observer<User> {
            override fun onComplete() {  }
            override fun onSubscribe(d: Disposable) {
                onLogin.value = null
                loginDisposable = d
            }
            override fun onNext(t: User) {
                onLogin.value = LoginData(true)
            }
            override fun onError(err: Throwable) {
                onLogin.value = LoginData(err = err)
            }

        })
    }

    /**
     * Success sets only success = true, and failure sets only err, so observers check err before
     * success.
     */
    data class LoginData(
        val success : Boolean? = null,
        val err : Throwable? = null
    )
}
