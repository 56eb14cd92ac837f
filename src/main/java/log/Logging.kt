/*
 * Sends network errors to the error log, the stack trace and Crashlytics, and debug messages to
 * Logcat.
 */
package log

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import util.ErrorLog

object Logging {
    fun logNetworkError(error: Throwable) {
        ErrorLog.e("\uD83C\uDF10", "Network error: ")
        error.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(error)
    }

    fun log(message: String) {
        Log.d("\uD83D\uDD35", message)
    }

}
