/*
 * Stores and reads the signed-in user ("me") and other users in the default Realm, and keeps me's
 * following and follower lists, hashtags, capshot pages and counters in line with each other.
 * Login first wipes all local data through logOut, then stores the parsed user and flags it isMe.
 * It can also seed the feed, and it mirrors me's id and token into shared preferences so
 * getSavedMeData can read them later. Most write methods open their own transaction, but the
 * private WithinTransaction and WithinTrans helpers need one that is already open. The paged
 * setters clear their target list on page 0 and append on later pages.
 */
package data.dao

import android.content.Context
import android.preference.PreferenceManager
import android.util.Log

import api.Json.MoshiInstance

import data.model.capshot.Capshot
import data.model.capshot.Deck
import data.model.capshot.FeedCapshot
import data.model.chat.ChatMessage
import data.model.chat.Conversation
import data.model.chat.MemeTemplateDesc
import data.model.chat.MemeText
import data.model.content.CapshotQuote
import data.model.content.Image
import data.model.network.feed.FeedResponse
import data.model.network.user.UserJson
import data.model.notification.CapshotNotification
import data.model.search.CapshotCollection
import data.model.socket.loadconvs.UserMinResponseObject
import data.model.user.Group
import data.model.user.Hashtag
import data.model.user.MeData
import data.model.user.RelationType
import data.model.user.User
import data.model.user.network.UserCountsResponseObject
import data.model.user.utils.UserRelationType
import data.providers.user.PrivateCapshotsProvider
import data.util.SessionVariables

import event.EventManager

import io.realm.Case
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults

import ui.tabs.conversations.chat.ChatEngine

import util.ME_DATA_ARGUMENT_KEY
import util.ErrorLog
import util.exts.toJson

object UserDao {
    /**
     * Set by logMeIn and cleared by logOut; findMyUserId reads it before it falls back to querying
     * the isMe row.
     */
    private var cachedMeUserId: String? = null

    /**
     * Returns the copied object or null if copy failed or something throws
     */
    fun copyOrUpdate(user: User): User? {
        // Opens its own transaction without checking isInTransaction, unlike the id-based
        // overload, so logMeIn calls it before opening a transaction of its own.
        val realm = Realm.getDefaultInstance()
        try {
            realm?.beginTransaction()
            // The managed copy is what gets returned, so later edits to it must happen inside a
            // transaction.
            val realmObject = realm?.copyToRealmOrUpdate(user)
            realm?.commitTransaction()
            return realmObject
        } catch (e: Exception) {
            realm?.cancelTransaction()
            ErrorLog.e("DaoError", e)
        }
        return null
    }

    /**
     * Returns the user with the given id, or null if there is none.
     */
    fun findById(userId: String): User? {
        val realm = Realm.getDefaultInstance()
        return realm?.where(User::class.java)?.equalTo("userId", userId)?.findFirst()
    }

    /**
     * Matches the row flagged isMe. logMeIn sets that flag and logOut deletes every User row, so
     * null means nobody is logged in, which is exactly what isAnonymousUser reports.
     */
    fun findMe(): User? {
        val realm = Realm.getDefaultInstance()
        return realm?.where(User::class.java)?.equalTo("isMe", true)?.findFirst()
    }

    fun isAnonymousUser(): Boolean {
        return findMe() == null
    }

    fun findMyUserId(): String? {
        // After a login in this process the cached id answers without a query; otherwise the isMe
        // row is read, and the result is null when there is none.
        return cachedMeUserId ?: findMe()?.userId
    }

    fun isMe(userId: String): Boolean {
        val me = findMe()
        // With no me row the method logs and returns false, so no id ever matches in an anonymous
        // session.
        if (me == null) {
            ErrorLog.e("🤷", "Cannot find me")
            return false
        }
        return userId == me.userId
    }

    fun queryMyFollowersByNameAsync(name: String): RealmResults<User>? {
        val realm = Realm.getDefaultInstance()
        // Matches every stored User whose fullName contains name, ignoring case, with no follower
        // filter. findAllAsync returns results that fill in later rather than at once.
        return realm?.where(User::class.java)?.contains("fullName", name, Case.INSENSITIVE)
            ?.findAllAsync()
    }

