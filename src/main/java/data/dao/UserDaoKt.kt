/*
 * Extension helpers that add a user to a RealmList only when absent, matched either by userId or
 * by contains.
 */
package data.dao

import data.model.user.User

import io.realm.RealmList

////////////////
// USER UTILS //
////////////////

fun RealmList<User>.addIfNotContainsUserId(user: User){
    if (!UserDao.containsUserId(this, user.userId)) this.add(user)
}

fun RealmList<User>.addIfNotExists(user: User) {
    if (!this.contains(user)) this.add(user)
}
