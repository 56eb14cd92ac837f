/*
 * When isSpeechBubble is set, strokes a yellow 12-pixel rectangle around the full bounds of the
 * view before the base View draws; otherwise it adds nothing.
 */
package ui.widgets.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class SpeechBubbleView(mContext: Context, attributeSet: AttributeSet): View(mContext, attributeSet) {

    private val path = Path()
    private val pathPaint = Paint()
    var isSpeechBubble: Boolean = false

    init {
        pathPaint.isAntiAlias = true
        pathPaint.isDither = true
        pathPaint.style = Paint.Style.STROKE
        pathPaint.strokeJoin = Paint.Join.ROUND
        pathPaint.strokeCap = Paint.Cap.ROUND
        pathPaint.strokeWidth = 12f
        pathPaint.color = Color.YELLOW
    }

    override fun onDraw(canvas: Canvas) {
        if (isSpeechBubble) {
            path.reset()
            // After reset, the path starts at the origin, so this first segment has zero length.
            // The stroke is centred on the view's edges, so half of its width lies past them.
            path.lineTo(0f, 0f)
            path.lineTo(width.toFloat(), 0f)
            path.lineTo(width.toFloat(), height.toFloat())
            path.lineTo(0f, height.toFloat())
            path.lineTo(0f, 0f)
            canvas?.drawPath(path, pathPaint)
        }
        super.onDraw(canvas)
    }
}
