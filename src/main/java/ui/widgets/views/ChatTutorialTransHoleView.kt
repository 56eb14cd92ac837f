/*
 * Draws a tutorial overlay in the `tut_back` color with a transparent circle cut out. Until layout
 * it shows a plain background. A posted block then paints an offscreen bitmap of the view's size,
 * using fallbacks when a size is 0, and punches the circle with a clearing paint. It then drops
 * the background, and `dispatchDraw` paints the bitmap over the children.
 */
package ui.widgets.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import belvalia.capshot.R

import util.Utils
import util.exts.px

/**
 * this class hard codes a transparent circle to the covering tutorial background
 */
class ChatTutorialTransHoleView(mContext: Context, attributeSet: AttributeSet) :
    RelativeLayout(mContext, attributeSet) {

    private var thisBitmap: Bitmap? = null

    /**
     * SRC_OUT with a transparent source leaves fully clear pixels wherever the shape is drawn.
     */
    private val circlePaint = Paint().apply {
        color = Color.TRANSPARENT
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
        style = Paint.Style.FILL
        isAntiAlias = true
        isDither = true
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 12f
    }

    init {
        background = ContextCompat.getDrawable(context, R.color.tut_back)

        post {
            // A zero size falls back to screen width / 1.1 and the bottom tabs height.
            val w = if (width == 0) (Utils.getDeviceScreenWidth() / 1.1f) else width.toFloat()
            val h = if (height == 0) resources?.getDimension(R.dimen.bottom_main_tabs_height) ?: height.toFloat() else height.toFloat()
            thisBitmap = Bitmap.createBitmap(w.toInt(), h.toInt(), Bitmap.Config.ARGB_8888)

            Canvas(thisBitmap!!).apply {
                drawColor(ContextCompat.getColor(context, R.color.tut_back))
                // Inside `Canvas.apply`, `width` and `height` are the bitmap's, so the hole is
                // centered on the bitmap and raised by px(6f).
                drawCircle(width / 2f, height / 2f - px(6f), px(28f).toFloat(), circlePaint)
            }

            // Removed because the bitmap now supplies the overlay color; keeping both would double
            // it outside the hole.
            background = null
            invalidate()
        }
    }

    /**
     * Drawn after the children so the overlay sits on top of them.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        thisBitmap?.run {
            canvas?.drawBitmap(this, 0f, 0f, null)
        }
    }
}
