/*
 * Receives trim marker positions while the markers move, and again once the change is done.
 */
package ui.widgets.controller

interface TrimMarkerListener {
    fun onMarkersChange(leftPart: Float, rightPart: Float)
    fun onMarkerChangeDone(leftPart: Float, rightPart: Float)
}
