/*
 * Decides when to ask for an app review, using events stored through AppEventsDao. Each app start
 * by a non-anonymous user records the next unrecorded start event. The count goes up to three
 * starts, or up to ten once the user has chosen to be asked later. A posted capshot is only
 * recorded after the needed starts, and shouldAskForReview then decides whether the caller's
 * prompt runs. handleLater clears all events and restarts the count in the longer mode, and
 * handleResolved makes shouldAskForReview return false from then on.
 */
package review

import data.dao.AppEventsDao
import data.dao.StaticDataDao
import data.dao.UserDao
import util.ErrorLog

object AppReviewHelper {

    fun logAppStartedEvent() {

        // Anonymous users record no starts, so their posts are never counted either.
        if (UserDao.isAnonymousUser())
            return

        // when picks only the first unrecorded start, so each call records one event. For example,
        // with AppStarted1 and AppStarted2 stored, the next call records AppStarted3. Once all ten
        // are stored, nothing more is recorded.
        if (isLater()) {
            when {
                !AppEventsDao.isEventRegistered(AppEvent.AppStarted1) ->
                    AppEventsDao.logEvent(AppEvent.AppStarted1);

                !AppEventsDao.isEventRegistered(AppEvent.AppStarted2) ->
                    AppEventsDao.logEvent(AppEvent.AppStarted2);

                !AppEventsDao.isEventRegistered(AppEvent.AppStarted3) ->
                    AppEventsDao.logEvent(AppEvent.AppStarted3);

                !AppEventsDao.isEventRegistered(AppEvent.AppStarted4) ->
                    AppEventsDao.logEvent(AppEvent.AppStarted4);

                !AppEventsDao.isEventRegistered(AppEvent.AppStarted5) ->
                    AppEventsDao.logEvent(AppEvent.AppStarted5);

                !AppEventsDao.isEventRegistered(AppEvent.AppStarted6) ->
                    AppEventsDao.logEvent(AppEvent.AppStarted6);

                !AppEventsDao.isEventRegistered(AppEvent.AppStarted7) ->
                    AppEventsDao.logEvent(AppEvent.AppStarted7);

                !AppEventsDao.isEventRegistered(AppEvent.AppStarted8) ->
                    AppEventsDao.logEvent(AppEvent.AppStarted8);

                !AppEventsDao.isEventRegistered(AppEvent.AppStarted9) ->
                    AppEventsDao.logEvent(AppEvent.AppStarted9);

                !AppEventsDao.isEventRegistered(AppEvent.AppStarted10) ->
                    AppEventsDao.logEvent(AppEvent.AppStarted10);
            }
        }
        else {
            // Without the later choice, the count stops at three starts.
            when {
                !AppEventsDao.isEventRegistered(AppEvent.AppStarted1) ->
                    AppEventsDao.logEvent(AppEvent.AppStarted1);

                !AppEventsDao.isEventRegistered(AppEvent.AppStarted2) ->
                    AppEventsDao.logEvent(AppEvent.AppStarted2);

                !AppEventsDao.isEventRegistered(AppEvent.AppStarted3) ->
                    AppEventsDao.logEvent(AppEvent.AppStarted3);
            }
        }

        printEvents()
    }

    fun logPostCapshotEvent(eventHandler: () -> Unit) {

        // A post made before the needed starts is ignored, so it cannot count toward the review
        // early.
        if (isLater()) {
            if (!AppEventsDao.isEventRegistered(AppEvent.AppStarted10))
                return
        }
        else {
            if (!AppEventsDao.isEventRegistered(AppEvent.AppStarted3))
                return
        }

        AppEventsDao.logEvent(AppEvent.CapshotPosted)
        printEvents()
        handleEvent(eventHandler)
    }

    private fun handleEvent(eventHandler: () -> Unit) {

        // The handler only runs when every required event, including the post just logged, is
        // stored and the review is not resolved.
        if (shouldAskForReview()) {
            eventHandler.invoke()
        }
    }

    fun handleLater() {

        // Clearing first wipes the start count and any CapshotPosted, so the user needs ten new
        // starts and a new post. AskReviewLater is logged afterwards so that it survives the
        // clear.
        AppEventsDao.unregisterAll()
        AppEventsDao.logEvent(AppEvent.AskReviewLater)
    }

    /**
     * Writes the stored event log to the error log under a fixed tag and returns it as text.
     */
    fun printEvents() = StaticDataDao.getStaticData().eventsLogged.toString().also { eventsLogged -> ErrorLog.e("\uD83D\uDD35", eventsLogged) }

    fun shouldAskForReview() : Boolean  {

        // Once resolved, a review is never asked again, whatever else is recorded.
        if (AppEventsDao.isEventRegistered(AppEvent.AskReviewResolved))
            return false

        // In later mode all ten starts plus a post are required; otherwise three starts plus a
        // post are enough.
        if (isLater()) {
            if (AppEventsDao.isEventRegistered(AppEvent.AppStarted1) &&
                AppEventsDao.isEventRegistered(AppEvent.AppStarted2) &&
                AppEventsDao.isEventRegistered(AppEvent.AppStarted3) &&
                AppEventsDao.isEventRegistered(AppEvent.AppStarted4) &&
                AppEventsDao.isEventRegistered(AppEvent.AppStarted5) &&
                AppEventsDao.isEventRegistered(AppEvent.AppStarted6) &&
                AppEventsDao.isEventRegistered(AppEvent.AppStarted7) &&
                AppEventsDao.isEventRegistered(AppEvent.AppStarted8) &&
                AppEventsDao.isEventRegistered(AppEvent.AppStarted9) &&
                AppEventsDao.isEventRegistered(AppEvent.AppStarted10) &&
                (AppEventsDao.isEventRegistered(AppEvent.CapshotPosted)))
                return true
        }
        else {

            if (AppEventsDao.isEventRegistered(AppEvent.AppStarted1) &&
                    AppEventsDao.isEventRegistered(AppEvent.AppStarted2) &&
                    AppEventsDao.isEventRegistered(AppEvent.AppStarted3) &&
                    (AppEventsDao.isEventRegistered(AppEvent.CapshotPosted)))
                return true
        }

        return false
    }

    /**
     * Choosing later is what switches every check in this object from three starts to ten.
     */
    private fun isLater() = AppEventsDao.isEventRegistered(AppEvent.AskReviewLater)

    fun handleResolved() = AppEventsDao.logEvent(AppEvent.AskReviewResolved)

    enum class AppEvent {
        AppStarted1, AppStarted2, AppStarted3, AppStarted4, AppStarted5, AppStarted6, AppStarted7, AppStarted8, AppStarted9, AppStarted10,
        CapshotPosted, AskReviewResolved, AskReviewLater, CapshotCountRegistered
    }
}
