package data.dao

import data.util.StaticPersistedData
import io.realm.Realm

/**
 * A wrapper object format around the data which is persisted by the app.
 */
object StaticDataDao {

    /**
     * Returns the single managed row and creates it on the first call. Its fields may only be
     * changed inside a transaction, which is why the setters here wrap their writes.
     */
    fun getStaticData() : StaticPersistedData {
        val realm = Realm.getDefaultInstance()
        var persistedData = realm.where(StaticPersistedData::class.java)?.findFirst()

        // create the single persisted item on first use
        if (persistedData == null) {
            realm.executeTransaction {
                persistedData = realm.copyToRealm(StaticPersistedData())
            }
        }

        return persistedData!!
    }

    /**
     * Enable clear cache path as the next startup.
     */
    fun setClearCacheEnabled() {
        val persistedData = StaticDataDao.getStaticData()
        val realm = Realm.getDefaultInstance()
        realm.executeTransactionSafe {
            persistedData.isClearCacheEnabled = true
        }
    }

    /**
     * Use the value of `clear cache enabled` and reset the value.
     */
    fun useClearCacheEnabled(): Boolean {
        val persistedData = StaticDataDao.getStaticData()

        // Read and reset: returns true once after setClearCacheEnabled, then false until it is set
        // again.
        val value = persistedData.isClearCacheEnabled
        val realm = Realm.getDefaultInstance()
        realm.executeTransactionSafe {
            persistedData.isClearCacheEnabled = false
        }

        return value
    }

    /**
     * Is network override url set.
     */
    fun isNetworkOverride() : Boolean {
        val persistedData = StaticDataDao.getStaticData()
        // A blank URL counts as no override.
        return !persistedData.networkOverrideUrl.isNullOrBlank()
    }

    /**
     * Use the network override form the database.
     */
    fun useNetworkOverride() : String? {
        val persistedData = StaticDataDao.getStaticData()

        // One-shot: the stored URL is cleared, so a second call returns null.
        val value = persistedData.networkOverrideUrl
        val realm = Realm.getDefaultInstance()
        realm.executeTransactionSafe {
            persistedData.networkOverrideUrl = null
        }

        return value
    }

    /**
     * Set an override network when the app restarts.
     * @param networkUrl The url to override with
     */
    fun setNetworkUrl(networkUrl: String) {
        val persistedData = StaticDataDao.getStaticData()
        val realm = Realm.getDefaultInstance()
        realm.executeTransactionSafe {
            persistedData.networkOverrideUrl = networkUrl
        }
    }
}
