/*
 * Debounces text edits: each change to new text cancels any pending callback and schedules another
 * 500 ms later, so only the last edit in a burst reaches callback.
 */
package ui.util

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log

open class ThrottledTextWatcher(val callback: (String) -> Unit): TextWatcher {
    var text: String = ""
    private var handler: Handler = Handler()

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Identical text returns early and leaves any pending callback scheduled.
        if(text == s.toString()) return

        text = s.toString()

        handler.removeCallbacksAndMessages(null)

        // Exceptions from callback are logged, not rethrown.
        handler.postDelayed({
            try {
                callback.invoke(s.toString())
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("\uD83E\uDD37", "Exception caught in throttled text change listener, ${Unit}")
            }
        },500)
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
}
