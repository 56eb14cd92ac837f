/*
 * A RelativeLayout that holds a SurfaceView, with a looping Lottie loading animation centred above
 * it. Callers draw through getHolder. setLoading and setLoaded show and hide the animation.
 */
package ui.widgets.views

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.animation.Animation
import android.widget.RelativeLayout

import com.airbnb.lottie.LottieAnimationView

import belvalia.capshot.R

import util.Utils

class MainSurfaceView(mContext: Context, attributeSet: AttributeSet): RelativeLayout(mContext, attributeSet) {

    private var imageLoadingView: LottieAnimationView? = null
    private val surfaceView = SurfaceView(mContext, null)

    fun getHolder(): SurfaceHolder = surfaceView.holder

    fun setLoaded() {
        imageLoadingView?.visibility = View.GONE
    }

    fun setVideoScaleY(scaleY: Float) {
        surfaceView.scaleY = scaleY
    }

    override fun setVisibility(visibility: Int) {
        // The surface takes the same visibility as the layout.
        surfaceView.visibility = visibility
        super.setVisibility(visibility)
    }

    init {
        imageLoadingView = LottieAnimationView(mContext, null).apply {
            // Square of 102dp, centred in the layout.
            val size = Utils.pxFromDp(mContext, 102f).toInt()
            layoutParams = RelativeLayout.LayoutParams(size, size)
            val params = layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.CENTER_IN_PARENT)
            setAnimation(R.raw.loading_lottie)
            repeatCount = Animation.INFINITE
            playAnimation()

        }

        // The surface is added first, so the animation is drawn over it.
        addView(surfaceView)
        addView(imageLoadingView)

    }

    fun setLoading() {
        imageLoadingView?.visibility = View.VISIBLE
    }
}
