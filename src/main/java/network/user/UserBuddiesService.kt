/*
 * Loads the user's friend lists through UserService's authenticated API, saves them with GroupDao
 * and passes the stored groups to the caller's observer. The disposable of the latest request is
 * kept so cancelNetworkCalls can stop it.
 */
package network.user

import data.dao.GroupDao
import data.model.user.Group

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import network.utils.NetworkService

import util.exts.subscribeNetworkCall

object UserBuddiesService : NetworkService {

    private var getBuddyListsNetworkCall: Disposable? = null

    fun getBuddyList(observer: Observer<List<Group>>) {

        // If getAuthService() returns null, no request is made, the field becomes null and the
        // observer gets no callback. onNext saves before it reads, so findAll includes the new
        // response.
        getBuddyListsNetworkCall =
                UserService
                        .getAuthService()
                        ?.getFriendsLists()
                        ?.subscribeNetworkCall(
                                onNext = { res ->
                                    GroupDao.parseAndPersist(res)
                                    observer.onNext(GroupDao.findAll())
                                },
                                onError = { err ->
                                    observer.onError(err)
                                    getBuddyListsNetworkCall?.dispose()
                                },
                                onComplete = {
                                    observer.onComplete()
                                    getBuddyListsNetworkCall?.dispose()
                                }
                        )

    }

    override fun cancelNetworkCalls() {
        getBuddyListsNetworkCall?.dispose()
    }

}
