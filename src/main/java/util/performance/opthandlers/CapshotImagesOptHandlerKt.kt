/*
 * Computes the grid width and cell height shared by the capshot image grid.
 */
@file:JvmName("CapshotImagesOptHandlerKt")

package util.performance.opthandlers

import android.content.Context
import belvalia.capshot.R
import util.Utils

fun getCapshotImageHeight(context: Context): Float {
    // The third is integer-divided, then divided by 0.625: width 1000 gives 333, then 532.8.
    return (getContainerWidth(context)/3)/.625f
}

internal fun getContainerWidth(context: Context): Int {
    return (Utils.getScreenDimens(context).x - context.resources.getDimension(R.dimen.profile_grid_side_margin) *2).toInt()
}
