/*
 * Wraps an ImageView as a ViewTransformable. The drawable's intrinsic size sets up a bounding box
 * centred on the screen, and the view can be resized to match it. GIF playback is started, and
 * negative view scales are copied into the mirror and flip flags before update. reset clears the
 * rotation and rebuilds the box from the stored original size.
 */
package ui.editing.tools.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.load.resource.gif.GifDrawable

import data.model.content.Image

import util.Utils

class ImageTransformable() : ViewTransformable() {
    var image: Image? = null

    constructor(drawable: Drawable, imgView: ImageView, normalizeLayout: Boolean = true, adjustLayout: Boolean = true) : this() {
        view = imgView

        // normalizeLayout chooses the sizing mode: true fits the width to half the screen, false
        // keeps the intrinsic pixel size.
        initializeBoxes(drawable.intrinsicHeight, drawable.intrinsicWidth, normalizeLayout)

        imgView.setImageDrawable(drawable)

        if (adjustLayout) {
            imgView.layoutParams.width = boundingBox.width.toInt()
            imgView.layoutParams.height = boundingBox.height.toInt()
            imgView.requestLayout()
        }

        if (drawable is GifDrawable) {
            drawable.start()
        }

        if (imgView.scaleX < 0) {
            isMirrored = true
        }

        if (imgView.scaleY < 0) {
            isFlipped = true
        }

        update()
    }

    private fun initializeBoxes(intrinsicHeight: Int, intrinsicWidth: Int, adjustLayout: Boolean = true) {
        val scrHeight = Utils.getDeviceScreenHeight()
        val scrWidth = Utils.getDeviceScreenWidth()

        boundingBox.setCenter((scrWidth / 2).toFloat(), (scrHeight / 2).toFloat())

        if (adjustLayout) {
            boundingBox.width = (scrWidth / 2).toFloat()
            // The height keeps the aspect ratio. For example, a 1080 px screen width and a 400x200
            // drawable give a 540x270 box.
            boundingBox.height = boundingBox.width * intrinsicHeight / intrinsicWidth
        } else {
            boundingBox.width = intrinsicWidth.toFloat()
            boundingBox.height = intrinsicHeight.toFloat()
        }

        origWidth = boundingBox.width
        origHeight = boundingBox.height
    }

    fun getImageView(): ImageView {
        return view as ImageView
    }

    /**
     * Resets the rotation and reinitializes the boxes
     */
    fun reset() {
        boundingBox.rotation = 0f

        // Passing false makes the box take origWidth and origHeight as they are, truncated to Int,
        // and moves the centre back to the middle of the screen. The layout params are not resized
        // here.
        initializeBoxes(origHeight.toInt(), origWidth.toInt(), false)
    }
}
