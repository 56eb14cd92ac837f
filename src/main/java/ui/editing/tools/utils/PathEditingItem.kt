/*
 * Draws a path as a stroke. The paint starts as an anti-aliased, round-jointed stroke 12 px wide,
 * and callers change its color, blend mode, style and path effect. Each draw renders the whole
 * path.
 */
package ui.editing.tools.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

class PathEditingItem : EditingItem() {
    var path: Path = Path()
    var paint: Paint = Paint()

    init {
        paint.isAntiAlias = true
        paint.isDither = true
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = 12f
    }

    /**
     * Each call creates a new xfermode. The default, DST_OVER, paints behind existing pixels.
     * Because strokeWidth follows a parameter with a default, callers who skip xfermode must pass
     * strokeWidth by name.
     */
    fun setColorAndStroke(color: Int, xfermode: PorterDuff.Mode = PorterDuff.Mode.DST_OVER, strokeWidth: Float) {
        paint.color = color
        paint.xfermode = PorterDuffXfermode(xfermode)
        paint.strokeWidth = strokeWidth
    }

    /**
     * Does nothing, so the path appears only through draw.
     */
    override fun drawAndClear(canvas: Canvas) {
    }

    fun setStyle(style: Paint.Style) {
        paint.style = style
    }

    fun setPathEffect(pathEffect: PathEffect?) {
        paint.pathEffect = pathEffect
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }
}
