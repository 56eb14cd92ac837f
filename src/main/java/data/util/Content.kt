/*
 * Realm entity for a piece of content, keyed by its uri, that stores integer type and render codes
 * plus optional JSON extra text.
 */
package data.util

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Content (
    @PrimaryKey
    var uri:String = "",
    var type:Int = ContentType.Empty.value,
    var renderParams:Int = RenderParams.Normal.value,
    var jsonExtra:String? = null
) : RealmObject(){
    companion object {
        const val CHAT_MESSAGE_SERVER_ID = "CHAT_MESSAGE_SERVER_ID"
        const val CHAT_MESSAGE_DECK_ID = "CHAT_MESSAGE_DECK_ID"
    }
}
