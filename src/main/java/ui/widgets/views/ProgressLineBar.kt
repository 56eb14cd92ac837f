/*
 * Shows progress as a grey rounded track holding a red marker whose width grows or shrinks over
 * one second, from the previous fraction of this view's width to the new one. The track, the
 * marker and the animator's update listener are created on the first attach only. Progress set
 * before that attach updates the stored values but resizes nothing.
 */
package ui.widgets.views

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import belvalia.capshot.R
import ui.state.MediaPlayback
import util.exts.getDrawableCompat

/**
 * A linear progress bar whose marker animates from the last progress value to the new one
 */
class ProgressLineBar(mContext: Context, attributeSet: AttributeSet): RelativeLayout(mContext, attributeSet) {

    lateinit var linePlaybackParent: FrameLayout
    private var progressValue: Float = 0f
    private var lastProgressValue: Float = 0f
    private val linePlaybackMarker: View = View(context, null)

    lateinit var mediaPlayback: MediaPlayback

    /**
     * Runs from 0 to 1 and serves only as the blend factor between the previous and the new
     * progress.
     */
    private val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
    init {
        valueAnimator.apply {
            duration = 1000
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The bar and its listener are made once; a later attach keeps them.
        if (::linePlaybackParent.isInitialized) return
        linePlaybackMarker.apply{
            layoutParams = FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            background = context?.getDrawableCompat(R.drawable.red_circle)
        }
        linePlaybackParent = FrameLayout(context, null).apply {
            layoutParams = RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            (layoutParams as RelativeLayout.LayoutParams).addRule(CENTER_IN_PARENT)
            background = context?.getDrawableCompat(R.drawable.rounded_grey9b)
        }
        addView(linePlaybackParent)
        linePlaybackParent.addView(linePlaybackMarker)

        valueAnimator.addUpdateListener { v -> setProgressWidth(v.animatedValue as Float) }
    }

    private fun setProgressWidth(animatedValue: Float){
        // The width is the old fraction plus the animated share of the change, in pixels of this
        // view's width. For example, with width 200, last 0.25, new 0.75 and animatedValue 0.5,
        // this gives 50 + 50 = 100.
        linePlaybackMarker.layoutParams.width = ((lastProgressValue * width) + ((progressValue - lastProgressValue) * width * animatedValue).toInt()).toInt()
        linePlaybackMarker.requestLayout()
    }

    fun setProgress(value: Float) {
        // The previous target becomes the start point. A call made mid-animation therefore
        // restarts from that target, not from the width currently on screen.
        lastProgressValue = progressValue
        progressValue = value
        valueAnimator.apply {
            start()
        }
    }

    fun init(){
        progressValue = 0f
        lastProgressValue = 0f
        setProgress(0f)
    }
}
