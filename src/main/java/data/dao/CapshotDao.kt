/*
 * Keeps the local Realm store of capshots and decks in step with server responses and with the
 * current user's actions. Deck responses enter through parseAndPersist. It saves the decoded
 * capshots and the original, then passes the managed copies to updateDeck, which creates or resets
 * the Deck, sets its counts and merges the responses through UserDao. Adding and deleting also
 * adjust the current user's capshot list and count, and deletion removes the capshot from the
 * trending, feed and private providers. The executeTransactionSafe helpers join a transaction that
 * is already open, while persist, toggleLike, addPersisted and deleteCapshot begin and commit
 * their own.
 */
package data.dao

import data.model.capshot.Capshot
import data.model.capshot.Deck
import data.model.content.Image
import data.model.network.capshot.DeckResponseObject
import data.model.network.user.CapshotJson
import data.providers.user.PrivateCapshotsProvider
import data.util.CapshotResponseType
import data.util.DeckType
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults
import ui.dedicated.DeckResponse
import ui.tabs.discover.FeedFragment
import util.ErrorLog

/**
 * Appends only when no element has the same id, so a second managed copy of a capshot already in
 * the list is skipped. For a managed list this mutation needs an open write transaction, which
 * addPersisted provides.
 */
fun RealmList<Capshot>.addIfNotContainsId(managedCapshot: Capshot) {
    if (!containsId(id = managedCapshot.id)) {
        add(managedCapshot)
    }
}

/**
 * Linear scan that returns on the first id match, so an empty list gives false.
 */
private fun RealmList<Capshot>.containsId(id: String): Boolean {
    this.forEach { capshot ->
        if (capshot.id == id) {
            return true
        }
    }
    return false
}

// Runs the block directly when already inside a transaction, otherwise wraps it in one
fun Realm.executeTransactionSafe(
    function: Realm.() -> Unit
) {
    // Realm refuses to begin a transaction that is already open on the same thread. In that case
    // the block runs inside the caller's transaction and commits or rolls back with it.
    if (isInTransaction) {
        function()
    } else {
        executeTransaction {
            function()
        }
    }
}

/**
 * Takes the Realm as an explicit argument under its own JVM name. updateDeck and parseAndPersist
 * call this form.
 */
@JvmName("executeTransactionSafeIn")
fun executeTransactionSafe(realm: Realm, function: (Realm) -> Unit) = realm.executeTransactionSafe(function)


object CapshotDao {

    // The default instance is not closed here, so the returned managed object stays usable on this
    // thread. The result is null when no capshot has that id.
    fun findById(id:String): Capshot? {
        val db = Realm.getDefaultInstance()
        return db?.where(Capshot::class.java)?.equalTo("id", id)?.findFirst()
    }

    // Returns the managed copy, or null after cancelling and logging on any exception. A null db
    // turns every call into a no-op and yields null.
    fun persist(db:Realm?, capshot:Capshot) = try {
        db?.beginTransaction()
        val copy = db?.copyToRealmOrUpdate(capshot)
        db?.commitTransaction()
        copy

    } catch (ex:Exception){
        db?.cancelTransaction()
        ErrorLog.e("DaoError", ex)
        null
    }

    // Flips isLikedByMe and moves likesCount one step in the same direction, so a liked capshot
    // with 5 likes becomes unliked with 4. The capshot must be managed for the change to be
    // stored, and the result is true only when the commit succeeds.
    fun toggleLike(capshot: Capshot): Boolean {
        val db = Realm.getDefaultInstance()
        return try {
            db?.beginTransaction()
            if(capshot.isLikedByMe){
                capshot.isLikedByMe = false
                capshot.likesCount--
            } else {
                capshot.isLikedByMe = true
                capshot.likesCount++
            }
            db?.commitTransaction()
            true
        } catch (ex:java.lang.Exception) {
            db?.cancelTransaction()
            ErrorLog.e(tag = "\ud83c\udf10", message="Could not like capshot, ${ex.printStackTrace()}")
            false
        }
    }

