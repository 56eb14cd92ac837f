package data.util

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * PostContentObject
 * @property id Post ID
 * @property content Content
 */
open class PostContentObject(
    @PrimaryKey
    var id: String = "",
    var content: Content? = null,
    var description: String? = null,
    var responseType: Int? = null,
    var responseToCapshotId: String? = null,
    var groupIds: RealmList<Int> = RealmList(),
    var userIds: RealmList<String> = RealmList(),
    var uneditedUrl: String? = null,
    var primaryColor: Int = 255 shl 24,
    var secondaryColor: Int = 255 shl 24,
    var limitResponseBy: String? = null
) : RealmObject()
