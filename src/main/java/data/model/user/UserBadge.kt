/*
 * Persists a badge in Realm; every field is nullable and defaults to null.
 */
package data.model.user

import io.realm.RealmObject

open class UserBadge(
    id: Long? = null,
    value: Long? = null,
    badgeResId: Int? = null
) :
    RealmObject() {

    var id: Long? = id

    var value: Long? = value

    var badgeResId: Int? = badgeResId
}
