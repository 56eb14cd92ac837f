/*
 * Base tool whose touch handling only logs, and which consumes no touches unless overridden.
 */
package ui.editing.tools

import android.util.Log
import android.view.MotionEvent

abstract class EditingTool {
    open fun handleTouchEvent(event: MotionEvent?) {
        Log.d("Implementation missing", "Needs implementation in child")
    }

    open fun isConsumingTouch() = false
}
