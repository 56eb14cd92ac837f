/*
 * Gives every abstract FreeTransformListener callback an empty body, so subclasses override only
 * the events they need. getFinalX and getFinalY are not overridden, so they keep the interface
 * defaults that return the delta as is. The class is abstract, so only a subclass can be created.
 */
package ui.editing.tools.text

import ui.editing.tools.utils.ImageTransformable
import ui.editing.tools.utils.TextTransformable
import ui.editing.tools.utils.Transformable

abstract class FreeTransformListenerAdapter : FreeTransformListener{

    /**
     * The nullable item is accepted and ignored.
     */
    override fun beforeMove(currentTransformingItem: Transformable?) {

    }
    override fun onTextClick(textTransformItem: TextTransformable) {

    }
    override fun onShapeClick(imageTransformItem: ImageTransformable) {

    }
    override fun afterMove(transformable: Transformable, deltaX: Float, deltaY: Float) {

    }
    override fun onTransform(transformable: Transformable) {

    }

    override fun onClick(transformable: Transformable) {

    }
    override fun onLongPress(transformable: Transformable) {

    }
    override fun onDelete(transformable: Transformable) {

    }
    override fun onMoveBreak(transformable: Transformable)
    {

    }
    override fun onUpDone() {

    }

    /**
     * A miss with or without a current item does nothing here.
     */
    override fun onClickMiss(currentTransformable: Transformable?) {

    }
}
