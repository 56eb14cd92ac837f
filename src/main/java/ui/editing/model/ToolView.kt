/*
 * Contract for a view that takes raw MotionEvents directly.
 */
package ui.editing.model

import android.view.MotionEvent

interface ToolView {
    fun handleTouchEvent(event: MotionEvent)
}
