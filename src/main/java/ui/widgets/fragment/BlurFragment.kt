/*
 * Provides a base fragment that either blurs a BlurView over a parent view or gives it a plain
 * dark background when a captured video file exists. The instance blurBackground records the setup
 * in blurAdded, so removeBlur disables blur only after it was set up. The companion function does
 * the blur setup itself and can be called without a fragment instance.
 */
package ui.widgets.fragment

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import belvalia.capshot.R
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur
import util.FileManager
import util.exts.getDrawableCompat

open class BlurFragment : Fragment() {

    private var blurAdded = false

    companion object {
        fun blurBackground(activity: Activity?, blurView: BlurView?, parentView: ViewGroup, shouldRefresh: Boolean) {

            val decorView = activity?.window?.decorView

            // With a non-null blurView, activity and its window must be non-null, or decorView!!
            // throws. The radius is 24. A shouldRefresh of false passes true to
            // setHasFixedTransformationMatrix.
            blurView?.setupWith(parentView)?.setFrameClearDrawable(decorView!!.background)?.setBlurAlgorithm(RenderScriptBlur(activity as Context?))?.setBlurRadius(24f)?.setHasFixedTransformationMatrix(!shouldRefresh)
        }
    }

    fun fadeBackground(blurView: BlurView?, parentView: ViewGroup, shouldRefresh: Boolean = false) {

        // The dark background replaces blurring while a capture video file exists. Otherwise the
        // blur is set up and blurAdded is set to true.
        if (FileManager.getCaptureVideoFile()?.exists() == true) {
            blurView?.background = context?.getDrawableCompat(R.color.dark_bg)
        } else {
            blurBackground(blurView, parentView, shouldRefresh)
        }
    }

    fun blurBackground(blurView: BlurView?, parentView: ViewGroup, shouldRefresh: Boolean) {

        blurBackground(activity, blurView, parentView, shouldRefresh)

        blurAdded = true
    }

    fun removeBlur(blurView: BlurView) {

        // The background is cleared first, so a dark background set by fadeBackground is removed
        // even when no blur was added.
        blurView.background = null

        if (!blurAdded) return

        blurView.setBlurEnabled(false)
    }

}
