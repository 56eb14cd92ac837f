/*
 * Describes the body for posting a capshot, built either field by field or from a
 * PostContentObject through the secondary constructor.
 */
package data.model.network.capshot

import data.util.CapshotResponseType
import data.util.ContentType
import data.util.PostContentObject

data class CapshotPostRequestObject(
    val mediaUrl: String,
    val description: String = "",
    val groupIds:List<Int>? = null,
    val userIds:List<String>? = null,
    val contentType: String,
    val remixToCapshotId: String? = null,
    val replyToCapshotId: String? = null,
    val uneditedUrl: String? = null,
    val primaryColor:Int,
    val secondaryColor:Int,
    val limitResponsesBy:String? = null


){
    /**
     * The content must be non-null, since its uri is read with !!; a null description becomes
     * empty text, and empty group or user lists become null. A missing content type falls back to
     * Image. The response id goes to the remix field or the reply field by matching responseType;
     * any other value leaves both null.
     */
    constructor(contentObject: PostContentObject):this(
        mediaUrl=contentObject.content!!.uri,
        description = contentObject.description?:"",
        groupIds = if (contentObject.groupIds.isEmpty()) null else contentObject.groupIds,
        userIds =if (contentObject.userIds.isEmpty()) null else contentObject.userIds,
        contentType = ContentType.fromInt(contentObject.content?.type?:ContentType.Image.value)!!.toStringForRest(),
        remixToCapshotId = if(contentObject.responseType==CapshotResponseType.Remix.value) contentObject.responseToCapshotId else null,
        replyToCapshotId = if(contentObject.responseType==CapshotResponseType.Reply.value) contentObject.responseToCapshotId else null,
        uneditedUrl = contentObject.uneditedUrl,
        primaryColor = contentObject.primaryColor,
        secondaryColor = contentObject.secondaryColor,
        limitResponsesBy = contentObject.limitResponseBy
    )
}
