/*
 * Handles the server's answer to a response post. On success it passes the returned deck to the
 * activity's optional success callback, refreshes the feed, clears the blocking task, and shows a
 * notification whose icon depends on the response type. It also bumps the stored post count, logs
 * the mux time to Crashlytics, and records an analytics event chosen from the content intent, then
 * runs the review prompt check and the invite flow. On error it shows a toast and hands the saved
 * content data to the activity's handlePostFail.
 */
package ui.main

import android.os.Bundle

import com.google.firebase.crashlytics.FirebaseCrashlytics

import data.dao.PrefsDao
import data.model.capshot.Capshot
import data.util.CapshotResponseType

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService

import review.AppReviewHelper

import ui.dedicated.DeckResponse
import ui.editing.model.ContentIntent
import ui.notification.ContentNotification
import ui.notification.NotificationType
import ui.util.CapshotToast

/**
 * responseType may be null, in which case getResponseTypeIcon receives a null value.
 */
class PostResponseCapshotObserver(
    private val owner: PostResponseCapshotCallback,
    private val s3Url: String,
    private val responseType: CapshotResponseType?
) : Observer<DeckResponse> {

    override fun onNext(deck: DeckResponse) {
        // postCapshotSuccessResponse is optional; when it is null the deck is simply not
        // forwarded.
        owner.activity.postCapshotSuccessResponse?.let { it(deck) }
        owner.activity.refreshFeed()
        owner.activity.setCurrentBlockingTask(null)
        owner.activity.mainViewModel.showCapshotNotification(
            ContentNotification(
                imageUri = s3Url,
                message = "Uploaded Successfully!",
                iconDrawable = Capshot.getResponseTypeIcon(responseType?.value),
                type = NotificationType.UploadSuccessful.value
            )
        )
        PrefsDao.incCapshotPostedCount(owner.activity)
        with(owner.savedContentData) {
            val muxTime = muxingTimeInSeconds.toString()
            FirebaseCrashlytics.getInstance()
                .log(
                    "Saved Main Content of type - ${contentType.toStringForRest()} " +
                            "in: $muxTime" + "s"
                )
            AnalyticsService.logFirebaseEvent(
                owner.activity,
                when(intent) {
                    ContentIntent.DeckRemixContent -> AnalyticsEvent.Remix
                    ContentIntent.DeckReplyContent -> AnalyticsEvent.Reply
                    else -> AnalyticsEvent.New_Capshot
                },
                s3Url,
                bundle = Bundle().apply {
                    // Only content_type and mux_time are recorded here; none of the group, limit
                    // or caption keys that new posts log are included.
                    putString("content_type", contentType.toStringForRest())
                    putString("mux_time", muxTime)
                }
            )
        }
        AppReviewHelper.logPostCapshotEvent(owner.activity.handleAskForReview)
        owner.activity.handleInviteFlow()
    }

    /**
     * This path does not clear the blocking task itself, but passes savedContentData to
     * handlePostFail.
     */
    override fun onError(e: Throwable) {
        CapshotToast.show(owner.activity, e.message)
        owner.activity.handlePostFail(owner.savedContentData)
    }

    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }
}
