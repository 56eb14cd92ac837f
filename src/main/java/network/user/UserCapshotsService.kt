/*
 * Fetches one page of capshots, either for a user's public profile or for the buddy-list feed,
 * saves it through UserDao and reports the resulting list to an observer. The SharedWith value
 * chooses both the endpoint and the DAO method. The observer receives a list read after the save,
 * not the raw response. Only the latest request's disposable is kept in the shared field, which
 * cancelNetworkCalls disposes.
 */
package network.user

import data.dao.UserDao
import data.model.capshot.Capshot
import data.model.user.User
import data.providers.user.PrivateCapshotsProvider

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import network.utils.NetworkService

import ui.tabs.discover.FeedFragment

import util.exts.subscribeNetworkCall

object UserCapshotsService : NetworkService {

    var getUserCapshotsNetworkCall: Disposable? = null


    fun getCapshots(
            user: User,
            pageNo: Int,
            sharedWith: FeedFragment.SharedWith,
            observer: Observer<List<Capshot>>
    ) {

        // Public uses the given user's id; every other SharedWith value calls the buddy-list
        // endpoint with only the page number.
        val capshots =
                when (sharedWith) {
                    FeedFragment.SharedWith.Public -> {
                        UserService.getAuthService()?.getCapshots(user.userId, pageNo)
                    }
                    else -> {
                        // Like the Public branch, capshots is null if getAuthService()
                        // returns null.
                        UserService
                                .getAuthService()
                                ?.getBuddyListCapshots(
                                        pageNo
                                )
                    }
                }

        // Set when the DAO rejects a page. The observer has already received onError at that
        // point, so the error and complete callbacks check this flag to avoid a second terminal
        // event.
        var persistFailed = false
        // Declared before it is assigned so the callbacks can refer to the subscription and
        // dispose it when the call ends.
        var capshotsCall: Disposable? = null
        capshotsCall =
                capshots
                        ?.subscribeNetworkCall(
                                { res ->
                                    when (sharedWith) {
                                        FeedFragment.SharedWith.Public -> {
                                            // The page number and total count go to the DAO
                                            // together with the parsed capshots, and a false
                                            // result counts as a persist failure.
                                            if (UserDao.setPublicCapshots(
                                                            user,
                                                            Capshot.pareArr(res.capshots),
                                                            pageNo,
                                                            res.totalCount
                                                    )
                                            ) {
                                                // Emits the user's capshots list as it reads after
                                                // setPublicCapshots returns true, not the parsed
                                                // page alone.
                                                observer.onNext(user.capshots)
                                            } else {
                                                persistFailed = true
                                                observer.onError(
                                                        Throwable("Persist error")
                                                )
                                            }
                                        }
                                        else -> {
                                            if (UserDao.setPrivateCapshots(
                                                            user,
                                                            Capshot.pareArr(res.capshots),
                                                            pageNo,
                                                            res.totalCount
                                                    )
                                            ) {

                                                // This branch emits the provider's list rather than
                                                // anything read from the user object.
                                                observer.onNext(
                                                        PrivateCapshotsProvider.getCapshots()
                                                )
                                            } else {
                                                persistFailed = true
                                                observer.onError(
                                                        Throwable("Persist error")
                                                )
                                            }
                                        }
                                    }
                                },
                                { err ->
                                    if (!persistFailed) observer.onError(err)
                                    capshotsCall?.dispose()
                                },
                                {
                                    if (!persistFailed) observer.onComplete()
                                    capshotsCall?.dispose()
                                }
                        )
        // Each call replaces the stored disposable, so cancelNetworkCalls stops only the most
        // recent request; a null capshots leaves the field null.
        getUserCapshotsNetworkCall = capshotsCall
    }


    override fun cancelNetworkCalls() {
        getUserCapshotsNetworkCall?.dispose()
    }


}
