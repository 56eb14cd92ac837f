/*
 * Function object that is invoked with the uploaded S3 url. It combines the saved-content metadata
 * and the post form data into post content, marks the activity as posting, and submits the content
 * through CapshotService. PostNewCapshotObserver receives this object and reads its activity,
 * metadata, form data and onSuccess when the response arrives.
 */
package ui.main

import data.dao.ContentDao

import network.capshot.CapshotService

import ui.editing.SavedContentMeta
import ui.widgets.controller.CapshotPostData

class PostNewCapshotFunction(
    val activity: MainActivity,
    val savedContentMeta: SavedContentMeta,
    val capshotPostData: CapshotPostData,
    val unEditedGetUrl: String,
    val onSuccess: () -> Unit
) : (String) -> Unit {

    override fun invoke(s3Url: String) {
        // The !! throws if createPostContent returns null, and this happens before any blocking
        // task is set.
        val postContent = ContentDao.createPostContent(
            uri = s3Url,
            contentType = savedContentMeta.contentType,
            description = capshotPostData.capshotPostDescription,
            uneditedUrl = unEditedGetUrl,
            primaryColor = savedContentMeta.primaryColor,
            secondaryColor = savedContentMeta.secondaryColor,
            groupIds = capshotPostData.capshotPostToGroups,
            userIds = capshotPostData.capshotPostToUserIds,
            limitResponseBy = capshotPostData.limitResponseBy
        )!!
        // The Posting task is tagged with the local saved uri rather than the S3 url.
        // PostNewCapshotObserver clears it on both success and error.
        activity.setCurrentBlockingTask(CapshotPostBlockingTask.Posting, savedContentMeta.uri)
        CapshotService.postCapshot(
            contentObject = postContent,
            observer = PostNewCapshotObserver(this, s3Url)
        )
    }
}
