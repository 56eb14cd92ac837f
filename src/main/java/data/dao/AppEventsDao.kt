/*
 * Records which review-helper events have occurred as their toString names in the shared
 * static-data record's eventsLogged list. Writes run through executeTransactionSafe, a name is
 * never stored twice, and unregisterAll empties the list.
 */
package data.dao

import io.realm.Realm
import review.AppReviewHelper

object AppEventsDao {

    fun logEvent(event: AppReviewHelper.AppEvent) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransactionSafe {
            val eventsLogged = StaticDataDao.getStaticData().eventsLogged
            val eventClassName = event.toString()
            if (!eventsLogged.contains(eventClassName)) {
                eventsLogged.add(eventClassName)
            }
        }
        realm.close()
    }

    /**
     * Matching uses the event's toString text, the same key that logEvent stores.
     */
    fun isEventRegistered(event: AppReviewHelper.AppEvent): Boolean {
        return StaticDataDao.getStaticData().eventsLogged.contains(event.toString())
    }

    fun unregisterAll() {
        val realm = Realm.getDefaultInstance()
        realm.executeTransactionSafe {
            StaticDataDao.getStaticData().eventsLogged.clear()
        }
        realm.close()
    }

}
