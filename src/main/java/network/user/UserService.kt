/*
 * Wraps the user, relation, friend-list and interest endpoints so that callers pass a typed
 * Observer and get results through it. Most methods build a JSON body from a request object,
 * choose either the plain service or the authenticated one, and subscribe with callback objects
 * for value, error and completion. Login, social login and signup first fetch the messaging token,
 * and only then build and send the request. Relation toggles go through handleRelationUpdate,
 * which reads the stored relation and dispatches to a private follow, cancel or unfollow helper.
 * Search keeps its subscription in the shared searchCall field.
 */
package network.user

import android.content.Context
import data.dao.UserDao
import data.model.chat.Contact
import data.model.network.signup.ContactRequestObject
import data.model.network.signup.FindBuddiesRequestObject
import data.model.network.signup.SuccessResponse
import data.model.network.signup.ValidateResponse
import data.model.network.user.InterestResponse
import data.model.network.user.UpdateInterestRequestObject
import data.model.network.user.UserJson
import data.model.socket.loadconvs.UserMinResponseObject
import data.model.user.Interest
import data.model.user.RelationType
import data.model.user.User
import data.model.user.network.AcceptFollowRequestObject
import data.model.user.network.CapshotIdRequestObject
import data.model.user.network.ChangePasswordRequestObject
import data.model.user.network.ForgotPasswordRequestObject
import data.model.user.network.FriendListRequestObject
import data.model.user.network.NameRequestObject
import data.model.user.network.UpdateUserRequestObject
import data.model.user.network.UserIdRequestObject
import data.model.user.utils.UserRelationType
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import network.NetworkModule
import network.model.ChangePasswordServerResponseType
import org.json.JSONObject
import service.FCMService
import ui.onboarding.signup.model.UserCompanion
import ui.tabs.discover.FeedViewModel
import util.exts.createRequestBody
import util.exts.setUpNetwork
import util.exts.subscribeNetworkCall
import util.exts.toJson

/**
 * Puts a space before the last ten characters and keeps everything before them as the prefix. For
 * example, "441234567890" (12 characters) becomes "44 1234567890". An input of exactly ten
 * characters gets a leading space with an empty prefix, and anything shorter comes back unchanged.
 */
fun String.formatNormalizedPhone(): String {
    if (this.length < 10) return this
    val areaCode = this.substring(this.length - 10, this.length)
    val countryCodeDigits = this.substring(0, this.length - 10)
    return "$countryCodeDigits $areaCode"
}

/**
 * Account, relation and buddy-list calls. Each call keeps its Disposable in a Ref the extracted
 * callbacks dispose when done; the search call is shared so a new search cancels the last one.
 */
object UserService {

    /**
     * Sent with every forgot-password request through ForgotPasswordRequestObject.create.
     */
    private const val FORGOT_PASSWORD_KEY = "FORGOT_PASSWORD_KEY_PLACEHOLDER"

    /**
     * This is a getter, so each access calls create on NetworkModule's current Retrofit instance.
     * It is used for the calls that do not go through getAuthService.
     */
    val userService: UserApi get() = NetworkModule.capshotRetrofit.create(UserApi::class.java)

    /**
     * Holds only the latest search subscription; searchUsersDontParse disposes the old one before
     * replacing it.
     */
    var searchCall: Disposable? = null

    /**
     * When this returns null, the ?. chains in the callers skip the request entirely, and none of
     * their callbacks run. The observer is handed to NetworkModule as well.
     */
    fun getAuthService(observer: Observer<*>? = null): UserApi? =
            NetworkModule.getUserAuthService(UserApi::class.java, observer)

    /**
     * Lets a typed observer be passed to callback classes that take Observer<Any>. The cast is
     * unchecked, so what those callbacks emit must really be of the caller's type at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private val Observer<*>.any get() = this as Observer<Any>

    /**
     * Serialises any request object with toJson and wraps the JSON as an HTTP request body.
     */
    private fun Any.body() = toJson().createRequestBody()

