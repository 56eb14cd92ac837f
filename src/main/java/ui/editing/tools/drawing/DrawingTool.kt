/*
 * Records finger strokes as PathEditingItem objects and renders them through a CanvasRenderer.
 * setMode maps a DrawingMode to the paint color, transfer mode, style and path effect. pathStart
 * copies those settings into each new path, so mode, color and width changes affect only strokes
 * started afterwards. Touch down begins a path and moves extend it with smoothed quadratic
 * segments. In Cutout mode, lifting the finger redraws just that path and hands it to the cutout
 * controller. undo and clear edit the list and redraw what remains.
 */
package ui.editing.tools.drawing

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PathEffect
import android.graphics.PorterDuff
import android.view.MotionEvent
import ui.editing.tools.CanvasRenderer
import ui.editing.tools.EditingTool
import ui.editing.tools.utils.PathEditingItem
import ui.widgets.controller.CutoutController

class DrawingTool(
    private val canvasRenderer: CanvasRenderer,
    private val drawUiController: DrawUiController? = null,
    private val cutoutController: CutoutController? = null,
    val mode: DrawingMode,
    private val overlayColor: Int = Color.TRANSPARENT
) : EditingTool() {
    /**
     * Strokes in drawing order; undo removes from the end and redraws the rest.
     */
    private val paths = ArrayList<PathEditingItem>()
    private var currentPathDrawItem: PathEditingItem? = null
    private val colorXFerMode: PorterDuff.Mode = PorterDuff.Mode.SRC_OVER
    private var paintXferMode: PorterDuff.Mode = colorXFerMode
    private var strokeWidth = 12f
    private var pathEffect: PathEffect? = null
    private var isPathDrawReady = true;
    private var colorPaintColor: Int = Color.WHITE
    private var paintColor: Int = colorPaintColor
    private var paintStrokeType = Paint.Style.STROKE

    /**
     * At 0, any movement above zero on either axis adds a segment.
     */
    private var THRESHOLD = 0
    private var mX = 0f
    private var mY = 0f
    /**
     * Latches false once a second finger appears and resets only on ACTION_UP.
     */
    private var isSinglePointer = true;
    private var pointerDownTime = 0L;
    /**
     * Tracks setMode calls, while the constructor's mode alone decides the Cutout and
     * CutoutBackground handling during touches.
     */
    private lateinit var currentMode: DrawingMode

    init {
        setMode(mode)
    }

    fun getCurrentPath(): PathEditingItem? {
        return currentPathDrawItem
    }

    override fun handleTouchEvent(event: MotionEvent?) {
        if (event == null) return

        // Moves are ignored once more than one finger has been seen in the gesture, or within 100
        // ms of touch down; e.g. a move 80 ms after down draws nothing.
        isSinglePointer = isSinglePointer && event.pointerCount <= 1
        isPathDrawReady = isSinglePointer && System.currentTimeMillis() - pointerDownTime > 100
        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pathStart(x, y)
                drawUiController?.isDrawingMutable?.value = true
                pointerDownTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_MOVE -> {
                if (isPathDrawReady) pathMove(x, y)
            }
            MotionEvent.ACTION_UP -> {
                isPathDrawReady = true
                isSinglePointer = true
                drawUiController?.isDrawingMutable?.value = false
                // Shows only the latest path and publishes it as the cutout outline; the
                // assertions rely on ACTION_DOWN having started a path.
                if (mode == DrawingMode.Cutout) {
                    canvasRenderer.clear()
                    canvasRenderer.drawSingle(currentPathDrawItem!!)
                    cutoutController?.getOnPathsComplete()?.value = currentPathDrawItem!!.path
                }
            }
        }
    }

    private fun pathStart(x: Float, y: Float) {
        // Each stroke gets its own item, so undo can remove it on its own.
        currentPathDrawItem = PathEditingItem()

        currentPathDrawItem!!.apply {
            // Set paint color and stroke fill style
            setColorAndStroke(paintColor, paintXferMode, strokeWidth)
            setStyle(paintStrokeType)

            // set path effect
            setPathEffect(pathEffect)
        }

        paths.add(currentPathDrawItem!!)

        currentPathDrawItem!!.path.moveTo(x, y)
        mX = x
        mY = y

        // The flag is written only when it is not already true.
        if (drawUiController?.getDrawingChangesMadeValue() != true) {
            drawUiController?.setDrawingChangesMadeValue(true)
        }
    }

    private fun pathMove(x: Float, y: Float) {
        if (currentPathDrawItem == null) return

        val dx = Math.abs(x - mX)
        val dy = Math.abs(y - mY)

        if (dx > THRESHOLD || dy > THRESHOLD) {
            // The previous sample becomes the control point and the segment ends at the midpoint
            // to the new sample; e.g. going from (10,10) to (20,30) ends the segment at (15,20),
            // which smooths the corners between samples.
            currentPathDrawItem!!.path.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2)
            mX = x
            mY = y

            // The overlay color is painted first, so the current path is drawn on top of it at
            // each move.
            if (mode == DrawingMode.CutoutBackground) {
                canvasRenderer.drawColor(overlayColor)
            }

            canvasRenderer.drawSingle(currentPathDrawItem!!)
        }
    }

    fun undo() {
        // With an empty list the renderer is still cleared and redrawn.
        if (paths.size > 0) paths.removeAt(paths.size - 1)
        canvasRenderer.clear()
        drawPaths()
    }

    fun clear() {
        paths.clear()
        canvasRenderer.clear()
        drawPaths()
    }

    private fun drawPaths() {
        canvasRenderer.drawMultiple(paths)
    }

    /**
     * Erasor paints transparent with SRC_OUT. Cutout adds a 20-on, 10-off dash and
     * CutoutBackground removes it. Normal and Erasor leave pathEffect unchanged.
     */
    fun setMode(mode: DrawingMode) {
        currentMode = mode

        when (mode) {
            DrawingMode.Erasor -> {
                paintColor = Color.TRANSPARENT
                paintXferMode = PorterDuff.Mode.SRC_OUT
                paintStrokeType = Paint.Style.STROKE
            }

            DrawingMode.Normal -> {
                paintColor = colorPaintColor
                paintXferMode = colorXFerMode
                paintStrokeType = Paint.Style.STROKE
            }

            DrawingMode.Cutout -> {
                paintColor = Color.WHITE
                paintXferMode = colorXFerMode
                paintStrokeType = Paint.Style.STROKE
                pathEffect = DashPathEffect(floatArrayOf(20f, 10f), 0f)
            }

            DrawingMode.CutoutBackground -> {
                paintColor = Color.WHITE
                paintXferMode = colorXFerMode
                paintStrokeType = Paint.Style.STROKE
                pathEffect = null
            }
        }
    }

    /**
     * The color is always stored, so it returns when eraser mode ends; while erasing, the active
     * paint stays transparent.
     */
    fun setColor(color: Int?) {
        if (color == null) return;

        colorPaintColor = color

        if (currentMode != DrawingMode.Erasor) {
            paintColor = color
        }
    }

    /**
     * Applies from the next stroke started.
     */
    fun setStrokeWidth(strokeWidth: Float) {
        this.strokeWidth = strokeWidth
    }
}
