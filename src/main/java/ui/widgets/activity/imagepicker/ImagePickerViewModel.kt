/*
 * Passes a picked image to observers: any bitmap click sets onImagePickerDone to the clicked Image
 * and ignores the bitmap, drawable and click intent.
 */
package ui.widgets.activity.imagepicker

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import data.model.content.Image
import ui.handlers.BitmapClickHandler
import ui.util.ClickIntent

class ImagePickerViewModel : BaseViewModel(), BitmapClickHandler {
    val onImagePickerDone = MutableLiveData<Image>()

    override fun onBitmapClick(bitmap: Bitmap?, drawable: Drawable?, image: Image, clickIntent: ClickIntent) {
        onImagePickerDone.value = image
    }
}
