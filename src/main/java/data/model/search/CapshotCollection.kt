/*
 * Stores a hashtag's capshots, post count, timestamp and relation code as a Realm object keyed by
 * hashtag, and builds such objects from a trending-hashtag response. parse opens the default Realm
 * and runs one transaction in which each returned capshot is persisted or updated through
 * CapshotDao and appended to a new collection. It then closes the Realm and returns the
 * collections.
 */
package data.model.search

import data.dao.CapshotDao
import data.dao.executeTransactionSafe
import data.model.capshot.Capshot
import data.model.network.content.TrendingHashtagResponse
import data.model.user.utils.UserRelationType
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import util.TimeThis

open class CapshotCollection(@PrimaryKey var hashTag: String = "Err_", var capshots: RealmList<Capshot> = RealmList(), var postCount: Long = 0, var lastModified : Long = System.currentTimeMillis(), var relationWithMe : Int = UserRelationType.NoRelation.value) : RealmObject() {

    companion object {
        fun parse(response : TrendingHashtagResponse): ArrayList<CapshotCollection> {
            val list = ArrayList<CapshotCollection>()
            TimeThis("Collections: ") {
                val realm = Realm.getDefaultInstance()
                executeTransactionSafe(realm) { db ->
                    response.hashtags?.forEach {
                        val collection = CapshotCollection(hashTag = it.name ?: "ERR_", relationWithMe = UserRelationType.parse(it.relation).value).apply {
                            it.capshotDetails?.forEach {
                                this.capshots.add(CapshotDao.persistOrUpdate(it))
                            }
                        }
                        list.add(collection)
                    }
                }
                realm.close()
            }
            return list
        }
    }
}