    /** Login and signup send the messaging token; a failed lookup sends an empty one. */
    private fun withToken(onToken: (String) -> Unit) = FCMService.getToken { onToken(it.orEmpty()) }

    /**
     * context!! is evaluated while the callback object is built, so a null context throws before
     * the token lookup starts. The request itself is only sent from inside the token callback.
     */
    fun login(context: Context?, email: String?, username: String?, phone: String?, password: String, observer: Observer<User>) =
            withToken(UserServiceLogin1(email, password, username, phone, context!!, observer.any))

    /**
     * Same token-first order as login. The access token and method name travel with the social id
     * and email.
     */
    fun socialLogin(context: Context?, socialId: String, email: String, accessToken: String, method: String, observer: Observer<User>) =
            withToken(UserServiceSocialLogin1(email, socialId, accessToken, method, context!!, observer.any))

    /**
     * Same token-first order as login; the whole UserCompanion goes to the signup callback.
     */
    fun signUp(context: Context, userCompanion: UserCompanion, observer: Observer<User>) =
            withToken(UserServiceSignUp1(userCompanion, context, observer.any))

    /**
     * Posts an already built JSON object to the login endpoint. Four callbacks are passed, and
     * only the second and third receive the Ref that holds the subscription.
     */
    fun handleLogin(context: Context, json: JSONObject, observer: Observer<Any>) {
        // Created empty before subscribing, because the callbacks are built first. They read
        // result.element later, after the assignment on the next line has stored the Disposable.
        val result = Ref.ObjectRef<Disposable?>()
        result.element = userService.login(json.createRequestBody()).subscribeNetworkCall(
                UserServiceHandleLogin1(context, observer), UserServiceHandleLogin2(observer, result),
                UserServiceHandleLogin3(observer, result), UserServiceHandleLogin4(observer))
    }

    /** Stores the user as me and hands the stored copy on. */
    fun handleLoginFromServerResponse(context: Context, res: UserJson, observer: Observer<Any>) {
        // If logMeIn returns null, nothing was stored and the observer gets an error instead.
        // Exactly one of onNext or onError runs.
        UserDao.logMeIn(context, res)?.let(observer::onNext) ?: observer.onError(Throwable("Could not persist login"))
    }

    /**
     * The context is forced non-null here. If there is no authenticated service, nothing is sent
     * and no local logout happens in this method.
     */
    fun logout(context: Context?, observer: Observer<String>) {
        val result = Ref.ObjectRef<Disposable?>()
        result.element = getAuthService(observer)?.logout()?.subscribeNetworkCall(
                UserServiceLogout1(context!!, observer.any), UserServiceLogout2(context, observer.any, result),
                UserServiceLogout3(observer.any, result))
    }

    /**
     * Clears the stored login through UserDao only, without any server call.
     */
    fun localLogout(context: Context?) = UserDao.logOut(context)

    fun updateUser(userCompanion: UserCompanion, observer: Observer<String>) {
        val result = Ref.ObjectRef<Disposable?>()
        result.element = getAuthService(observer)?.updateUser(UpdateUserRequestObject(userCompanion).body())
                ?.subscribeNetworkCall(UpdateUserOnNext(observer.any), UpdateUserOnError(observer.any, result),
                        UpdateUserOnComplete(observer.any, result))
    }

    fun toggleNotificationsEnabled(observer: Observer<String>) {
        val result = Ref.ObjectRef<Disposable?>()
        // The sent value is the opposite of the stored one. With no stored me, or a flag that is
        // not true, the expression is true, so the request enables notifications.
        result.element = getAuthService(observer)
                ?.setNotificationsEnabled(UpdateUserRequestObject(notificationsEnabled = UserDao.findMe()?.isNotificationsEnabled != true).body())
                ?.subscribeNetworkCall(UserServiceToggleNotificationsEnabled1(observer.any),
                        UserServiceToggleNotificationsEnabled2(observer.any, result),
                        UserServiceToggleNotificationsEnabled3(observer.any, result))
    }

