package ui.tabs.conversations.chat

import androidx.appcompat.app.AppCompatActivity
import data.dao.executeTransactionSafe
import data.model.chat.ChatMessage
import data.util.ContentType
import io.realm.Realm
import java.io.File
import ui.main.MainActivity

/**
 * Listener for unedited file upload to S3. Commits the uploaded url as uneditedUrl,
 * deletes the unedited file and then uploads the message's capshotMediaUrl.
 * */
internal class UploadedUrlHandler(
    private val managedChatMessage: ChatMessage,
    private val uneditedFile: File,
    private val activity: AppCompatActivity
) : (String) -> Unit {

    override operator fun invoke(s3Url: String) {
        val realm = Realm.getDefaultInstance()

        // The local file is deleted inside the transaction block, before the capshot upload
        // starts.
        realm.executeTransactionSafe {
            managedChatMessage.apply {
                uneditedUrl = s3Url
                // Delete uneditedFile
                uneditedFile.delete()
            }
        }
        realm.close()

        // The cast throws if activity is not a MainActivity.
        val mainActivity = activity as MainActivity?
        if (mainActivity != null) {
            // contentType must map to a ContentType and capshotMediaUrl must be set, or these
            // throw.
            val type = ContentType.fromInt(managedChatMessage.contentType)!!
            mainActivity.uploadToS3(
                contentType = type,
                contentUri = managedChatMessage.capshotMediaUrl!!,
                chatMessageId = managedChatMessage.id
            )
        }
    }
}
