/*
 * Lays out capture-mode buttons in a row that the user drags sideways through a horizontal-only
 * free-transform tool. When the drag ends, the button whose center is nearest the screen center is
 * highlighted and written to cameraUi as the current mode. The row is then slid over 100 ms so
 * that button sits at the screen center. Each button carries its mode value as its tag, set in a
 * post after layout, and those tags drive both the nearest-button search and the mode written
 * back. Short taps, selectMode and overlay removal all go through the same pin path.
 */
package ui.widgets.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import belvalia.capshot.R
import kotlin.math.abs
import ui.editing.tools.text.FreeTransformListenerAdapter
import ui.editing.tools.text.FreeTransformTool
import ui.editing.tools.utils.Transformable
import ui.tabs.mediacapture.streams.camera.model.CameraUi
import ui.tabs.mediacapture.streams.camera.model.CaptureMode
import util.Utils

class SmoothPager(mContext: Context, attributeSet: AttributeSet): LinearLayout(mContext, attributeSet) {

    private var mClosestBtn: View? = null
    var cameraUi: CameraUi? = null

    internal val transformable = Transformable(this)
    /**
     * This is the screen width, not this view's. All centering below is measured against the
     * screen's horizontal center.
     */
    internal val parentWidth = Utils.getDeviceScreenWidth()

    var clickTimer: Long = 0L

    /**
     * Shared by every snap. pinToBtn replaces its update listener each time, so only the latest
     * target animates.
     */
    internal val valueAnimator = ValueAnimator.ofFloat(0f, 1f)