    /** Does nothing when no one is logged in. */
    fun updateFirebaseToken(token: String) {
        val result = Ref.ObjectRef<Disposable?>()
        // No observer is given, so results and failures only reach the object callbacks here and
        // never any caller.
        result.element = getAuthService()?.updateUser(UpdateUserRequestObject(token).body())
                ?.subscribeNetworkCall(UpdateFirebaseTokenOnNext, UpdateFirebaseTokenOnError(result),
                        UpdateFirebaseTokenOnComplete(result))
    }

    /** Sends a code to the phone when one is given, otherwise to the email. */
    fun sendVerificationCode(phone: String? = null, email: String? = null, observer: Observer<String>) {
        val result = Ref.ObjectRef<Disposable?>()
        // One body carrying both phone and email is built once and sent to whichever endpoint is
        // chosen below.
        val body = ContactRequestObject(phone, email).body()
        // A non-null phone wins even when an email is also given, and an empty phone string still
        // takes the phone path.
        result.element = if (phone != null) {
            // In each branch only the third callback receives the Ref, so only completion disposes
            // the subscription.
            userService.verifyPhone(body).subscribeNetworkCall(UserServiceSendVerificationCode1(observer.any),
                    UserServiceSendVerificationCode2(observer.any), UserServiceSendVerificationCode3(observer.any, result))
        } else {
            userService.verifyEmail(body).subscribeNetworkCall(UserServiceSendVerificationCode4(observer.any),
                    UserServiceSendVerificationCode5(observer.any), UserServiceSendVerificationCode6(observer.any, result))
        }
    }

    /** verifyTo is the phone or email the code was sent to. */
    fun verifyCode(code: String, verifyTo: String, observer: Observer<String>) {
        val result = Ref.ObjectRef<Disposable?>()
        // The body is built by hand with the keys verificationCode and verifyTo rather than from a
        // request object.
        result.element = userService.verifyCode(JSONObject().put("verificationCode", code).put("verifyTo", verifyTo).createRequestBody())
                .subscribeNetworkCall(VerifyCodeOnNext(observer.any), VerifyCodeOnError(observer.any)) {
                    // The observer is told it is complete before the subscription is disposed. The
                    // error callback gets no Ref, so an error ends the call without disposing
                    // here.
                    observer.onComplete()
                    result.element?.dispose()
                }
    }

    fun validateEmailOrPhoneIsAvailable(phone: String?, email: String?, observer: Observer<ValidateResponse>) {
        val result = Ref.ObjectRef<Disposable?>()
        // Named arguments fill validate's phone and email parameters, and either may be passed as
        // null.
        result.element = userService.validate(phone = phone, email = email).subscribeNetworkCall(
                ValidateEmailOrPhoneOnNext(observer.any), ValidateEmailOrPhoneOnError(observer.any, result),
                ValidateEmailOrPhoneOnComplete(observer.any, result))
    }

    fun validateUsernameIsAvailable(username: String, firstName: String, lastName: String, observer: Observer<ValidateResponse>) {
        val result = Ref.ObjectRef<Disposable?>()
        // The same validate call, here filled positionally with the username, first name and last
        // name.
        result.element = userService.validate(username, firstName, lastName).subscribeNetworkCall(
                ValidateUsernameOnNext(observer.any), ValidateUsernameOnError(observer.any, result),
                ValidateUsernameOnComplete(observer.any, result))
    }

    fun forgotPassword(code: String, password: String, phone: String?, email: String?, observer: Observer<String>) {
        val result = Ref.ObjectRef<Disposable?>()
        // The constant key travels with the code, the new password and whichever of phone or email
        // was given. Both the error and completion callbacks get the Ref.
        result.element = userService.forgotPassword(ForgotPasswordRequestObject.create(code, password, phone, email, FORGOT_PASSWORD_KEY).body())
                .subscribeNetworkCall(UserServiceForgotPassword1(observer), UserServiceForgotPassword2(observer, result),
                        UserServiceForgotPassword3(observer, result))
    }

