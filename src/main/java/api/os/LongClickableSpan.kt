/*
 * Clickable text span that subclasses must also give a long-click handler.
 */
package api.os

import android.text.style.ClickableSpan
import android.widget.TextView

abstract class LongClickableSpan : ClickableSpan() {
    abstract fun onLongClick(textView: TextView)
}
