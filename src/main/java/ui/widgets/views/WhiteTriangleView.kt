/*
 * Fills a white downward triangle whose base is the full top edge of the view and whose apex is at
 * the bottom centre, rounded by a quadratic curve between points softEdgeRad either side of the
 * tip.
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

class WhiteTriangleView(mContext: Context, attributeSet: AttributeSet) : View(mContext, attributeSet) {
    private val path = Path()
    private val pathPaint = Paint()
    private val softEdgeRad = px(2f)

    init {
        pathPaint.isAntiAlias = true
        pathPaint.style = Paint.Style.FILL
        pathPaint.strokeJoin = Paint.Join.ROUND
        pathPaint.strokeCap = Paint.Cap.ROUND
        pathPaint.strokeWidth = 1f
        pathPaint.color = ContextCompat.getColor(mContext, R.color.white)
    }

    override fun draw(canvas: Canvas) {
        val width = width.toFloat()
        val height = height.toFloat()
        path.reset()

        // start from top left corner
        path.moveTo(0f, 0f)

        // keep line to top right corner
        path.lineTo(width, 0f)

        // draw triangle downwards
        path.lineTo((width / 2) + softEdgeRad, height - softEdgeRad)
        // The bottom centre is only the control point, so the rounded tip stops short of the
        // bottom edge.
        path.quadTo(width / 2, height, (width / 2) - softEdgeRad, height - softEdgeRad)
        path.lineTo(0f, 0f)

        canvas?.drawPath(path, pathPaint)

        super.draw(canvas)
    }

}
