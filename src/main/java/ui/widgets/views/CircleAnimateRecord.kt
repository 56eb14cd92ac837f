/*
 * Draws a circular recording-progress indicator into an offscreen bitmap and copies that bitmap to
 * the screen in onDraw. Once attached and laid out, it builds a linear 0-to-1 animator whose
 * updates paint a sweep onto the bitmap, and it observes recorderState.isRecording. True starts
 * the animator over MAX_RECORD_TIME; false cancels it and wipes the bitmap. For video the frame is
 * a white ring with a red arc growing clockwise from the top; otherwise a white pie sector grows.
 * recorderState must be assigned before attachment, and detaching cancels the animator and removes
 * the observer.
 */
package ui.widgets.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import belvalia.capshot.R
import ui.state.RecorderState
import ui.tabs.mediacapture.model.PlaybackType
import util.Utils
import util.exts.findLifecycleFromBinding

class CircleAnimateRecord(mContext: Context, attributeSet: AttributeSet) :
        View(mContext, attributeSet) {

    var bitmap: Bitmap? = null
    var canvas: Canvas? = null

    private var recordAnimator: ValueAnimator? = null
    private var recordingObserver: Observer<Boolean>? = null

    /**
     * Must be set before the view is attached, since the posted setup and every animation frame
     * read it.
     */
    lateinit var recorderState: RecorderState

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val whitePaint = Paint()
        val redPaint = Paint()
        val transPaint = Paint()
        whitePaint.style = Paint.Style.FILL
        whitePaint.color = Color.WHITE
        redPaint.style = Paint.Style.FILL
        redPaint.color = ContextCompat.getColor(context, R.color.capshot_red)
        transPaint.style = Paint.Style.FILL
        transPaint.color = Color.TRANSPARENT
        // MULTIPLY with a fully transparent colour multiplies the destination's alpha and colour
        // by zero, so painting with transPaint erases pixels instead of covering them.
        val xf = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
        transPaint.xfermode = xf

        // Wait for layout so the view size is known
        post {

            val strokeWidth = Utils.pxFromDp(context, 4f)

            // If the view is still unmeasured when the posted block runs, it gets no bitmap,
            // animator or observer at all, so it stays blank.
            if (width != 0 && height != 0) {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                canvas = Canvas(bitmap!!)
                val animator = ValueAnimator.ofFloat(0f, 1f)
                recordAnimator = animator
                animator.interpolator = LinearInterpolator()
                animator.addUpdateListener {
                    val value = it.animatedValue as Float

                    // Degrees drawn from the 270° start, which is 12 o'clock, going clockwise; at
                    // value 0.25 the arc spans 90°, reaching 3 o'clock.
                    val sweepAngle = 360 * value

                    // The float-coordinate drawArc overload needs API 21; on older devices the
                    // frames only invalidate.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (recorderState.type == PlaybackType.Video) {
                            canvas?.drawArc(
                                0f, 0f, width.toFloat(), height.toFloat(),
                                0f, 360f,
                                true, whitePaint
                            )
                            canvas?.drawArc(
                                0f, 0f, width.toFloat(), height.toFloat(),
                                270f, sweepAngle,
                                true, redPaint
                            )
                            // Erases everything inside an inset of strokeWidth, leaving a 4 dp
                            // ring of white with the red progress on it.
                            canvas?.drawArc(
                                strokeWidth, strokeWidth,
                                width.toFloat() - strokeWidth, height.toFloat() - strokeWidth,
                                0f, 360f,
                                true, transPaint
                            )
                        } else {
                            // Nothing clears the bitmap between frames here; because each sector
                            // only grows, the latest one covers the earlier ones.
                            canvas?.drawArc(
                                0f, 0f, width.toFloat(), height.toFloat(),
                                270f, sweepAngle,
                                true, whitePaint
                            )
                        }
                    }
                    invalidate()
                }

                recorderState.isRecording.observe(this@CircleAnimateRecord.findLifecycleFromBinding()!!, Observer<Boolean> {
                    if (it)
                        animator.run {
                            // ValueAnimator durations are in milliseconds, so the sweep reaches
                            // 360° after MAX_RECORD_TIME milliseconds.
                            duration = recorderState.MAX_RECORD_TIME
                            start()
                        }
                    else {
                        animator.cancel()
                        // Clears the whole bitmap with the same multiply-by-transparent trick, so
                        // the next recording starts from an empty circle.
                        canvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.MULTIPLY)

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            canvas?.drawArc(
                                0f, 0f, width.toFloat(), height.toFloat(),
                                0f, 0f,
                                true, whitePaint
                            )
                        }
                        invalidate()
                    }
                }.also { recordingObserver = it })
            }
        }
    }

    override fun onDetachedFromWindow() {
        recordAnimator?.cancel()
        recordAnimator = null
        // Unregistering here matters because the observer captures this view and its animator.
        recordingObserver?.let { recorderState.isRecording.removeObserver(it) }
        recordingObserver = null
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        bitmap?.let { bitmap ->
            canvas?.let { canvas ->
                canvas.drawBitmap(bitmap, 0f, 0f, null)
            } ?: Unit
        } ?: Unit
    }
}
