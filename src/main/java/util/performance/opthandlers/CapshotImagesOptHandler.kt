/*
 * Binds capshot thumbnails into a grid of one cell layout, using the width, cell height and
 * spacing helpers and the 3 passed to the base handler. When an index becomes visible, the
 * matching capshot fills an unhandled view: its preview is loaded with Glide and no caching, a tap
 * opens it by id, and its type icon and text are set. clearData releases that Glide load for a
 * recycled view, and resetTo swaps the source list and redraws the visible cells.
 */
package util.performance.opthandlers

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import api.Glide.GlideApp
import com.bumptech.glide.load.engine.DiskCacheStrategy
import data.model.capshot.Capshot
import data.model.capshot.getTypeText
import belvalia.capshot.R
import ui.util.ScreenUtils
import util.GlideUtils
import util.performance.optmanager.UiCell

class CapshotImagesOptHandler(
    private val mGridContainer: ViewGroup,
    private var capshots: MutableLiveData<List<Capshot>>,
    private val onViewVisibleCallback: (position: Int)-> Unit,
    private val glideWith: Fragment
): GridOptHandler(
    0f,
    listOf(UiCell(R.layout.profile_grid_image, getCapshotImageHeight(mGridContainer.context))),
    mGridContainer, getContainerWidth(mGridContainer.context),
    mGridContainer.context.resources.getDimension(R.dimen.profile_grid_image_spacing),
    3
) {

    private val context = mGridContainer.context

    /**
     * Returns without work when the list is unset, the index is past its end, or no unhandled view
     * is available.
     */
    override fun onViewVisible(index: Int, shouldAnimate: Boolean) {
        if(capshots.value == null) return
        if(capshots.value!!.size <= index) return
        val view = getUnhandledView(index, shouldAnimate) ?: return

        val gridImage = view.findViewById<ImageView>(R.id.image)!!

        val capshot = capshots.value!![index]
        // Called before the image field is read, so it fires even for a capshot whose image is
        // null.
        onViewVisibleCallback(index)
        val usableImage = capshot.image!!

        //Load Capshot Image
        val imgWidth = 200
        // The height keeps the cell's width-to-height ratio at a 200 px decode width; with
        // cellWidth 300 and cellDimen 480, the ratio is 0.625 and the height 320. cellDimen is
        // truncated to Int first.
        val imgHeight = (imgWidth / (cellWidth.toFloat()/ getCellAt(index).cellDimen.toInt())).toInt()
        GlideApp.with(glideWith)
            .load(usableImage.previewUrl)
            .override(imgWidth, imgHeight)
            .centerCrop()

            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .apply(GlideUtils.getRoundedTransform(context, GlideUtils.RoundingMode.Normal))
            .into(gridImage)


        gridImage.setOnClickListener {
            ScreenUtils.openDedicated(context, capshot.id)
        }


        //Capshot Icon Type and Text
        val isReplyRemixIcon = view.findViewById<ImageView>(R.id.isReplyRemixIcon)!!
        val isReplyRemixText = view.findViewById<TextView>(R.id.isReplyRemixText)!!     //The text corresponding to the type

        isReplyRemixIcon.setImageDrawable(capshot.getTypeIcon(context))
        isReplyRemixText.text = capshot.getTypeText()

        Log.d("onVisible childCount", mGridContainer.childCount.toString())

    }

    fun resetTo(newCapshots: MutableLiveData<List<Capshot>>){
        capshots = newCapshots
        invalidateAll()
        // A null list refreshes with a count of 0.
        refreshVisible(capshots.value?.size ?: 0, 15, 12)
    }

    override fun clearData(view: View?) {
        // A null view, or one without the image view, leaves nothing to clear.
        val gridImage = view?.findViewById<ImageView>(R.id.image) ?: return
        clearWithGlide(gridImage, glideWith) //Clear Glide
    }
}
