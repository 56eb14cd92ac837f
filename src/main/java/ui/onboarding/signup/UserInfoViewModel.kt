/*
 * Holds state shared by the user-info screens: the screen mode, an email and phone waiting for
 * verification, and LiveData signals for back presses, whether the user can go on, debounced text,
 * and interests loaded from UserService. init must run before isIntentUpdate or any other read of
 * currentMode.
 */
package ui.onboarding.signup

import androidx.lifecycle.MutableLiveData

import base.BaseViewModel

import data.model.network.user.InterestResponse

import network.user.UserService
import network.utils.NetworkObserver

class UserInfoViewModel : BaseViewModel() {

    var emailToVerify : String? = null
    var phoneToVerify : String? = null
    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    lateinit var currentMode: UserInfoActivity.UserInfoIntent
    val onBackPressed = MutableLiveData<Boolean>()
    val setCanGo = MutableLiveData<Boolean>()
    val debounceText = MutableLiveData<String>()

    fun init(mode : UserInfoActivity.UserInfoIntent){
        currentMode = mode
    }

    /**
     * Signals a back press through [onBackPressed] so that observers can handle it.
     */
    fun backPressed(){
        onBackPressed.value = true
    }

    fun isIntentUpdate() = currentMode == UserInfoActivity.UserInfoIntent.Update

    fun loadInterests() {
        UserService.loadInterests(object : NetworkObserver<List<InterestResponse>>() {
            override fun onNext(res: List<InterestResponse>) {
                interestsList.value = res
            }
        })
    }

    /**
     * Set only by loadInterests on success. No error is handled here.
     */
    val interestsList = MutableLiveData<List<InterestResponse>>()
}
