/*
 * Exposes Realm query results as LiveData that republishes them whenever Realm reports a change.
 */
package data.util

import androidx.lifecycle.LiveData
import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmResults

class RealmLiveData<T : RealmModel>(val realmResults: RealmResults<T>) : LiveData<RealmResults<T>>() {
    /**
     * Assigning value calls setValue, which LiveData allows only on the main thread.
     */
    private val listener: RealmChangeListener<RealmResults<T>> = RealmChangeListener { results ->
        value = results
    }

    /**
     * The listener is attached only while observers are active and detached in onInactive;
     * onActive sets no value itself, so data arrives only through a change callback.
     */
    override fun onActive() {
        realmResults.addChangeListener(listener)
    }

    override fun onInactive() {
        realmResults.removeChangeListener(listener)
    }
}
