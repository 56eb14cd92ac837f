/*
 * Realm-stored meme template keyed by a random UUID string, holding a usage count, its categories
 * and the text overlays placed on it.
 */
package data.model.chat

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

open class MemeTemplateDesc(@PrimaryKey var id: String = UUID.randomUUID().toString(),
                                 var usedCount: Int = 0,
                                 var category: RealmList<String> = RealmList(),
                                 var memeTexts: RealmList<MemeText> = RealmList(),
                                 var type: String = "_err"
): RealmObject() {

}
