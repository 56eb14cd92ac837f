/*
 * Fills a black rectangle with alpha 150 of 255 over the area of a possibly rotated BoundingBox.
 * Nothing is drawn until boundindBox is set.
 */
package ui.editing.tools.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import ui.editing.tools.utils.gesture.BoundingBox

class RectEditingItem : EditingItem() {
    var boundindBox: BoundingBox? = null
    val paint: Paint = Paint()

    init {
        paint.style = Paint.Style.FILL
        paint.color = Color.argb(150, 0, 0, 0)
    }

    override fun drawAndClear(canvas: Canvas) {
    }

    override fun draw(canvas: Canvas) {
        if (boundindBox == null) {
            return
        }

        // Moving the origin to the box centre and rotating by the negated angle lets the rectangle
        // be drawn centred on zero. restore then undoes both transforms for later drawing.
        canvas.save()
        canvas.translate(boundindBox!!.centerX, boundindBox!!.centerY)
        canvas.rotate(-boundindBox!!.rotation)
        canvas.drawRect(-boundindBox!!.width / 2, -boundindBox!!.height / 2, boundindBox!!.width / 2, boundindBox!!.height / 2, paint)
        canvas.restore()
    }
}
