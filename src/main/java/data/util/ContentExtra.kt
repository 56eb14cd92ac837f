/*
 * Optional metadata attached to content; toString serializes it to JSON, and append merges in
 * another instance.
 */
package data.util

import util.exts.toJson

data class ContentExtra(
    var capshotId:String? = null,
    var uneditedUrl:String? = null,
    var captureMode:Int? = null,
    var chatMessageServerId:String? = null,
    var chatMessageDeckId:String? = null
){
    override fun toString(): String {
        return toJson().toString()
    }
    /**
     * Copies only the other instance's non-null fields, so appending an instance that sets only
     * captureMode changes captureMode alone and leaves every other field as it was.
     */
    fun append(contentExtra:ContentExtra) {
        if(contentExtra.uneditedUrl != null) uneditedUrl = contentExtra.uneditedUrl
        if(contentExtra.capshotId != null) capshotId = contentExtra.capshotId
        if(contentExtra.captureMode != null) captureMode = contentExtra.captureMode
        if(contentExtra.chatMessageServerId != null) chatMessageServerId = contentExtra.chatMessageServerId
        if(contentExtra.chatMessageDeckId != null) chatMessageDeckId = contentExtra.chatMessageDeckId
    }
}
