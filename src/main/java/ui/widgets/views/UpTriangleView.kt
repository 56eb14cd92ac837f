/*
 * Strokes an open outline along the top edge of the view that dips into a downward V notch at the
 * horizontal centre. The notch is triWidth wide at the top and reaches the bottom edge with a tip
 * rounded by a quadratic curve; nothing is filled.
 */
package ui.widgets.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import belvalia.capshot.R

import util.exts.px

class UpTriangleView(mContext: Context, attributeSet: AttributeSet) : View(mContext, attributeSet) {
    private val path = Path()
    private val pathPaint = Paint()
    private val softEdgeRad = px(2f)
    private val triWidth = px(24f)

    init {
        pathPaint.isAntiAlias = true
        pathPaint.style = Paint.Style.STROKE
        pathPaint.strokeJoin = Paint.Join.ROUND
        pathPaint.strokeCap = Paint.Cap.ROUND
        pathPaint.strokeWidth = px(1f).toFloat()
        pathPaint.color = ContextCompat.getColor(mContext, R.color.greyE5)
    }

    override fun draw(canvas: Canvas) {
        val width = width.toFloat()
        val height = height.toFloat()

        path.reset()

        path.moveTo(0f, 0f)
        path.lineTo((width / 2) - (triWidth / 2), 0f)
        path.lineTo((width / 2) - softEdgeRad, height - softEdgeRad)
        path.quadTo(width / 2, height, (width / 2) + softEdgeRad, height - softEdgeRad)
        path.lineTo((width / 2) + (triWidth / 2), 0f)
        path.lineTo(width, 0f)

        // The path is drawn before super.draw, which then paints the view's background and content
        // over it.
        canvas?.drawPath(path, pathPaint)

        super.draw(canvas)
    }

}
