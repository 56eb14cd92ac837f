/*
 * Turns raw touch events into drag, pinch-scale, two-finger rotation, tap and long-press actions
 * on a list of Transformable items placed in a RelativeLayout, and reports each result through
 * FreeTransformListener. handleTouchEvent first feeds the event to a ScaleGestureDetector, which
 * calls back onScale. It then picks the item under the touch, or the first item in onlyTransform
 * mode. Next it dispatches on the action, and last it applies rotation while two pointers are
 * down. The selection lives in currentTransformable until an up, a cancel, a long press or
 * releaseEdit clears it. After a text tap sets isEditing, all input is ignored until releaseEdit
 * is called.
 */
package ui.editing.tools.text

import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.RelativeLayout

import api.Glide.GlideApp

import data.source.ImageDataSourceType


import kotlin.math.sqrt

import ui.editing.tools.EditingTool
import ui.editing.tools.utils.CircleEditingItem
import ui.editing.tools.utils.ImageTransformable
import ui.editing.tools.utils.TextTransformable
import ui.editing.tools.utils.Transformable
import ui.editing.tools.utils.Vector2
import ui.editing.tools.utils.ViewTransformable
import ui.editing.tools.utils.gesture.BoundingBox

import util.Utils

/**
 * A null relativeLayout turns off both reordering and delete detection, and a null deleteBtn also
 * turns off delete detection. moveThreshold is compared against a squared pixel distance.
 */
