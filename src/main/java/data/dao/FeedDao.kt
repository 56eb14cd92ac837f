/*
 * Stores feed data from network responses in the default Realm and reads it back. Discover decks
 * are parsed one by one through CapshotDao, while following-feed items become FeedCapshot objects
 * that link to users upserted through UserDao and are then copied in a single transaction. Page 0
 * acts as a refresh for both feeds, clearing stored rows before the new page is written. Feed tags
 * live on the static data object and are reconciled against each tags response.
 */
package data.dao

import data.model.capshot.Capshot
import data.model.capshot.Deck
import data.model.capshot.FeedCapshot
import data.model.network.feed.FeedResponse
import data.model.network.feed.FeedTagsResponse
import data.model.network.feed.FollowingFeedResponse
import data.util.DeckType

import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

import util.ErrorLog

object FeedDao {

    fun parseAndPersist(feedResponse: FeedResponse, pageNo: Int): List<Deck> {
        val decks = mutableListOf<Deck>()
        val realm = Realm.getDefaultInstance()
        // Read before executeTransactionSafe runs, so it tells whether a caller already holds a
        // write transaction on this Realm.
        val ownsTransaction = !realm.isInTransaction
        realm.executeTransactionSafe {
            try {
                // A first page replaces every stored discover deck, so a reload does not mix with
                // stale decks.
                if (pageNo == 0) {
                    getDiscover()?.deleteAllFromRealm()
                }
                // The position passed is pageNo * 7 + index, so on page 2 the fourth deck (index
                // 3) gets 17, which follows page 1's 7..13 when each page holds at most seven
                // decks.
                feedResponse.decks?.forEachIndexed { index, deckResponse ->
                    val parsedDeck = CapshotDao.parseAndPersist(deckResponse, true, AddLocation.After,
                            (pageNo * 7) + index, DeckType.Discover)
                    // Decks for which the parser returns null are skipped, so the list can be
                    // shorter than the response.
                    parsedDeck?.let { decks.add(it) }
                }
            } catch (e: Exception) {
                ErrorLog.e("\ud83d\udd35", "Exc")
                // Inside a caller's transaction (the login), the caller keeps what it stored.
                if (ownsTransaction) throw e
            }
        }
        // If the exception was swallowed, this holds only the decks parsed before the failure.
        return decks
    }

    fun parseAndpersistFollowing(res: FollowingFeedResponse, pageNo: Int): MutableList<FeedCapshot>? {
        val processed = mutableListOf<FeedCapshot>()
        res.capshots.forEach {
            // Owner and sharer stay null when the response omits them, and the FeedCapshot then
            // carries null for that user.
            val decksUser = it.deckOwnerMin?.let {
                UserDao.copyOrUpdate(it.userId, it.fullName, it.userName, it.profileImageUrl)
            }
            val sharedByUser = it.sharedBy?.userMin?.let {
                UserDao.copyOrUpdate(it.userId, it.fullName, it.userName, it.profileImageUrl)
            }
            val capshotDeckJson = it.capshotDetails
            val capshot = Capshot.parse(capshotDeckJson)

            // A null parse result throws here, which ends the whole page before anything is
            // written, since the write transaction only starts afterwards.
            processed.add(FeedCapshot(capshot!!, decksUser, sharedByUser, it.sharedBy?.count))

        }

        // Declared outside so the transaction lambda can hand back the managed copies.
        var persisted: MutableList<FeedCapshot>? = null
        Realm.getDefaultInstance().executeTransaction { realm ->
            if (pageNo == 0) {
                // This clears every stored FeedCapshot, because getLatestFollowing applies no
                // filter.
                getLatestFollowing()?.deleteAllFromRealm()
            }
            persisted = realm.copyToRealmOrUpdate(processed)
        }
        return persisted
    }

    fun getDiscover() : RealmResults<Deck>? {
        val results = Realm.getDefaultInstance().where(Deck::class.java)
                ?.equalTo("deckType", DeckType.Discover.value)
                ?.sort("feedId", Sort.ASCENDING)
                ?.findAll()
        return results
    }

    fun getLatestFollowing() : RealmResults<FeedCapshot>? {
        val result = Realm.getDefaultInstance().where(FeedCapshot::class.java)?.findAll()
        return result
    }

    /**
     * Deletes every FeedCapshot whose linked capshot has this id; deleteAllFromRealm needs an open
     * write transaction, which this method does not start.
     */
    fun removeCapshot(capshot: Capshot) {
        val capshots = Realm.getDefaultInstance().where(FeedCapshot::class.java)
                ?.equalTo("capshot.id", capshot.id)
                ?.findAll()
        capshots?.deleteAllFromRealm()
    }

    fun parseAndPersist(feedTagsResponse: FeedTagsResponse) {
        val realm = Realm.getDefaultInstance()
        // starts as the persisted tags; ends as the tags missing from the response
        val newProcessedData = hashSetOf<String>()

        // Tags present in both the response and the persisted data are dropped from the set,
        // tags only in the response are added to the persisted list, and whatever is left in
        // the set is removed from the persisted list
        realm.executeTransactionSafe {
            val feedTags = StaticDataDao.getStaticData().feedTags
            newProcessedData.addAll(feedTags)
            // With persisted tags {a, b} and response {b, c}: b is removed from the set, c is
            // added to the list, and a is left in the set and removed afterwards, leaving b and c.
            feedTagsResponse.tags.forEach { tagResponse ->
                if (!newProcessedData.contains(tagResponse.name)) {
                    feedTags.add(tagResponse.name)
                } else {
                    newProcessedData.remove(tagResponse.name)
                }
            }
            newProcessedData.forEach { tagName ->
                feedTags.remove(tagName)
            }
        }
    }

    fun getTags(): List<String> {
        return StaticDataDao.getStaticData().feedTags
    }
}
