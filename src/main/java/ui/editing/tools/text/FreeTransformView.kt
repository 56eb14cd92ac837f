/*
 * Hosts the text and image items that the user can move and transform freely on the editing
 * content, and forwards touch events to a FreeTransformTool. Once attached, it posts a one-time
 * setup. The setup takes the editing controller from the data binding of its grandparent view and
 * builds the tool over this layout and that view's delete button. It then observes the
 * controller's add-text, add-image, drawable-added and promote-to-subtitle events. Each add event
 * puts a new child view into this layout, wraps it in a transformable and hands it to the tool. A
 * promotion moves a text item out of the tool. Setup repeats only when the lifecycle owner
 * changes.
 */
package ui.editing.tools.text

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import api.Glide.GlideApp

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

import data.dao.TutorialDao
import data.model.content.Image
import data.source.ImageDataSourceType
import data.util.ContentType
import data.util.TutorialPlaces

import belvalia.capshot.R
import belvalia.capshot.databinding.ContentEditingBinding
import belvalia.capshot.databinding.EditingTextViewBinding

import ui.editing.model.SpeechBubbleStyle
import ui.editing.model.ToolView
import ui.editing.tools.EditingController
import ui.editing.tools.text.model.TextStyleConfig
import ui.editing.tools.utils.ImageTransformable
import ui.editing.tools.utils.TextTransformable
import ui.util.configs.ToolTipConfig
import ui.util.configs.ToolTipPosition
import ui.util.configs.ToolTipStyle

import util.Utils
import util.showToolTip
import util.exts.findLifecycleFromBinding

