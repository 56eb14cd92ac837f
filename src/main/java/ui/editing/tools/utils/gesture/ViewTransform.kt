/*
 * Immutable snapshot of a view's translation, rotation, scale and size, readable straight from a
 * View.
 */
package ui.editing.tools.utils.gesture

import android.view.View

data class ViewTransform(val transX: Float = 0f, val transY: Float = 0f, val rot: Float = 0f, val scaleX: Float = 1f, val scaleY: Float = 1f, val width: Int = 0, val height: Int = 0) {

    constructor(view: View) : this(view.translationX, view.translationY, view.rotation, view.scaleX, view.scaleY, view.width, view.height)
}
