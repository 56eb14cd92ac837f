/*
 * Keeps friend groups in the default Realm, found by serverId, and offers creation, lookup, member
 * edits, renaming, search and a full resync from the friends-list response. Most writes begin and
 * commit their own transaction, and cancel and log on failure. A temporary group with serverId -1
 * is left out of findAll and removed by deleteTemp. A resync deletes every group, then rebuilds
 * each list from the response through create.
 */
package data.dao

import data.model.user.Group
import data.model.user.User
import data.model.user.network.friendslist.UserFriendsListsResponseObject

import io.realm.Case
import io.realm.Realm
import io.realm.Sort

import util.ErrorLog

object GroupDao {

    // server id of the temporary group
    const val TEMP_GROUP_ID = -1

    /**
     * Builds an unmanaged group, then copies it in. It returns the managed copy, or null when the
     * write fails and is cancelled.
     */
    fun create(groupName: String, addedMembers: List<User>, serverId: Int, lastModified: Long): Group? {
        var realm = Realm.getDefaultInstance()
        var newGroup = Group()
        addedMembers.forEach {
            newGroup.members.add(it)
        }
        newGroup.name = groupName
        newGroup.serverId = serverId
        newGroup.lastModified = lastModified.toLong()
        var grousp: Group? = null
        try {
            realm.beginTransaction()
            grousp = realm.copyToRealmOrUpdate(newGroup)
            realm.commitTransaction()
        } catch (e: Exception) {
            realm.cancelTransaction()
            ErrorLog.e("\ud83d\ude0b", e)
        }
        return grousp
    }

    /**
     * Returns the first group with this serverId, or null when none exists. It is also used with
     * TEMP_GROUP_ID to find the temporary group.
     */
    fun findById(id: Int) : Group? {
        val group =  Realm.getDefaultInstance().where(Group::class.java)
                ?.equalTo("serverId", id)
                ?.findFirst()
        return group
    }

    /**
     * The members are changed inside the transaction, which Realm requires when group is a managed
     * object. A failure cancels the whole batch and is logged.
     */
    fun addMembersToGroup(group: Group, members: List<User>) {
        var realm = Realm.getDefaultInstance()
        try {
            realm?.beginTransaction()
            members.forEach {
                group.members.addIfNotContainsUserId(it)
            }
            realm?.commitTransaction()
        } catch (e: Exception) {
            realm?.cancelTransaction()
            ErrorLog.e("\ud83d\ude0b", e)
        }

    }

    /**
     * Removes the user from the member list in its own transaction. A failure is logged and the
     * transaction cancelled.
     */
    fun removeMember(group: Group, user: User) {
        var realm = Realm.getDefaultInstance()
        try {
            realm?.beginTransaction()
            group.members.remove(user)
            realm?.commitTransaction()
        } catch (e: Exception) {
            ErrorLog.e("\ud83d\ude0b", e)
            realm?.cancelTransaction()
        }
    }

    /**
     * Returns false both when no group has this id and when the write fails, and true only after
     * the commit.
     */
    fun changeName(groupId: Int, groupName: String): Boolean {
        val realm = Realm.getDefaultInstance()
        val group = findById(groupId)
        if (group == null) {
            ErrorLog.e("\ud83d\ude0b", "Could not change group name, group cannot be found by id")
            return false
        }
        try {
            realm.beginTransaction()
            group.name = groupName
            realm.commitTransaction()
            return true
        } catch (e: Exception) {
            realm.cancelTransaction()
            ErrorLog.e("\ud83d\ude0b", e)
            return false
        }
    }

    /**
     * If no temporary group exists, the transaction commits without deleting anything.
     */
    fun deleteTemp() {
        val realm = Realm.getDefaultInstance()
        realm?.executeTransaction {
            val group = GroupDao.findById(GroupDao.TEMP_GROUP_ID)
            group?.deleteFromRealm()
        }
    }

    /**
     * Excludes the temporary group and lists the most recently modified groups first.
     */
    fun findAll(): List<Group> {
        val result = Realm.getDefaultInstance().where(Group::class.java)
                .notEqualTo("serverId", GroupDao.TEMP_GROUP_ID)
                .sort("lastModified", Sort.DESCENDING)
                .findAll()
        return result
    }

    /**
     * Groups are cleared in one transaction and each list is then created in its own, so a failed
     * list leaves the others stored. A null response or friendList leaves no groups at all.
     */
    fun parseAndPersist(userFriendsListsResponseObject: UserFriendsListsResponseObject?) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction { Realm.getDefaultInstance().where(Group::class.java).findAll()
                .deleteAllFromRealm() }
        userFriendsListsResponseObject?.friendList?.let {
            it.forEach {
                // The list's _id becomes the group's serverId, and its members are the users
                // returned by UserDao.copyOrUpdate.
                create(it.name, UserDao.copyOrUpdate(it.users), it._id, it.lastModified)
            }
        }
    }

    /**
     * Case-insensitive substring match on the name. Unlike findAll, it does not exclude the
     * temporary group.
     */
    fun search(searchPhrase: String): List<Group>? {
        return Realm.getDefaultInstance().where(Group::class.java)
                .contains("name", searchPhrase, Case.INSENSITIVE)
                ?.findAll()
    }
}
