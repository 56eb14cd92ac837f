/*
 * Draws the source bitmap through a shader onto a pooled bitmap of the same size, as a rounded
 * rectangle inset by margin. It then paints a plain rectangle over the part that should keep
 * square corners. The key built from radius, margin and corner type feeds the disk cache key,
 * equals and hashCode. Glide therefore treats instances with the same three values as the same
 * transformation.
 */
package ui.widgets.fragment

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

/**
 * Glide transformation rounding only the corners of one side by radius px, inside a margin px
 * border left transparent.
 */
class RoundedCornersTransformation(private val radius: Int, private val margin: Int, private val cornerType: CornerType) :
    BitmapTransformation() {

    enum class CornerType { TOP, BOTTOM }

    private val key get() = "ui.widgets.fragment.RoundedCornersTransformation.$radius.$margin.$cornerType"

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The output keeps the source's size; outWidth and outHeight are not used.
        val bitmap = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        bitmap.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val r = radius.toFloat()
        val left = margin.toFloat()
        val right = (toTransform.width - margin).toFloat()
        val bottom = (toTransform.height - margin).toFloat()
        val canvas = Canvas(bitmap)
        // Example: a 100 by 80 source with margin 4 gives the rectangle from 4,4 to 96,76, with
        // the same margin used on all four sides.
        canvas.drawRoundRect(RectF(left, left, right, bottom), r, r, paint)
        // Squares the corners of the other side again
        if (cornerType == CornerType.TOP) canvas.drawRect(left, left + r, right, bottom, paint)
        else canvas.drawRect(left, left, right, bottom - r, paint)
        // Detaches the canvas from the bitmap before the bitmap is returned.
        canvas.setBitmap(null)
        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(key.toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?) = other is RoundedCornersTransformation && other.key == key

    override fun hashCode() = key.hashCode()
}
