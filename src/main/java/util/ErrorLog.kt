package util

import android.util.Log

object ErrorLog {
    fun e(tag: String, errorMsg: String?) {
        Log.e(tag, errorMsg)
    }

    /**
     * Logs a fixed message; the trace itself goes to stderr.
     */
    fun e(tag: String, throwable: Throwable?) {
        Log.e(tag, "Error: ")
        throwable?.printStackTrace()
    }

    fun e(e: Exception) {
        Log.e(EmojiTags.App, "Error: ")
        e.printStackTrace()
    }
}
