/*
 * TextWatcher base that lets a caller suppress one change notification. skipWatch sets a flag, the
 * next onTextChanged skips the one-argument hook and clears the flag, and afterTextChanged clears
 * it as well. Subclasses override onTextChanged(s).
 */
package ui.util

import android.text.Editable
import android.text.TextWatcher

open class MyTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (shouldSkipWatch) {
        } else {
            onTextChanged(s)
        }
        shouldSkipWatch = false
    }

    open fun onTextChanged(s: CharSequence) {}
    override fun afterTextChanged(s: Editable) {
        shouldSkipWatch = false
    }

    var shouldSkipWatch = false
    /**
     * Call this just before a text change that should not reach onTextChanged(s); only the next
     * change is skipped.
     */
    fun skipWatch() {
        shouldSkipWatch = true
    }

}
