/*
 * A Glide target that passes the ARGB colours of the loaded bitmap's pixels (0,0) and (0,1) to
 * onSuccess.
 */
package util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

internal class DominantColorTarget(private val onSuccess: (Int, Int) -> Unit) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // getPixel throws IllegalArgumentException unless the bitmap is at least 1 pixel wide and
        // 2 pixels tall.
        onSuccess(
            resource.getPixel(0, 0),
            resource.getPixel(0, 1)
        )
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }

}
