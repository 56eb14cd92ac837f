/*
 * After the server confirms deletion, removes the matching group from the default Realm inside a
 * transaction and emits Success.
 */
package network.user

import data.dao.GroupDao
import data.dao.executeTransactionSafe
import data.model.network.signup.SuccessResponse

import io.reactivex.Observer
import io.realm.Realm

internal class DeleteFreindListSuccess(
        private val groupId: Int,
        private val observer: Observer<Any>
)
    : (SuccessResponse) -> Unit
{
    override fun invoke(res: SuccessResponse) {
        val realm = Realm.getDefaultInstance()
        class DeleteFreindListTransaction
            : (Realm) -> Unit
        {
            override fun invoke(it: Realm) {
                // A group id with no match deletes nothing.
                GroupDao.findById(groupId)?.deleteFromRealm()
            }
        }
        // use closes the Realm instance opened above once the transaction returns.
        realm.use { it.executeTransactionSafe(DeleteFreindListTransaction()) }
        observer.onNext("Success")
    }
}