    fun logMeIn(context: Context?, userJson: UserJson): User? {
        val realm = Realm.getDefaultInstance()
        // The order matters. Logging out first deletes the previous user's rows and removes the
        // saved MeData before the new user is written.
        logOut(context)
        val user = User.fromJson(userJson)
        if (user != null) {
            // copyOrUpdate commits in its own transaction, so the isMe flag has to be set in the
            // second transaction opened below.
            val realmObject = copyOrUpdate(user)
            if (realmObject != null) {
                try {
                    realm?.beginTransaction()
                    realmObject.isMe = true
                    // Set inside the transaction but never reset in the catch block, so it stays
                    // set even when the commit fails.
                    cachedMeUserId = realmObject.userId

                    // Decks that come with the login response are stored as feed page 0, and the
                    // count is the list size: 7 decks give FeedResponse(7, decks). Only a
                    // non-empty list sets the session flag.
                    userJson.feedDecks?.let {
                        if (it.isNotEmpty()) {
                            FeedDao.parseAndPersist(
                                FeedResponse(userJson.feedDecks.size, userJson.feedDecks),
                                0
                            )
                            SessionVariables.feedCachedFromLoginSignup = true
                        }
                    }
                    realm?.commitTransaction()
                    // Runs after the commit so that findMe sees the isMe flag and writes this
                    // user's id and token.
                    updateMeData(context)
                    return realmObject
                } catch (e: Exception) {
                    realm?.cancelTransaction()
                    ErrorLog.e("UserDao Error", e)
                    // The user is still returned on failure, but the isMe flag was rolled back, so
                    // findMe can return null afterwards.
                    return realmObject
                }
            } else {
                return null
            }
        } else {
            Log.d("User dao error", "cannot set me, could not parse from json")
            return null
        }
    }

    private fun updateMeData(context: Context?) {
        // Without a context nothing is written. When me exists, its id and token are stored as
        // JSON; otherwise the key is removed, which is what clears it after logOut. commit writes
        // synchronously.
        if (context == null) return

        val me = findMe()
        val editor =
            PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
        if (me != null) {
            editor.putString(
                ME_DATA_ARGUMENT_KEY,
                MeData(me.userId, me.token).toJson().toString()
            )
        } else {
            editor.remove(ME_DATA_ARGUMENT_KEY)
        }
        editor.commit()
    }

    fun getSavedMeData(context: Context?): MeData? {
        // Parses the JSON written by updateMeData, and returns null when the key was never written
        // or has been removed.
        val savedMeData = PreferenceManager.getDefaultSharedPreferences(context)
            .getString(ME_DATA_ARGUMENT_KEY, null)
        return savedMeData?.let { MoshiInstance.getFromJson(MeData::class.java, it) }
    }

    fun copyOrUpdate(
        userUserId: String,
        userFullName: String?,
        userUserName: String?,
        userProfileImageUrl: String? = null,
        relationType: String? = null
    ): User? {
        // Partial upsert from minimal fields, used for users other than me.
        val realm = Realm.getDefaultInstance()
        // Reuse the stored user with the same id, or create a new one
        val user = findById(userUserId) ?: User()
        var copiedOrUpdatedObj: User? = null
        // A new transaction cannot be started while one is already open
        if (realm.isInTransaction()) {
            // Inside a caller's transaction, errors are only logged; nothing is committed or
            // cancelled here, so the caller finishes its own transaction.
            try {
                setUserMinDataWithinTransaction(
                    user,
                    userFullName,
                    userUserName,
                    userUserId,
                    relationType,
                    userProfileImageUrl
                )
                copiedOrUpdatedObj = realm.copyToRealmOrUpdate(user)
            } catch (e: Exception) {
                ErrorLog.e("💬", e)
            }
        } else {
            try {
                // Outside a transaction, the write is wrapped in its own transaction and cancelled
                // on any exception, and the method then returns null.
                realm.beginTransaction()
                setUserMinDataWithinTransaction(
                    user,
                    userFullName,
                    userUserName,
                    userUserId,
                    relationType,
                    userProfileImageUrl
                )
                copiedOrUpdatedObj = realm.copyToRealmOrUpdate(user)
                realm.commitTransaction()
            } catch (e: Exception) {
                realm.cancelTransaction()
                ErrorLog.e("💬", e)
            }
        }
        return copiedOrUpdatedObj
    }

