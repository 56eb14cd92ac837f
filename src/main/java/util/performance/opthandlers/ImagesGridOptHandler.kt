/*
 * Shows a grid of images, stickers, GIFs and device media, binding each cell as it becomes
 * visible. Bundled drawables are set directly; everything else is loaded through Glide, with a
 * decode size and cache policy chosen per source type. handleDataReady sizes the grid and binds
 * the first cells. resetTo swaps the list and refreshes enough rows to fill the screen, and
 * clearData releases Glide loads from a cell.
 */
package util.performance.opthandlers

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import api.Glide.GlideApp

import com.bumptech.glide.load.engine.DiskCacheStrategy

import data.model.content.Image
import data.source.ImageDataSourceType

import belvalia.capshot.R

import java.io.File

import ui.handlers.BitmapClickHandler
import ui.util.ClickIntent

import util.ErrorLog
import util.Utils
import util.setClipToOutline
import util.MediaUtils
import util.performance.optmanager.UiCell
import ui.util.UiUtils

/**
 * Two columns use the big cell height, and any other count uses the normal height; grid width is
 * the screen width minus containerPadding.
 */
class ImagesGridOptHandler(
    private val mGridContainer: ViewGroup,
    private var images: MutableLiveData<List<Image>>,
    private val clickHandler: BitmapClickHandler,
    private val clickIntent: ClickIntent? = null,
    private val noOfCols: Int = 3,
    private val showGifText: Boolean = false,
    private val onUiSet: ((index: Int) -> Unit)? = null,
    private val glideWith: Fragment,
    containerPadding: Float,
    spacing: Float,
    cellHeight: Float = if (noOfCols == 2) mGridContainer.context.resources.getDimension(R.dimen.image_grid_height_big) else mGridContainer.context.resources.getDimension(
        R.dimen.image_grid_height
    )
) : GridOptHandler(
    cells = listOf(UiCell(R.layout.image_grid_item, cellHeight)),
    container = mGridContainer,
    width = (Utils.getDeviceScreenWidth() - containerPadding).toInt(),
    spacing = spacing,
    noOfCols = noOfCols
) {
    private val context: Context = mGridContainer.context

    /**
     * A 10dp inset in pixels, used around sticker images.
     */
    private val imgViewPadding = Utils.pxFromDp(context, 10f).toInt()

    override fun onViewVisible(index: Int, shouldAnimate: Boolean) {

        val currentList = images.value ?: return

        if (currentList.size <= index) {
            return
        }

        getUnhandledView(index, false)?.run {

            val imageView = findViewById<ImageView>(R.id.imagesGridImage)!!
            val image = currentList[index]

            onUiSet?.invoke(index)

            // Padding is cleared first, so branches that set no padding start from zero.
            imageView.setPadding(0, 0, 0, 0)

            // A custom sticker counts as a drawable only when it carries a non-zero resource id;
            // otherwise it falls through to the Glide branches.
            val isCustomSticker = image.sourceType == ImageDataSourceType.CustomStickers.value && image.drawable != 0

            if (image.sourceType == ImageDataSourceType.Drawable.value || isCustomSticker) {
                try {

                    imageView.setImageDrawable(ContextCompat.getDrawable(context, image.drawable))

                    if (isCustomSticker) {
                        imageView.setPadding(imgViewPadding, imgViewPadding, imgViewPadding, imgViewPadding)
                    }

                    imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                    // Custom stickers get the 10dp inset and plain drawables get 16dp.
                    val padding = if (isCustomSticker) imgViewPadding else Utils.pxFromDp(context, 16f).toInt()
                    imageView.setPadding(padding, padding, padding, padding)


                } catch (e: Exception) {
                    // A failing drawable lookup is logged, and the cell keeps whatever it showed.
                    ErrorLog.e("Error", e)
                }
            } else {
                // This is the decode size in pixels: 3 columns load 200x200, and any other count,
                // such as 2, loads 500x500.
                val size = if (noOfCols == 3) 200 else 500

                when (image.sourceType) {

                    ImageDataSourceType.DeviceImages.value, ImageDataSourceType.DeviceVideos.value -> {
                        setClipToOutline(imageView, true)

                        // Device files are read from their local path with both disk and memory
                        // caching turned off.
                        GlideApp.with(glideWith)
                            .load(File(image.url))
                            .override(size, size)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(imageView)

                        if (image.sourceType == ImageDataSourceType.DeviceVideos.value) {
                            val vipTextView = this.findViewById<TextView>(R.id.videoLengthText)!!
                            vipTextView.visibility = View.VISIBLE
                            // The duration is read and formatted inside post rather than inline; a
                            // null duration shows as 0.
                            this.findViewById<TextView>(R.id.videoLengthText)!!.post {
                                this.findViewById<TextView>(R.id.videoLengthText)!!.text =
                                    UiUtils.formatDuration(MediaUtils.getDurationMilli(image.url)?.toLong() ?: 0)
                            }
                        }
                    }

                    ImageDataSourceType.TrendingStickerGifs.value,
                    ImageDataSourceType.RecentGifs.value,
                    ImageDataSourceType.TrendingGifs.value -> {

                        if (showGifText) {
                            imageView.background = ContextCompat.getDrawable(context, R.drawable.trans_black)
                            val gifTextView = this.findViewById<TextView>(R.id.gifText)!!
                            gifTextView.visibility = View.VISIBLE
                        }

                        imageView.scaleType = ImageView.ScaleType.FIT_CENTER

                        // cache policy
                        val cachePolicy =
                            if (image.sourceType == ImageDataSourceType.TrendingStickerGifs.value)
                                DiskCacheStrategy.DATA else DiskCacheStrategy.NONE

                        GlideApp.with(glideWith)
                            .load(image.previewUrl)
                            .fitCenter()
                            .diskCacheStrategy(cachePolicy)
                            .override(size, size)
                            .into(imageView)
                    }

                    ImageDataSourceType.StaticStickers.value -> {

                        setClipToOutline(imageView, true)

                        imageView.scaleType = ImageView.ScaleType.FIT_CENTER

                        // Static stickers get the same 10dp inset as custom stickers, with Glide's
                        // automatic disk caching.
                        imageView.setPadding(imgViewPadding, imgViewPadding, imgViewPadding, imgViewPadding)

                        GlideApp.with(glideWith)
                            .load(image.previewUrl)
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .override(size, size)
                            .into(imageView)

                    }

                    else -> {

                        setClipToOutline(imageView, true)

                        GlideApp.with(glideWith)
                            .load(image.previewUrl)
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .override(size, size)
                            .into(imageView)
                    }

                }
            }

            imageView.setOnClickListener {

                when {
                    // Custom stickers pass no drawable and always use AddFromGallery; other images
                    // pass the view's current drawable and the configured intent, or Default when
                    // none is given.
                    isCustomSticker -> clickHandler.onBitmapClick(null, null, image, clickIntent = ClickIntent.AddFromGallery)
                    else -> {
                        clickHandler.onBitmapClick(null, (it as ImageView).drawable, image, clickIntent = clickIntent ?: ClickIntent.Default)
                    }
                }
            }
        }
    }

    override fun handleDataReady(dataSize: Int, initialLoadCount: Int, shouldAnimate: Boolean) {
        // The grid is resized to the full data size, then the first initialLoadCount cells are
        // bound directly; indices past the list are skipped by onViewVisible's guard.
        resizeTo(dataSize)
        for (i in 0 until initialLoadCount) {
            onViewVisible(i, shouldAnimate)
        }
    }

    override fun clearData(view: View?) {
        // Does nothing when the view is null or has no grid image.
        view?.findViewById<ImageView>(R.id.imagesGridImage)?.run {
            clearWithGlide(this, glideWith)
        }
    }

    fun resetTo(images: MutableLiveData<List<Image>>) {
        this.images = images
        invalidateAll()
        var vis = 0f

        // number of rows needed to fill the screen height
        var i = 0
        // This loop counts rows until their summed heights reach the screen height. For example,
        // with 400px cells and a 1000px screen, vis goes 400, 800, 1200 and i ends at 3, so 3
        // columns give fitCount 9.
        while (vis < Utils.getDeviceScreenHeight()) {
            vis += getCellHeight(i++)
        }

        val fitCount = i * noOfCols

        // fitCount is passed both as the refresh count and as vis; a list with no value refreshes
        // with size 0.
        super.refreshVisible(images.value?.size ?: 0, fitCount, vis = fitCount)
    }
}
