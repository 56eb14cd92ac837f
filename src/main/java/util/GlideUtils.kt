/*
 * Builds Glide RequestOptions that center-crop an image and then round its corners. The rounding
 * is fully circular, uses a per-mode radius read from dimension resources, or covers only the top
 * or bottom edge.
 */
package util

import android.content.Context
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import belvalia.capshot.R
import ui.widgets.fragment.RoundedCornersTransformation

object GlideUtils {
    enum class RoundingMode {
        Profile, Normal, DedicatedDeck, ConversationDisplayImage, ChatMedia
    }

    /**
     * A 1000 px radius is at least half the side of any square crop up to 2000 px, so such images
     * render as a circle.
     */
    val circleTransform: RequestOptions = RequestOptions()
        .transforms(CenterCrop(), RoundedCorners(1000))

    /**
     * The final radius is the mode's dimension in pixels, truncated, minus radiusDiff. Normal
     * subtracts 3, Profile and ConversationDisplayImage subtract 0, and DedicatedDeck adds 4.
     * Without a context the dimension falls back to 20.
     */
    fun getRoundedTransform(context: Context?, mode: RoundingMode = RoundingMode.Normal, scaledTo: Float = 1f): RequestOptions {
        var radiusDiff = 3
        var rounding = 20
        when (mode) {
            RoundingMode.Profile -> {
                radiusDiff = 0
                rounding = context?.resources?.getDimension(R.dimen.soft_corner_radius_profile)?.toInt() ?: 20
            }
            RoundingMode.Normal -> {
                rounding = context?.resources?.getDimension(R.dimen.soft_corner_radius)?.toInt() ?: 20
            }
            RoundingMode.DedicatedDeck -> {
                radiusDiff = -4
                rounding = context?.resources?.getDimension(R.dimen.soft_corner_radius_deck)?.toInt() ?: 20
            }
            RoundingMode.ConversationDisplayImage -> {
                radiusDiff = 0
                rounding = context?.resources?.getDimension(R.dimen.conv_display_rounding_radius)?.toInt() ?: 20
            }
            RoundingMode.ChatMedia -> {
                // Only ChatMedia uses scaledTo, and only without a context: a scaledTo of 0.5
                // gives 10, and minus 3 leaves a 7 px radius.
                rounding = context?.resources?.getDimension(R.dimen.chat_media_rounding_radius)?.toInt() ?: (rounding * scaledTo).toInt()
            }
        }
        return RequestOptions()
            .transforms(CenterCrop(), RoundedCorners(rounding - radiusDiff))
    }

    fun getBottomRoundedTransform(radiusPx: Int): RequestOptions {
        return RequestOptions()
            .transforms(
                CenterCrop(),
                RoundedCornersTransformation(radiusPx, 0, RoundedCornersTransformation.CornerType.BOTTOM)
            )
    }

    fun getTopRoundedTransform(radiusPx: Int): RequestOptions {
        return RequestOptions()
            .transforms(
                CenterCrop(),
                RoundedCornersTransformation(radiusPx, 0, RoundedCornersTransformation.CornerType.TOP)
            )
    }

}
