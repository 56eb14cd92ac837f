/*
 * Hosts GIFs and stickers that the user can move and transform on the editing screen. On attach it
 * builds a FreeTransformTool tied to this layout, the controller's freeTransformListener and the
 * activity's transform options bar, then observes onAddImage. For trending GIF or sticker sources
 * it adds a new ImageView and has Glide load the preview URL into it; the loaded drawable is
 * wrapped in an ImageTransformable and registered with the tool. handleTouchEvent passes touches
 * to that tool.
 */
package ui.editing.tools.gifs

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

import api.Glide.GlideApp

import data.source.ImageDataSourceType

import belvalia.capshot.R
import belvalia.capshot.databinding.ContentEditingBinding

import ui.editing.model.ToolView
import ui.editing.tools.text.FreeTransformTool
import ui.editing.tools.utils.ImageTransformable

import util.exts.getActivity

class FreeTransformViewGifs(mContext: Context, attributeSet: AttributeSet): RelativeLayout(mContext, attributeSet), ToolView {

    /**
     * Stays null until the view is attached, and touches that arrive before then are dropped.
     */
    var freeTransformTool: FreeTransformTool? = null

    override fun handleTouchEvent(event: MotionEvent) {
        freeTransformTool?.handleTouchEvent(event)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val controllerView = this.controllerView
        val editingController = DataBindingUtil.getBinding<ContentEditingBinding>(controllerView)?.editingController
        val parentActivity = getActivity()!!

        // editingController!! throws if the grandparent view has no ContentEditingBinding.
        freeTransformTool = FreeTransformTool(this, editingController!!.freeTransformListener, context, parentActivity.findViewById(R.id.transformOptionsBar))

        // DATA caches the downloaded source bytes on disk, and fitCenter scales the image to fit
        // inside the target.
        var options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .fitCenter()


        // The activity is the lifecycle owner, so this observer stays registered for as long as
        // the activity lives.
        editingController.onAddImage.observe(parentActivity, Observer {
            if (it!=null){
                // Images from any other source type are ignored here.
                if (it.sourceType == ImageDataSourceType.TrendingStickerGifs.value ||
                        it.sourceType == ImageDataSourceType.TrendingGifs.value){
                    val imageView = ImageView(this@FreeTransformViewGifs.context, null)
                    // The view is added before loading starts and stays empty until Glide delivers
                    // the drawable.
                    addView(imageView)
                    GlideApp.with(this@FreeTransformViewGifs.context)
                            .load(it.previewUrl)
                            .apply(options)
                            .override(256, 256)
                            .into(object : CustomViewTarget<ImageView, Drawable>(imageView){

                                // On failure the empty ImageView stays in the layout and nothing
                                // is registered with the tool.
                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                }

                                override fun onResourceCleared(placeholder: Drawable?) {
                                }
                                
                                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                    val stickerEditingItem = ImageTransformable(resource, imageView)
                                    // Only a loaded image becomes transformable, so until then
                                    // isTransforming cannot select it.
                                    freeTransformTool!!.add(stickerEditingItem)
                                }
                            })
                }
            }
        })

    }

    private val controllerView: View
        get() {
            return parent.parent as View
        }

    /**
     * True while the tool holds a current transformable, which is null before attach.
     */
    fun isTransforming(): Boolean {
        return freeTransformTool?.currentTransformable != null
    }

}