    fun changePassword(oldPassword: String, newPassword: String, observer: Observer<ChangePasswordServerResponseType>) {
        val result = Ref.ObjectRef<Disposable>()
        result.element = getAuthService(observer)?.changePassword(ChangePasswordRequestObject.create(oldPassword, newPassword).body())
                ?.subscribeNetworkCall(ChangePasswordSuccess(observer.any), ChangePasswordError(result, observer.any),
                        ChangePasswordComplete(observer.any, result))
    }

    fun block(userId: String, observer: Observer<SuccessResponse>) {
        val result = Ref.ObjectRef<Disposable>()
        // The userId is sent in the body and also handed to the success callback.
        result.element = getAuthService(observer)?.block(UserIdRequestObject(userId).body())?.subscribeNetworkCall(
                BlockSuccess(userId, observer.any), BlockError(observer.any, result), BlockComplete(observer.any, result))
    }

    fun unBlock(userId: String, observer: Observer<SuccessResponse>) {
        val result = Ref.ObjectRef<Disposable?>()
        result.element = getAuthService(observer)?.unBlock(UserIdRequestObject(userId).body())?.subscribeNetworkCall(
                UnBlockOnNext(userId, observer.any), UnBlockOnError(observer.any, result), UnBlockOnComplete(observer.any, result))
    }

    /** Phones go out in the server's "+<code> <number>" form. */
    fun findBuddies(contacts: List<Contact>, observer: Observer<List<User>>) {
        val result = Ref.ObjectRef<Disposable>()
        // Each contact becomes one ContactRequestObject. A contact without a normalized number
        // sends a null phone. Numbers of ten or more characters are split as formatNormalizedPhone
        // does.
        val body = FindBuddiesRequestObject(contacts.map { ContactRequestObject(it.normalizedNumber?.formatNormalizedPhone(), it.emailAddress) }).body()
        // Anonymous users use the plain service and everyone else the authenticated one. If the
        // authenticated service is null, the call is skipped.
        result.element = (if (UserDao.isAnonymousUser()) userService else getAuthService(observer))?.findBuddies(body)?.subscribeNetworkCall(
                FindBuddiesSuccess(observer.any), FindBuddiesError(observer.any, result), FindBuddiesComplete(observer.any, result))
    }

    fun getCapshotSuperstars(observer: Observer<List<FeedViewModel.SuggestedUserData>>) {
        val result = Ref.ObjectRef<Disposable?>()
        result.element = getAuthService(observer)?.getSuggestedUser()?.subscribeNetworkCall(
                UserServiceGetCapshotSuperstars1(observer.any), UserServiceGetCapshotSuperstars2(observer, result),
                UserServiceGetCapshotSuperstars3(observer, result))
    }

    /** Follows, unfollows or cancels a request from the stored relation, then emits the new one. */
    fun handleRelationUpdate(userId: String, observer: Observer<UserRelationType>) {
        // An unknown user id fails at once, with no network call.
        val user = UserDao.findById(userId) ?: return observer.onError(Throwable("User not found"))
        // With no follow of mine pending or active (no relation, or only their request or follow
        // to me), it follows. A pending request of mine is cancelled. A follow of mine, one-way or
        // both ways, is undone. Any other value errors without a request.
        when (UserRelationType.fromInt(user.relationTypeWithMe)) {
            UserRelationType.NoRelation -> followRequest(user, UserServiceHandleRelationUpdate1(observer, user))
            UserRelationType.MeHasSentFollowToThis -> cancelFollow(user, UserServiceHandleRelationUpdate2(observer, user))
            UserRelationType.ThisHasSentFollowToMe -> followRequest(user, UserServiceHandleRelationUpdate3(observer, user))
            UserRelationType.MeIsFollowingThis -> unfollowUser(user, UserServiceHandleRelationUpdate4(observer, user))
            UserRelationType.ThisIsFollowingMe -> followRequest(user, UserServiceHandleRelationUpdate5(observer, user))
            UserRelationType.Bidirectional -> unfollowUser(user, UserServiceHandleRelationUpdate6(observer, user))
            else -> observer.onError(Throwable("No relation update for ${user.relationTypeWithMe}"))
        }
    }

