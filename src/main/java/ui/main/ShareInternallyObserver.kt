/*
 * Observes the internal-share request. Each emitted value shows a shared-to-following notification
 * built from the capshot's image URL and type icon, and logs a Share_Internally analytics event.
 * An error shows an error notification with the exception's message, or a fallback text when it
 * has none.
 */
package ui.main

import belvalia.capshot.R
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService
import ui.notification.ContentNotification

class ShareInternallyObserver(private val outer: ShareInternallyAction) : Observer<String> {

  override fun onComplete() {
    // Nothing to do here
  }

  override fun onSubscribe(d: Disposable) {
    // Nothing to do here
  }

  override fun onNext(t: String) {
    outer.activity.mainViewModel.showCapshotNotification(ContentNotification(outer.capshot?.image!!.url,
      outer.activity.getString(R.string.capshot_shared_in_following),
      outer.capshot?.getTypeIcon()))
    AnalyticsService.logFirebaseEvent(outer.activity, AnalyticsEvent.Share_Internally, outer.capshot?.image!!.url)
  }

  override fun onError(e: Throwable) {
    outer.activity.mainViewModel.showErrorNotif(e.message ?: "Error shareInternally", e)
  }
}
