/*
 * Builds a playback progress bar each time the view is attached: a grey rounded track centered
 * vertically, with a red fill child inside it. The fill's width follows
 * `mediaPlayback.playbackAnimationValue` as a fraction of the track width. Observation uses the
 * context as the lifecycle owner, so the context must be an `AppCompatActivity`. `mediaPlayback`
 * must be set before the posted block runs.
 */
package ui.widgets.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import belvalia.capshot.R

import ui.state.MediaPlayback

import util.exts.getDrawableCompat

class AudioPlaybackView(mContext: Context, attributeSet: AttributeSet) :
    RelativeLayout(mContext, attributeSet) {

    /**
     * Assigned only in `onAttachedToWindow`, so reading it earlier throws.
     */
    lateinit var linePlaybackParent: FrameLayout

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val lineTrans = View(context, null).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            )
            background = context?.getDrawableCompat(R.drawable.red_circle)
        }

        linePlaybackParent = FrameLayout(context, null).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                resources.getDimension(R.dimen.line_playback_height).toInt()
            ).apply {
                addRule(CENTER_IN_PARENT)
            }
            background = context?.getDrawableCompat(R.drawable.rounded_grey9b)
        }.also{
            this.addView(it)
            it.addView(lineTrans)
        }

        // Registration is deferred to the next frame, by which point `mediaPlayback` must be set.
        post {
            mediaPlayback.playbackAnimationValue.observe(context as AppCompatActivity) {
                if(it != null) {
                    // Worked example: value 0.4 on a 500 px track gives a 200 px fill. Null values
                    // are ignored.
                    lineTrans.layoutParams.width = (it * linePlaybackParent.width).toInt()
                    lineTrans.requestLayout()
                }
            }
        }
    }

    lateinit var mediaPlayback: MediaPlayback
}