    // Each step goes through executeTransactionSafe, so it joins an outer transaction if one is
    // open. feedId and deckType are written only when given, but the remix and reply counts are
    // always overwritten.
    private fun updateDeck(deckId:String, feedId:Int? = null, deckType: DeckType? = null,
                           responses: List<Capshot>,
                           originalCapshot: Capshot?,
                           shouldReset:Boolean,
                           addLocation: AddLocation,
                           noOfRemixes:Int,
                           noOfReplies:Int): Deck? {
        var deck:Deck? = getDeckById(deckId)
        val db = Realm.getDefaultInstance()

        // The reset runs before the null check, so on a deck that does not exist yet there is
        // nothing to clear.
        if(shouldReset){
            executeTransactionSafe(db) {
                deck?.capshots?.clear()
            }
        }

        if(deck == null)
        {
            deck = Deck(deckId)
            executeTransactionSafe(db) {
                // Reassigning deck to the managed copy makes the later writes reach the stored
                // object rather than the detached one.
                deck = db.copyToRealmOrUpdate(deck!!)
            }
        }

        executeTransactionSafe(db) {
            if(feedId != null) deck?.feedId = feedId
            if(deckType != null) deck?.deckType = deckType.value
            deck?.noOfRemixes = noOfRemixes
            deck?.noOfReplies = noOfReplies
        }

        // deck cannot be null here, because the branch above creates one when the lookup fails.
        UserDao.setIrregularPagedData(deck!!.capshots, responses, addLocation)

        // A failure while linking the original is only logged, and the deck is still returned with
        // its counts and responses already written.
        if(originalCapshot != null) {
            try {
                executeTransactionSafe(db) {
                    deck!!.originalCapshot = originalCapshot
                }
            } catch (ex:java.lang.Exception) {
                ErrorLog.e(tag = "\ud83c\udf10", message= "Cannot updateDeck, \n ${ex.printStackTrace()}")
            }
        }
        return deck
    }

    // Unmanaged capshots are logged and ignored. All changes happen in one transaction, and any
    // exception cancels the whole transaction.
    fun addPersisted(capshot: Capshot){
        if(!capshot.isManaged) {
            return ErrorLog.e(tag = "\ud83c\udf10", message="Cannot add persisted, capshot is not managed")
        }
        val db = Realm.getDefaultInstance()
        try {
            db.beginTransaction()

            when (capshot.responseType) {
                CapshotResponseType.Reply.value, CapshotResponseType.Remix.value -> {
                    // deckId is force-unwrapped for replies and remixes, so a null throws and the
                    // catch cancels the transaction.
                    var deck = getDeckById(capshot.deckId!!)
                    if (deck == null) {
                        deck = Deck(deckId = capshot.deckId!!)
                        deck = Realm.getDefaultInstance().copyToRealmOrUpdate(deck)
                    }
                    deck!!.capshots.addIfNotContainsId(capshot)
                }
            }


            val me = UserDao.findMe()
            // Capshots shared with a group stay out of the user's own list and count. Others go to
            // the front of the list and add one to noOfCapshots.
            if(me != null &&
                    FeedFragment.SharedWith.fromInt(capshot.sharedWith) != FeedFragment.SharedWith.Group) {
                me.noOfCapshots++
                me.capshots.add(0, capshot)
            }
            db.commitTransaction()
        } catch (ex:Exception) {
            db.cancelTransaction()
            ErrorLog.e(tag = "\ud83c\udf10", message="Cannot addPersisted, ${ex.printStackTrace()}")
        }
    }

    private fun findByDeckId(deckId: String): Capshot? {
        val db = Realm.getDefaultInstance()
        return db.where(Capshot::class.java)?.equalTo("deckId", deckId)?.findFirst()
    }