    private fun setUserMinDataWithinTransaction(
        user: User,
        userFullName: String?,
        userUserName: String?,
        userUserId: String,
        relationType: String?,
        userProfileImageUrl: String?
    ) {
        // Null or blank values are skipped so that a partial response never erases a stored name,
        // username or image. A null relationType also leaves the stored relation unchanged. A user
        // found by id is managed, so these setters need the open transaction.
        if (!userFullName.isNullOrBlank()) {
            user.fullName = userFullName
        }
        if (!userUserName.isNullOrBlank()) {
            user.userName = userUserName
        }
        // We shall not update a user's id
        if (!user.isManaged) {
            // Only a new, unmanaged User gets the id; a found row already holds it because
            // findById matched on it.
            user.userId = userUserId
        }
        relationType?.let {
            // The relation string is parsed into UserRelationType and stored as its int value.
            user.relationTypeWithMe = UserRelationType.parse(it).value
        }
        if (!userProfileImageUrl.isNullOrBlank()) {
            // The same URL serves as both the full and the preview image. The Image is written
            // through the default Realm, which also needs the open transaction.
            val image = Image(url = userProfileImageUrl, previewUrl = userProfileImageUrl)
            user.profileImage = Realm.getDefaultInstance().copyToRealmOrUpdate(image)
        }
    }

    fun logOut(context: Context?) {
        // The cached id is cleared and chat is switched off before any rows are deleted.
        cachedMeUserId = null
        ChatEngine.switchOff()
        val realm = Realm.getDefaultInstance()
        // No try/catch and no isInTransaction check here. logMeIn calls this before it opens its
        // own transaction.
        realm.beginTransaction()

        // Every row of these twelve types is deleted. Hashtag and Image rows are not in this list
        // and remain.
        realm.delete(User::class.java)
        realm.delete(Conversation::class.java)
        realm.delete(ChatMessage::class.java)
        realm.delete(Group::class.java)
        realm.delete(Capshot::class.java)
        realm.delete(Deck::class.java)
        realm.delete(CapshotCollection::class.java)
        realm.delete(CapshotNotification::class.java)
        realm.delete(CapshotQuote::class.java)
        realm.delete(FeedCapshot::class.java)
        realm.delete(MemeTemplateDesc::class.java)
        realm.delete(MemeText::class.java)

        realm.commitTransaction()
        // With the User rows gone, findMe returns null, so updateMeData removes the saved key. The
        // tutorial-shown flags are then reset.
        updateMeData(context)
        TutorialDao.resetShown()
    }

    fun updateUserBasic(userJson: UserJson): Boolean {
        val realm = Realm.getDefaultInstance()
        val meUser = findMe()
        // Changes only the me row. It returns false when nobody is logged in or when any of the
        // three update steps throws, and in that case all three are rolled back together.
        if (meUser == null) {
            Log.d("😋", "Cannot persist update user, I am null")
            return false
        } else {
            try {
                realm?.beginTransaction()
                User.updateUsernameFullname(meUser, userJson)
                User.updateUserGeneralInfo(meUser, userJson)
                User.updateUserSettings(meUser, userJson)
                realm?.commitTransaction()
                return true
            } catch (e: Exception) {
                realm?.cancelTransaction()
                Log.d("😋", "User update failed, ${e.printStackTrace()}")
                return false
            }
        }
    }

    fun copyOrUpdate(usermins: List<UserMinResponseObject>): List<User> {
        // Users are stored one by one in input order, and failed entries are dropped, so the
        // result can be shorter than the input.
        val users = ArrayList<User>()
        usermins.forEach {
            val dbObject = copyOrUpdate(it)
            if (dbObject != null) {
                users.add(dbObject)
            }
        }
        return users
    }

    fun copyOrUpdate(userMin: UserMinResponseObject): User? {
        // Delegates to the id-based overload, so it works both inside and outside an open
        // transaction.
        return copyOrUpdate(
            userUserId = userMin.userId,
            userFullName = userMin.fullName,
            userUserName = userMin.userName,
            userProfileImageUrl = userMin.profileImageUrl,
            relationType = userMin.relationType
        )
    }

    fun copyOrUpdate(userJson: UserJson): User? {
        val realm = Realm.getDefaultInstance()
        // Kotlin assert only checks when JVM assertions are enabled. This overload is meant for
        // users other than me.
        assert(!isMe(userJson._id ?: "-1"))
        User.fromJson(userJson, true)?.let {
            try {
                realm.beginTransaction()
                val persistedObject = realm.copyToRealmOrUpdate(it)
                realm.commitTransaction()
                return persistedObject
            } catch (e: Exception) {
                realm.cancelTransaction()
                ErrorLog.e("😋", e)
                return null
            }
        }
                ?: return null.apply { ErrorLog.e("😋", "Could not persist user, could not parse from json") }
    }

