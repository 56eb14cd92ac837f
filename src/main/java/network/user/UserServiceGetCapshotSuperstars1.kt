/*
 * Success callback that turns the server's suggested users into feed entries. Each user is stored
 * or merged through UserDao and paired with its capshot details and follower count, and the
 * finished list is emitted once as a single onNext.
 */
package network.user

import data.dao.UserDao
import data.model.socket.loadconvs.UserMinResponseObject
import data.model.user.network.SuggestedUserMin
import io.reactivex.Observer
import ui.tabs.discover.FeedViewModel

internal class UserServiceGetCapshotSuperstars1(private val observer: Observer<Any>) :
    (List<SuggestedUserMin>) -> Unit {
    override fun invoke(res: List<SuggestedUserMin>) {
        val list = ArrayList<FeedViewModel.SuggestedUserData>()

        res.forEach {

            val user = UserDao.copyOrUpdate(
                UserMinResponseObject(
                    it.fullName,
                    it.userName,
                    it.userId,
                    it.profileImageUrl,
                    it.relationType
                )
            )
            // The !! throws NullPointerException if copyOrUpdate returned null, which ends the
            // loop before anything is emitted.
            list.add(
                FeedViewModel.SuggestedUserData(
                    user!!,
                    it.capshotDetails,
                    it.noOfFollowers
                )
            )
        }

        // An empty response still emits an empty list rather than nothing.
        observer.onNext(list)
    }
}