    // Removes the capshot and the related deck entries, updates the current user's list and count,
    // and deletes the capshot in a single transaction. Any exception rolls all of it back and
    // returns false.
    fun deleteCapshot(capshot:Capshot): Boolean {
        val db = Realm.getDefaultInstance()
        try {
            db.beginTransaction()

            val me = UserDao.findMe()
            // Starts at 1 for the capshot itself. Each further capshot of the user's that is
            // removed adds one, and the total is subtracted from effNoOfCapshots.
            var noOfDecremented = 1
            if(capshot.deckId != null) {
                val deck = getDeckById(capshot.deckId!!)

                // A capshot with no responseType is treated as the deck's original. Every other
                // capshot of the user's in that deck leaves their list, and then the Deck object
                // itself is deleted. For an original with 2 of the user's replies, the count drops
                // by 3.
                if(capshot.responseType == null) {
                    val capshots = deck?.capshots
                    if(me != null && deck != null && capshots != null) {
                        for (cap in capshots) if (cap.user?.userId == me.userId && cap.id != capshot.id) {
                            me.capshots.remove(cap)
                            noOfDecremented++
                        }
                    }
                    deck?.deleteFromRealm()
                } else {
                    // For a response, the decrement is how much me.capshots shrinks during the
                    // recursive removal, so 10 before and 8 after adds 2.
                    val sizeBefore = me?.capshots?.size ?: 0
                    deleteResponsesRecursively(capshot, deck)
                    noOfDecremented += sizeBefore - (me?.capshots?.size ?: 0)
                    deck?.capshots?.remove(capshot)
                }
            }

            // The providers are updated before deleteFromRealm, while the managed capshot is still
            // valid to read.
            if(me != null){
                me.capshots.remove(capshot)
                TrendingDao.removeCapshot(capshot)
                FeedDao.removeCapshot(capshot)
                me.noOfCapshots = me.effNoOfCapshots - noOfDecremented
            }
            PrivateCapshotsProvider.removeCapshot(capshot)
            capshot.deleteFromRealm()
            db.commitTransaction()
            return true
        } catch (ex:Exception) {
            db.cancelTransaction()
            ErrorLog.e(tag = "\ud83c\udf10", message="Cannot deleteCapshot, ${ex.printStackTrace()}")
        }
        return false
    }

    // Works depth-first. Each direct response is removed from the deck and, when the current user
    // owns it, from their list, and then its own responses are processed. The responses stay
    // stored in Realm, and a current user must exist because findMe is force-unwrapped.
    private fun deleteResponsesRecursively(capshot: Capshot, deck: Deck?) {
        val responses = getResponses(capshot.id)
        // A null or empty result ends the recursion.
        if(responses.isNullOrEmpty()) return

        for(response in responses){
            assert(response.deckId == capshot.deckId)
            deck?.capshots?.remove(response)
            val me = UserDao.findMe()!!
            if(response.user?.userId == me.userId && response.id != capshot.id) {
                me.capshots.remove(response)
            }
            deleteResponsesRecursively(response, deck)
        }
    }

    // True when at least one capshot names parentId in responseToCapshotId.
    private fun areThereReponsesToCapshotId(parentId:String): Boolean =
            (getResponses(parentId)?.size ?: 0) > 0

    // Returns direct children only. The live results rely on the thread's Realm staying open.
    private fun getResponses(parentId: String): RealmResults<Capshot>? {
        val db = Realm.getDefaultInstance()
        return db.where(Capshot::class.java)?.equalTo("responseToCapshotId", parentId)?.findAll()
    }

    fun getDeckById(deckId: String): Deck? {
        val db = Realm.getDefaultInstance()
        return db.where(Deck::class.java)?.equalTo("deckId", deckId)?.findFirst()
    }

    // With enough stored capshots, returns count of them in random order, for example 3 out of 10.
    // With fewer than count, it returns all of them unshuffled.
    fun getRandom(count: Int): List<Capshot>? {
        val db = Realm.getDefaultInstance()
        val results = db.where(Capshot::class.java)?.findAll()
        return if(results != null && results.size >= count) {
            val allCapshots = results.toMutableList()
            allCapshots.shuffle()
            allCapshots.subList(0, count)
        } else results
    }

    // A null thumbnail or deck id becomes an empty string, which the setter below treats as leave
    // unchanged.
    fun persistOrUpdate(cap:CapshotJson) = persistOrUpdate(cap._id,
        cap.mediaThumbnailUrl ?: "",
        cap.deckId ?: "")

