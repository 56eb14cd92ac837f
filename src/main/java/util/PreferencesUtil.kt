/*
 * Stores and reads a flag for each permission in a private shared-preferences file, keyed by the
 * permission string.
 */
package util

import android.content.Context

object PreferencesUtil {

    val PREFS_FILE_NAME = "CAPSHOT_PREFS"

    fun firstTimeAskingPermission(context: Context, permission: String, isFirstTime: Boolean) {
        context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(permission, isFirstTime)
                .apply()
    }

    /**
     * An unset key reads as true, so a permission never recorded counts as asked for the first
     * time.
     */
    fun isFirstTimeAskingPermission(context: Context, permission: String): Boolean {
        return context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
                .getBoolean(permission, true)
    }
}
