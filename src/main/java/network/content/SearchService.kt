/*
 * Runs three server searches (trending hashtags by page, users by phrase, hashtags by phrase) and
 * reports each outcome to an observer supplied by the caller. Each method subscribes through
 * subscribeNetworkCall with next, error and complete handlers. It keeps the subscription in a
 * local variable for those handlers to release, and in a field of the shared object that
 * cancelNetworkCalls disposes. Starting a search overwrites the field of the previous search of
 * the same kind without disposing it.
 */
package network.content

import data.dao.TrendingDao
import data.dao.UserDao
import data.model.network.content.TrendingHashtagResponse
import data.model.network.user.HashtagJson
import data.model.search.CapshotCollection
import data.model.socket.loadconvs.UserMinResponseObject
import data.model.user.Hashtag
import data.model.user.User
import data.util.ParseUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network.user.UserService
import network.utils.NetworkService
import util.exts.subscribeNetworkCall

object SearchService: NetworkService{

    /**
     * Each field holds the newest subscription of its kind. It is null when the service lookup
     * gave null and the chain never started.
     */
    var trendingHashtagsNetworkCall: Disposable? = null
    var searchUsersNetworkCall: Disposable? = null
    var searchHashtagsNetworkCall: Disposable? = null

    /**
     * The observer gets only a status string. The parsed hashtags are stored in TrendingDao under
     * pageNo, and readers look them up there.
     */
    fun getTrendingHashtags(pageNo: Int, observer: Observer<String>){
        // Set by apply once subscribeNetworkCall returns, so the handlers release their own call
        // rather than whatever the field holds later.
        var networkCall: Disposable? = null
        trendingHashtagsNetworkCall = if (UserDao.isAnonymousUser()){
            CapshotContentService.service
        }else{
            CapshotContentService.getAuthService(observer)
        }?.getTrendingHashtags(pageNo)?.subscribeNetworkCall(
            { res: TrendingHashtagResponse ->
                if (TrendingDao.setHashtags(CapshotCollection.parse(res), pageNo)) {
                    // Reached only when TrendingDao.setHashtags returns true. A false result
                    // becomes an error, so the observer never sees success for hashtags that were
                    // not saved.
                    observer.onNext("Success")
                }else observer.onError(Throwable("Persist error"))
            },
            {err: Throwable ->
                observer.onError(err)
                // This call is released after the observer has been told, on error as on
                // completion; a newer call in the field goes on.
                networkCall?.dispose()
            },
            {
                observer.onComplete()
                networkCall?.dispose()
            }
        )?.apply { networkCall = this }

    }

    /**
     * Anonymous users go to the plain user service and others to the authenticated one.
     * User.parseAndPersistUserMins parses and persists the results before the observer gets the
     * list.
     */
    fun searchUsers(searchPhrase: String, observer: Observer<List<User>>){
        var networkCall: Disposable? = null
        searchUsersNetworkCall = (
                if (UserDao.isAnonymousUser()) UserService.userService else UserService.getAuthService()
        )?.searchUsers(searchPhrase)?.subscribeNetworkCall(
            {res: List<UserMinResponseObject> ->
                observer.onNext(User.parseAndPersistUserMins(res))
            },
            {err: Throwable ->
                observer.onError(err)
                networkCall?.dispose()
            },
            {
                observer.onComplete()
                networkCall?.dispose()
            }
        )?.apply { networkCall = this }

    }

    /**
     * Unlike the other two searches, this one always asks for the authenticated service and has no
     * anonymous branch.
     */
    fun searchHashTags(searchPhrase: String, observer: Observer<List<Hashtag>>){
        var networkCall: Disposable? = null
        searchHashtagsNetworkCall = UserService.getAuthService()?.searchHashtags(searchPhrase)
            ?.subscribeNetworkCall(
            {res: List<HashtagJson> ->
                observer.onNext(ParseUtils.parseHashtagsResponse(res))
            },
            {err: Throwable ->
                observer.onError(err)
                networkCall?.dispose()
            },
            {
                observer.onComplete()
                networkCall?.dispose()
            }
        )?.apply { networkCall = this }
    }

    /**
     * Disposes only the three stored subscriptions; calls already overwritten in a field are not
     * reached.
     */
    override fun cancelNetworkCalls() {
        trendingHashtagsNetworkCall?.dispose()
        searchUsersNetworkCall?.dispose()
        searchHashtagsNetworkCall?.dispose()
    }
}
