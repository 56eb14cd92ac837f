/*
 * Declares the callbacks a transform gesture handler raises for Transformable items: before and
 * after moves, clicks, long presses, deletes, misses and release. getFinalX and getFinalY have
 * default bodies, so implementers need not supply them.
 */
package ui.editing.tools.text

import ui.editing.tools.utils.ImageTransformable
import ui.editing.tools.utils.TextTransformable
import ui.editing.tools.utils.Transformable

interface FreeTransformListener {

    fun beforeMove(currentTransformingItem: Transformable?)
    fun onShapeClick(imageTransformItem: ImageTransformable)
    fun onTextClick(textTransformItem: TextTransformable)
    fun afterMove(transformable: Transformable, deltaX: Float, deltaY: Float)

    fun onTransform(transformable: Transformable)
    fun onClick(transformable: Transformable)
    fun onLongPress(transformable: Transformable)
    fun onDelete(transformable: Transformable)
    fun onMoveBreak(transformable: Transformable)
    fun onUpDone()

    fun onClickMiss(currentTransformable: Transformable?)

    /**
     * By default the delta passes through unchanged, so 5f returns 5f.
     */
    fun getFinalX(dx: Float): Float {
        return dx
    }

    fun getFinalY(dy: Float): Float {
        return dy
    }
}
