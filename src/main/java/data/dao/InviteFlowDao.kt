package data.dao

import android.content.Context
import data.model.network.app.InviteFlowResp
import io.realm.Realm
import review.AppReviewHelper

object InviteFlowDao {

    /**
     * Only the first call records a baseline post count. Later responses update the threshold but
     * keep that original baseline.
     */
    fun parseAndPersist(context: Context, flowResp: InviteFlowResp?) {
        val staticData = StaticDataDao.getStaticData()

        val realm = Realm.getDefaultInstance()

        realm?.executeTransactionSafe {
            // number of capshots to show the share app dialog
            staticData.noOfCapshotsForInvite = flowResp?.numberOfCapshots
            if(!AppEventsDao.isEventRegistered(AppReviewHelper.AppEvent.CapshotCountRegistered)) {
                // set sync that capshot posted count and log this event
                staticData.currentCapshotPostedCount = PrefsDao.getCapshotPostCount(context)
                AppEventsDao.logEvent(AppReviewHelper.AppEvent.CapshotCountRegistered)
            }
        }
        realm?.close()
    }

    fun shouldAsk(context: Context) : Boolean {
        // capshots needed to ask for share, and capshots already posted
        val needed = StaticDataDao.getStaticData().noOfCapshotsForInvite ?: 0
        val synced = StaticDataDao.getStaticData().currentCapshotPostedCount ?: 0

        // Asks only at the exact count. With needed 5 and synced 3, 8 posts gives true and 9 gives
        // false. A needed value of zero disables asking.
        return (needed != 0) && ((PrefsDao.getCapshotPostCount(context) - synced) == needed)
    }

}
