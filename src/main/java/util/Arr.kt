/*
 * Maps short names to drawable resource IDs so screens share one reference for each icon.
 */
package util

import belvalia.capshot.R

object Arr {
    /** Shared drawables */
    val closeRoundDrawable = R.drawable.white_24_close



    /** Shared Icons */
    val textrecog = R.drawable.textrecog
    val tetprofileimage = R.drawable.tetprofileimage
    val sherlock = R.drawable.sherlock
    /**
     * The on and off states of the voice effect toggle use different circle drawables.
     */
    val voiceFxOn = R.drawable.pink_circle
    val voiceFxOff = R.drawable.grey_circle__trans_fx
    val fire_white = R.drawable.fire_white
    val black_flash = R.drawable.black_flash
    val flash_on = R.drawable.flash_on
    val flash_off = R.drawable.flash_off

}
