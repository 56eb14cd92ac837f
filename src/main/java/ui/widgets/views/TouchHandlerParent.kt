/*
 * Sends each touch on this layout to the current editing tool first. It then forwards the touch to
 * the SmoothPager child, unless the tool consumes it or cameraUi's contentIntent is OnlyTakePic or
 * OnylGetContentForReply.
 */
package ui.widgets.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import belvalia.capshot.R
import ui.editing.model.ContentIntent
import ui.editing.tools.EditingTool
import ui.tabs.mediacapture.streams.camera.model.CameraUi

class TouchHandlerParent(mContext: Context, attributeSet: AttributeSet) :
        RelativeLayout(mContext, attributeSet){
    var cameraUi: CameraUi? = null
    var tool: EditingTool? = null
    override fun onTouchEvent(event: MotionEvent): Boolean {
        tool?.handleTouchEvent(event)
        // A null tool or cameraUi counts as not blocking, so the pager still receives the event.
        if(tool?.isConsumingTouch() != true && cameraUi?.contentIntent != ContentIntent.OnlyTakePic && cameraUi?.contentIntent != ContentIntent.OnylGetContentForReply){
            findViewById<SmoothPager>(R.id.smoothPager)!!.handleTouchEvent(event)
        }
        // Returning true for every event keeps the rest of the gesture coming to this layout.
        return true
    }
}