    fun setFollowers(followersList: List<User>, pageNo: Int, user: User, totalCount: Int): Boolean {
        val followers = user.followers
        // Page 0 empties the stored list in its own transaction, so a refresh replaces the list
        // instead of appending to it.
        if (pageNo == 0) {
            Realm.getDefaultInstance().executeTransaction {
                followers.clear()
            }
        }
        // The list must belong to a managed user. Pages are assumed to hold 100 items each.
        return setPagedUserData(user, followers, totalCount, pageNo, followersList)
    }

    fun setFollowing(followingList: List<User>, user: User, pageNo: Int, totalCount: Int): Boolean {
        val following = user.following
        // Same flow as setFollowers, but note the argument order: user comes before pageNo here.
        if (pageNo == 0) {
            Realm.getDefaultInstance().executeTransaction {
                following.clear()
            }
        }
        return setPagedUserData(user, following, totalCount, pageNo, followingList)
    }

    private fun <T> setPagedUserData(
        user: User,
        userList: RealmList<T>,
        maxCount: Int,
        pageNo: Int,
        dataList: List<T>
    ): Boolean {
        // An unmanaged user's lists are not backed by Realm, so the request is refused and false
        // is returned.
        return if (!user.isManaged) {
            ErrorLog.e("😋", "Could not set followers, user is not managed")
            false
        } else {
            // Fixed page size of 100, which feeds the size assertion in setPagedData.
            setPagedData(userList, maxCount, pageNo, 100, dataList)
        }
    }

    fun <T> setPagedData(
        listToAddTo: RealmList<T>,
        maxCount: Int,
        pageNo: Int,
        noOfItemsInAPage: Int,
        dataList: List<T>
    ): Boolean {
        val realm = Realm.getDefaultInstance()
        try {
            // Returns true without writing once the list already holds maxCount items. Example:
            // with maxCount 250 and 250 items stored, any page is ignored.
            if (listToAddTo.size == maxCount) return true
            // The list should hold exactly all earlier pages. For page 2 with 100 per page, 200
            // items are expected before the new items are appended.
            assert(listToAddTo.size == pageNo * noOfItemsInAPage)
            realm.beginTransaction()

            dataList.forEach {
                listToAddTo.add(it)
            }
            realm.commitTransaction()
            return true
        } catch (e: Exception) {
            realm.cancelTransaction()
            ErrorLog.e("😋", e)
            return false
        }
    }

    fun handleMyRelationWith(user: User, relationType: RelationType) {
        val realm = Realm.getDefaultInstance()
        // Also an assert: the relation, when it names an owner, should belong to me.
        if (relationType.establishedWith != null) {
            assert(relationType.establishedWith == findMyUserId())
        }
        try {
            realm?.beginTransaction()
            var addedOrRemoved = false
            // Trace for ThisIsFollowingMe: the first block removes the user from following, the
            // second is skipped, the third is skipped, and the fourth adds the user to followers.
            val type = relationType.currentStatus

            // If I am not following this user, remove them from my followings
            if (type != UserRelationType.MeIsFollowingThis && type != UserRelationType.Bidirectional) {
                addedOrRemoved = true
                tryToRemoveMyFollowingWithinTrans(user)
            }

            // If I am following this user, add them to my followings
            if (!addedOrRemoved || (type == UserRelationType.Bidirectional || type == UserRelationType.MeIsFollowingThis)) {
                addedOrRemoved = true
                addAFollowingIfNotExistsWithinTransaction(user)
            }

            // If this user is not following me, remove them from my followers
            if (type != UserRelationType.ThisIsFollowingMe && type != UserRelationType.Bidirectional) {
                addedOrRemoved = true
                tryToRemoveMyFollowerWithinTrans(user)
            }

            // If this user is following me, add them to my followers
            if (type == UserRelationType.ThisIsFollowingMe || type == UserRelationType.Bidirectional) {
                addAFollowerIfNotExistsWithinTransaction(user)
            }

            // The stored relation is changed in the same transaction as the lists and counters,
            // and relationUpdated is sent while that transaction is still open.
            user.relationTypeWithMe = type.value

            EventManager.relationUpdated(user.userId, type)

            realm?.commitTransaction()
        } catch (e: Exception) {
            realm?.cancelTransaction()
            ErrorLog.e("😋", e)
        }
    }

