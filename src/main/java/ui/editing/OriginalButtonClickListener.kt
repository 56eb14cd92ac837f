/*
 * Click handler that switches between the edited content and its unedited original. If the
 * controller still shows the bundle's content, it takes an id from the content extra: capshotId,
 * or else chatMessageServerId. It then finds the unedited URI through the stored message, or asks
 * the service for it. Otherwise it restores the bundle's content and resets the toggle's label and
 * icon.
 */
package ui.editing

import android.view.View
import belvalia.capshot.R
import data.dao.ChatMessageDao
import network.capshot.CapshotService
import ui.util.CapshotToast
import util.ErrorLog
import util.exts.getDrawableCompat
import util.exts.string

internal class OriginalButtonClickListener(private val fragment: ContentEditingFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.editingController!!.content.uri == fragment.getContentFromBundle()!!.uri) {
            val uneditedUri: String?
            var capshotId: String?
            try {
                val extra = fragment.getContentExtra()
                capshotId = extra?.capshotId
                if (capshotId == null) {
                    capshotId = extra?.chatMessageServerId
                }
            } catch (e: Exception) {
                ErrorLog.e("\uD83D\uDD35", "Could not get capshot id from extras")
                CapshotToast.show(fragment.context, "Could not get original")
                return
            }

            // A missing or blank id shows the same toast as a failed extra lookup and does nothing
            // more.
            if (capshotId == null || capshotId.isBlank()) {
                CapshotToast.show(fragment.context, "Could not get original")
                return
            }

            // The local store is checked first. If the message exists but has no unedited URI,
            // nothing is shown.
            val masterMessage = ChatMessageDao.findByServerId(capshotId)
            if (masterMessage != null) {
                uneditedUri = ChatMessageDao.findUneditedFromResponseMessage(masterMessage.serverMessageId)
                if (uneditedUri != null) {
                    fragment.showUnedtedFromS3(uneditedUri)
                }
            } else {
                // The remote result comes back through UneditedUrlObserver, which is bound to this
                // fragment.
                CapshotService.getUneditedUrl(capshotId, UneditedUrlObserver(fragment))
            }
        } else {
            fragment.editingController!!.setNewContent(fragment.getContentFromBundle()!!)
            // The reload runs after setNewContent so the content view draws the restored content.
            fragment.binding.contentViewView.reload()
            fragment.binding.originalToggleText.text = fragment.string(R.string.unedited)
            fragment.binding.uneditedIcon.setImageDrawable(fragment.context?.getDrawableCompat(R.drawable.ic_unedited_white_32))
        }
    }
}
