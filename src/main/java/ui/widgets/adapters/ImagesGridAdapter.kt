/*
 * RecyclerView adapter for a grid of Image items held in a nullable list; a null list shows no
 * items, and resetImages swaps the list and redraws everything.
 */
package ui.widgets.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import data.model.content.Image
import belvalia.capshot.R

class ImagesGridAdapter(val fragment: Fragment, var images: List<Image>?) : RecyclerView.Adapter<ImagesGridAdapter.ImageViewHolder>() {

    class ImageViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    fun resetImages(images: ArrayList<Image>) {
        this.images = images
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(container: ViewGroup, index: Int): ImageViewHolder {
        val view = LayoutInflater.from(container.context).inflate(R.layout.profile_grid_image, container, false)
        // Each cell takes a third of the parent's width, for example 1080 px gives 360; an
        // unmeasured parent has width 0, so the cell gets 0 too.
        view.layoutParams.width = (container.width / 3.0f).toInt()
        return ImageViewHolder(view)
    }

    override fun getItemCount(): Int {
        return images?.size?: 0
    }

    override fun onBindViewHolder(viewHolder: ImageViewHolder, index: Int) {

    }

}