    private val selectedBgDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.rounded_soft_trans_white_13)

    init {
        valueAnimator.apply {
            duration = 100
            interpolator = LinearInterpolator()
        }
    }

    private val freeTransformTool =
        FreeTransformTool(
            relativeLayout = null,
            listener =
            object : FreeTransformListenerAdapter() {
                // While dragging, only the highlight follows the nearest button; the mode is not
                // changed until release.
                override fun beforeMove(currentTransformingItem: Transformable?) {
                    moveToClosestAndSelect(false)
                }

                override fun onUpDone() {
                    moveToClosestAndSelect()
                }
            },
            context = context
        )

    init {
        transformable.apply {
            isDeletable = false
            onlyHorizontal()
        }
        freeTransformTool.apply {
            onlyTransform()
            add(transformable)
        }

        // Deferred until after layout so the buttons can be found and the transformable's bounds
        // read from measured sizes. The tags set here are what moveToClosestAndSelect and
        // selectBtn depend on.
        post {
            translationX = 0f
            // tag the buttons with their modes and set up click listeners
            findViewById<TextView>(R.id.memesCaptureBtn)!!.tag = CaptureMode.Memes.value
            findViewById<TextView>(R.id.pictureCaptureBtn)!!.tag = CaptureMode.Picture.value
            findViewById<TextView>(R.id.gifCaptureBtn)!!.tag = CaptureMode.Gif.value
            findViewById<TextView>(R.id.videoCaptureBtn)!!.tag = CaptureMode.Video.value

            findViewById<TextView>(R.id.memesCaptureBtn)!!.setOnClickListener { selectMode(CaptureMode.Memes.value) }
            findViewById<TextView>(R.id.pictureCaptureBtn)!!.setOnClickListener { selectMode(CaptureMode.Picture.value) }
            findViewById<TextView>(R.id.gifCaptureBtn)!!.setOnClickListener { selectMode(CaptureMode.Gif.value) }
            findViewById<TextView>(R.id.videoCaptureBtn)!!.setOnClickListener { selectMode(CaptureMode.Video.value) }

            transformable.initBoundsFromView()
            pinToCurrentMode()
        }
    }

    /**
     * Returns to picture mode if the memes overlay was removed while in memes mode
     */
    fun handleOverlayRemoved(overlayMode: Int){
        val cameraUi = cameraUi ?: return
        if(overlayMode == CaptureMode.Memes.value && cameraUi.currentMode.value == CaptureMode.Memes.value){
            selectMode(CaptureMode.Picture.value)
        }
    }

    fun handleTouchEvent(event: MotionEvent) {
        // While the transform tool holds a current item, any running snap is cancelled so the two
        // do not both move the position.
        if(freeTransformTool.currentTransformable != null)
            valueAnimator.cancel()

        when (event.action) {
            MotionEvent.ACTION_DOWN -> clickTimer = System.currentTimeMillis()
            MotionEvent.ACTION_UP -> {
                // a short tap selects the button under the finger
                if(System.currentTimeMillis() - clickTimer < 150){
                    for (i in 0 until childCount) {
                        val childAt: View = getChildAt(i)
                        val location = IntArray(2)
                        childAt.getLocationOnScreen(location)
                        if(event.x > location[0] && event.x < location[0] + childAt.width &&
                            event.y > location[1] && event.y < location[1] + childAt.height){
                            selectBtn(childAt, true)
                            return
                        }
                    }
                }
            }
        }

        // Touches reach the drag tool only while this view is visible.
        if (visibility == View.VISIBLE){
            freeTransformTool.handleTouchEvent(event)
        }
    }

    /**
     * Distance runs from a child's center to the screen center. For example, a child at x 600 with
     * width 200 on a 1080-wide screen gives |700 - 540| = 160. Untagged children are skipped, so
     * if none is tagged the memes button is chosen.
     */
    private fun moveToClosestAndSelect(shouldChangeState: Boolean = true) {
        var closestDistanceFromCenter = Integer.MAX_VALUE
        var closestBtn = findViewById<View>(R.id.memesCaptureBtn)!!

        for (i in 0 until childCount) {
            val childAt: View = getChildAt(i)

            val location = IntArray(2)
            childAt.getLocationOnScreen(location)

            val distanceFromCenter = abs(location[0] + (childAt.width / 2) - (parentWidth / 2))
            if (distanceFromCenter < closestDistanceFromCenter && childAt.tag != null) {
                closestDistanceFromCenter = distanceFromCenter
                closestBtn = childAt
            }
        }
        selectBtn(closestBtn, shouldChangeState)
    }

    private fun selectBtn(closestBtn: View, shouldChangeState: Boolean) {
        // Without cameraUi nothing happens, not even the highlight.
        val cameraUi = cameraUi ?: return
        setBackgroundSelected(closestBtn)

        // Update models
        if(shouldChangeState){
            // A null tag falls back to picture mode.
            cameraUi.setCurrentMode(closestBtn.tag as Int? ?: CaptureMode.Picture.value)
            pinToBtn(closestBtn)
        }
    }

    private fun setBackgroundSelected(closestBtn: View) {
        for (i in 0 until childCount) {
            val childAt: View = getChildAt(i)
            if(childAt == closestBtn){
                childAt.background = selectedBgDrawable
            }else {
                childAt.background = null
            }
        }

    }

    internal fun pinToCurrentMode(){
        val cameraUi = cameraUi ?: return
        pinToMode(cameraUi.currentMode.value)
    }

    internal fun selectMode(modeValue: Int){
        val cameraUi = cameraUi ?: return
        // The mode is read back from cameraUi when pinning, not taken directly from modeValue.
        cameraUi.setCurrentMode(modeValue)
        pinToCurrentMode()
    }


    private fun pinToMode(currentModeValue: Int?) {
        // Any value outside the four modes, including null, throws.
        val btnToPin: View = when (currentModeValue) {
            CaptureMode.Memes.value -> {
                Log.d("Pinning to mode: ", CaptureMode.Memes.toString())
                findViewById<TextView>(R.id.memesCaptureBtn)!!
            }
            CaptureMode.Picture.value -> {
                Log.d("Pinning to mode: ", CaptureMode.Picture.toString())
                findViewById<TextView>(R.id.pictureCaptureBtn)!!
            }
            CaptureMode.Video.value -> {
                Log.d("Pinning to mode: ", CaptureMode.Video.toString())
                findViewById<TextView>(R.id.videoCaptureBtn)!!
            }
            CaptureMode.Gif.value -> {
                Log.d("Pinning to mode: ", CaptureMode.Gif.toString())
                findViewById<TextView>(R.id.gifCaptureBtn)!!
            }
            else -> throw UninitializedPropertyAccessException("lateinit property btnToPin has not been initialized")
        }
        pinToBtn(btnToPin)
        setBackgroundSelected(btnToPin)
    }

    private fun pinToBtn(btnToPin: View) {
        // Posted to the button so its screen position and width are read after layout.
        btnToPin.post {

            // The animation's start point is captured once, when the posted block runs.
            val currentX = transformable.boundingBox.centerX

            val elementLocation = IntArray(2)
            btnToPin.getLocationOnScreen(elementLocation)

            // horizontal offset of the button's center from the screen center
            val delta = (elementLocation[0] + (btnToPin.width / 2) - (parentWidth / 2))

            Log.d("Anim: ", "elementLocation[0] " + elementLocation[0])
            Log.d("Anim: ", "btnToPin.width / 2 " + btnToPin.width / 2)
            Log.d("Anim: ", "parentWidth / 2 " + parentWidth / 2)

            Log.d("Anim: ", "delta " + delta)

            valueAnimator.apply {
                removeAllUpdateListeners()
                addUpdateListener {
                    // At the end the transformable's center has moved by delta. For example, a
                    // button centered at 700 on a 1080-wide screen gives delta 160, so the center
                    // goes from currentX to currentX - 160 over 100 ms.
                    val interpolatedX = (currentX - (delta * it.animatedValue as Float))
                    transformable.setCenterPos(interpolatedX, transformable.boundingBox.centerY)

                    Log.d("Anim: ", "delta " + delta)
                }
                this.start()
            }

            Log.d("SmoothPager Anim: ", "Started")
        }
    }
}
