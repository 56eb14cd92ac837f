/*
 * Fetches a user's followers, followings, followed hashtags and blocked users from the
 * authenticated service, and runs follower/following and hashtag searches, handing results to a
 * caller-supplied RxJava Observer. Each call stores its Disposable in a matching field so
 * cancelNetworkCalls can dispose it, and each callback disposes its own field on error or
 * completion. Paged fetches persist the parsed page through UserDao and then signal the observer.
 * Searches emit the parsed list directly. If getAuthService returns null, nothing is subscribed,
 * the field is set to null and the observer is never called.
 */
package network.user

import data.dao.UserDao
import data.model.network.user.HashtagJson
import data.model.socket.loadconvs.UserMinResponseObject
import data.model.user.Hashtag
import data.model.user.User
import data.model.user.network.HashtagResponseObject
import data.util.ParseUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network.utils.NetworkService
import ui.tabs.profile.FollowerFollowing
import util.ErrorLog
import util.exts.subscribeNetworkCall

object UserSocialService: NetworkService {

    /**
     * There is one field per kind of call, so starting a second call of the same kind overwrites
     * the field and leaves only the newest subscription reachable for disposal.
     */
    var searchFollowingHashtagsNetworkCall: Disposable? = null
    var getFollowingHashtagsNetworkCall: Disposable? = null
    var searchFolloFollowingNetworkCall: Disposable? = null
    var getFollowingNetworkCall: Disposable? = null
    var getFollowersNetworkCall: Disposable? = null
    var getBlockedUsersNetworkCall: Disposable? = null

    fun getFollowers(user: User, pageNo: Int, observer: Observer<User>) {
        // The observer gets onNext(user) after a successful persist, a failed persist and a
        // network error alike, and it never gets onError. Only onComplete distinguishes a finished
        // stream.
        getFollowersNetworkCall = UserService.getAuthService()?.getFollowers(user.userId, pageNo)?.subscribeNetworkCall(
            onNext = { res ->
                val followers = User.parseAndPersistUserMins(res.users)
                if (UserDao.setFollowers(followers, pageNo, user, res.totalCount.toInt())) {
                    observer.onNext(user)
                }
                else {
                    ErrorLog.e("\uD83D\uDE0B", "Error occurred while persisting followers")
                    observer.onNext(user)
                }
            },
            onError = {
                getFollowersNetworkCall?.dispose()
                observer.onNext(user)
            },
            onComplete = {
                observer.onComplete()
                getFollowersNetworkCall?.dispose()
            }
        )
    }

    fun getFollowing(user: User, pageNo: Int, observer: Observer<User>) {
        // This works like getFollowers, but UserDao.setFollowing takes user before pageNo, while
        // setFollowers takes pageNo before user.
        getFollowingNetworkCall = UserService.getAuthService()?.getFollowing(user.userId, pageNo)?.subscribeNetworkCall(
            onNext = { res ->
                val followers = User.parseAndPersistUserMins(res.users)
                if (UserDao.setFollowing(followers, user, pageNo, res.totalCount.toInt())) {
                    observer.onNext(user)
                }
                else {
                    ErrorLog.e("\uD83D\uDE0B", "Error occurred while persisting followers")
                    observer.onNext(user)
                }
            },
            onError = {
                getFollowingNetworkCall?.dispose()
                observer.onNext(user)
            },
            onComplete = {
                observer.onComplete()
                getFollowingNetworkCall?.dispose()
            }
        )
    }

    /**
     * The request uses the signed-in user's id from UserDao, not user.userId, but the page is
     * stored against the passed user. The !! throws before any request if no id is stored. Unlike
     * the follower calls, a persist failure here reaches onError.
     */
    fun getFollowingHashTags(user: User, pageNo: Int, observer: Observer<String>) {
        getFollowingHashtagsNetworkCall = UserService.getAuthService()?.getFollowingHasTags(
            UserDao.findMyUserId()!!, pageNo)?.subscribeNetworkCall(
                onNext = { res: HashtagResponseObject ->
                    val hashtags = User.parseHashtags(res.hashtag)
                    if (UserDao.setFollowingHashTags(
                            user,
                            hashtags,
                            res.totalCount.toInt(),
                            pageNo)) {
                        // This is a fixed marker string that carries no data, because the hashtags
                        // are read back from the store.
                        observer.onNext("Success")
                    }
                    else
                        observer.onError(Throwable("Persist error"))
                },
                onError = {
                    getFollowingHashtagsNetworkCall?.dispose()
                    observer.onError(it)
                },
                onComplete = {
                    getFollowingHashtagsNetworkCall?.dispose()
                    observer.onComplete()
                }
            )
    }

    /**
     * ofUserId defaults to the stored current user. Either branch's !! throws NullPointerException
     * before any request if it is null. The type value alone picks the followers or followings
     * endpoint with the same arguments.
     */
    fun searchFollowerFollowing(type: FollowerFollowing, ofUserId: String? = UserDao.findMe()?.userId, searchPhrase: String, observer: Observer<List<User>>) {
        val searching = when (type) {
            FollowerFollowing.Followers -> UserService.getAuthService()?.searchFollowers(ofUserId!!, searchPhrase)
            FollowerFollowing.Following -> UserService.getAuthService()?.searchFollowings(ofUserId!!, searchPhrase)
        }
        // The matches are persisted by parseAndPersistUserMins as well as being emitted.
        searchFolloFollowingNetworkCall = searching?.subscribeNetworkCall(
            onNext = { res: List<UserMinResponseObject> ->
                observer.onNext(User.parseAndPersistUserMins(res))
            },
            onError = {
                observer.onError(it)
                searchFolloFollowingNetworkCall?.dispose()
            },
            onComplete = {
                observer.onComplete()
                searchFolloFollowingNetworkCall?.dispose()
            }
        )
    }

    /**
     * Matches are converted by ParseUtils and emitted without being stored.
     */
    fun searchFollowingHashTags(searchPhrase: String, userId: String, observer: Observer<List<Hashtag>>) {
        searchFollowingHashtagsNetworkCall = UserService.getAuthService()?.searchFollowingHashtags(searchPhrase, userId = userId)?.subscribeNetworkCall(
            onNext = { res: List<HashtagJson> ->
                observer.onNext(
                    ParseUtils.parseHashtagsResponse(res)
                )
            },
            onError = {
                observer.onError(it)
                searchFollowingHashtagsNetworkCall?.dispose()
            },
            onComplete = {
                observer.onComplete()
                searchFollowingHashtagsNetworkCall?.dispose()
            }
        )
    }

    fun getBlockedUsers(observer: Observer<List<User>>) {
        // Only this method passes the observer into getAuthService.
        getBlockedUsersNetworkCall = UserService.getAuthService(observer)?.getBlockedUsers()?.subscribeNetworkCall(
            onNext = {
                observer.onNext(User.parseAndPersistUserMins(it))
            },
            onError = {
                getBlockedUsersNetworkCall?.dispose()
                observer.onError(it)
            },
            onComplete = {
                getBlockedUsersNetworkCall?.dispose()
                observer.onComplete()
            }
        )
    }

    /**
     * This disposes the follower, following, follower/following search and both hashtag
     * subscriptions. A null field is skipped, and RxJava ignores dispose on a finished
     * subscription.
     */
    override fun cancelNetworkCalls() {
        getFollowersNetworkCall?.dispose()
        getFollowingNetworkCall?.dispose()
        searchFolloFollowingNetworkCall?.dispose()
        getFollowingHashtagsNetworkCall?.dispose()
        searchFollowingHashtagsNetworkCall?.dispose()
    }
}
