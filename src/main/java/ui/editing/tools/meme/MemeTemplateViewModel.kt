/*
 * Keeps the meme editor's screen state: the chosen template, the profile image content, an
 * observable change flag and a per-template record of edits.
 */
package ui.editing.tools.meme

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import data.util.Content
import ui.editing.tools.meme.model.MemeTemplate

class MemeTemplateViewModel : BaseViewModel() {

    var currentMemeTemplate: MemeTemplate? = null
    var profileImageUrl: Content? = null
    val changesMade = MutableLiveData<Boolean>()

    val hashChangedMap = hashMapOf<MemeTemplate, Boolean>()

    /**
     * Sets changesMade only when it is not already true, so observers are not notified again.
     */
    fun hasChanged(memeTemplate: MemeTemplate) {
        if (changesMade.value != true) {
            changesMade.value = true
        }
        hashChangedMap[memeTemplate] = true
    }

    fun setProfilePicUrl(content: Content) {
        profileImageUrl = content
    }

}
