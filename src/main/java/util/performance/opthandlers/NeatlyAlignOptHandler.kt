/*
 * Lays out image previews in a RelativeLayout using views drawn from the
 * NeatlyAlignedViewPoolManager pool. For each visible slot, onViewVisible sizes and offsets a
 * pooled ImageView from its NeatlyAlignImageParams and loads the preview through Glide, tied to
 * the given fragment's lifecycle. When a slot leaves view, onViewNotVisible cancels its Glide load
 * and then invalidates the index.
 */
package util.performance.opthandlers

import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.load.engine.DiskCacheStrategy

import data.model.content.Image
import data.source.ImageDataSourceType

import belvalia.capshot.R

import ui.handlers.BitmapClickHandler
import ui.util.ClickIntent

import util.MyGlideApp
import util.exts.getDrawableCompat
import util.exts.px
import util.performance.NeatlyAlignImageParams
import util.performance.optmanager.NeatlyAlignedViewPoolManager
import util.setClipToOutline

class NeatlyAlignOptHandler(val container: RelativeLayout,
                            val images: MutableLiveData<List<Image>>,
                            val clickHandler: BitmapClickHandler,
                            private val imgLoadWith: Fragment,
                            private val clickIntent: ClickIntent = ClickIntent.Default): NeatlyAlignedViewPoolManager(container) {
	fun onViewVisible(params: NeatlyAlignImageParams) {
		// Skips the slot when there is no list yet or the params point past its end.
		if (images.value == null || images.value!!.size <= params.imageIndex) return
		getView(params)?.let {imageView ->
			val image = images.value!![params.imageIndex]
			imageView.translationY = params.transY.toFloat()
			imageView.layoutParams = RelativeLayout.LayoutParams(params.finalWidth, params.finalHeight)
			val sourceType = ImageDataSourceType.fromInt(image.sourceType)
			// Unknown source types and non-sticker images get a grey rounded background and are
			// clipped to its outline, while stickers stay unframed.
			if (sourceType == null || !sourceType.isStickerType) {
				imageView.background = context.getDrawableCompat(R.drawable.greyf5_rounded_16)
				setClipToOutline(imageView, true)
			}
			
			// The image is decoded 150dp wide, with its height scaled to the slot's aspect ratio:
			// if px(150f) were 450 and the slot 300x600, the height would be 450*600/300 = 900.
			val loadWidth = context.px(150f)
			MyGlideApp.withLifeCycle(imgLoadWith)
					?.load(image.previewImageUrl)
					?.override(loadWidth, (loadWidth.toFloat() * params.finalHeight / params.finalWidth).toInt())
					?.diskCacheStrategy(DiskCacheStrategy.NONE)
					?.into(imageView)
			
			// The handler receives the drawable the view shows at the moment of the tap.
			imageView.setOnClickListener { v ->
				clickHandler.onBitmapClick(null, (v as ImageView).drawable, image, clickIntent)
			}
		}
	}
	
	/**
	 * clearData finds the view through getViewAt(index), so it runs before invalidateAt while the
	 * index still maps to that view.
	 */
	fun onViewNotVisible(index: Int) {
		clearData(index)
		invalidateAt(index)
	}
	
	override fun clearData(index: Int) {
		// Does nothing when no view is held at this index.
		getViewAt(index)?.let { clearWithGlide(it, imgLoadWith) }
	}
	
}