    private fun tryToRemoveMyFollowingWithinTrans(user: User) {
        val me = findMe()
        // All four helpers need a me row, and the !! throws otherwise. That exception is caught by
        // handleMyRelationWith, which cancels the whole transaction.
        me!!
        // The counter drops only when the user was actually in the list, so repeated removals keep
        // the count correct.
        if (me.following.remove(user)) {
            me.noOfFollowings--
        }
    }

    private fun addAFollowingIfNotExistsWithinTransaction(user: User) {
        val me = findMe()
        me!!
        // The add is skipped when the user is already present, so repeated calls never
        // double-count.
        if (!me.following.contains(user)) {
            me.following.add(user)
            me.noOfFollowings++
        }
    }

    private fun tryToRemoveMyFollowerWithinTrans(user: User) {
        val me = findMe()
        me!!
        // Same guard as the following case: noOfFollowers changes only when the list changed.
        if (me.followers.remove(user)) {
            me.noOfFollowers--
        }
    }

    private fun addAFollowerIfNotExistsWithinTransaction(user: User) {
        val me = findMe()
        me!!
        // Idempotent: an existing follower is not added again and not counted again.
        if (!me.followers.contains(user)) {
            me.followers.add(user)
            me.noOfFollowers++
        }
    }

    fun setFollowingHashTags(
        user: User,
        hasTags: List<String>,
        totalCount: Int,
        pageNo: Int
    ): Boolean {
        // Every name becomes a Hashtag marked as followed by me.
        val tags = arrayListOf<Hashtag>().apply {
            hasTags.forEach {
                add(Hashtag(it, UserRelationType.MeIsFollowingThis.value))
            }
        }
        val realm = Realm.getDefaultInstance()
        realm.executeTransactionSafe {
            // Page 0 clears the user's hashtags before the new tags are written.
            if (pageNo == 0) {
                user.hashtags.clear()
            }
            Realm.getDefaultInstance().copyToRealmOrUpdate(tags)
        }

        // Pages are checked against totalCount with the same 100-item page size as followers.
        return setPagedUserData(user, user.hashtags, totalCount, pageNo, tags)
    }

    fun followHashTag(hashtag: String): Boolean {
        val me = findMe()
        // A missing me row throws here, before the try, so the exception reaches the caller.
        me!!
        val realm = Realm.getDefaultInstance()
        try {
            realm.beginTransaction()
            // If following, we will not be adding. We are implementing an idempotent operation
            if (!amIFollowingHashtag(hashtag)) {
                me.noOfHashtags++
            }
            val tag =
                findHashtag(hashtag)
                    ?: realm.copyToRealmOrUpdate(
                        Hashtag(
                            hashtag,
                            UserRelationType.MeIsFollowingThis.value
                        )
                    )
            tag.relationType = UserRelationType.MeIsFollowingThis.value
            TrendingDao.findCollectionById(hashtag)?.relationWithMe =
                UserRelationType.MeIsFollowingThis.value
            realm.commitTransaction()
            return true
        } catch (e: Exception) {
            realm.cancelTransaction()
            ErrorLog.e("😋", e)
        }
        return false
    }

    fun amIFollowingHashtag(hashtag: String): Boolean {
        val hashtagObj = findHashtag(hashtag)
        // True only when the stored hashtag row is marked followed and someone is logged in; an
        // unknown hashtag gives false.
        return hashtagObj?.relationType == UserRelationType.MeIsFollowingThis.value
                && findMe() != null
    }

    private fun findHashtag(hashtag: String): Hashtag? {
        return Realm.getDefaultInstance()?.where(Hashtag::class.java)
            ?.equalTo("name", hashtag)?.findFirst()
    }

    fun unfollowHashTag(hashtag: String): Boolean {
        val me = findMe()
        me!!
        val realm = Realm.getDefaultInstance()
        try {
            realm.beginTransaction()
            // If not following, we will not be removing. We are implementing an idempotent operation
            if (amIFollowingHashtag(hashtag)) {
                me.noOfHashtags--
            }
            findHashtag(hashtag)?.relationType = UserRelationType.NoRelation.value
            TrendingDao.findCollectionById(hashtag)?.relationWithMe =
                UserRelationType.NoRelation.value
            realm.commitTransaction()
            return true
        } catch (e: Exception) {
            realm.cancelTransaction()
            ErrorLog.e("😋", e)
        }
        return false
    }

