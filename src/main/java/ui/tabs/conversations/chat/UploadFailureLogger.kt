package ui.tabs.conversations.chat

import android.util.Log

/**
 * Logs failure of the unedited file upload
 * */
internal object UploadFailureLogger : (String) -> Unit {

    /**
     * Only logs; nothing is retried or marked as failed here.
     */
    override fun invoke(mesg: String) {
        Log.e("💬", "Failed to upload unedited: $mesg")
    }

}
