/*
 * Pairs an image's layout parameters with its pooled view and a flag saying whether that view is
 * free for reuse.
 */
package util.performance.optmanager

import android.widget.ImageView

import util.performance.NeatlyAlignImageParams

data class NeatImageParamBoolPair(
    var neatlyAlignImageParams: NeatlyAlignImageParams,
    var imageView: ImageView?,
    var isAvailable: Boolean
) {

}
