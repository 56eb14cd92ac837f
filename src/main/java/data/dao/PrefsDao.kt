/*
 * Keeps small per-install values in the default SharedPreferences: whether the locale prompt was
 * asked, the chosen locale value and a count of capshots posted. Every write uses commit(), which
 * saves synchronously, so a read straight after a write sees the new value.
 */
package data.dao

import android.content.Context
import util.CAPSHOT_POST_COUNT
import util.LOCALE_ASKED_ARGUMENT_KEY
import util.LOCALE_VALUE_ARGUMENT_KEY
import util.Utils

object PrefsDao {

    /**
     * Returns the flag as it was before the call and stores true if it was false, so only the
     * first call returns false until preferences are cleared.
     */
    fun useLocaleAsked(context: Context?) : Boolean {
        val asked: Boolean =  android.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(LOCALE_ASKED_ARGUMENT_KEY, false)

        if (!asked) {
            val editor = android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putBoolean(LOCALE_ASKED_ARGUMENT_KEY, true)
            editor.commit()
        }

        return asked
    }

    fun setLocale(context : Context?, locale: Utils.LanguageLocale) {
        val editor = android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
        editor.putString(LOCALE_VALUE_ARGUMENT_KEY, locale.value)
        editor.commit()
    }

    fun getLocale(context: Context?) : Utils.LanguageLocale? {
        val localeValue =  android.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .getString(LOCALE_VALUE_ARGUMENT_KEY, null)
        return Utils.LanguageLocale.parse(localeValue)
    }

    /**
     * Increase the count of capshots posted.
     */
    fun incCapshotPostedCount(context: Context?) {
        val editor = android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
        // Reads the current count and stores it plus one; a missing key reads as 0, so the first
        // call stores 1.
        editor.putInt(CAPSHOT_POST_COUNT, getCapshotPostCount(context) + 1)
        editor.commit()
    }

    /**
     * Get the number of capshots that current user has posted
     */
    fun getCapshotPostCount(context: Context?): Int {
        // Returns 0 when nothing has been stored yet.
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(CAPSHOT_POST_COUNT, 0)
    }

}
