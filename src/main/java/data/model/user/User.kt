/*
 * A Realm-stored user record, plus companion helpers that turn network user JSON into User
 * objects. fromJson builds a new User by first setting the id and names, then general info, then
 * settings, and then filling the token, capshots, counts, relation, blocked ids and interests.
 * updateUserGeneralInfo opens the default Realm and stores the profile image there only when a
 * transaction is already running on it. parseAndPersistUserMins opens its own transaction and
 * saves each entry through UserDao. The computed block flags read shared state from EventManager
 * and UserDao. Equality and hashing use only userId.
 */
package data.model.user

import android.net.Uri
import android.util.Log

import data.dao.UserDao
import data.dao.executeTransactionSafe
import data.model.capshot.Capshot
import data.model.chat.Conversation
import data.model.content.Image
import data.model.network.user.HashtagJson
import data.model.network.user.UserJson
import data.model.socket.loadconvs.UserMinResponseObject
import data.model.user.utils.AccountType
import data.model.user.utils.GenderType
import data.model.user.utils.UserRelationType

import event.EventManager

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import kotlin.math.max

import util.ErrorLog
import util.exts.getGender
import util.exts.toBool
import util.exts.toRealmList

/**
 * lastModified defaults to the time the object is built, so every parsed or new User is stamped
 * with its creation time.
 */
