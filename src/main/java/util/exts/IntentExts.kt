/*
 * Extension functions on Intent that write and read extras under shared key constants, mostly as
 * get and put pairs for the same key. Strings use string extras, ContentType is read back as a
 * serializable extra, and the audio length is a float. Each getter returns null when its extra is
 * absent, so the sender must put the value under the same key before the receiver reads it.
 */
package util.exts

import android.content.Intent
import data.util.ContentType
import ui.util.ClickIntent
import util.CAPSHOT_ID_ARGUMENT_KEY
import util.CLICK_INTENT_ARGUMENT_KEY
import util.CONTENT_TYPE_ARGUMENT_KEY
import util.FILE_NAME_ARGUMENT_KEY
import util.MAX_AUDIO_LENGTH
import util.MESSAGE_ID_ARGUMENT_KEY
import util.S3_UPLOAD_URL_ARGUMENT_KEY
import util.URI_ARGUMENT_KEY
import util.USER_ID_ARGUMENT_KEY

/**
 * Returns the [ClickIntent] given when launching the intent.
 */

fun Intent.getClickIntentFromIntent(): ClickIntent? {
    // The nullable cast yields null when the extra is missing, but throws ClassCastException if
    // the key holds a different type.
    return this.getSerializableExtra(CLICK_INTENT_ARGUMENT_KEY) as ClickIntent?
}

fun Intent.getFileNameFromIntent(): String? {
    return this.getStringExtra(FILE_NAME_ARGUMENT_KEY)
}

fun Intent.putFileName(fileName: String) {
    this.putExtra(FILE_NAME_ARGUMENT_KEY, fileName)
}

fun Intent.putUploadUrl(uploadUrl: String) {
    this.putExtra(S3_UPLOAD_URL_ARGUMENT_KEY, uploadUrl)
}

fun Intent.getUploadUrlFromIntent() : String? {
    return this.getStringExtra(S3_UPLOAD_URL_ARGUMENT_KEY)
}

fun Intent.putContentType(contentType: ContentType) {
    this.putExtra(CONTENT_TYPE_ARGUMENT_KEY, contentType)
}

fun Intent.getContentTypeFromIntent(): ContentType? {
    return this.getSerializableExtra(CONTENT_TYPE_ARGUMENT_KEY) as ContentType?
}

fun Intent.getChatMessageIdFromIntent(): String? {
    return this.getStringExtra(MESSAGE_ID_ARGUMENT_KEY)
}

fun Intent.putChatMessageId(messageId: String) {
    this.putExtra(MESSAGE_ID_ARGUMENT_KEY, messageId)
}

fun Intent.getUriFromIntent(): String? {
    return this.getStringExtra(URI_ARGUMENT_KEY)
}

fun Intent.putUriToIntent(uri: String){
    this.putExtra(URI_ARGUMENT_KEY,uri)
}

fun Intent.putMaxAudioLengthToIntent(length: Float){
    this.putExtra(MAX_AUDIO_LENGTH,length)
}

fun Intent.getMaxAudioLength(): Float? {
    // -1f serves as the "missing" marker: nothing stored gives -1f and then null, 30f gives 30f,
    // and a stored -1f is also reported as null.
    val maxAudioLength = this.getFloatExtra(MAX_AUDIO_LENGTH, -1f)
    if(maxAudioLength == -1f) return null
    return maxAudioLength
}

fun Intent.getCapshotIdFromIntent(): String? {
    return this.getStringExtra(CAPSHOT_ID_ARGUMENT_KEY)
}

fun Intent.putCapshotIdToIntent(capshotId: String){
    this.putExtra(CAPSHOT_ID_ARGUMENT_KEY, capshotId)
}

fun Intent.getUserIdFromIntent(): String? {
    return this.getStringExtra(USER_ID_ARGUMENT_KEY)
}

fun Intent.putUserIdToIntent(userId: String){
    this.putExtra(USER_ID_ARGUMENT_KEY, userId)
}
