/*
 * Process-wide mutable holder for an optional gesture and its dx/dy offsets.
 */
package ui.widgets

object GestureData {
    var gesture: SimpleGesture? = null
    var dx: Float = 0.toFloat()
    var dy: Float = 0.toFloat()
}
