/*
 * Keeps hashtag collections (CapshotCollection) and their paged capshot lists in the default
 * Realm. Page 0 of a list replaces what is stored, and later pages are merged in.
 * getCollectionById looks up a collection by its hashTag field and, if none exists, creates one
 * and stores it. All writes run in Realm transactions.
 */
package data.dao

import android.util.Log

import data.model.capshot.Capshot
import data.model.network.content.HashtagCollectionResponse
import data.model.search.CapshotCollection
import data.model.user.utils.UserRelationType

import io.realm.Realm

import util.ErrorLog

object TrendingDao {

    fun getHashtags(): List<CapshotCollection>?{
        return Realm.getDefaultInstance()
                .where(CapshotCollection::class.java)
                ?.findAll()
    }

    fun setHashtags(list: ArrayList<CapshotCollection>, pageNo: Int): Boolean{

        val realm = Realm.getDefaultInstance()

        val results = realm.where(CapshotCollection::class.java).findAll()

        // Page 0 deletes every stored collection first, in its own transaction, so the first page
        // replaces the cached list while later pages are only merged in.
        if (pageNo == 0) executeTransactionSafe(realm){ results.deleteAllFromRealm() }

        executeTransactionSafe(realm){ realm.copyToRealmOrUpdate(list) }

        return true
    }

    fun findCollectionById(id: String): CapshotCollection?{
        return  Realm.getDefaultInstance()
                .where(CapshotCollection::class.java)
                ?.equalTo("hashTag", id)
                ?.findFirst()
    }

    fun updateCollection(managedCapshotCollection: CapshotCollection, updatedCollection: HashtagCollectionResponse){
        // Only a managed object can be changed inside the transaction, so an unmanaged one is just
        // logged and left unchanged.
        if (!managedCapshotCollection.isManaged) ErrorLog.e("🔵", "Cannot update collection, Capshot collection is not managed")
        else{
            Realm.getDefaultInstance().executeTransaction {
                managedCapshotCollection.postCount = updatedCollection.count
                // The response's relationType string is mapped through UserRelationType.parse, and
                // only its value is stored.
                managedCapshotCollection.relationWithMe = UserRelationType.parse(updatedCollection.relationType).value
                managedCapshotCollection.lastModified = updatedCollection.lastModified
            }
            Log.d("🔵", "Hashtag collection updated!")
        }
    }

    fun setCapshotsToCollection(capshotCollection: CapshotCollection, collectionResponse: HashtagCollectionResponse, pageNo: Int): Boolean{

        // On page 0 the capshot list is cleared so the first page replaces it; paging then uses
        // the response's total count and a page size of 30.
        if (pageNo == 0) Realm.getDefaultInstance().executeTransaction { capshotCollection.capshots.clear() }

        return UserDao.setPagedData(
                capshotCollection.capshots,
                collectionResponse.count.toInt(),
                pageNo,
                30,
                Capshot.pareArr(collectionResponse.capshots!!))
    }

    fun removeCapshot(capshot: Capshot){
        // Removes the capshot from the capshots list of every stored collection.
        getHashtags()?.forEach { it.capshots.remove(capshot) }
    }

    fun getCollectionById(hashtagName: String): CapshotCollection {
        var collection: CapshotCollection? = findCollectionById(hashtagName)
        if (collection != null) return collection

        // A new collection starts as followed or unrelated, depending on whether the user follows
        // this hashtag.
        collection = CapshotCollection(hashtagName,
                relationWithMe = if (UserDao.amIFollowingHashtag(hashtagName)) UserRelationType.MeIsFollowingThis.value else UserRelationType.NoRelation.value)

        // The assignment swaps the unmanaged object for the managed copy returned by Realm, so the
        // caller gets the stored instance.
        executeTransactionSafe(Realm.getDefaultInstance()){ collection = Realm.getDefaultInstance().copyToRealmOrUpdate(collection!!) }
        return collection!!
    }
}
