/*
 * Draws a filled white circle on a canvas that keeps its contents between draws. drawAndClear
 * first erases the area where the circle was last drawn and then records the new position. draw
 * renders the circle without touching that record.
 */
package ui.editing.tools.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

class CircleEditingItem : EditingItem() {
    val center: Vector2 = Vector2()
    var radius: Float = 1f
    var paint: Paint = Paint()
    private var transPaint: Paint = Paint()
    private val lastCenter = Vector2()
    private var lastRadius = 1f

    init {
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 1f
        paint.color = 0xFFFFFFFF.toInt()
        transPaint.color = 0x00000000
        // SRC_OUT with a fully transparent source clears the pixels under the shape, so drawing
        // with transPaint erases instead of painting.
        transPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
    }

    /**
     * Sets center of circle
     */
    fun setCenter(cx: Float, cy: Float) {
        center.x = cx
        center.y = cy
    }

    override fun drawAndClear(canvas: Canvas) {
        // The erased square reaches 60 px beyond the old circle on every side. For example,
        // lastCenter (100,100) with lastRadius 20 clears 20..180 on both axes.
        val margin = 60f
        canvas.drawRect(lastCenter.x - lastRadius - margin,
                lastCenter.y - lastRadius - margin,
                lastCenter.x + lastRadius + margin,
                lastCenter.y + lastRadius + margin,
                transPaint)
        canvas.drawCircle(center.x, center.y, radius, paint)
        lastCenter.x = center.x
        lastCenter.y = center.y
        lastRadius = radius
    }

    override fun draw(canvas: Canvas) {
        canvas.drawCircle(center.x, center.y, radius, paint)
    }
}