open class User(
    @PrimaryKey
    var userId:String = "",
    var userName:String = "",
    var fullName:String = "",
    var token:String = "",
    var birthday:String = "",
    var email:String? = null,
    var phone:String? = null,
    var bio:String? = null,
    var gender:Int = GenderType.Unspecified.value,
    var profileImage: Image? = null,
    var capshots: RealmList<Capshot> = RealmList(),
    var followers: RealmList<User> = RealmList(),
    var following: RealmList<User> = RealmList(),
    var hashtags: RealmList<Hashtag> = RealmList(),
    var isMe:Boolean = false,
    var noOfFollowers:Int=0,
    var noOfFollowings:Int=0,
    var noOfHashtags:Int=0,
    var noOfCapshots:Int=0,
    var conversations: RealmList<Conversation> = RealmList(),
    var lastModified:Long = System.currentTimeMillis(),
    var relationTypeWithMe:Int = UserRelationType.NoRelation.value,
    var accountType: String = AccountType.Public.value,
    var isNotificationsEnabled:Boolean = true,
    var isPasswordSet:Boolean = true,
    var blockedUserIds: RealmList<String> = RealmList(),
    var interests:RealmList<String> = RealmList(),
    var interestsSeen:Boolean = true
): RealmObject() {

    companion object {

        /**
         * Any exception during parsing is logged and turns into a null result. isOther decides
         * whether relationType from the JSON is applied.
         */
        fun fromJson(userJson: UserJson, isOther:Boolean = false): User? = try {
            val user = User()
            user.setIdUserNameFullName(userJson)
            updateUserGeneralInfo(user, userJson)
            updateUserSettings(user, userJson)
            // token
            if (!userJson.tokens.isNullOrEmpty()) {
                // The last token in the list wins; for example, tokens ["a","b","c"] give "c".
                user.token = userJson.tokens!![userJson.tokens!!.size - 1]
            } else {
                ErrorLog.e("User Parse", "Missing Token for ${user.userName}")
            }
            // capshot
            val capshots = RealmList<Capshot>()
            userJson.capshotDetails?.let {
                for(capshotDetailsJson in it) {
                    capshots.add(Capshot.parse(capshotDetailsJson))
                }
            }
            user.capshots = capshots
            // Other Info
            user.noOfFollowers = userJson.numberOfFollowers?.toInt() ?: 0
            user.noOfFollowings = userJson.numberOfFollowings?.toInt() ?: 0
            user.noOfHashtags = userJson.numberOfFollowingHashtags?.toInt() ?: 0
            user.noOfCapshots = userJson.numberOfCapshots?.toInt() ?: 0
            // The relation is only read for other users; otherwise relationTypeWithMe keeps its
            // NoRelation default.
            if(isOther && userJson.relationType != null) {
                user.relationTypeWithMe = UserRelationType.parse(userJson.relationType!!).value
            }
            // A missing or false flag gives false, which overrides the constructor default of
            // true.
            user.isPasswordSet = userJson.isPasswordSet == true
            userJson.blockedUserIds?.let {
                for (userId in it) {
                    user.blockedUserIds.add(userId)
                }
            }
            // interestsSeen is true whenever the JSON carries an interests list, even an empty
            // one.
            user.interestsSeen = userJson.interests != null
            user.interests = userJson.interests?.toRealmList() ?: RealmList()
            user
        } catch (e: Exception) {
            ErrorLog.e("User Json Parse", e)
            null
        }

        /**
         * Users whose parse returns null are logged and left out, so the result can be shorter
         * than the input. isOther keeps its default of false here, so no relation type is applied.
         */
        fun parseArr(usersJson:List<UserJson>): ArrayList<User> {
            val users = arrayListOf<User>()
            for(userJson in usersJson) {
                val user = fromJson(userJson)
                if(user!=null)
                    users.add(user)
                else
                    ErrorLog.e("Error", "User parseFromReceivedMessageJson err failure")
            }
            return users
        }

        /**
         * birthday, gender and accountType change only when present in the JSON. bio, email and
         * phone are always overwritten, so a null in the JSON clears an existing value.
         */
        fun updateUserGeneralInfo(user: User, userJson: UserJson) {
            if (userJson.birthday != null)
                user.birthday = userJson.birthday!!
            if (userJson.gender != null)
                user.gender = userJson.gender!!.getGender()
            user.bio = userJson.bio
            user.email = userJson.email
            user.phone = userJson.phone
            if (!userJson.profileImageUrl.isNullOrEmpty()) {
                val imgUrl = userJson.profileImageUrl!!
                // The single URL fills url, previewUrl and title alike.
                val profileImage = Image(
                    url = imgUrl,
                    previewUrl = imgUrl,
                    title = imgUrl,
                    dateCreated = System.currentTimeMillis()
                )
                // copyToRealmOrUpdate needs an open write transaction, which is why the check
                // comes first. If the copy throws, the unmanaged image is used instead, and the
                // instance is closed afterwards in either case.
                val realm = Realm.getDefaultInstance()
                // Only persist the image when a transaction is already open; otherwise keep it unmanaged
                val profileImagePersisted: Image = if (realm.isInTransaction) {
                    try {
                        realm.copyToRealmOrUpdate(profileImage)
                    } catch (e: Exception) {
                        Log.d("\uD83D\uDE0B", "Could not copy user profile image, ${e.printStackTrace()}")
                        profileImage
                    }
                } else {
                    profileImage
                }
                realm.close()
                user.profileImage = profileImagePersisted
            }
            if (userJson.accountType != null) {
                user.accountType = userJson.accountType!!
            }
        }

        private fun User.setIdUserNameFullName(userJson: UserJson) {
            this.userId = userJson._id ?: ""
            updateUsernameFullname(this, userJson)
        }

        fun updateUsernameFullname(user: User, userJson: UserJson) {
            // Missing names become empty strings rather than keeping earlier values.
            user.userName = userJson.userName ?: ""
            user.fullName = userJson.fullName ?: ""
        }

        fun updateUserSettings(user: User, userJson: UserJson) {
            // When toBool gives null, the user's current setting stays as it is.
            val notifsEnabled: Boolean? =  userJson.notificationsEnabled.toBool()
            user.isNotificationsEnabled = notifsEnabled ?: user.isNotificationsEnabled
        }

        /**
         * All entries are copied inside one transaction. Entries for which copyOrUpdate returns
         * null are logged and skipped, so only saved users are returned.
         */
        fun parseAndPersistUserMins(usermins: List<UserMinResponseObject>): List<User> = run {
            val usersParsed = mutableListOf<User>()
            val realm = Realm.getDefaultInstance()
            realm.executeTransactionSafe {
                for (userMinData in usermins) {
                    UserDao.copyOrUpdate(userMinData)?.let { user ->
                        usersParsed.add(user)
                    } ?: ErrorLog.e("\uD83D\uDE0B", "Error while parsing user mins for user: ${userMinData.fullName}")
                }
            }
            realm.close()
            usersParsed
        }

        /**
         * A null input gives an empty list. A hashtag with a null name is replaced by "_Err_", so
         * the output always has as many entries as the input.
         */
        fun parseHashtags(hashtagJsonObjs: List<HashtagJson>?): List<String> {
            val hashtagsParsed = mutableListOf<String>()
            hashtagJsonObjs?.let {
                for (hashtagJsonObj in it) {
                    hashtagJsonObj.name?.let { hashtag ->
                        hashtagsParsed.add(hashtag)
                    } ?: hashtagsParsed.add("_Err_")
                }
            }

            return hashtagsParsed
        }
    }

    /**
     * Takes the larger of the server count and the loaded list; for example, a count of 3 with 5
     * loaded capshots gives 5.
     */
    val effNoOfCapshots:Int
        get() = max(noOfCapshots, capshots.size)

    val sendInviteLink: String
        get() {
            // Each value is percent-encoded so it can sit in a query parameter.
            val nameEnc = Uri.encode(fullName)
            val emailEnc = Uri.encode(email)
            val phoneEnc = Uri.encode(phone)
            return "https://invite.example/signup?name=$nameEnc&email=$emailEnc&phone=$phoneEnc"
        }

    /**
     * True when the relation updates held in EventManager mark this userId as Blocked.
     */
    val isLocalBlocked get() = (EventManager.updatedRelations.value?.get(userId) == UserRelationType.Blocked)
    /**
     * The stored current user's blockedUserIds list is checked only when this user is not me. The
     * local relation flag can still make the result true.
     */
    val isBlockedByMe:Boolean
        get() = (!isMe && UserDao.findMe()?.blockedUserIds?.contains(userId) == true) || isLocalBlocked

    /**
     * Two Users with the same userId are equal whatever their other fields hold, and hashCode
     * follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(javaClass != other?.javaClass) return false
        other as User
        return userId == other.userId
    }

    override fun hashCode(): Int {
        return userId.hashCode()
    }


}
