/*
 * Persists a hashtag in Realm keyed by name, storing its relation as a UserRelationType Int value,
 * default NoRelation.
 */
package data.model.user

import data.model.user.utils.UserRelationType
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Hashtag(name: String = "_ERR", relationType: Int = UserRelationType.NoRelation.value) : RealmObject() {

    @PrimaryKey
    var name = name
    var relationType: Int = relationType

}
