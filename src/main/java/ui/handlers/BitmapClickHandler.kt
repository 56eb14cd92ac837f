/*
 * Callback for a tapped image, given its bitmap or drawable, either possibly null.
 */
package ui.handlers

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import data.model.content.Image
import ui.util.ClickIntent

interface BitmapClickHandler {
    fun onBitmapClick(bitmap: Bitmap?, drawable: Drawable?, image: Image, clickIntent: ClickIntent)
}