    fun setPublicCapshots(
        user: User,
        capshots: List<Capshot>,
        pageNo: Int,
        noOfCapshots: Int
    ): Boolean {
        // Three separate transactions: clear on page 0, store the new total, then append. The
        // total is stored first so that setPagedUserData compares against the new count.
        if (pageNo == 0) {
            Realm.getDefaultInstance().executeTransaction {
                user.capshots.clear()
            }
        }

        Realm.getDefaultInstance().executeTransaction {
            user.noOfCapshots = noOfCapshots
        }

        return setPagedUserData(user, user.capshots, user.noOfCapshots, pageNo, capshots)
    }

    fun setPrivateCapshots(
        user: User,
        capshots: List<Capshot>,
        pageNo: Int,
        noOfCapshots: Int
    ): Boolean {
        if (pageNo == 0) {
            // Private capshots live in PrivateCapshotsProvider rather than on the user. The user
            // only has to be managed.
            PrivateCapshotsProvider.capshots.clear()
        }
        return setPagedUserData(
            user,
            PrivateCapshotsProvider.capshots,
            noOfCapshots,
            pageNo,
            capshots
        )
    }

    fun setIrregularPagedData(
        realmList: RealmList<Capshot>,
        dataToAdd: List<Capshot>,
        addLocation: AddLocation
    ): Boolean {
        try {
            val realm = Realm.getDefaultInstance()
            realm.executeTransactionSafe {
                // No page or count checks here. After appends; Before inserts at the front and
                // keeps the order of dataToAdd. Example: [c, d] with [a, b] Before gives [a, b, c,
                // d].
                when (addLocation) {
                    AddLocation.After -> realmList.addAll(dataToAdd)
                    AddLocation.Before -> realmList.addAll(0, dataToAdd)
                }
            }
            return true
        } catch (e: Exception) {
            ErrorLog.e("😋", "setIrregularPagedData, \n ${e.printStackTrace()}")
            return false
        }
    }

    fun updateCounts(user: User, res: UserCountsResponseObject) {
        val realm = Realm.getDefaultInstance()
        try {
            realm?.beginTransaction()
            // The server's counts overwrite the local ones, including the counters that the
            // relation helpers adjust. A failure cancels the transaction without logging.
            user.noOfCapshots = res.noOfCapshots
            user.noOfFollowers = res.noOfFollowers
            user.noOfFollowings = res.noOfFollowings
            realm?.commitTransaction()
        } catch (e: Exception) {
            realm?.cancelTransaction()
        }
    }

    fun setPassword() {
        val realm = Realm.getDefaultInstance()
        realm.executeTransactionSafe {
            // Does nothing when nobody is logged in.
            findMe()?.isPasswordSet = true
        }
    }

    fun handleBlockSucces(userId: String) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransactionSafe {
            findMe()?.blockedUserIds?.add(userId)
        }
        // The Blocked event is sent even when no me row exists to record the block.
        EventManager.relationUpdated(userId, UserRelationType.Blocked)
    }

    fun handleUnblockSuccess(userId: String) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransactionSafe {
            findMe()?.blockedUserIds?.remove(userId)
        }
        // After an unblock, listeners receive the user's stored relation. An unknown user, or an
        // int that fromInt does not recognise, falls back to NoRelation.
        val relationType =
            UserRelationType.fromInt(findById(userId)?.relationTypeWithMe ?: UserRelationType.NoRelation.value)
                ?: UserRelationType.NoRelation
        EventManager.relationUpdated(userId, relationType)
    }

    fun containsUserId(participants: RealmList<out User?>, userId: String): Boolean {
        // Linear scan in which null entries never match; an empty list gives false.
        participants.forEach {
            if (it?.userId == userId) return true
        }
        return false
    }

    fun updateInterests(list: List<String>) {
        // Me is read before the transaction. The interests list is replaced wholesale and marked
        // as seen, and nothing changes when nobody is logged in.
        val user = findMe()
        val realm = Realm.getDefaultInstance()
        realm.executeTransactionSafe {
            user?.interests?.clear()
            user?.interests?.addAll(list)
            user?.interestsSeen = true
        }
    }

}
