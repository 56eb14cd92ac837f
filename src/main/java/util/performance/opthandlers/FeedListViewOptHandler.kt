package util.performance.opthandlers

import android.widget.ImageView
import androidx.fragment.app.Fragment
import api.Glide.GlideApp

/**
 * Uses the fragment's request manager when given, otherwise the view's; the image is emptied
 * either way.
 */
fun ImageView.clearWithGlide(withFrag: Fragment? = null) {
    if (withFrag != null) {
        GlideApp.with(withFrag).clear(this)
    } else {
        GlideApp.with(this).clear(this)
    }
    setImageDrawable(null)
}

/**
 * Pauses every request of the view's manager, not just this view's; a null receiver does nothing.
 */
fun ImageView?.pauseWithGlide() {
    this?.apply {
        GlideApp.with(this).pauseRequests()
        setImageDrawable(null)
    }
}