    // Finds or creates the capshot by id, applies the thumbnail and deck id, and copies it into
    // Realm, joining an open transaction or running its own. Errors are logged and yield null.
    fun persistOrUpdate(capshotId: String, mediaThumbUrl:String,
                                deckId:String): Capshot? {
        val db = Realm.getDefaultInstance()
        var capshot = findById(capshotId)
        if(capshot == null) {
            capshot = Capshot()
            capshot.id = capshotId
        }

        var persisted:Capshot? = null
        // Inside a caller's transaction, a failure is only logged, and that transaction is left
        // open for the caller.
        if(db.isInTransaction) {
            try {
                setCapshotMinDataWithinTransaction(capshot!!, mediaThumbUrl, deckId)
                persisted = db.copyToRealmOrUpdate(capshot)
            } catch (ex:java.lang.Exception){
                ErrorLog.e(tag = "\ud83d\udcac", message="Error persistOrUpdate: ${ex.printStackTrace()}")
            }
        } else {
            try {
                db.beginTransaction()
                setCapshotMinDataWithinTransaction(capshot!!, mediaThumbUrl, deckId)
                persisted = db.copyToRealmOrUpdate(capshot)
                db.commitTransaction()
            } catch (ex:java.lang.Exception){
                db.cancelTransaction()
                ErrorLog.e(tag = "\ud83d\udcac", message="Error persistOrUpdate2 ${ex.printStackTrace()}")
            }
        }

        return persisted
    }

    // Must run inside a write transaction. A managed capshot that already has an image gets only a
    // new previewUrl. Otherwise a new Image, with previewUrl and url both set to the thumbnail, is
    // stored and attached. Blank inputs leave the fields unchanged.
    private fun setCapshotMinDataWithinTransaction(capshot: Capshot,
                                           mediaThumbUrl: String,
                                           deckId: String) {
        if(mediaThumbUrl.isNotBlank()) {
            val image = capshot.image
            if(capshot.isManaged && image != null) {
                assert(image.isManaged)
                image.previewUrl = mediaThumbUrl
            } else {
                val image = Image(previewUrl = mediaThumbUrl, url = mediaThumbUrl)
                capshot.image = Realm.getDefaultInstance().copyToRealmOrUpdate(image)
            }
        }

        if(deckId.isNotBlank()) {
            capshot.deckId = deckId
        }
    }

    // The deck is keyed by res._id. When an original is present but fails to parse, the method
    // returns null without touching the deck, although the decoded responses have already been
    // saved by then.
    fun parseAndPersist(res: DeckResponseObject,
                        shouldReset: Boolean,
                        addLocation: AddLocation,
                        feedId: Int? = null,
                        deckType: DeckType? = null): Deck? {
        // Map responses to Capshot and Persist it
        val decodedCapshots = if (res.responses.capshots != null)
            Capshot.pareArr(res.responses.capshots) else null
        val decodedCapsToPersist = ArrayList<Capshot>()
        val db = Realm.getDefaultInstance()

        var parsedCapshot:Capshot? = null
        executeTransactionSafe(db) {
            if(decodedCapshots != null)
                // The managed copies are collected, so updateDeck links stored rows rather than
                // the decoded objects.
                for (cap in decodedCapshots) decodedCapsToPersist.add(db.copyToRealmOrUpdate(cap))
        }

        if (res.original != null) {
            val parsed = Capshot.parse(res.original)
            if(parsed == null) return null
            else if(db.isInTransaction) {
                parsedCapshot = db.copyToRealmOrUpdate(parsed)
            } else {
                db.executeTransaction {
                    parsedCapshot = it.copyToRealmOrUpdate(parsed)
                }
            }
        }

        return updateDeck(res._id, feedId, deckType,
                decodedCapsToPersist, parsedCapshot, shouldReset, addLocation,
                res.noOfRemixes, res.noOfReplies)
    }

    // Reply and Remix return their own count, which may be null. Any other type, including null,
    // adds both counts with missing ones as 0, so 4 replies and no remix count gives 4.
    fun getMaxResponses(responseType: CapshotResponseType?, res: DeckResponse): Int? =
            when (responseType) {
                CapshotResponseType.Reply -> res.noOfReplies
                CapshotResponseType.Remix -> res.noOfRemixes
                else -> (res.noOfReplies ?: 0) + (res.noOfRemixes ?: 0)
            }

    // A stored capshot wins. Otherwise a chat message with the same id is turned into a capshot.
    // The chat lookup runs in both cases.
    fun getCapshotFromId(capshotId: String): Capshot? {
        val chatMessage = ChatMessageDao.findById(capshotId)
        return findById(capshotId) ?: chatMessage?.let { ChatMessageDao.prepareCapshotFromMessage(it) }
    }
}
