/*
 * Thin wrappers over Log.e; the throwable overloads log only "Error: " and send the stack trace to
 * standard error.
 */
package util

import android.util.Log

object ErrorLog {
    fun e(tag: String, message: String?) {
        Log.e(tag, "$message")
    }

    fun e(tag: String, throwable: Throwable?) {
        Log.e(tag, "Error: ")
        throwable?.printStackTrace()
    }

    fun e(e: Exception) {
        Log.e(EmojiTags.App, "Error: ")
        e.printStackTrace()
    }
}
