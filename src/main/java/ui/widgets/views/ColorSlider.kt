/*
 * Vertical colour picker: a rounded bar shaded from white through the hues to black, with a
 * draggable round thumb whose inner disc shows the picked colour. All geometry comes from
 * dimension resources at construction, and the bar and thumb are painted once into two offscreen
 * bitmaps that onDraw stacks. Drag events move the thumb, sample the bar bitmap for the colour and
 * push it to notifyColor, which must be assigned before the first touch; lifting the finger pushes
 * it again. On each move, only the thumb's strip of the circle bitmap is erased and redrawn.
 */
package ui.widgets.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.MutableLiveData
import belvalia.capshot.R
import ui.editing.tools.utils.CircleEditingItem
import util.Utils

class ColorSlider(context: Context, attributeSet: AttributeSet) :
        View(context, attributeSet) {

    private val viewWidth = resources.getDimension(R.dimen.color_slider_width)
    private val viewHeight = resources.getDimension(R.dimen.color_slider_height)
    private val borderPadding = resources.getDimension(R.dimen.color_slider_border)
    private val barWidth = resources.getDimension(R.dimen.color_slider_bar_width)
    private val slideThumbCircleRadius = resources.getDimension(R.dimen.color_slider_thumb_radius)
    private val slideThumbCircleRadiusInner = resources.getDimension(R.dimen.color_slider_thumb_radius_inner)

    private val slideThumbCircle = CircleEditingItem()
    private val slideThumbCircleInner = CircleEditingItem()

    private val twoDpPx = Utils.pxFromDp(context, 2f)
    private val thumbShadowDy = twoDpPx
    /**
     * SRC_OUT with a transparent source leaves zero alpha wherever it draws, so this paint erases
     * rather than covers.
     */
    private var transPaint = Paint().apply { color = Color.TRANSPARENT; xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT) }

    /**
     * The bar is centred and barWidth minus two borderPadding wide; the white border drawn around
     * it fills that padding. Top and bottom leave room for the thumb radius, and the bottom also
     * leaves room for the 2 dp shadow offset.
     */
    private val colorBarLeft = (viewWidth - barWidth) / 2f + borderPadding
    private val colorBarTop = borderPadding + slideThumbCircleRadius
    private val colorBarRight = (viewWidth + barWidth) / 2f - borderPadding
    private val colorBarBottom = viewHeight - slideThumbCircleRadius - borderPadding - thumbShadowDy

    private var colorBitmap : Bitmap
    private var colorCanvas : Canvas
    private var circleBitmap : Bitmap
    private var circleCanvas : Canvas
    /**
     * Thumb centre y at the last redraw, used to erase the thumb's old strip before drawing it at
     * a new spot.
     */
    private var lastCenter: Float = 0f

    lateinit var notifyColor : MutableLiveData<Int>

    init {

        // Bitmaps are sized from the dimension resources, not from the laid-out size, and touch
        // coordinates are compared against these resource-based positions.
        colorBitmap = Bitmap.createBitmap((viewWidth).toInt(), (viewHeight).toInt(), Bitmap.Config.ARGB_8888)
        colorCanvas = Canvas(colorBitmap)
        circleBitmap = Bitmap.createBitmap((viewWidth).toInt(), (viewHeight).toInt(), Bitmap.Config.ARGB_8888)
        circleCanvas = Canvas(circleBitmap)

        slideThumbCircle.paint.style = Paint.Style.FILL
        slideThumbCircle.paint.color = Color.WHITE
        slideThumbCircle.radius = slideThumbCircleRadius

        slideThumbCircleInner.paint.style = Paint.Style.FILL
        slideThumbCircleInner.paint.color = Color.WHITE
        slideThumbCircleInner.radius = slideThumbCircleRadiusInner

        // Only the outer circle casts a shadow: a 2 dp blur shifted 2 dp down.
        slideThumbCircle.paint.setShadowLayer(twoDpPx, 0f, twoDpPx, Color.argb(180,0,0,0))

        // The thumb starts at the top of the view, horizontally centred.
        slideThumbCircle.setCenter(
            viewWidth / 2,
            slideThumbCircle.radius
        )

        slideThumbCircleInner.setCenter(
            slideThumbCircle.center.x,
            slideThumbCircle.center.y
        )

        lastCenter = slideThumbCircle.center.y

        val linePaint = Paint().apply {
            strokeWidth = this@ColorSlider.width.toFloat()
            color = Color.RED
            // Eight evenly spaced stops with no positions: white, red, yellow, green, cyan, blue,
            // magenta, black. The gradient runs corner to corner of the bar, but colours are read
            // only along its vertical midline.
            shader = LinearGradient(
                colorBarLeft,
                colorBarTop,
                colorBarRight,
                colorBarBottom, intArrayOf(
                    Color.HSVToColor(floatArrayOf(0f, 0f, 1f)),
                    Color.HSVToColor(floatArrayOf(0f, 1f, 1f)),
                    Color.HSVToColor(floatArrayOf(60f, 1f, 1f)),
                    Color.HSVToColor(floatArrayOf(120f, 1f, 1f)),
                    Color.HSVToColor(floatArrayOf(180f, 1f, 1f)),
                    Color.HSVToColor(floatArrayOf(240f, 1f, 1f)),
                    Color.HSVToColor(floatArrayOf(300f, 1f, 1f)),
                    Color.HSVToColor(floatArrayOf(300f, 1f, 0f))
                ), null,
                Shader.TileMode.REPEAT)
        }

        val whitePaint = Paint().apply {
            color = Color.WHITE
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Drawn first and larger by borderPadding on every side, so once the gradient bar
            // covers it, only a white border remains.
            colorCanvas.drawRoundRect(
                colorBarLeft - borderPadding,
                colorBarTop - borderPadding,
                colorBarRight + borderPadding,
                colorBarBottom + borderPadding,
                200f,
                200f,
                whitePaint
            )
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            colorCanvas.drawRoundRect(
                colorBarLeft,
                colorBarTop,
                colorBarRight,
                colorBarBottom,
                200f,
                200f,
                linePaint
            )
        }

        // Only the outer circle is drawn now; the inner colour disc first appears after the first
        // drag.
        slideThumbCircle.draw(circleCanvas)

        invalidate()

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.drawBitmap(colorBitmap, 0f, 0f, null) ?: Unit
        canvas?.drawBitmap(circleBitmap, 0f, 0f, null) ?: Unit
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.onTouchEvent(event)
        // A null event is consumed without action; ACTION_DOWN does nothing itself, but returning
        // true keeps the gesture's later events coming here.
        when (event?.action ?: return true) {
            MotionEvent.ACTION_UP -> {
                notifyColorChange()
            }
            MotionEvent.ACTION_MOVE -> {
                val x = event.x
                val y = event.y

                // Clamps the centre inside the bar: y above colorBarTop becomes colorBarTop + 1,
                // and y below colorBarBottom becomes colorBarBottom - 2, so the sampled pixel
                // stays in the gradient.
                val newCenter = if (y < this@ColorSlider.colorBarTop) this@ColorSlider.colorBarTop + 1 else y
                val updatedCenter = if (y > this@ColorSlider.colorBarBottom) this@ColorSlider.colorBarBottom - 2 else newCenter

                slideThumbCircle.center.y = updatedCenter
                slideThumbCircleInner.center.y = updatedCenter

                // Near the ends of the bar snap to pure white / black
                val tmpColor =
                        if (updatedCenter <= this@ColorSlider.colorBarTop + this@ColorSlider.viewHeight * 0.05f) Color.WHITE
                        else if (updatedCenter >= this@ColorSlider.colorBarBottom - this@ColorSlider.viewHeight * 0.05f) Color.BLACK
                        else colorBitmap.getPixel(((this@ColorSlider.colorBarLeft + this@ColorSlider.colorBarRight)/2f).toInt(), updatedCenter.toInt())
                // Example: with viewHeight 200 px, positions within 10 px of either bar end give
                // pure white or pure black instead of the sampled pixel.
                slideThumbCircleInner.paint.color = tmpColor

                notifyColorChange()

                // The erased strip spans the old thumb plus 4 dp above and below, enough to cover
                // the 2 dp shadow blur and its 2 dp offset.
                val yStart = lastCenter - slideThumbCircle.radius
                val yEnd = lastCenter + slideThumbCircle.radius

                // Clear the thumb at its previous position
                circleCanvas.drawRect(0f, yStart - 2 * twoDpPx, viewWidth + 2 * twoDpPx, yEnd + 2 * twoDpPx, transPaint)

                slideThumbCircle.draw(circleCanvas)
                slideThumbCircleInner.draw(circleCanvas)

                invalidate()

                // Updated only after redrawing, so the next move erases where the thumb is now.
                lastCenter = updatedCenter

            }
        }



        return true
    }

    /**
     * Writes to notifyColor only when the colour differs from its current value or that value is
     * null, so observers are not told of repeats such as the ACTION_UP after a final move.
     */
    private fun notifyColorChange() {
        val previousTopic = getColor()
        notifyColor.value?.let {
            if (it == previousTopic) {
                return
            }
        }
        notifyColor.value = previousTopic
    }

    /**
     * The picked colour is stored as the inner disc's paint colour, which stays white until the
     * first drag.
     */
    private fun getColor() : Int {
        return slideThumbCircleInner.paint.color
    }

}
