/*
 * Callback run with the uploaded file's S3 URL. It builds post content from the saved content data
 * and its optional JSON extras, moves the activity's progress indicator to the Posting stage, then
 * posts through CapshotService with an observer that carries the URL and response type.
 */
package ui.main

import api.Json.MoshiInstance
import data.dao.ContentDao
import data.model.file.SavedContentData
import data.util.ContentExtra
import network.capshot.CapshotService
import ui.editing.model.getResponseType

class PostResponseCapshotCallback(val activity: MainActivity, val savedContentData: SavedContentData): (String) -> Unit {

    override fun invoke(s3Url: String) {
        val responseType = savedContentData.intent.getResponseType()
        // Without JSON extras, capshotId and uneditedUrl are passed on as null.
        val fromJson: ContentExtra? = if (savedContentData.jsonExtra != null) {
          MoshiInstance.getFromJson(ContentExtra::class.java, savedContentData.jsonExtra!!)
        } else null
        val postContent = ContentDao.createPostContent(s3Url, savedContentData.contentType, "", responseType, fromJson?.capshotId, fromJson?.uneditedUrl, savedContentData.primaryColor, savedContentData.secondaryColor)!!
        activity.setCurrentBlockingTask(CapshotPostBlockingTask.Posting, savedContentData.contentUri)
        CapshotService.postCapshot(postContent, PostResponseCapshotObserver(this, s3Url, responseType))
    }
}
