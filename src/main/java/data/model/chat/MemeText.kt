/*
 * Realm-stored meme text overlay, defaulting to the CenterTop position code and size 30.
 */
package data.model.chat

import data.model.utils.ViewPos
import io.realm.RealmObject

open class MemeText(var text: String = "",
                    var font: String = "",
                    var pos: Int = ViewPos.CenterTop.value,
                    var size: Int = 30): RealmObject() {


}
