/*
 * Draws an optional speech bubble behind editable text: a white rounded rectangle with a black
 * outline, inset by tailLength on every side, with a short tail pointing down near its bottom
 * right corner. The constructor gives equal padding on all sides so the text sits inside the
 * bubble. onDraw rebuilds the path on every pass and then lets the base class draw the text on
 * top.
 */
package ui.widgets.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import util.Utils

class SpeechBubbleEditTextView(mContext: Context, attributeSet: AttributeSet) :
    AppCompatEditText(mContext, attributeSet) {

    private val path = Path()
    private val pathPaint = Paint()
    private val pathPaintOutline = Paint()

    val arcRad = Utils.pxFromDp(mContext, 10f)
    val tailLength = Utils.pxFromDp(mContext, 14f)
    val tailBaseWidth = Utils.pxFromDp(mContext, 10f)

    val outlineWidth = Utils.pxFromDp(mContext, 2f)

    val paddingDp = 8f

    /**
     * Read only in onDraw, and assigning it does not redraw the view; when false, only the padding
     * remains.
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

            // The tail tip sits half the base width left of where the corner curve ends, and
            // outlineWidth above the bottom edge so the stroke stays inside; with width 200,
            // arcRad 20, tailLength 28 and tailBaseWidth 20, the tip is at x 142 and the base runs
            // from 152 to 132.
            path.lineTo(width - arcRad - tailLength - tailBaseWidth / 2, height - outlineWidth)
            path.lineTo(width - arcRad - tailLength - tailBaseWidth, height - tailLength)

            path.lineTo(arcRad + tailLength, height - tailLength)
            path.quadTo(tailLength, height - tailLength, tailLength, height - tailLength - arcRad)

            path.lineTo(0f + tailLength, arcRad + tailLength)
            path.quadTo(tailLength, tailLength, arcRad + tailLength, 0f + tailLength)

            // Fill goes before the outline so the stroke stays visible, and both go before
            // super.onDraw so the text is painted over the bubble.
            canvas?.drawPath(path, pathPaint)
            canvas?.drawPath(path, pathPaintOutline)
        }
        super.onDraw(canvas)
    }
}
