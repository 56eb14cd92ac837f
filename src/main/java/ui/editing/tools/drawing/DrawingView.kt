/*
 * Hosts a DrawingTool and keeps its strokes in an offscreen bitmap that onDraw copies to the
 * screen. The bitmap and its canvas are created in the constructor from the screen dimensions, so
 * they exist before attachment. On attach, the CanvasRenderer built then receives that canvas.
 * Also on attach, the view finds the editing controller through the data binding two levels up the
 * hierarchy. It subscribes to the controller's color, undo, tool-type and stroke-width LiveData,
 * forwarding each to the tool and logging an analytics event. Touches are passed to the tool
 * through handleTouchEvent.
 */
package ui.editing.tools.drawing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import belvalia.capshot.databinding.ContentEditingBinding
import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService
import ui.editing.model.ToolType
import ui.editing.model.ToolView
import ui.editing.tools.CanvasRenderer
import ui.editing.tools.EditingController
import util.Utils
import util.exts.findLifecycleFromBinding

class DrawingView(mContext: Context, attributeSet: AttributeSet) :
    View(mContext, attributeSet), ToolView {

    private var drawingTool: DrawingTool? = null

    private var drawingCanvas: Canvas? = null
    private var drawingCanvasBitmap: Bitmap? = null

    /**
     * Runs before onAttachedToWindow, which needs drawingCanvas to exist already.
     */
    init {
        initialize()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The binding is looked up on the grandparent, so this view must sit two levels below the
        // root of a ContentEditingBinding layout.
        val binding = DataBindingUtil.getBinding<ContentEditingBinding>(getControllerView())
        val editingController: EditingController? = binding?.editingController

        // A new tool is built on each attach, so its path list starts empty each time.
        drawingTool = DrawingTool(
            CanvasRenderer(canvas = drawingCanvas, view = this),
            drawUiController = editingController!! as DrawUiController,
            mode = DrawingMode.Normal
        )

        val parentActivity = findLifecycleFromBinding()

        // Without a lifecycle owner the tool exists but gets no controller updates.
        if (parentActivity == null) {
            Log.d("NPE Drawing View", "Parent activity null")
            return
        }

        editingController.colorMutable.observe(
            parentActivity,
            Observer { color -> drawingTool?.setColor(color) }
        )

        editingController.onUndo.observe(parentActivity, { _ ->
            drawingTool?.undo()
            AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.DrawUndo)
        })

        // Eraser and free drawing switch the tool's mode; any other tool resets the
        // drawing-changes flag to false.
        editingController.currentToolType.observe(parentActivity, { currentTool ->
            if (currentTool == ToolType.Eraser.value) {
                drawingTool?.setMode(DrawingMode.Erasor)
                AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.Erasor)
            } else if (currentTool == ToolType.FreeDrawing.value) {
                drawingTool?.setMode(DrawingMode.Normal)
                AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.Draw)
            } else {
                editingController.setDrawingChangesMadeValue(false)
            }
        })


        editingController.onDrawingStrokeWidthChange.observe(
            parentActivity,
            { strokeWidth ->
                strokeWidth?.let {
                    drawingTool?.setStrokeWidth(it)
                    AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.DrawStrokeSize)
                }
            })
    }

    private fun getControllerView(): View {
        return parent.parent as View
    }

    private fun initialize() {
        val displaySize = Utils.getScreenDimens(context)

        // ARGB_4444 takes two bytes per pixel; e.g. a 1080x2340 screen needs about 5 MB.
        drawingCanvasBitmap =
            Bitmap.createBitmap(displaySize.x, displaySize.y, Bitmap.Config.ARGB_4444)
        drawingCanvas = Canvas(drawingCanvasBitmap!!)
    }

    override fun handleTouchEvent(event: MotionEvent) {
        drawingTool?.handleTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        // Draw the stored drawing bitmap
        if (drawingCanvas != null && drawingCanvasBitmap != null && canvas != null) {
            // Drawn unscaled at the top-left corner.
            canvas.drawBitmap(drawingCanvasBitmap!!, 0f, 0f, null)
        }
    }
}
