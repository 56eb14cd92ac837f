/*
 * Turns pinch gestures into a zoom level from 0 to 1 and reports it to a listener.
 * handleTouchEvent forwards touches to a ScaleGestureDetector, which calls back into this class.
 * Each scale step multiplies the running zoom, clamps it to 1 through 10 and maps that range onto
 * 0 to 1. isConsumingTouch is true only between the start and end of a scale gesture.
 */
package ui.tabs.mediacapture.streams

import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector

import kotlin.math.max
import kotlin.math.min

import ui.editing.tools.EditingTool

class ZoomTool(context: Context, private val zoomListener: ZoomListener): EditingTool(),
    ScaleGestureDetector.OnScaleGestureListener {
    private var currentZoomValue = 1f
    private var zoomBegin: Float = currentZoomValue
    var isScaling: Boolean = false
    private var zoomResponseTime = 10f

    private val scaleGestureDetector = ScaleGestureDetector(context, this)

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        zoomBegin = currentZoomValue
        isScaling = true
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        isScaling = false
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        detector?.scaleFactor?.let { scaleFactor ->
            currentZoomValue = max(1f, min(zoomResponseTime, scaleFactor * currentZoomValue))
            var zoom = (currentZoomValue - 1f)/(zoomResponseTime - 1f)
            zoomListener.onZoomChanged(zoom)
        }
        return true
    }

    override fun handleTouchEvent(event: MotionEvent?) {
        scaleGestureDetector.onTouchEvent(event!!)
    }

    override fun isConsumingTouch(): Boolean = isScaling

    interface ZoomListener {
        fun onZoomChanged(zoomValue: Float)
    }
}
