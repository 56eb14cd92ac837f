/*
 * Shows a live preview circle while the user pinches to change the drawing stroke width. Every
 * touch from handleTouchEvent goes to a ScaleGestureDetector, whose onScale rescales strokeWidth
 * within fixed bounds; each two-finger move then draws a circle of that diameter at the pointers'
 * midpoint onto an offscreen bitmap that onDraw copies to the screen. When the pinch ends the
 * overlay is cleared and the circle's diameter is pushed to the editing controller. The circle's
 * paint follows the controller's colour and tool-type LiveData, which are observed once the view
 * is attached.
 */
package ui.editing.tools.drawing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import belvalia.capshot.databinding.ContentEditingBinding

import ui.editing.model.ToolType
import ui.editing.model.ToolView
import ui.editing.tools.CanvasRenderer
import ui.editing.tools.EditingController
import ui.editing.tools.utils.CircleEditingItem

import util.Utils
import util.exts.findLifecycleFromBinding

class StrokeScalingView(mContext: Context, attributeSet: AttributeSet?) : View(mContext, attributeSet), ToolView, ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Screen size in pixels, x as width and y as height, used to size the overlay bitmap.
     */
    private val screenDimens = Utils.getScreenDimens(context)
    private var strokeCircleX = 0f
    private var strokeCircleY = 0f
    /**
     * Exclusive bounds on strokeWidth; a scale step landing on or beyond either one is rejected.
     */
    private var strokeMin = 10
    private var strokeMax = 400
    /**
     * Current preview diameter in pixels; the circle is drawn with half of it as radius.
     */
    private var strokeWidth = 12f

    private val scaleGestureDetector = ScaleGestureDetector(context, this)

    private var editingController: EditingController? = null

    /**
     * Its paint is swapped between normalPaint and eraserPaint by the tool-type observer.
     */
    private var drawStrokeWidthCircle = CircleEditingItem()

    private val normalPaint = Paint()
    private val eraserPaint = Paint()

    // Overlay canvas for the stroke width preview circle
    private var overlayCanvasBitmap =
            Bitmap.createBitmap(screenDimens.x, screenDimens.y, Bitmap.Config.ARGB_4444)
    private var overlayCanvas = Canvas(overlayCanvasBitmap)

    /**
     * Drawing through this renderer goes into overlayCanvasBitmap, not straight to the screen.
     */
    private var canvasRenderer = CanvasRenderer(overlayCanvas, this)

    init {
        // The eraser preview is a 4dp white outline, while the drawing preview is a filled disc.
        eraserPaint.style = Paint.Style.STROKE
        eraserPaint.strokeWidth = Utils.pxFromDp(context, 4f)
        eraserPaint.color = Color.WHITE
        normalPaint.color = Color.WHITE
        // A 5dp blurred dark grey shadow is drawn around the filled preview circle.
        normalPaint.setShadowLayer(Utils.pxFromDp(context, 5f), 0f, 0f, Color.argb(255, 80, 80, 80))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val controllerView = this.controllerView
        // The controller comes from the binding on the grandparent view; if there is none, it
        // stays null and no observers are added.
        editingController = DataBindingUtil.getBinding<ContentEditingBinding>(controllerView)?.editingController
        val lifecycleOwner = findLifecycleFromBinding()!!

        editingController?.colorMutable?.observe(lifecycleOwner, Observer {
            if (it != null) {
                // normalPaint is changed in place, so the circle picks up the new colour whenever
                // it uses this paint object.
                normalPaint.color = it
            }
        })

        editingController?.currentToolType?.observe(lifecycleOwner, Observer {
            if (it != null) {
                // Tool types other than free drawing and eraser leave the current paint unchanged.
                if (it == ToolType.FreeDrawing.value){
                    drawStrokeWidthCircle.paint = normalPaint
                }
                else if (it == ToolType.Eraser.value){
                    drawStrokeWidthCircle.paint = eraserPaint
                }
            }
        })
    }

    private val controllerView: View
        get() {
            // Requires this view to sit exactly two levels below the view that holds the
            // ContentEditingBinding.
            return parent.parent as View
        }

    override fun onDraw(canvas: Canvas) {
        if (canvas == null) {
            return
        }
        overlayCanvasBitmap?.let {
            canvas.drawBitmap(it, 0f, 0f, null)
        }
    }

    override fun handleTouchEvent(event: MotionEvent) {
        if (event == null) {
            return
        }

        // The detector sees each event first, so onScale has already updated strokeWidth before
        // strokeScaleMove reads it.
        scaleGestureDetector.onTouchEvent(event)

        val pointerCount = event.pointerCount
        if ((event.action == MotionEvent.ACTION_MOVE) && (pointerCount > 1)) {
            strokeScaleMove(event)
        }

    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        canvasRenderer.clear()
        // Reports the diameter from the last redraw; for example, a radius of 15 sends 30.
        editingController?.onDrawingStrokeWidthChange?.value = drawStrokeWidthCircle.radius * 2
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val newStroke = strokeWidth * detector!!.scaleFactor
        // The value is not clamped: from 12 with a scale factor of 0.8 the result is 9.6, which is
        // below 10, so strokeWidth stays at 12.
        if (newStroke > strokeMin && newStroke < strokeMax) {
            strokeWidth = newStroke
        }
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        return true
    }

    private fun strokeScaleMove(event: MotionEvent) {
        // Midpoint of the first two pointers; for example, (100,200) and (300,400) give (200,300).
        strokeCircleX = (event.getX(0) + event.getX(1)) / 2
        strokeCircleY = (event.getY(0) + event.getY(1)) / 2

        drawStrokeWidthCircle.center.x = strokeCircleX
        drawStrokeWidthCircle.center.y = strokeCircleY
        drawStrokeWidthCircle.radius = strokeWidth / 2
        canvasRenderer.drawAndClearSingle(drawStrokeWidthCircle)
    }

}
