/*
 * Sets up the whole process at startup. Multidex is installed as the base context attaches, before
 * any other app code runs. onCreate then builds the Realm default configuration with a versioned
 * migration and initializes networking, the social and deep-link SDKs, file storage, ads and
 * dimensions. The database trims, the shape loading and the failing of unsynced chat messages come
 * after the default configuration is set.
 */
package base

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import data.dao.ChatMessageDao
import data.dao.ImageDao
import data.dao.NotificationDao
import io.branch.referral.Branch
import io.realm.DynamicRealm
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmMigration
import network.NetworkModule
import review.AppReviewHelper
import ui.ads.AdsProvider
import util.Dimens
import util.FileManager

class App : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installing here, before onCreate, lets classes from the secondary dex files load during
        // startup.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        Realm.init(this)
        // The schema version 5 must equal one past the last migration step, so a new step needs a
        // bump.
        val realmConfiguration = RealmConfiguration.Builder()
                .name("capshot.realm")
                .schemaVersion(5)
                .migration(object : RealmMigration {
                    // The steps are cumulative `<=` checks, so a version 1 database runs all four
                    // blocks, while a version 3 database runs only the last two.
                    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
                        if (oldVersion <= 1) {
                            // If the class is absent, `?.` skips the step silently; boxed types
                            // make the new fields nullable.
                            val userSchema = realm.schema.get("Deck")
                            userSchema?.addField("noOfRemixes", Int::class.javaObjectType)
                            userSchema?.addField("noOfReplies", Int::class.javaObjectType)
                        }
                        if (oldVersion <= 2) {
                            val userSchema = realm.schema.get("StaticPersistedData")
                            userSchema?.addField("noOfCapshotsForInvite", Int::class.javaObjectType)
                        }
                        if (oldVersion <= 3) {
                            val userSchema = realm.schema.get("StaticPersistedData")
                            userSchema?.addField("currentCapshotPostedCount", Int::class.javaObjectType)
                        }
                        if (oldVersion <= 4) {
                            val userSchema = realm.schema.get("Capshot")
                            userSchema?.addField("noOfComments", Long::class.javaObjectType)
                        }
                    }
                })
                .build()
        // This must precede every Realm.getDefaultInstance() call below.
        Realm.setDefaultConfiguration(realmConfiguration)
        NetworkModule.init(applicationContext)
        FacebookSdk.sdkInitialize(applicationContext)
        AppEventsLogger.activateApp(this)
        FileManager.init(applicationContext)
        ImageDao.trim(Realm.getDefaultInstance())
        NotificationDao.trim(Realm.getDefaultInstance())
        Branch.getAutoInstance(this)

        ImageDao.loadShapes(Realm.getDefaultInstance())

        AppReviewHelper.logAppStartedEvent()
        AdsProvider.init(this)

        ChatMessageDao.failUnsyncedMessages()
        Dimens.init(this)
    }
}
