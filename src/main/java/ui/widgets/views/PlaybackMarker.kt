/*
 * A View that slides a playback marker across a trimmed range of its parent, driven by an
 * endlessly repeating linear ValueAnimator from 0 to 1. Callers set leftPart, rightPart and
 * parentView, then call restart with the duration. Each update maps the fraction to translationX,
 * and each repeat fires onMarkerEnd. pause and resume forward to the animator and notify
 * callbacks, with resume passing the current fraction; detaching from the window cancels the
 * animator.
 */
package ui.widgets.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import belvalia.capshot.R

class PlaybackMarker(mContext: Context, attributeSet: AttributeSet): View(mContext, attributeSet) {
    private val videoCurrentValueAnimator = ValueAnimator.ofFloat(0f, 1f)
    val markerWidth = mContext.resources.getDimension(R.dimen.trim_marker_width)
    var onMarkerResume: ((Float) -> Unit)? = null
    var onMarkerPause: (() -> Unit)? = null
    var onMarkerEnd: (() -> Unit)? = null
    var leftPart = 0f
    var rightPart= 0f
    var parentView: View? = null

    init {
        videoCurrentValueAnimator.interpolator = LinearInterpolator()
        videoCurrentValueAnimator.repeatCount = ValueAnimator.INFINITE
        videoCurrentValueAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animator: ValueAnimator) {
                val value = animator.animatedValue as Float

                // parentView must be set before the animator runs, and a zero-width parent gives a
                // base width of 1 so that the division below stays defined.
                val baseWidth = if (parentView!!.width > 0) {
                    parentView!!.width - 2f * markerWidth
                } else {
                    1f
                }
                val viewWithMarkersWidth = width.toFloat()
                // This is the marker width as a fraction of baseWidth, so the marker starts at
                // leftPart*baseWidth and ends at rightPart*baseWidth minus its width; e.g.
                // baseWidth 500, width 10 and leftPart 0.2 give translationX 100 at value 0.
                val startXtPosition = (viewWithMarkersWidth / baseWidth)

                // Move the marker linearly from the left bound to the right bound of the trimmed part
                translationX = (leftPart + startXtPosition) * baseWidth +
                        value * (rightPart - leftPart - startXtPosition) * baseWidth -
                        (viewWithMarkersWidth)
            }
        })
        videoCurrentValueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                onMarkerEnd?.invoke()
            }

            override fun onAnimationEnd(animation: Animator) { }

            override fun onAnimationCancel(animation: Animator) { }

            override fun onAnimationStart(animation: Animator) { }
        })
    }

    fun restart(duration: Long) {
        videoCurrentValueAnimator.duration = duration
        videoCurrentValueAnimator.start()
    }

    fun pause() {
        videoCurrentValueAnimator.pause()
        onMarkerPause?.invoke()
    }

    fun resume() {
        videoCurrentValueAnimator.resume()
        onMarkerResume?.let {
            val value = videoCurrentValueAnimator.animatedValue as Float
            it.invoke(value)
        }
    }

    override fun onDetachedFromWindow() {
        videoCurrentValueAnimator.cancel()
        super.onDetachedFromWindow()
    }
}
