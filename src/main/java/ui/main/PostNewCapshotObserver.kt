/*
 * Handles the server's answer to a new post. On success it runs the owner's onSuccess, clears the
 * blocking task, shows an upload notification with the S3 url, and bumps the stored post count. It
 * then logs the mux time to Crashlytics and a New_Capshot analytics event, and finally triggers
 * the review prompt check and the invite flow. On error it shows the exception message as a toast
 * and clears the blocking task. onComplete and onSubscribe do nothing.
 */
package ui.main

import android.os.Bundle

import com.google.firebase.crashlytics.FirebaseCrashlytics

import data.dao.PrefsDao

import belvalia.capshot.R

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService

import review.AppReviewHelper

import ui.dedicated.DeckResponse
import ui.notification.ContentNotification
import ui.notification.NotificationType
import ui.util.CapshotToast

class PostNewCapshotObserver(
    private val owner: PostNewCapshotFunction,
    private val s3Url: String
) : Observer<DeckResponse> {

    /**
     * onSuccess runs before the blocking task is cleared and before any logging.
     */
    override fun onNext(res: DeckResponse) {
        owner.onSuccess()
        owner.activity.setCurrentBlockingTask(null)
        owner.activity.mainViewModel.showCapshotNotification(
            ContentNotification(
                imageUri = s3Url,
                message = "Uploaded successfully!",
                iconDrawable = R.drawable.ic_original_colored,
                type = NotificationType.UploadSuccessful.value
            )
        )
        PrefsDao.incCapshotPostedCount(owner.activity)

        // Example: a muxingTimeInSeconds of 12 produces the log text "Saved Main Content of type -
        // <type> in: 12s" and a mux_time of "12".
        val muxTime = owner.savedContentMeta.muxingTimeInSeconds.toString()
        FirebaseCrashlytics.getInstance()
            .log(
                "Saved Main Content of type - ${owner.savedContentMeta.contentType.toStringForRest()} " +
                        "in: $muxTime" + "s"
            )
        val eventParams = Bundle().apply {
            putString("content_type", owner.savedContentMeta.contentType.toStringForRest())
            putString("mux_time", muxTime)
            // The shared_in_buddy_list key is added only when the group list is neither null nor
            // empty; its value is the list's toString() text.
            if (!owner.capshotPostData.capshotPostToGroups.isNullOrEmpty()) {
                putString("shared_in_buddy_list", owner.capshotPostData.capshotPostToGroups?.toString())
            }
            owner.capshotPostData.limitResponseBy?.let {
                // When limitResponseBy is set, its name is recorded, falling back to "--" when the
                // name is null.
                putString("limitResponseBy", it.name ?: "--")
            }
            // captionAdded is recorded only when the description contains non-whitespace
            // characters; otherwise the key is absent rather than "false".
            if (owner.capshotPostData.capshotPostDescription.isNotBlank())
                putString("captionAdded", "true")
        }
        AnalyticsService.logFirebaseEvent(
            owner.activity,
            AnalyticsEvent.New_Capshot,
            s3Url,
            eventParams
        )
        AppReviewHelper.logPostCapshotEvent(owner.activity.handleAskForReview)
        owner.activity.handleInviteFlow()
    }

    /**
     * onSuccess is not called on error, and e.message may be null.
     */
    override fun onError(e: Throwable) {
        CapshotToast.show(owner.activity, e.message)
        owner.activity.setCurrentBlockingTask(null)
    }

    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }
}
