/*
 * An ImageView that lays two offscreen ARGB_4444 layers, sized to the drawable, over its image: a
 * background layer filled with the overlay colour and a line layer for the cutout path. setBitmap
 * must run first, after cutoutController is assigned, because it builds the bitmaps, canvases and
 * both DrawingTools. Each touch event goes to both tools. onDraw clips to a rounded rectangle,
 * multiplies the background layer over the image and then draws the line layer. getResult repaints
 * only the current path, filled, and returns the line bitmap.
 */
package ui.widgets.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView

import androidx.core.content.ContextCompat

import belvalia.capshot.R

import ui.editing.tools.CanvasRenderer
import ui.editing.tools.drawing.DrawingMode
import ui.editing.tools.drawing.DrawingTool
import ui.widgets.controller.CutoutController

import util.Utils

class CutoutView(mContext: Context, attributeSet: AttributeSet): ImageView(mContext, attributeSet) {

    /**
     * Clears the line layer and redraws only the current path as a solid fill without its path
     * effect. It changes that path's own paint, so later draws of the path stay filled. It needs
     * setBitmap to have run and a current path to exist.
     */
    fun getResult(): Bitmap? {
        canvasRenderer.clear()
        drawingToolLine!!.getCurrentPath()!!.paint.style = Paint.Style.FILL
        drawingToolLine!!.getCurrentPath()!!.paint.pathEffect = null
        canvasRenderer.drawSingle(drawingToolLine!!.getCurrentPath()!!)
        return drawingLineCanvasBitmap
    }

    /**
     * Line layer; DrawingTool draws strokes here through canvasRenderer, and getResult returns
     * this bitmap.
     */
    private var drawingLineCanvas: Canvas? = null
    private var drawingLineCanvasBitmap: Bitmap? = null

    /**
     * Background layer, pre-filled with overlayColor and drawn with multiply blending.
     */
    private var drawingBackgroundCanvas: Canvas? = null
    private var drawingBackgroundCanvasBitmap: Bitmap? = null


    private var drawingToolLine: DrawingTool? = null
    private var drawingToolBackground: DrawingTool? = null
    /**
     * Renderer over the line canvas, shared by drawingToolLine and getResult.
     */
    private lateinit var canvasRenderer: CanvasRenderer

    lateinit var cutoutController: CutoutController

    /**
     * Rounded rectangle in bitmap pixels, used as the clip in onDraw.
     */
    private val roundedPath = Path()

    private val overlayColor = ContextCompat.getColor(context, R.color.cutout_overlay_multiply)

    private val multiplyPaint:Paint = Paint()

    fun setBitmap(resource: Drawable) {

        drawingLineCanvasBitmap = Bitmap.createBitmap(
            resource.intrinsicWidth,
            resource.intrinsicHeight,
            Bitmap.Config.ARGB_4444
        )
        drawingLineCanvas = Canvas(drawingLineCanvasBitmap!!)

        drawingBackgroundCanvasBitmap = Bitmap.createBitmap(
            resource.intrinsicWidth,
            resource.intrinsicHeight,
            Bitmap.Config.ARGB_4444
        )
        drawingBackgroundCanvas = Canvas(drawingBackgroundCanvasBitmap!!)
        // The layer starts fully tinted; after multiply, the image under it shows darkened.
        drawingBackgroundCanvas!!.drawColor(overlayColor)

        setImageDrawable(resource)

        canvasRenderer = CanvasRenderer(drawingLineCanvas, this)
        drawingToolLine = DrawingTool(canvasRenderer, cutoutController = cutoutController, mode = DrawingMode.Cutout, overlayColor = overlayColor)

        // The background tool has its own renderer, so its strokes only touch the background
        // layer.
        drawingToolBackground = DrawingTool(CanvasRenderer(drawingBackgroundCanvas, this), mode = DrawingMode.CutoutBackground)

        drawingToolLine!!.setStrokeWidth(Utils.pxFromDp(context, 1f))
        // The background tool draws 30dp strokes, while line strokes are 1dp.
        drawingToolBackground!!.setStrokeWidth(Utils.pxFromDp(context, 30f))

        val radius = Utils.pxFromDp(context, 16f)
        // Both bitmaps are drawn at 0,0 without scaling, so this rectangle matches them pixel for
        // pixel.
        val r = RectF(0f, 0f, drawingLineCanvasBitmap!!.width.toFloat(), drawingLineCanvasBitmap!!.height.toFloat())
        roundedPath.reset()
        roundedPath.addRoundRect(r, radius, radius, Path.Direction.CW)
    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        drawingToolLine?.handleTouchEvent(event)
        drawingToolBackground?.handleTouchEvent(event)
        // Returning true keeps receiving the rest of the gesture.
        return true
    }

    fun clear() {
        drawingToolLine?.clear()
        drawingToolBackground?.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The layers exist only after setBitmap; before that, only the image is drawn.
        if(drawingLineCanvasBitmap != null) {
            canvas?.clipPath(roundedPath)
            // The background is drawn first and the line layer on top, so the path stays untinted.
            canvas?.drawBitmap(drawingBackgroundCanvasBitmap!!, 0f, 0f, multiplyPaint)
            canvas?.drawBitmap(drawingLineCanvasBitmap!!, 0f, 0f, null)
        }
    }

    init {
        multiplyPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)

    }
}