class FreeTransformView(mContext: Context, attributeSet: AttributeSet?) :
    RelativeLayout(mContext, attributeSet), ToolView {

    /**
     * Stays null until the posted setup runs. The public members use safe calls, while the
     * observers use !! because they are registered only after the tool is assigned.
     */
    var freeTransformTool: FreeTransformTool? = null
        private set

    /**
     * mit der controller view ist die content view gemeint
     */
    private var controller: EditingController? = null

    /**
     * The lifecycle owner the observers below were last registered with.
     */
    private var setupOwner: Any? = null

    /**
     * Requires this view to sit exactly two levels below the content view that carries the
     * ContentEditingBinding and the deleteBtn.
     */
    private fun getControllerView(): View {
        return this.parent.parent as View
    }

    /**
     * Before setup, touches are silently dropped because the tool is still null.
     */
    override fun handleTouchEvent(event: MotionEvent) {
        freeTransformTool?.handleTouchEvent(event)
    }

    /**
     * False both before setup and when the tool has no current item.
     */
    val isTransforming: Boolean
        get() = freeTransformTool?.currentTransformable != null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Deferred with post, so the lookups below run on a later pass of the UI thread's queue,
        // after the attach call has returned.
        post {
            // When the field is null, this uses the editingController of the grandparent's
            // ContentEditingBinding, and the !! throws if that binding or controller is missing.
            val controller = controller ?: DataBindingUtil.getBinding<ContentEditingBinding>(
                getControllerView()
            )?.editingController!!


            // The owner must also be a Fragment, because the Glide loads below cast it to one.
            val owner = findLifecycleFromBinding()!!

            // A re-attach under the same owner keeps the tool and observers already registered.
            if (setupOwner === owner) return@post
            // Set before the observers are registered, so a later attach under this owner returns
            // early. A different owner gets a new tool and a second set of observers.
            setupOwner = owner

            freeTransformTool = FreeTransformTool(
                this@FreeTransformView,
                controller.freeTransformListener,
                context,
                getControllerView().findViewById(R.id.deleteBtn)
            )

            // Ids the tool does not know are ignored. A match is handed to the controller as
            // subtitle text and only then removed from the tool, and the cast assumes only text
            // items are promoted.
            controller.onPromotedToSubtitle.observe(owner, Observer { transformId ->
                val t = freeTransformTool!!.getById(transformId)
                if (t != null) {
                    controller.moveSubtitleText(t as TextTransformable)
                    freeTransformTool!!.remove(t)
                }
            })


            // Each event inflates a fresh editing_text_view with attachToParent false and then
            // adds it explicitly, so every text item gets its own child view.
            controller.onAddText.observe(owner, Observer<TextStyleConfig> { config ->

                val infratedBinding: EditingTextViewBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(
                        context!!
                    ),
                    R.layout.editing_text_view, this@FreeTransformView, false
                )

                infratedBinding.lifecycleOwner = owner
                // Any style other than SpeechBubbleStyle.None turns on the bubble layout in the
                // binding.
                infratedBinding.isSpeechBubble = config.speechBubbleStyle != SpeechBubbleStyle.None

                addView(infratedBinding.root)

                val transformable = TextTransformable(
                    config, infratedBinding.root as RelativeLayout
                )

                freeTransformTool!!.add(transformable)

                // The subtitle hint shows only for video content, and only while the tutorial DAO
                // says SubtitleTip2 has not been shown.
                if (
                    controller.content.type == ContentType.Video.value &&
                    !TutorialDao.useTutorialShown(TutorialPlaces.SubtitleTip2)
                ) {

                    // The 16dp offset is converted to pixels and later truncated to an int.
                    val textInsertTip = Utils.pxFromDp(context, 16f)
                    // Masking keeps only the horizontal bits. For example, RIGHT or BOTTOM masks
                    // to RIGHT (5) and gives BottomRight, START masks to LEFT (3), and NO_GRAVITY
                    // (0) falls through to BottomLeft.
                    val h = when (config.gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
                        Gravity.CENTER_HORIZONTAL -> ToolTipPosition.Center
                        Gravity.RIGHT -> ToolTipPosition.BottomRight
                        Gravity.LEFT -> ToolTipPosition.BottomLeft
                        else -> ToolTipPosition.BottomLeft
                    }
                    showToolTip(infratedBinding.root,
                        ToolTipConfig(
                            context?.getString(R.string.press_and_hold_for_subtitles)
                                ?: "Press and hold for subtitles",
                            h,
                            textInsertTip.toInt(),
                            style = ToolTipStyle.White
                        )
                    )
                }
            })

            // Shared by the add-image loads. DATA caches the fetched source bytes on disk, and
            // fitCenter scales them into the target bounds.
            val requestOptions = RequestOptions()
            requestOptions.diskCacheStrategy(DiskCacheStrategy.DATA)
            requestOptions.fitCenter()

            // Null images are ignored. The ImageView is added to the layout before its content
            // exists, so the item's view order follows the order of the events, not the order in
            // which loads finish.
            controller.onAddImage.observe(owner, Observer<Image> { image ->
                if (image != null) {
                    val addImageView = ImageView(context, null)
                    addView(addImageView)

                    val srcType = image.sourceType

                    // Drawable-resource images are wrapped synchronously and keep their Image
                    // model on the transformable. The loaded branches below do not set that model.
                    if (srcType == ImageDataSourceType.Drawable.value) {
                        addImageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                this@FreeTransformView.context,
                                image.drawable
                            )
                        )

                        // mutate gives this view its own drawable state, so transforming it does
                        // not change other users of the same resource.
                        val d = addImageView.drawable.mutate()
                        val t = ImageTransformable(d, addImageView)
                        t.image = image
                        freeTransformTool!!.add(t)
                    } else if (
                        srcType == ImageDataSourceType.TrendingStickerGifs.value ||
                        srcType == ImageDataSourceType.TrendingGifs.value
                    ) {
                        // The request is bound to the owning fragment's lifecycle and downscaled
                        // to 256 by 256 pixels.
                        GlideApp.with(owner as Fragment)
                            .load(image.previewUrl)
                            .apply(requestOptions)
                            .override(256, 256)
                            .into(object : CustomViewTarget<ImageView, Drawable>(addImageView) {
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?
                                ) {
                                    // The item joins the tool only here. The failure and clear
                                    // callbacks do nothing.
                                    val transformable = ImageTransformable(resource, addImageView)
                                    freeTransformTool!!.add(transformable)
                                }

                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                }

                                override fun onResourceCleared(placeholder: Drawable?) {
                                }
                            })
                    } else {
                        // Every other source type goes through the same preview-URL load as the
                        // GIF sources.
                        GlideApp.with(owner as Fragment)
                            .load(image.previewUrl)
                            .apply(requestOptions)
                            .override(256, 256)
                            .into(object : CustomViewTarget<ImageView, Drawable>(addImageView) {
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?
                                ) {
                                    val transformable = ImageTransformable(resource, addImageView)
                                    freeTransformTool!!.add(transformable)
                                }

                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                }

                                override fun onResourceCleared(placeholder: Drawable?) {
                                }
                            })
                    }
                }
            })


            // Whatever the event carries is loaded without the shared request options, so only the
            // 256 by 256 size limit applies.
            controller.onDrawableAdded.observe(owner, Observer {
                val addImageView = ImageView(context, null)
                addView(addImageView)

                GlideApp.with(owner as Fragment)
                    .load(it)
                    .override(256, 256)
                    .into(object :
                        CustomViewTarget<ImageView, Drawable>(addImageView) {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            // As with the URL loads, the item is handed to the tool only once
                            // Glide delivers a drawable.
                            val transformable = ImageTransformable(resource, addImageView)
                            freeTransformTool!!.add(transformable)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                        }

                        override fun onResourceCleared(placeholder: Drawable?) {
                        }
                    })
            })
        }
    }
}
