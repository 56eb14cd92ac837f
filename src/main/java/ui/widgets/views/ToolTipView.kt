/*
 * Draws a rounded speech-bubble background with a small triangular tail behind its child views.
 * The bubble is inset from every view edge by tailLength, and the tail reaches into that margin.
 * Padding keeps the children inside the bubble. On each draw, dispatchDraw clears the shared path
 * and has one of the set…Arrow methods trace the outline for the current position. It then fills
 * and strokes that outline in boxColor and draws the children on top. The paints copy boxColor at
 * construction and again in a runnable posted from init.
 */
package ui.widgets.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import belvalia.capshot.R
import ui.util.configs.ToolTipPosition
import ui.util.configs.ToolTipStyle
import util.Utils
import util.exts.setTextColorNullSafe

class ToolTipView(mContext: Context, attributeSet: AttributeSet) :
        FrameLayout(mContext, attributeSet) {

    private val path = Path()
    private val pathPaint = Paint()
    private val pathPaintOutLine = Paint()
    /**
     * Both paints read this in init and again in the posted runnable; assigning it afterwards does
     * not recolor the paints by itself.
     */
    var boxColor = ContextCompat.getColor(mContext, R.color.capshot_blue)
    /**
     * Inset of the bubble from each view edge; the tail tip crosses this margin to within
     * outlineWidth of the view edge.
     */
    val tailLength = Utils.pxFromDp(mContext, 12f)
    val tailBaseWidth = Utils.pxFromDp(mContext, 10f)
    val outlineWidth = Utils.pxFromDp(mContext, 2f)
    val paddingDp = 12f
    init {
        pathPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = 1f
            color = boxColor
        }
        pathPaintOutLine.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = outlineWidth
            color = boxColor
        }
        // Runs later on the UI thread and copies boxColor into the paints again, so a color
        // assigned after construction but before this runs, as setStyle does, is the one drawn.
        post {
            pathPaint.color = boxColor
            pathPaintOutLine.color = boxColor
            invalidate()
        }

        // setPadding takes left, top, right, bottom, so left and right get topBottomPadding, which
        // is 12dp more than the top and bottom sidePadding; e.g. tailLength 30px with paddingDp
        // worth 36px gives 66px top and bottom and 102px left and right.
        val sidePadding = (tailLength + Utils.pxFromDp(mContext, paddingDp)).toInt()
        val topBottomPadding = Utils.pxFromDp(mContext, 12f).toInt() + sidePadding
        setPadding(topBottomPadding,
                sidePadding,
                topBottomPadding,
                sidePadding)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The same Path object is reused every frame, so without the reset each draw would append
        // another outline.
        path.reset()
        // A position with no branch here leaves the path empty, so only the children are drawn.
        when (position) {
            ToolTipPosition.BottomRight -> {
                setBottomRightArrow()
            }
            ToolTipPosition.BottomLeft -> {
                setBottomLeftArrow()
            }
            ToolTipPosition.TopRight -> {
                setTopRightArrow()
            }
            ToolTipPosition.Center -> {
                setCenterArrow()
            }
            else -> {

            }
        }
        // The fill comes first, then a stroke of outlineWidth centred on the same path with round
        // joins. The stroke widens the shape by half outlineWidth and softens the tail tip.
        // super.dispatchDraw runs last, so the children paint over the bubble.
        canvas?.apply { drawPath(this@ToolTipView.path, this@ToolTipView.pathPaint) }
        canvas?.apply { drawPath(this@ToolTipView.path, this@ToolTipView.pathPaintOutLine) }
        super.dispatchDraw(canvas)
    }

    /**
     * Half the bubble's inner height, so each end is fully rounded; e.g. height 100 and tailLength
     * 30 give (100 − 60) / 2 = 20.
     */
    private fun getArcRad() = (height - tailLength - tailLength) / 2

    /**
     * Traces clockwise from the start of the top edge. The tail sits on the top edge just before
     * the right-hand arc begins. Its base spans tailBaseWidth, and its tip, halfway along the
     * base, rises to y = outlineWidth.
     */
    private fun setTopRightArrow() {
        val arcRad = getArcRad()
        path.moveTo(arcRad + tailLength,
                0f + tailLength)
        path.lineTo(width - arcRad - tailLength - tailBaseWidth,
                0f + tailLength)
        path.lineTo(width - arcRad - tailLength - tailBaseWidth / 2,
                outlineWidth)
        path.lineTo(width - arcRad - tailLength,
                0f + tailLength)
        // Each quadTo uses the bubble's corner as its control point, bending the last arcRad of
        // one edge into the first arcRad of the next.
        path.quadTo(width - tailLength,
                0f + tailLength,
                width - tailLength,
                arcRad + tailLength)
        path.lineTo(width - tailLength,
                height - arcRad - tailLength)
        path.quadTo(width - tailLength,
                height - tailLength,
                width - arcRad - tailLength,
                height - tailLength)
        path.lineTo(arcRad + tailLength,
                height - tailLength)
        path.quadTo(tailLength,
                height - tailLength,
                tailLength,
                height - tailLength - arcRad)
        path.lineTo(0f + tailLength,
                arcRad + tailLength)
        path.quadTo(tailLength,
                tailLength,
                0f + tailLength + arcRad,
                0f + tailLength)
    }

    /**
     * The tail is centred on the bottom edge and points down. Because the path runs right to left
     * along the bottom, the base point at width/2 + tailBaseWidth/2 is visited before the one at
     * width/2 − tailBaseWidth/2.
     */
    private fun setCenterArrow() {
        val arcRad = getArcRad()
        path.moveTo(arcRad + tailLength,0f + tailLength)
        path.lineTo(width - arcRad - tailLength, 0f + tailLength)
        path.quadTo(width - tailLength,
                0f + tailLength,
                width - tailLength,
                arcRad + tailLength)
        path.lineTo(width - tailLength,
                height - arcRad - tailLength)
        path.quadTo(width - tailLength,
                height - tailLength,
                width - arcRad - tailLength,
                height - tailLength)
        path.lineTo(width / 2f + tailBaseWidth / 2,
                height - tailLength)
        path.lineTo(width / 2f,
                height - outlineWidth)
        path.lineTo(width / 2f - tailBaseWidth / 2,
                height - tailLength)
        path.lineTo(arcRad + tailLength,
                height - tailLength)
        path.quadTo(tailLength,
                height - tailLength,
                tailLength,
                height - tailLength - arcRad)
        path.lineTo(0f + tailLength,
                arcRad + tailLength)
        path.quadTo(tailLength,
                tailLength,
                0f + tailLength + arcRad,
                0f + tailLength)
    }

    /**
     * Distance from the left edge to the tail tip in setBottomLeftArrow. It is also the distance
     * from the right edge to the tip in setBottomRightArrow and setTopRightArrow. E.g. arcRad 20,
     * tailLength 30 and tailBaseWidth 25 give 57.5.
     */
    fun getTailOffsetX(): Float {
        return getArcRad() + tailLength + tailBaseWidth / 2
    }

    /**
     * Same outline as setCenterArrow, except that the tail's base starts where the bottom-right
     * arc ends, with the tip half a base width further left.
     */
    private fun setBottomRightArrow() {
        val arcRad = getArcRad()
        path.moveTo(arcRad + tailLength,
                0f + tailLength)
        path.lineTo(width - arcRad - tailLength,
                0f + tailLength)
        path.quadTo(width - tailLength,
                0f + tailLength,
                width - tailLength,
                arcRad + tailLength)
        path.lineTo(width - tailLength,
                height - arcRad - tailLength)
        path.quadTo(width - tailLength,
                height - tailLength,
                width - arcRad - tailLength,
                height - tailLength)
        path.lineTo(width - arcRad - tailLength - tailBaseWidth / 2,
                height - outlineWidth)
        path.lineTo(width - arcRad - tailLength - tailBaseWidth,
                height - tailLength)
        path.lineTo(arcRad + tailLength,
                height - tailLength)
        path.quadTo(tailLength,
                height - tailLength,
                tailLength,
                height - tailLength - arcRad)
        path.lineTo(0f + tailLength,
                arcRad + tailLength)
        path.quadTo(tailLength,
                tailLength,
                0f + tailLength + arcRad,
                0f + tailLength)
    }

    /**
     * The tail's base ends where the bottom-left arc begins, putting the tip getTailOffsetX() from
     * the left edge.
     */
    private fun setBottomLeftArrow() {
        val arcRad = getArcRad()
        path.moveTo(arcRad + tailLength,
                0f + tailLength)
        path.lineTo(width - arcRad - tailLength,
                0f + tailLength)
        path.quadTo(width - tailLength,
                0f + tailLength,
                width - tailLength,
                arcRad + tailLength)
        path.lineTo(width - tailLength,
                height - arcRad - tailLength)
        path.quadTo(width  - tailLength,
                height - tailLength,
                width - arcRad - tailLength,
                height - tailLength)
        path.lineTo(arcRad + tailLength + tailBaseWidth,
                height - tailLength)
        path.lineTo(arcRad + tailLength + tailBaseWidth / 2,
                height - outlineWidth)
        path.lineTo(arcRad + tailLength,
                height - tailLength)
        path.quadTo(tailLength,
                height - tailLength,
                tailLength,
                height - tailLength - arcRad)
        path.lineTo(0f + tailLength,
                arcRad + tailLength)
        path.quadTo(tailLength,
                tailLength,
                0f + tailLength + arcRad,
                0f + tailLength)
    }

    /**
     * Only White changes anything: it makes the toolTipText descendant's text black and sets
     * boxColor to white. Any other style leaves the view as it is.
     */
    fun setStyle(toolTipStyle: ToolTipStyle) {
        when(toolTipStyle) {
            ToolTipStyle.White -> {
                findViewById<TextView>(R.id.toolTipText)?.setTextColorNullSafe(Color.BLACK)
                boxColor = Color.WHITE
            }
            else -> {

            }
        }
    }

    /**
     * Selects which outline dispatchDraw builds; setting it does not request a redraw.
     */
    var position: ToolTipPosition = ToolTipPosition.BottomRight
}
