/*
 * Activities extending this class restart themselves when the app locale has changed since they
 * were created. A shared counter of started activities is used to report when the app leaves the
 * foreground.
 */
package base

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import network.analytics.AnalyticsService
import util.ErrorLog
import util.Utils

@SuppressLint("Registered")
open class BaseActivity: AppCompatActivity() {

    private var localeOnCreate: Utils.LanguageLocale? = null

    companion object {
        /** Number of started [BaseActivity] objects at the moment. */
        var activityCount = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLocale()
    }

    override fun onResume() {
        super.onResume()

        // ====  Language locale check  ====
        val currLocale = Utils.getLocale(this)
        // A null current locale never triggers a restart.
        if(currLocale != this.localeOnCreate && currLocale != null) {
            restartActivity()
        }
    }

    private fun setLocale() {
        this.localeOnCreate = Utils.getLocale(this)
    }

    /**
     * The same intent is reused, so the restarted activity keeps its extras.
     */
    private fun restartActivity() {
        val intent = intent
        finish()
        startActivity(intent)
    }

    override fun onStart() {
        super.onStart()

        activityCount++
        ErrorLog.e("❤️", "activityCount $activityCount")
    }

    override fun onStop() {
        super.onStop()

        activityCount--
        ErrorLog.e("❤️", "Stopping... ${this.javaClass.name}")
        ErrorLog.e("❤️", "activityCount $activityCount")
        // When switching from A to B, B starts (count 2) before A stops (count 1), so zero means
        // no activity is visible.
        if(activityCount == 0) {
            // In background
            AnalyticsService.logAppNotInForeground()
        }
    }

    /**
     * Call this after changing the locale in place, so the next onResume does not restart.
     */
    fun resetLocale() = setLocale()
}