class FreeTransformTool(
    private val relativeLayout: RelativeLayout?,
    val listener: FreeTransformListener?,
    val context: Context,
    val deleteBtn: View? = null,
    val moveThreshold: Float = 0f,
    val zoomMax: Float = Float.MAX_VALUE
) : EditingTool(), ScaleGestureDetector.OnScaleGestureListener {

    /**
     * An ACTION_UP that comes sooner than this many milliseconds after the last down on an item
     * counts as a click. Moves after this window fire beforeMove.
     */
    private val CLICK_TIMER_MILLIS = 150
    private var textTapTimer:Long = 0
    private var downPosition: Vector2 = Vector2(0f,0f)
    private val LONG_PRESS_TIMER_MILLIS = 1200L
    /**
     * This is compared against a squared distance, so the long press is cancelled once the finger
     * drifts more than about 14.1 px from downPosition.
     */
    private val LONG_PRESS_MOVE_THRESHOLD_SQR = 200f
    /**
     * Reset to moveThreshold on every up or cancel. It drops to 0 after the first move that
     * exceeds it, so the rest of the drag follows the finger continuously.
     */
    private var currentMoveThreshold = moveThreshold
    /**
     * Created without a Looper argument, so it binds to the constructing thread's looper, and the
     * long-press runnable runs there.
     */
    private val longPressHandler = Handler()

    /**
     * Later entries are drawn on top and are hit-tested first; updateSelectedItem keeps this order
     * matching the layout's child order.
     */
    private val transformables = ArrayList<Transformable>()
    private val scaleGestureListener: ScaleGestureDetector = ScaleGestureDetector(context, this)

    var currentTransformable: Transformable? = null
        private set

    private var isOnlyTransform = false
    private var shouldCheckBounds = false
    /**
     * Offset from the touch point to the item center, captured at the first move, so the grab
     * point stays under the finger instead of the center snapping to it.
     */
    private var rootPos: Vector2 = Vector2(0f, 0f)
    /**
     * False forces rootPos to be recomputed. It is reset on down, on pointer up or down, and on
     * every new selection, because the averaged touch point jumps when the pointer count changes.
     */
    private var isRooted = false
    private val pointDownCircle: CircleEditingItem = CircleEditingItem().apply {
            radius = 100f
        }

    var isEditing = false
        private set

    /**
     * True while the dragged item sits over the delete button in its shrunk state, so shrink and
     * restore each happen only on a transition.
     */
    private var isDeleting = false

    /**
     * Read once at construction; the delete zone is centered horizontally at half of this width.
     */
    private var deviceWidth = Utils.getDeviceScreenWidth()
    /**
     * 0 means no rotation gesture is in progress. It is reset whenever the pointer count is not 2.
     */
    private var startRotation = 0f

    /**
     * The selection is cleared even when remove keeps a non-deletable image in the list.
     */
    fun removeCurrent() {
        currentTransformable?.let {
            remove(it)
        }
        currentTransformable = null
    }

    /**
     * Non-image items are always released, while image items are released only when isDeletable is
     * set. The selection is not touched here.
     */
    fun remove(transformable: Transformable){
        if(transformable !is ImageTransformable) {
            releaseTransformable(transformable)
        } else if (transformable.isDeletable){
            releaseTransformable(transformable)
        }
    }

    /**
     * Detaches the view from the layout, clears any Glide request on it, and drops the item from
     * the list. The view!! throws if the item has no view.
     */
    private fun releaseTransformable(transformable: Transformable) {
        val view = transformable.view
        relativeLayout?.removeView(view)
        GlideApp.with(view!!).clear(view)
        transformables.remove(transformable)
    }


    fun add(editingItem: Transformable) {
        transformables.add(editingItem)
    }

    fun onlyTransform(){
        isOnlyTransform = true
    }

    fun checkBoundsTransform(){
        shouldCheckBounds = true
    }

    /**
     * Ends the text-editing state set by a text click; until this runs, handleTouchEvent returns
     * at once.
     */
    fun releaseEdit() {
        isEditing = false
        currentTransformable = null
    }

    /**
     * Set by the long-press callback so the rest of that gesture cannot reselect an item. It is
     * cleared on up or cancel.
     */
    private var shouldBypassCurrentTransformSet = false

    override fun handleTouchEvent(event: MotionEvent?) {
        if(event == null || isEditing){
            return
        } else {
            scaleGestureListener.onTouchEvent(event)
        }

        // Uses a single pointer's position, or the centroid of all pointers. Pointers at (100,200)
        // and (300,400) give (200,300), and this point drives dragging, hit tests and the delete
        // check.
        var x = event.getX(0)
        var y = event.getY(0)
        if(event.pointerCount > 1) {
            x = 0f
            y = 0f
            for (i in 0 until event.pointerCount) {
                x += event.getX(i)/event.pointerCount
                y += event.getY(i)/event.pointerCount
            }
        }

        // Selection runs on every event, but updateSelectedItem returns early while an item is
        // selected, so in effect it picks on the first event with nothing selected.
        if(!shouldBypassCurrentTransformSet) {
            // In onlyTransform mode only the first item is considered; without the bounds check,
            // any touch grabs it.
            if (isOnlyTransform && transformables.size > 0 && currentTransformable == null) {
                val transformable = transformables[0]
                if (shouldCheckBounds) {
                    val boundingBox = transformable.boundingBox
                    // Rotate the touch point around the box center to test it against the unrotated bounds
                    val dx = x - boundingBox.centerX
                    val dy = y - boundingBox.centerY
                    val pointDist = sqrt(dx * dx + dy * dy)
                    // With rotation 0 this is the identity: a point at (cx+10, cy) gives
                    // atan2(-10,0) = -90°, plus 90 gives 0°, so the point maps back to (cx+10,
                    // cy).
                    val angle = (Math.atan2((boundingBox.centerX - x).toDouble(), (y - boundingBox.centerY).toDouble()) * (180.0 / Math.PI) + 90 + boundingBox.rotation) * Math.PI / 180.0
                    val rotatedX = boundingBox.centerX + (pointDist * Math.cos(angle)).toFloat()
                    val rotatedY = boundingBox.centerY + (pointDist * Math.sin(angle)).toFloat()

                    // The comparison is inclusive against the axis-aligned corners. A miss leaves
                    // nothing selected, and the gesture then moves nothing.
                    if(rotatedX >= boundingBox.topLeft.x && rotatedX <= boundingBox.bottomRight.x && rotatedY >= boundingBox.topLeft.y && rotatedY <= boundingBox.bottomRight.y){
                        currentTransformable = transformable
                        isRooted = false
                    }
                } else {
                    currentTransformable = transformable
                    isRooted = false
                }
            } else {
                updateSelectedItem(x, y)
            }
        }

        // The action is masked so that pointer-index bits do not hide ACTION_POINTER_DOWN and
        // ACTION_POINTER_UP.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // The timer and downPosition are set only when a finger lands with an item
                // selected; otherwise they keep their values from an earlier touch.
                if (currentTransformable != null) {
                    textTapTimer = System.currentTimeMillis()
                    downPosition = Vector2(x,y)
                    longPressHandler.removeCallbacksAndMessages(null)
                    // Fires after 1200 ms unless an up, a cancel, a new down or a move beyond the
                    // threshold removes it. It hands the item to onLongPress, clears the selection
                    // and blocks reselection until the gesture ends.
                    longPressHandler.postDelayed({
                        currentTransformable?.let {
                            listener?.onLongPress(it)
                            shouldBypassCurrentTransformSet = true
                            currentTransformable = null
                            listener?.onUpDone()
                        }
                    }, LONG_PRESS_TIMER_MILLIS)
                }
                isRooted = false
            }
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_POINTER_DOWN -> {
                isRooted = false
            }
            // Restores a shrunk item so that a drag over the delete button that gets cancelled
            // gives the item its size back.
            MotionEvent.ACTION_CANCEL -> {
                currentMoveThreshold = moveThreshold
                shouldBypassCurrentTransformSet = false
                longPressHandler.removeCallbacksAndMessages(null)
                if (isDeleting) {
                    currentTransformable?.restoreFromShrink()
                    isDeleting = false
                }
                currentTransformable = null
                listener?.onUpDone()
            }
            MotionEvent.ACTION_UP -> {
                currentMoveThreshold = moveThreshold
                shouldBypassCurrentTransformSet = false
                longPressHandler.removeCallbacksAndMessages(null)
                // A down at 1000 ms and an up at 1120 ms give 120, which is below 150, so the up
                // counts as a click.
                val clickTime = System.currentTimeMillis() - textTapTimer
                if (clickTime < CLICK_TIMER_MILLIS) {
                    currentTransformable?.let {
                        listener?.onClick(it)
                    }
                }
                // Outside onlyTransform, the up resolves into one of four outcomes. A quick tap on
                // text enters edit mode and keeps the selection. A quick tap on a drawable-sourced
                // image is a shape click. A release over the delete button deletes the item.
                // Anything else is a click miss.
                if (currentTransformable != null && !isOnlyTransform) {
                    Log.d("Click Time: ", clickTime.toString())
                    val item = currentTransformable
                    if (clickTime < CLICK_TIMER_MILLIS && item is TextTransformable) {
                        // Text selection
                        isEditing = true
                        listener?.onTextClick(item)
                    } else if (clickTime < CLICK_TIMER_MILLIS && item is ImageTransformable && item.image?.sourceType == ImageDataSourceType.Drawable.value) {

                        listener?.onShapeClick(item)
                        currentTransformable = null
                    } else {
                        // Check whether the item was released over the delete button
                        if (event.pointerCount == 1 && isWithinDeleteBounds(x, y)) {
                            currentTransformable?.let {
                                listener?.onDelete(it)
                            }
                            // onDelete has already fired before removal, even for an image that
                            // remove keeps.
                            removeCurrent()
                            isDeleting = false
                        } else {
                            listener?.onClickMiss(currentTransformable)
                            currentTransformable = null
                        }
                    }
                }
                // In onlyTransform mode the selection always ends on up.
                if (isOnlyTransform) {
                    currentTransformable = null
                }
                listener?.onUpDone()
            }
            MotionEvent.ACTION_MOVE -> {
                // This squared distance, with no sqrt, serves both the long-press check and the
                // move threshold. A move of 10 px right and 10 px down gives 200, which is not
                // above 200, so the long press survives.
                val distanceFromOrigin = ((downPosition.x - x) * (downPosition.x - x) + (downPosition.y - y) * (downPosition.y - y))
                if (distanceFromOrigin > LONG_PRESS_MOVE_THRESHOLD_SQR) {
                    longPressHandler.removeCallbacksAndMessages(null)
                }
                // Fires on every move after the click window, even when nothing is selected.
                if (System.currentTimeMillis()-textTapTimer > CLICK_TIMER_MILLIS) {
                    listener?.beforeMove(currentTransformable)
                }
                currentTransformable?.let { transformable ->
                    if (!isRooted) {
                        setRootPosition(x, y, transformable.boundingBox)
                        isRooted = true
                    }
                    val origX = transformable.boundingBox.centerX
                    val origY = transformable.boundingBox.centerY
                    // The item stays put until the threshold is exceeded. onMoveBreak fires only
                    // on the first break, and only when the threshold was nonzero.
                    if(distanceFromOrigin > currentMoveThreshold) {
                        if(currentMoveThreshold!=0f) {
                            listener?.onMoveBreak(transformable)
                        }
                        currentMoveThreshold = 0f
                        // With the center at (500,500) and the first move at (480,520), rootPos is
                        // (20,-20), so a touch at (600,600) targets (620,580) before the listener
                        // adjusts it through getFinalX and getFinalY.
                        val tempX = rootPos.x + x
                        val tempY = rootPos.y + y
                        val finalX = listener?.getFinalX(tempX) ?: tempX
                        val finalY = listener?.getFinalY(tempY) ?: tempY
                        transformable.setCenterPos(finalX, finalY)
                        // The delta is read back from the bounding box, so it reflects the
                        // position after getFinalX and getFinalY, not the raw finger motion.
                        listener?.afterMove(
                            transformable,
                            transformable.boundingBox.centerX - origX,
                            transformable.boundingBox.centerY - origY
                        )

                        listener?.onTransform(transformable)
                        // Tested against the touch point, not the item center.
                        if (isWithinDeleteBounds(x, y)) {
                            if (!isDeleting) {
                                transformable.shrink()
                            }
                            isDeleting = true
                            Log.d("Deleting", "Yes")
                        } else {
                            if (isDeleting) {
                                transformable.restoreFromShrink()
                            }
                            isDeleting = false
                        }
                    }
                }
            }
        }

        // Rotation
        if(event.pointerCount == 2){
            currentTransformable?.let {
                val y1 = event.getY(0)
                val x1 = event.getX(0)
                val y2 = event.getY(1)
                val x2 = event.getX(1)
                // The angle of the line from pointer 0 to pointer 1, in degrees.
                val degrees = Math.atan2((x2 - x1).toDouble(), (y1 - y2).toDouble()) * (180.0 / Math.PI)
                // On the first two-finger event, startRotation = degrees + current rotation, so
                // basicRotation starts at the item's current rotation. For an item at 30° with the
                // fingers at 10°, start is 40, and turning the fingers to 20° sets 20°.
                if(startRotation == 0f){
                    if(it.boundingBox.rotation == 0f) {
                        startRotation = degrees.toFloat()
                    } else {
                        startRotation = degrees.toFloat() + it.boundingBox.rotation
                    }
                }
                val basicRotation = startRotation - degrees.toFloat()
                it.setRotation(basicRotation)
                listener?.onTransform(it)
            }
        } else {
            startRotation = 0f
        }
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        currentTransformable?.let {
            // scaleFactor is the ratio since the previous scale event, so 1.05 passes 0.05.
            it.scaleBy(detector!!.scaleFactor-1)
            listener?.onTransform(it)
        }
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
    }

    /**
     * The delete zone is a circle of 30 dp radius. Its center is the horizontal middle of the
     * screen and the vertical middle of deleteBtn, where deleteBtn.top is relative to the button's
     * parent.
     */
    private fun isWithinDeleteBounds(x: Float, y: Float): Boolean {
        return if(relativeLayout != null && deleteBtn != null){
            val delCenterX = (deviceWidth/2).toFloat()
            val delCenterY = deleteBtn.top+deleteBtn.height/2f
            val distance = sqrt((x - delCenterX) * (x - delCenterX) + (y - delCenterY) * (y - delCenterY))
            distance < Utils.pxFromDp(context, 30f)
        } else {
            false
        }
    }

    private fun setRootPosition(x: Float, y: Float, boundingBox: BoundingBox) {
        rootPos.x = boundingBox.centerX - x
        rootPos.y = boundingBox.centerY - y
    }

    private fun logPointerPoints(event: MotionEvent) {
        Log.d("Pointer Count: ", event.pointerCount.toString())
        for (i in 0 until event.pointerCount) {
            Log.d("Pointer id:", event.getPointerId(i).toString() + " at index"+i)
        }
    }

    /**
     * Walks from the last item to the first so the topmost drawn item wins. Only visible views can
     * be picked.
     */
    private fun updateSelectedItem(x: Float, y: Float) {
        if(currentTransformable != null){
            return
        }
        for(i in (transformables.size-1) downTo 0){
            val transformable = transformables[i]
            val boundingBox = transformable.boundingBox
            // Rotate the touch point around the box center to test it against the unrotated bounds
            val dx = x - boundingBox.centerX
            val dy = y - boundingBox.centerY
            val pointDist = sqrt(dx * dx + dy * dy)
            // With rotation 90, a point at (cx+10, cy) gives -90+90+90 = 90°, so it maps to (cx,
            // cy+10).
            val angle = (Math.atan2((boundingBox.centerX - x).toDouble(), (y - boundingBox.centerY).toDouble()) * (180.0 / Math.PI) + 90 + boundingBox.rotation) * Math.PI / 180.0
            val rotatedX = boundingBox.centerX + (Math.cos(angle) * pointDist).toFloat()
            val rotatedY = boundingBox.centerY + (pointDist * Math.sin(angle)).toFloat()
            if(rotatedX >= boundingBox.topLeft.x && rotatedX <= boundingBox.bottomRight.x && rotatedY >= boundingBox.topLeft.y && rotatedY <= boundingBox.bottomRight.y){
                val currentView = transformable.view
                if(currentView?.visibility == View.VISIBLE){
                    currentTransformable = transformable
                    isRooted = false

                    if(relativeLayout != null) {
                        // The hit view is moved to the top of the layout and moved into the last
                        // slot, so the list order keeps matching the draw order. The items above
                        // slot i each shift down by one.
                        if(i < transformables.size-1) {
                            var drawView: View? = null
                            // Only ViewTransformable items are reordered. Other hits are still
                            // selected but keep their slot.
                            if (transformables[i] is ViewTransformable) {
                                drawView = transformables[i].view
                            }
                            if (drawView != null) {
                                relativeLayout.removeView(drawView)
                                relativeLayout.addView(drawView)

                                // For the list [A,B,C] with B hit at i=1, the result is [A,C,B].
                                transformables.add(transformables.removeAt(i))
                            }
                        }
                    }
                    break
                }
            }
        }
    }

    fun isTransforming(): Boolean {
        return currentTransformable != null
    }

    /**
     * Linear scan that returns the first match, or null.
     */
    fun getById(transformId: String): Transformable? {
        for(transformable in transformables){
            if(transformable.id == transformId){
                return transformable
            }
        }
        return null
    }

    /**
     * Items without a view are skipped, and the order follows the list, which is the draw order.
     */
    fun getAllViews(): List<View> {
        val views = ArrayList<View>()
        transformables.forEach {
            it.view?.let {
                views.add(it)
            }
        }
        return views
    }
}