    // The error and completion helpers type their shared Ref differently; it is one object.
    @Suppress("UNCHECKED_CAST")
    private fun followRequest(user: User, observer: Observer<RelationType>) {
        val result = Ref.ObjectRef<Disposable>()
        // Success gets the whole user, while only its userId is sent. The Ref is cast to the
        // nullable type the completion callback expects.
        result.element = getAuthService(observer)?.followUser(UserIdRequestObject(user.userId).body())?.subscribeNetworkCall(
                FollowRequestSuccess(user, observer.any), FollowRequestError(observer.any, result),
                UserServiceFollowRequest3(observer, result as Ref.ObjectRef<Disposable?>))
    }

    private fun unfollowUser(user: User, observer: Observer<RelationType>) {
        val result = Ref.ObjectRef<Disposable?>()
        // Same shape as followRequest, but all three callbacks share one Ref that is already typed
        // nullable.
        result.element = getAuthService(observer)?.unfollowUser(UserIdRequestObject(user.userId).body())?.subscribeNetworkCall(
                UnfollowUserOnNext(user, observer.any), UnfollowUserOnError(observer.any, result), UnfollowUserOnComplete(observer.any, result))
    }

    private fun cancelFollow(user: User, observer: Observer<RelationType>) {
        val result = Ref.ObjectRef<Disposable>()
        // Withdraws my pending request; success again receives the full user.
        result.element = getAuthService(observer)?.cancelFollow(UserIdRequestObject(user.userId).body())?.subscribeNetworkCall(
                CancelFollowSuccess(user, observer.any), CancelFollowError(observer.any, result), CancelFollowComplete(observer.any, result))
    }

    fun acceptFollowRequest(user: User, notificationId: String?, observer: Observer<RelationType>) {
        val result = Ref.ObjectRef<Disposable>()
        // notificationId may be null. It is sent in the body and is also given to both the success
        // and error callbacks.
        result.element = getAuthService(observer)?.acceptFollowRequest(AcceptFollowRequestObject(user.userId, notificationId).body())
                ?.subscribeNetworkCall(AcceptFollowRequestSuccess(notificationId, user, observer.any),
                        AcceptFollowRequestError(notificationId, observer.any, result), AcceptFollowRequestComplete(observer.any, result))
    }

    /** With no current relation given, the stored follow state decides between follow and unfollow. */
    fun handleHashTagRelationUpdate(hashtag: String, currentRelationType: UserRelationType?, observer: Observer<UserRelationType>) {
        val isFollowCall = currentRelationType?.let { it == UserRelationType.NoRelation } ?: !UserDao.amIFollowingHashtag(hashtag)
        val body = NameRequestObject(hashtag).body()
        val result = Ref.ObjectRef<Disposable?>()
        // Unlike the other calls, this one uses setUpNetwork and then a plain subscribe. Both the
        // error and completion callbacks get the Ref.
        result.element = getAuthService(observer)?.run { if (isFollowCall) followHashTag(body) else unfollowHashTag(body) }
                ?.setUpNetwork()?.subscribe(UserServiceHandleHashTagRelationUpdate1<Any>(isFollowCall, hashtag, observer),
                        UserServiceHandleHashTagRelationUpdate2<Any>(result, observer), UserServiceHandleHashTagRelationUpdate3(result, observer))
    }

