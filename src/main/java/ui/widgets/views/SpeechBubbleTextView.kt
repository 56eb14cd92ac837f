/*
 * Draws an optional speech bubble behind read-only text: a white rounded rectangle with a black
 * outline, inset by tailLength on every side, with a short tail pointing down near its bottom
 * right corner. Equal padding of tailLength plus paddingDp, truncated to whole pixels, keeps the
 * text inside the bubble. The bubble path is rebuilt in every onDraw before the base class draws
 * the text over it.
 */
package ui.widgets.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import util.Utils

class SpeechBubbleTextView(mContext: Context, attributeSet: AttributeSet) :
    AppCompatTextView(mContext, attributeSet) {

    private val path = Path()
    private val pathPaint = Paint()
    private val pathPaintOutline = Paint()

    val arcRad = Utils.pxFromDp(mContext, 10f)
    val tailLength = Utils.pxFromDp(mContext, 14f)
    val tailBaseWidth = Utils.pxFromDp(mContext, 10f)

    val outlineWidth = Utils.pxFromDp(mContext, 2f)

    val paddingDp = 8f

    /**
     * Only onDraw reads this flag, and setting it triggers no redraw; when false, the view keeps
     * its padding but draws no bubble.
     */
    var isSpeechBubble: Boolean = false

    init {
        pathPaint.isAntiAlias = true
        pathPaint.style = Paint.Style.FILL
        pathPaint.strokeJoin = Paint.Join.ROUND
        pathPaint.strokeCap = Paint.Cap.ROUND
        pathPaint.strokeWidth = 1f
        pathPaint.color = Color.WHITE

        pathPaintOutline.isAntiAlias = true
        pathPaintOutline.style = Paint.Style.STROKE
        pathPaintOutline.strokeJoin = Paint.Join.ROUND
        pathPaintOutline.strokeCap = Paint.Cap.ROUND
        pathPaintOutline.strokeWidth = outlineWidth
        pathPaintOutline.color = Color.BLACK

        val pad = (tailLength + Utils.pxFromDp(mContext, paddingDp)).toInt()

        setPadding(pad, pad, pad, pad)
    }

    override fun onDraw(canvas: Canvas) {
        if (isSpeechBubble) {
            // Rounded rectangle inset by tailLength, with a tail pointing down near the bottom right corner
            path.reset()

            path.moveTo(arcRad + tailLength, 0f + tailLength)
            path.lineTo(width - arcRad - tailLength, 0f + tailLength)
            path.quadTo(width - tailLength, 0f + tailLength, width - tailLength, arcRad + tailLength)

            path.lineTo(width - tailLength, height - arcRad - tailLength)
            path.quadTo(width - tailLength, height - tailLength, width - arcRad - tailLength, height - tailLength)

            // The tip is outlineWidth above the bottom so its stroke is not cut off; with width
            // 200, arcRad 20, tailLength 28 and tailBaseWidth 20, the tail leaves the curve at x
            // 152, dips to x 142 and returns at x 132.
            path.lineTo(width - arcRad - tailLength - tailBaseWidth / 2, height - outlineWidth)
            path.lineTo(width - arcRad - tailLength - tailBaseWidth, height - tailLength)

            path.lineTo(arcRad + tailLength, height - tailLength)
            path.quadTo(tailLength, height - tailLength, tailLength, height - tailLength - arcRad)

            path.lineTo(0f + tailLength, arcRad + tailLength)
            path.quadTo(tailLength, tailLength, arcRad + tailLength, 0f + tailLength)

            // The outline is stroked over the fill, and super.onDraw runs last so the text lands
            // on top.
            canvas?.drawPath(path, pathPaint)
            canvas?.drawPath(path, pathPaintOutline)
        }
        super.onDraw(canvas)
    }
}