    fun createFriendList(groupName: String, members: List<User>, observer: Observer<String>) {
        val result = Ref.ObjectRef<Disposable>()
        // Only member ids are sent; the name and the full member list go to the success callback.
        result.element = getAuthService(observer)?.createFriendList(FriendListRequestObject(groupName, members.map { it.userId }).body())
                ?.subscribeNetworkCall(CreateFriendListSuccess(groupName, members, observer.any),
                        CreateFriendListError(observer.any, result), CreateFriendListComplete(observer.any, result))
    }

    fun updateGroup(groupName: String, members: List<User>, groupId: Int, observer: Observer<String>) {
        val result = Ref.ObjectRef<Disposable?>()
        // Uses the same request object as creation, plus the groupId of the list being edited.
        result.element = getAuthService(observer)?.editFriendList(FriendListRequestObject(groupName, members.map { it.userId }, groupId).body())
                ?.subscribeNetworkCall(UpdateGroupOnNext(groupName, members, groupId, observer.any),
                        UpdateGroupOnError(observer.any, result), UpdateGroupOnComplete(observer.any, result))
    }

    fun deleteFreindList(groupId: Int, observer: Observer<String>) {
        val result = Ref.ObjectRef<Disposable>()
        // The body is a hand-built JSON object whose only key is id.
        result.element = getAuthService(observer)?.deleteFreindList(JSONObject().put("id", groupId).createRequestBody())
                ?.subscribeNetworkCall(DeleteFreindListSuccess(groupId, observer.any),
                        DeleteFreindListError(observer.any, result), DeleteFreindListComplete(observer.any, result))
    }

    fun shareInternally(capshotId: String, observer: Observer<String>) {
        val result = Ref.ObjectRef<Disposable?>()
        // Only the capshot id is sent; error and completion share the Ref.
        result.element = getAuthService(observer)?.shareInternally(CapshotIdRequestObject(capshotId).body())?.subscribeNetworkCall(
                UserServiceShareInternally1(observer.any), UserServiceShareInternally2(observer.any, result),
                UserServiceShareInternally3(observer.any, result))
    }

    /** Emits the raw results; a new search cancels the previous one. */
    fun searchUsersDontParse(searchPhrase: String, observer: Observer<List<UserMinResponseObject>>) {
        // Disposing first keeps an earlier, slower response from reaching the observer after a
        // newer search has started.
        searchCall?.dispose()
        // If the chosen service is null, searchCall becomes null and no search runs. No callback
        // gets a Ref, because searchCall itself holds the subscription.
        searchCall = (if (UserDao.isAnonymousUser()) userService else getAuthService(observer))?.searchUsers(searchPhrase)
                ?.subscribeNetworkCall(UserServiceSearchUsersDontParse1(observer.any), UserServiceSearchUsersDontParse2(observer.any),
                        UserServiceSearchUsersDontParse3(observer.any))
    }

    fun cancelSearch() {
        // With no search started, searchCall is null and this does nothing.
        searchCall?.dispose()
    }

    fun loadInterests(observer: Observer<List<InterestResponse>>) {
        val result = Ref.ObjectRef<Disposable?>()
        // Goes through the plain service, not getAuthService, so it runs even when the
        // authenticated service would be null.
        result.element = userService.getInterests().subscribeNetworkCall(UserServiceLoadInterests1(observer.any),
                UserServiceLoadInterests2(observer, result), UserServiceLoadInterests3(observer, result))
    }

    fun updateInterests(interests: List<Interest>, observer: Observer<SuccessResponse>) {
        val result = Ref.ObjectRef<Disposable?>()
        // The interests list is sent in the body and also handed to the success callback.
        result.element = getAuthService(observer)?.updateInterests(UpdateInterestRequestObject(interests).body())
                ?.subscribeNetworkCall(UpdateInterestsOnNext(interests, observer.any),
                        UpdateInterestsOnError(observer.any, result), UpdateInterestsOnComplete(observer.any, result))
    }
}
