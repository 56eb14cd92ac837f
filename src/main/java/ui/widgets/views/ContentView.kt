/*
 * Shows one piece of editing content (image, GIF or video) and rearranges it into meme templates
 * and multi-cell layout templates. ContentView is the display itself. After its first post it
 * finds the EditingController and loads that controller's content into either an ImageView or a
 * lazily created TextureView. It then reports the resolved local File both to the controller and
 * to any caller of getContentFile. The companion does the shared work: setMemeTemplate and
 * setLayout inflate data-binding layouts, move the active media into a template frame through
 * replaceContent, or fill each layout cell through setContent. Every load ends in load, which
 * chooses Glide image or GIF loading or TextureView playback by content type, while
 * straightenVideoAspect resizes video to keep the file's aspect ratio.
 */
package ui.widgets.views

import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

import api.Glide.GlideApp

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import data.util.Content
import data.util.ContentType
import data.util.RenderParams
import data.util.isWidthHeightInverted

import belvalia.capshot.R
import belvalia.capshot.databinding.BlackFramedTemplateBinding
import belvalia.capshot.databinding.ContentEditingBinding
import belvalia.capshot.databinding.FourSquareLayoutBinding
import belvalia.capshot.databinding.HorizontalSplitLayoutBinding
import belvalia.capshot.databinding.NoneLayoutBinding
import belvalia.capshot.databinding.SixPacksLayoutBinding
import belvalia.capshot.databinding.TopBottomTemplateBinding
import belvalia.capshot.databinding.TwitterPostTemplateBinding
import belvalia.capshot.databinding.TwoDownOneUpLayoutBinding
import belvalia.capshot.databinding.TwoLeftOneRightLayoutBinding
import belvalia.capshot.databinding.TwoRightOneLeftLayoutBinding
import belvalia.capshot.databinding.TwoUpOneDownLayoutBinding
import belvalia.capshot.databinding.VerticalSplitLayoutBinding

import java.io.File
import java.util.ArrayList

import ui.editing.model.ToolView
import ui.editing.tools.EditingController
import ui.editing.tools.PlaybackViewModel
import ui.editing.tools.layout.LayoutTemplateConfig
import ui.editing.tools.layout.templates.FourSquareTemplateConfig
import ui.editing.tools.layout.templates.HorizontalLayoutTemplateConfig
import ui.editing.tools.layout.templates.NoneLayoutTemplateConfig
import ui.editing.tools.layout.templates.SixPacksTemplateConfig
import ui.editing.tools.layout.templates.TwoDownOneUpTemplateConfig
import ui.editing.tools.layout.templates.TwoLeftOneRightTemplateConfig
import ui.editing.tools.layout.templates.TwoRightOneLeftTemplateConfig
import ui.editing.tools.layout.templates.TwoUpOneDownTemplateConfig
import ui.editing.tools.layout.templates.VerticalLayoutTemplateConfig
import ui.editing.tools.meme.templates.MemeTemplateData
import ui.editing.tools.meme.templates.TwitterPostTemplateConfig
import ui.editing.tools.meme.templates.TwitterPostTemplateFragment
import ui.editing.tools.meme.templates.blackframed.BlackFramedTemplateConfig
import ui.editing.tools.meme.templates.blackframed.BlackFramedTemplateFragment
import ui.editing.tools.meme.templates.topbottom.TopBottomTemplateConfig
import ui.editing.tools.meme.templates.topbottom.TopBottomTextTemplateFragment
import ui.editing.tools.utils.ImageTransformable
import ui.editing.tools.utils.gesture.ViewTransform
import ui.util.CapshotToast

import util.ErrorLog
import util.MediaUtils
import util.MyGlideApp
import util.Utils
import util.exts.addSingleNonOrphan
import util.exts.findLifecycleFromBinding
import util.exts.getGifs
import util.exts.setTransform

/**
 * Holds the displayed media and the state shared between loads: imgView always exists,
 * surfaceTextureView exists only while video is shown, and contentFile caches the last File a load
 * reported. Its layoutParams are cast to RelativeLayout.LayoutParams in reset and
 * removeAllParentAlignmentRules, so it must sit in a RelativeLayout. Its parent's parent must
 * carry a ContentEditingBinding unless controller is set first.
 */
class ContentView(mContext: Context, attributeSet: AttributeSet?) : ContentDisplayView(mContext, attributeSet),
    ToolView,
    LifecycleObserver {
    /**
     * Created by loadContent only for video content, then released and dropped when non-video
     * content is loaded; while it is non-null, reset and replaceContent place it instead of
     * imgView.
     */
    override var surfaceTextureView: TextureView? = null
    /**
     * Stays the same instance for the view's lifetime; it is hidden rather than removed while
     * video plays, so getGifs and restoreVideoAfterMux can still refer to it.
     */
    override val imgView: ImageView = ImageView(context, null)
    /**
     * Set by replaceContent or setMemeTemplate to the template frame that now holds the media;
     * restoreVideoAfterMux acts only when it is non-null.
     */
    override var currentContentFrame: RelativeLayout? = null
    private var imageTransformItem: ImageTransformable? = null
    /**
     * Last File a load reported; null until the first report and set back to null when a load
     * fails, so getContentFile then registers a waiting callback instead of answering at once.
     */
    private var contentFile: File? = null
    /**
     * Receives every file result from loadContent; it starts as a plain store into contentFile,
     * and getContentFile swaps it for a closure that also notifies a caller, so only the most
     * recent caller is notified.
     */
    private var contentFileLoaded: (File?) -> Unit = {
        contentFile = it
    }

    /**
     * Resolved once inside the init post and used by loadContent, reload, restoreVideoAfterMux and
     * getGifs; any use before that post has run sees null.
     */
    private var editingController: EditingController? = null
    /**
     * Optional controller supplied from outside; if it is set before the init post runs, it takes
     * precedence over the one found through the grandparent's binding.
     */
    var controller: EditingController? = null

    init {
        scaleX = 1f
        // Matches the parent in both directions so the image fills this view until a template
        // moves it into a frame.
        imgView.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Deferred with post because the parent chain read by controllerView is not yet set while
        // the constructor runs, and a controller assigned right after construction is only seen
        // once this queued message runs.
        post {
            editingController = controller ?: DataBindingUtil.getBinding<ContentEditingBinding>(controllerView)?.editingController
            // A null content here shows the green placeholder drawable instead of loading
            // anything.
            loadContent(editingController?.content)
        }
    }

    /**
     * Puts the media back into this view with no template. It clears every child, then re-adds the
     * texture when video is active or otherwise the image, and paints the parent black. It then
     * restores the media's neutral transform and makes this view fill and center in its parent
     * with no margin or padding. setMemeTemplate and setLayout fall back to it when no known
     * template applies.
     */
    override fun reset(content: Content) {
        // Requires a RelativeLayout parent, or the cast throws; this params object is edited in
        // place below.
        val params = layoutParams as RelativeLayout.LayoutParams
        // Drops whatever a template inflated into this view before the media is added back.
        removeAllViews()
        if (surfaceTextureView != null) {
            addSingleNonOrphan(surfaceTextureView!!)
        } else {
            addSingleNonOrphan(imgView)
        }
        // Clears this view's own background so the parent's black drawable, set next, is what
        // shows around the media.
        background = null
        (parent as View).background = ContextCompat.getDrawable(context, R.color.black)
        // Undoes any pan, zoom and rotation left on the image, keeping only the -1 mirroring that
        // getPrerenderScaleX gives flipped content.
        resetTransform(imgView, content)
        if (imageTransformItem != null) {
            imageTransformItem!!.reset()
        }
        // Both dimensions return to MATCH_PARENT, so this view fills its parent again whatever
        // size it had before.
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Removes center, horizontal-center and bottom alignment so that, of those three, only
        // CENTER_IN_PARENT remains; it is added next with -1, which is RelativeLayout.TRUE.
        removeAllParentAlignmentRules()
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1)
        params.topMargin = 0
        setPadding(0, 0, 0, 0)
    }

    /**
     * Puts the video texture back into the current template frame with the template's transform,
     * then hides the image. It acts only when a frame is recorded, a texture exists and the
     * current meme template is the black-framed or post template; in every other state it does
     * nothing.
     */
    fun restoreVideoAfterMux() {
        if (currentContentFrame != null && surfaceTextureView != null) {
            val template = editingController?.currentMemeTemplate?.value
            if (template is BlackFramedTemplateConfig || template is TwitterPostTemplateConfig) {
                replaceContent(
                    currentContentFrame!!,
                    template.viewTransform,
                    this,
                    editingController?.content!!
                )
                imgView.visibility = View.GONE
            }
        }
    }

    /**
     * Clears translation and rotation and sets scaleY to 1, but scaleX comes from
     * getPrerenderScaleX so flipped content stays mirrored; the image's layout params must be
     * RelativeLayout params, as the init block assigns.
     */
    private fun resetTransform(imgView: ImageView, content: Content) {
        imgView.translationX = 0f
        imgView.translationY = 0f
        imgView.scaleX = getPrerenderScaleX(content)
        imgView.scaleY = 1f
        imgView.rotation = 0f
        (imgView.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_IN_PARENT, -1)
    }

    /**
     * Loads the controller's current content again; before the init post has resolved the
     * controller this passes null and shows the green placeholder.
     */
    fun reload() {
        loadContent(editingController?.content)
    }

    /**
     * Switches the view's media host to match the content type, then hands off to the companion
     * load and routes the resulting File to the controller's mainContentLoaded and to
     * contentFileLoaded.
     */
    private fun loadContent(content: Content?) {
        if (content != null) {
            // Video needs a TextureView; one is created and added only the first time, so repeated
            // video loads reuse the same surface.
            if (content.type == ContentType.Video.value) {
                if (surfaceTextureView == null) {
                    surfaceTextureView = TextureView(context, null)
                    surfaceTextureView!!.layoutParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    addView(surfaceTextureView!!)
                }
                // The image stays attached but hidden while video plays.
                imgView.visibility = View.GONE
            } else {
                // Re-added only when detached, because adding a view that already has a parent
                // throws.
                if (imgView.parent == null) {
                    addView(imgView)
                }
                if (surfaceTextureView != null) {
                    // Releasing the SurfaceTexture before removal and clearing the field makes the
                    // next video load build a fresh TextureView.
                    surfaceTextureView?.surfaceTexture?.release()
                    removeView(surfaceTextureView)
                    surfaceTextureView = null
                }
                imgView.visibility = View.VISIBLE
            }
            invalidate()
            // The empty lambda ignores the drawable, and the file callback gets the main content's
            // File or null after a failed image or GIF load. editingController is passed as the
            // PlaybackViewModel, so video plays only once the controller is resolved; with a null
            // controller, video content falls back to image loading.
            load(content, imgView, this, surfaceTextureView, editingController, {}, {
                editingController!!.mainContentLoaded.value = it
                contentFileLoaded(it)
            })
        } else {
            // Null content shows a solid green drawable; load uses the same color for an unknown
            // content type.
            imgView.setImageDrawable(ContextCompat.getDrawable(context, R.color.green))
        }
    }

    /**
     * Edits the same RelativeLayout params object that reset edits; removing a rule that was never
     * added leaves the params unchanged.
     */
    private fun removeAllParentAlignmentRules() {
        val params = layoutParams as RelativeLayout.LayoutParams
        params.removeRule(RelativeLayout.CENTER_IN_PARENT)
        params.removeRule(RelativeLayout.CENTER_HORIZONTAL)
        params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
    }

    // The view holding the editing binding sits two levels above this view
    private val controllerView: View
        get() = parent.parent as View


    /**
     * Answers at once when a file is already known. Otherwise it replaces contentFileLoaded, so
     * the next load result stores the file and calls the success callback, or failure when the
     * result is null. A second call before that result arrives replaces the first caller's
     * callbacks, and the closure stays installed for later loads too.
     */
    fun getContentFile(contentFileLoaded: (File?) -> Unit, failure: () -> Unit) {
        if (contentFile != null) {
            contentFileLoaded(contentFile)
            return
        }
        this.contentFileLoaded = {
            contentFile = it
            if (it == null) failure() else contentFileLoaded(it)
        }
    }

    /**
     * Fills a list with the ImageViews that the util.exts.getGifs helper gathers starting at this
     * view. It also appends imgView when a texture exists and the controller reports the content
     * as transformed.
     */
    fun getGifs(): ArrayList<ImageView> {
        val gifs = ArrayList<ImageView>()
        util.exts.getGifs(this, gifs)
        if (editingController?.isContentTransformed() == true && surfaceTextureView != null) {
            gifs.add(imgView)
        }
        return gifs
    }

    /**
     * Forwards to the View's own touch handling; the boolean that onTouchEvent returns is
     * discarded.
     */
    override fun handleTouchEvent(event: MotionEvent) {
        super.onTouchEvent(event)
    }

    /**
     * Passes this view both as the parent to fill and as the fallback display, so an unrecognized
     * layout config resets this view.
     */
    fun setLayout(templateConfig: LayoutTemplateConfig, content: Content) {
        Companion.setLayout(this, this, templateConfig, content)
    }


    /**
     * Helpers shared by this view and other ContentDisplayView implementations; the state they
     * change lives on the views and display objects passed in.
     */
    companion object {
        /**
         * Moves the display's active media host into contentFrame and records the frame there;
         * video is sized and transformed only after the frame has been laid out.
         */
        fun replaceContent(
            contentFrame: RelativeLayout,
            viewTransform: ViewTransform?,
            contentViewInterface: ContentDisplayView,
            content: Content,
        ) {
            contentViewInterface.currentContentFrame = contentFrame
            if (contentViewInterface.surfaceTextureView != null) {
                // The texture takes priority because imgView is hidden while video is active; the
                // image is moved only when there is no texture.
                contentFrame.addSingleNonOrphan(contentViewInterface.surfaceTextureView!!)
                // Posted because contentFrame's width and height are still 0 right after
                // inflation, and sizing against them would collapse the texture. The transform is
                // applied after straightenVideoAspect has replaced the texture's layout params.
                contentFrame.post {
                    straightenVideoAspect(
                        content,
                        contentFrame.width,
                        contentFrame.height,
                        contentViewInterface.surfaceTextureView!!
                    )
                    contentViewInterface.surfaceTextureView!!.setTransform(viewTransform)
                }
            } else {
                // Images need no deferred sizing, so the transform is applied immediately.
                contentFrame.addSingleNonOrphan(contentViewInterface.imgView)
                contentViewInterface.imgView.setTransform(viewTransform)
            }
        }

        /**
         * Fills one layout cell. Null content leaves the cell as inflated; otherwise the cell's
         * transform is applied only once a drawable arrives, so a failed load leaves the cell
         * untransformed. load uses parentView, not the cell, for its size hint and lifecycle
         * lookup.
         */
        private fun setContent(
            content: Content?,
            imageView: ImageView,
            parentView: ViewGroup,
            viewTransform: ViewTransform,
        ) {
            if (content != null) {
                load(content, imageView, parentView, onResourceLoaded = {
                    imageView.setTransform(viewTransform)
                })
            }
        }

        /**
         * Rebuilds parentView for one of three meme template kinds, or resets the display when
         * memeTemplateData is none of them, including null. Each kind follows the same order:
         * clear the parent, inflate without attaching, give the binding a lifecycle owner, and
         * bind the template data. It then places content, adds the root, and clears the hints and
         * focus of its text fields.
         */
        fun setMemeTemplate(
            parentView: ViewGroup,
            contentViewInterface: ContentDisplayView,
            memeTemplateData: MemeTemplateData?,
            layoutTemplate: LayoutTemplateConfig?,
            content: Content,
        ) {
            val context = parentView.context
            if (memeTemplateData is TopBottomTemplateConfig) {
                parentView.removeAllViews()
                val topBottomView = DataBindingUtil.inflate<TopBottomTemplateBinding>(
                    LayoutInflater.from(context),
                    R.layout.top_bottom_template,
                    parentView,
                    false
                )
                // The binding's lifecycle owner comes from parentView, so observable data in the
                // template binding is tied to that owner.
                topBottomView.lifecycleOwner = parentView.findLifecycleFromBinding()
                TopBottomTextTemplateFragment.bind(topBottomView, memeTemplateData)
                // With a layout template, cells are built inside the frame and the meme transform
                // goes on the whole frame; the main media is not moved, and the null display means
                // an unknown layout leaves the frame as inflated rather than resetting anything.
                if (layoutTemplate != null) {
                    setLayout(
                        topBottomView.contentFrame,
                        null,
                        layoutTemplate,
                        content
                    )
                    topBottomView.contentFrame.setTransform(memeTemplateData.viewTransform)
                    // Recorded by hand because replaceContent, which normally records the frame,
                    // is skipped on this path.
                    contentViewInterface.currentContentFrame = topBottomView.contentFrame
                } else {
                    // Without a layout template, the display's own image or texture is moved into
                    // the frame.
                    replaceContent(
                        topBottomView.contentFrame,
                        memeTemplateData.viewTransform,
                        contentViewInterface,
                        content
                    )
                }
                // Added after content placement: the image path has already set its transform,
                // while video sizing waits for the frame's posted layout.
                parentView.addView(topBottomView.root)
                // Empty hints and cleared focus keep placeholder text and the text cursor out of
                // the shown template.
                topBottomView.topText.hint = ""
                topBottomView.bottomText.hint = ""
                topBottomView.topText.clearFocus()
                topBottomView.bottomText.clearFocus()
            } else if (memeTemplateData is BlackFramedTemplateConfig) {
                parentView.removeAllViews()
                val blackFramedView =
                    DataBindingUtil.inflate<BlackFramedTemplateBinding>(
                        LayoutInflater.from(context),
                        R.layout.black_framed_template,
                        parentView,
                        false
                    )
                blackFramedView.lifecycleOwner = parentView.findLifecycleFromBinding()
                BlackFramedTemplateFragment.bind(
                    blackFramedView,
                    memeTemplateData
                )
                // Unlike the other two templates, content placement here is posted, so it runs
                // only after this method has added the root below.
                blackFramedView.root.post {
                    if (layoutTemplate != null) {
                        setLayout(
                            blackFramedView.contentFrame,
                            null,
                            layoutTemplate,
                            content
                        )
                        blackFramedView.contentFrame.setTransform(memeTemplateData.viewTransform)
                        contentViewInterface.currentContentFrame = blackFramedView.contentFrame
                    } else {
                        replaceContent(
                            blackFramedView.contentFrame,
                            memeTemplateData.viewTransform,
                            contentViewInterface,
                            content
                        )
                    }
                }
                parentView.addView(blackFramedView.root)
                blackFramedView.headerText.hint = ""
                blackFramedView.footerText.hint = ""
                blackFramedView.headerText.clearFocus()
                blackFramedView.footerText.clearFocus()
            } else if (memeTemplateData is TwitterPostTemplateConfig) {
                parentView.removeAllViews()
                val twitterPostView =
                    DataBindingUtil.inflate<TwitterPostTemplateBinding>(
                        LayoutInflater.from(context),
                        R.layout.twitter_post_template,
                        parentView,
                        false
                    )
                twitterPostView.lifecycleOwner = parentView.findLifecycleFromBinding()
                // The post text is written into the edit field before bind is called.
                twitterPostView.postEditText.setText(memeTemplateData.postText)
                TwitterPostTemplateFragment.bind(twitterPostView, memeTemplateData)
                if (layoutTemplate != null) {
                    setLayout(
                        twitterPostView.contentFrame,
                        null,
                        layoutTemplate,
                        content
                    )
                    twitterPostView.contentFrame.setTransform(memeTemplateData.viewTransform)
                    contentViewInterface.currentContentFrame = twitterPostView.contentFrame
                } else {
                    replaceContent(
                        twitterPostView.contentFrame,
                        memeTemplateData.viewTransform,
                        contentViewInterface,
                        content
                    )
                }
                parentView.addView(twitterPostView.root)
                twitterPostView.postEditText.clearFocus()
                twitterPostView.profileNameEditText.clearFocus()
                twitterPostView.usernameEditText.clearFocus()
            } else {
                // Any other value, including null, restores the display without a template.
                contentViewInterface.reset(content)
            }
        }

        /**
         * Replaces parentView's children with one inflated layout and fills each cell with its own
         * content and transform. Horizontal and vertical splits have two cells, the two-and-one
         * layouts three, the four-square four, the six-pack six and the none layout one. Cells go
         * through setContent, so no File callback is made, and video in a cell takes the image
         * path because no TextureView is passed.
         */
        fun setLayout(
            parentView: ViewGroup,
            contentDisplayView: ContentDisplayView?,
            templateConfig: LayoutTemplateConfig?,
            content: Content,
        ) {
            val context = parentView.context
            if (templateConfig is HorizontalLayoutTemplateConfig) {
                // Children are cleared only inside a matched branch, so an unrecognized config
                // leaves the old children in place.
                parentView.removeAllViews()
                val horizontalSplitLayoutView =
                    DataBindingUtil.inflate<HorizontalSplitLayoutBinding>(
                        LayoutInflater.from(context),
                        R.layout.horizontal_split_layout,
                        parentView,
                        false
                    )
                horizontalSplitLayoutView.lifecycleOwner = parentView.findLifecycleFromBinding()
                setContent(
                    templateConfig.topContent,
                    horizontalSplitLayoutView.horizontalSplit1,
                    parentView,
                    templateConfig.topContentTransform
                )
                setContent(
                    templateConfig.bottomContent,
                    horizontalSplitLayoutView.horizontalSplit2,
                    parentView,
                    templateConfig.bottomContentTransform
                )
                parentView.addView(horizontalSplitLayoutView.root)
            } else if (templateConfig is VerticalLayoutTemplateConfig) {
                parentView.removeAllViews()
                val verticalSplitLayoutView =
                    DataBindingUtil.inflate<VerticalSplitLayoutBinding>(
                        LayoutInflater.from(context),
                        R.layout.vertical_split_layout,
                        parentView,
                        false
                    )
                verticalSplitLayoutView.lifecycleOwner = parentView.findLifecycleFromBinding()
                setContent(
                    templateConfig.leftContent,
                    verticalSplitLayoutView.verticalSplit1,
                    parentView,
                    templateConfig.leftTransform
                )
                setContent(
                    templateConfig.rightContent,
                    verticalSplitLayoutView.verticalSplit2,
                    parentView,
                    templateConfig.rightTransform
                )
                parentView.addView(verticalSplitLayoutView.root)
            } else if (templateConfig is TwoUpOneDownTemplateConfig) {
                parentView.removeAllViews()
                val twoUpOneDownLayoutView =
                    DataBindingUtil.inflate<TwoUpOneDownLayoutBinding>(
                        LayoutInflater.from(context),
                        R.layout.two_up_one_down_layout,
                        parentView,
                        false
                    )
                twoUpOneDownLayoutView.lifecycleOwner = parentView.findLifecycleFromBinding()
                setContent(
                    templateConfig.upLeftContent,
                    twoUpOneDownLayoutView.upLeft,
                    parentView,
                    templateConfig.upLeftTransform
                )
                setContent(
                    templateConfig.upRightContent,
                    twoUpOneDownLayoutView.upRight,
                    parentView,
                    templateConfig.upRightTransform
                )
                setContent(
                    templateConfig.downContent,
                    twoUpOneDownLayoutView.down,
                    parentView,
                    templateConfig.downTransform
                )
                parentView.addView(twoUpOneDownLayoutView.root)
            } else if (templateConfig is TwoDownOneUpTemplateConfig) {
                parentView.removeAllViews()
                val twoDownOneUpLayoutView =
                    DataBindingUtil.inflate<TwoDownOneUpLayoutBinding>(
                        LayoutInflater.from(context),
                        R.layout.two_down_one_up_layout,
                        parentView,
                        false
                    )
                twoDownOneUpLayoutView.lifecycleOwner = parentView.findLifecycleFromBinding()
                setContent(
                    templateConfig.upContent,
                    twoDownOneUpLayoutView.up,
                    parentView,
                    templateConfig.upTransform
                )
                setContent(
                    templateConfig.downLeftContent,
                    twoDownOneUpLayoutView.downLeft,
                    parentView,
                    templateConfig.downLeftTransform
                )
                setContent(
                    templateConfig.downRightContent,
                    twoDownOneUpLayoutView.downRight,
                    parentView,
                    templateConfig.downRightTransform
                )
                parentView.addView(twoDownOneUpLayoutView.root)
            } else if (templateConfig is TwoLeftOneRightTemplateConfig) {
                parentView.removeAllViews()
                val twoLeftOneRightView =
                    DataBindingUtil.inflate<TwoLeftOneRightLayoutBinding>(
                        LayoutInflater.from(context),
                        R.layout.two_left_one_right_layout,
                        parentView,
                        false
                    )
                twoLeftOneRightView.lifecycleOwner = parentView.findLifecycleFromBinding()
                setContent(
                    templateConfig.rightContent,
                    twoLeftOneRightView.right,
                    parentView,
                    templateConfig.rightTransform
                )
                setContent(
                    templateConfig.leftUpContent,
                    twoLeftOneRightView.leftUp,
                    parentView,
                    templateConfig.leftUpTransform
                )
                setContent(
                    templateConfig.leftDownContent,
                    twoLeftOneRightView.leftDown,
                    parentView,
                    templateConfig.leftDownTransform
                )
                parentView.addView(twoLeftOneRightView.root)
            } else if (templateConfig is TwoRightOneLeftTemplateConfig) {
                parentView.removeAllViews()
                val twoRightOneLeftView =
                    DataBindingUtil.inflate<TwoRightOneLeftLayoutBinding>(
                        LayoutInflater.from(context),
                        R.layout.two_right_one_left_layout,
                        parentView,
                        false
                    )
                twoRightOneLeftView.lifecycleOwner = parentView.findLifecycleFromBinding()
                setContent(
                    templateConfig.rightUpContent,
                    twoRightOneLeftView.rightUp,
                    parentView,
                    templateConfig.rightUpTransform
                )
                setContent(
                    templateConfig.rightDownContent,
                    twoRightOneLeftView.rightDown,
                    parentView,
                    templateConfig.rightDownTransform
                )
                setContent(
                    templateConfig.leftContent,
                    twoRightOneLeftView.left,
                    parentView,
                    templateConfig.leftTransform
                )
                parentView.addView(twoRightOneLeftView.root)
            } else if (templateConfig is FourSquareTemplateConfig) {
                parentView.removeAllViews()
                val binding =
                    DataBindingUtil.inflate<FourSquareLayoutBinding>(
                        LayoutInflater.from(context),
                        R.layout.four_square_layout,
                        parentView,
                        false
                    )
                binding.lifecycleOwner = parentView.findLifecycleFromBinding()
                setContent(
                    templateConfig.topLeftContent,
                    binding.topLeft,
                    parentView,
                    templateConfig.topLeftTransform
                )
                setContent(
                    templateConfig.topRightContent,
                    binding.topRight,
                    parentView,
                    templateConfig.topRightTransform
                )
                setContent(
                    templateConfig.bottomLeftContent,
                    binding.bottomLeft,
                    parentView,
                    templateConfig.bottomLeftTransform
                )
                setContent(
                    templateConfig.bottomRightContent,
                    binding.bottomRight,
                    parentView,
                    templateConfig.bottomRightTransform
                )
                parentView.addView(binding.root)
            } else if (templateConfig is SixPacksTemplateConfig) {
                parentView.removeAllViews()
                val binding =
                    DataBindingUtil.inflate<SixPacksLayoutBinding>(
                        LayoutInflater.from(context),
                        R.layout.six_packs_layout,
                        parentView,
                        false
                    )
                binding.lifecycleOwner = parentView.findLifecycleFromBinding()
                setContent(
                    templateConfig.left1Content,
                    binding.left1,
                    parentView,
                    templateConfig.left1Transform
                )
                setContent(
                    templateConfig.left2Content,
                    binding.left2,
                    parentView,
                    templateConfig.left2Transform
                )
                setContent(
                    templateConfig.left3Content,
                    binding.left3,
                    parentView,
                    templateConfig.left3Transform
                )
                setContent(
                    templateConfig.right1Content,
                    binding.right1,
                    parentView,
                    templateConfig.right1Transform
                )
                setContent(
                    templateConfig.right2Content,
                    binding.right2,
                    parentView,
                    templateConfig.right2Transform
                )
                setContent(
                    templateConfig.right3Content,
                    binding.right3,
                    parentView,
                    templateConfig.right3Transform
                )
                parentView.addView(binding.root)
            } else if (templateConfig is NoneLayoutTemplateConfig) {
                parentView.removeAllViews()
                val binding =
                    DataBindingUtil.inflate<NoneLayoutBinding>(
                        LayoutInflater.from(context),
                        R.layout.none_layout,
                        parentView,
                        false
                    )
                binding.lifecycleOwner = parentView.findLifecycleFromBinding()
                // Even the none layout routes its single cell through setContent, using the
                // config's viewTransform.
                setContent(
                    templateConfig.content,
                    binding.noneLayoutImage,
                    parentView,
                    templateConfig.viewTransform
                )
                parentView.addView(binding.root)
            } else {
                // Null and unknown configs land here; with a null display, as the meme template
                // paths pass, nothing else changes.
                ErrorLog.e("\ud83d\udd35", "Invalid State")
                contentDisplayView?.reset(content)
            }
        }

        /**
         * Dispatches one Content to the matching loader by its type value. onResourceLoaded
         * receives the drawable for image and GIF loads, and function receives the local File, or
         * null on failure. imageView must be non-null for images and GIFs because it is forced
         * with !!.
         */
        fun load(
            content: Content,
            imageView: ImageView? = null,
            parentView: View,
            textureView: TextureView? = null,
            playbackViewModel: PlaybackViewModel? = null,
            onResourceLoaded: ((Drawable) -> Unit)? = null,
            function: ((File?) -> Unit)? = null,
        ) {
            when (content.type) {
                ContentType.Image.value -> {
                    // Image loads set scaleX before the request, so a flipped image appears
                    // mirrored at once; GIF loads skip this step.
                    imageView!!.scaleX = getPrerenderScaleX(content)
                    loadImage(content.uri, parentView, imageView, onResourceLoaded, function)
                }
                ContentType.Gif.value -> {
                    loadGif(content.uri, parentView, imageView!!, onResourceLoaded, function)
                }
                ContentType.Video.value -> {
                    // Video plays only when both a texture and a playback model are given; the uri
                    // is reported as a File at once, before playback starts and without checking
                    // that the file exists.
                    if (textureView != null && playbackViewModel != null) {
                        function?.invoke(File(content.uri))
                        loadVideo(
                            textureView,
                            parentView,
                            playbackViewModel,
                            content
                        )
                    } else if (imageView != null) {
                        // Without them, the video uri is loaded into the image view through the
                        // image path, with no File callback.
                        Log.d(
                            "\ud83d\udd35",
                            "Trying to load a video with no textureview and playback view model, defaulting to image"
                        )
                        imageView.scaleX = getPrerenderScaleX(content)
                        loadImage(content.uri, parentView, imageView, onResourceLoaded)
                    }
                }
                else -> {
                    // Unrecognized types show a green drawable if an image view was given.
                    imageView?.setImageDrawable(
                        ContextCompat.getDrawable(
                            parentView.context,
                            R.color.green
                        )
                    )
                }
            }
        }

        // Flipped content is mirrored horizontally before rendering
        fun getPrerenderScaleX(content: Content): Float {
            // For example, renderParams equal to WidthHeightInvertedAndFlipped gives -1 and every
            // other value gives 1.
            return if (content.renderParams == RenderParams.WidthHeightInvertedAndFlipped.value)
                -1f
            else
                1f
        }

        /**
         * Starts playback on the texture at once if its surface already exists, otherwise waits
         * for the surface through a listener. The immediate path sizes the texture to parentView's
         * current size, while the listener path uses the surface size it receives.
         */
        private fun loadVideo(
            textureView: TextureView,
            parentView: View,
            playbackViewModel: PlaybackViewModel,
            content: Content,
        ) {
            if (textureView.isAvailable) {
                playbackViewModel.playVideo(content.uri, textureView = textureView)
                straightenVideoAspect(
                    content,
                    parentView.width,
                    parentView.height,
                    textureView
                )
            } else {
                // Replaces any previous listener on this texture; each call installs a new one
                // bound to this content.
                textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                    override fun onSurfaceTextureSizeChanged(
                        surface: SurfaceTexture,
                        width: Int,
                        height: Int,
                    ) {
                    }

                    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                    }

                    // Stops the player when the surface goes away; returning true lets the
                    // TextureView release the SurfaceTexture itself.
                    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                        playbackViewModel.releaseVideo()
                        return true
                    }

                    override fun onSurfaceTextureAvailable(
                        surface: SurfaceTexture,
                        width: Int,
                        height: Int,
                    ) {
                        playbackViewModel.playVideo(content.uri, textureView)
                        straightenVideoAspect(content, width, height, textureView)
                    }
                }
            }
        }

        /**
         * Resizes the texture to a centered box inside width by height that matches the video
         * file's aspect ratio, and mirrors it for flipped content. When the file's dimensions
         * cannot be read, it only shows a toast and leaves the texture unchanged.
         */
        fun straightenVideoAspect(
            content: Content,
            width: Int,
            height: Int,
            textureView: TextureView,
        ) {
            // timeStampD holds the file's width in first and its height in second, as the
            // assignments below read it.
            val timeStampD = MediaUtils.getVideoDimens(content.uri)
            if (timeStampD != null) {
                val videoWidth = timeStampD.first
                val videoHeight = timeStampD.second
                // RenderParams.Normal.value is passed rather than the content's own render params,
                // so the width and height swap in getVideoScale follows that value.
                val videoScale = getVideoScale(
                    RenderParams.Normal.value,
                    videoWidth,
                    videoHeight,
                    width,
                    height
                )
                val scaleX = videoScale.first
                val scaleY = videoScale.second
                try {
                    // For a 1080 by 1920 frame and a 1920 by 1080 video the scales are 1 and about
                    // 0.316, giving a 1080 by 607 box, centered with -1 (RelativeLayout.TRUE).
                    textureView.layoutParams = RelativeLayout.LayoutParams(
                        (width * scaleX).toInt(),
                        (height * scaleY).toInt()
                    )
                    (textureView.layoutParams as RelativeLayout.LayoutParams).addRule(
                        RelativeLayout.CENTER_IN_PARENT,
                        -1
                    )
                    // Only this render value mirrors the texture; other values leave its scaleX as
                    // it was.
                    if (content.renderParams == RenderParams.WidthHeightInvertedAndFlipped.value) {
                        textureView.scaleX = -1f
                    }
                } catch (e: ClassCastException) {
                    ErrorLog.e(
                        "\ud83d\udd35",
                        "Video content must have relative layout as parent"
                    )
                }
            } else {
                CapshotToast.show(textureView.context, "Cannot play video")
            }
        }

        // Scales the video to fit inside the container while keeping its aspect ratio
        private fun getVideoScale(
            contentRenderParams: Int,
            vidWidthFromFile: Int,
            vidHeightFromFile: Int,
            parentWidth: Int,
            parentHeight: Int,
        ): Pair<Float, Float> {
            // The file's width and height are swapped when the render params mark them as
            // inverted, so the ratio describes the video as displayed.
            val fixedVideoWidth: Float
            val fixedVideoHeight: Float
            if (!contentRenderParams.isWidthHeightInverted()) {
                fixedVideoWidth = vidWidthFromFile.toFloat()
                fixedVideoHeight = vidHeightFromFile.toFloat()
            } else {
                fixedVideoHeight = vidWidthFromFile.toFloat()
                fixedVideoWidth = vidHeightFromFile.toFloat()
            }
            // Both ratios are width over height, so the larger one is the wider shape.
            val containerWidthByHeight: Float = parentWidth / parentHeight.toFloat()
            val videoWidthByHeight: Float = fixedVideoWidth / fixedVideoHeight
            Log.d("\ud83c\udfa5", "containerWidthByHeight $containerWidthByHeight")
            Log.d("\ud83c\udfa5", "videoWidthByHeight $videoWidthByHeight")
            val scaleX: Float
            val scaleY: Float
            // A video wider than the container keeps full width and shrinks in height. A 1080 by
            // 1920 container (0.5625) and a 1920 by 1080 video (1.778) give scaleY =
            // 1080*1080/1920/1920, about 0.316.
            return if (containerWidthByHeight < videoWidthByHeight) {
                scaleX = 1f
                scaleY =
                    (parentWidth * fixedVideoHeight) / fixedVideoWidth / parentHeight
                Pair(scaleX, scaleY)
            } else {
                // Otherwise the height is kept and the width shrinks. A 1080 by 1080 container
                // (1.0) and a 720 by 1280 video (0.5625) give scaleX = 1080*720/1280/1080 =
                // 0.5625.
                scaleX = (parentHeight * fixedVideoWidth) / fixedVideoHeight / parentWidth
                scaleY = 1f
                Pair(scaleX, scaleY)
            }
        }

        /**
         * Loads an image uri into imageView through Glide tied to the parent's fragment and, when
         * function is given, also resolves the uri to a File. Local files skip the disk cache and
         * are reported at once. Other uris use DATA caching, which stores the fetched source data,
         * and are fetched a second time as a File for the callback.
         */
        private fun loadImage(
            uri: String,
            parentView: View,
            imageView: ImageView,
            onResourceLoaded: ((Drawable) -> Unit)?,
            function: ((File?) -> Unit)? = null,
        ) {
            val context = parentView.context
            val cacheStrategy: DiskCacheStrategy
            if (File(uri).exists()) {
                // A local path is reported to function before any request starts.
                cacheStrategy = DiskCacheStrategy.NONE
                function?.invoke(File(uri))
            } else {
                cacheStrategy = DiskCacheStrategy.DATA
            }
            // Throws unless the lifecycle found from parentView's binding is a Fragment; both
            // requests then follow that fragment's lifecycle.
            val parentFrag = parentView.findLifecycleFromBinding() as Fragment

            if (function != null) {
                if (!File(uri).exists()) {
                    // This download runs alongside the drawable request below and passes the File
                    // to function when ready; if only this request fails, nothing is called.
                    GlideApp.with(parentFrag)
                        .asFile()
                        .load(uri)
                        .diskCacheStrategy(cacheStrategy)
                        .override(if (parentView.width != 0) parentView.width else Utils.getDeviceScreenWidth())
                        .into(object : SimpleTarget<File>() {
                            override fun onResourceReady(
                                resource: File,
                                transition: Transition<in File>?,
                            ) {
                                function(resource)
                            }
                        })
                }
            }
            // override with one value bounds both width and height to the parent's width, or to
            // the screen width when the parent reports 0 because it is unmeasured; a 1080-wide
            // parent gives a 1080 by 1080 target.
            GlideApp.with(parentFrag)
                .load(uri)
                .diskCacheStrategy(cacheStrategy)
                .override(if (parentView.width != 0) parentView.width else Utils.getDeviceScreenWidth())
                .into(object : CustomViewTarget<ImageView, Drawable>(imageView) {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?,
                    ) {
                        imageView.setImageDrawable(resource)
                        onResourceLoaded?.invoke(resource)
                    }

                    // Called when Glide clears the request, for example when the fragment's
                    // lifecycle ends; the placeholder may be null.
                    override fun onResourceCleared(placeholder: Drawable?) {
                        imageView.setImageDrawable(placeholder)
                    }

                    // A failed display load is what reports null to function, which loadContent
                    // turns into the failure path of getContentFile.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        CapshotToast.show(context, "Could not load image")
                        function?.invoke(null)
                    }
                })
        }

        /**
         * Resumes requests on the application-scoped Glide manager. It then loads right away if
         * the parent's fragment is added, or otherwise once on the next main-thread pass.
         */
        fun loadGif(
            uri: String,
            parentView: View,
            imageView: ImageView,
            onResourceLoaded: ((Drawable) -> Unit)?,
            function: ((File?) -> Unit)? = null,
        ) {
            val context = parentView.context
            GlideApp.with(context.applicationContext).resumeRequests()
            val parentFrag = parentView.findLifecycleFromBinding()
            // The cast throws if the owner found is not a Fragment; the posted retry runs whatever
            // the fragment's state is by then.
            if (parentFrag != null && (parentFrag as Fragment).isAdded) {
                loadGifHelper(
                    function,
                    uri,
                    parentFrag,
                    parentView,
                    imageView,
                    onResourceLoaded,
                    context
                )
            } else {
                parentView.post {
                    loadGifHelper(
                        function,
                        uri,
                        parentFrag,
                        parentView,
                        imageView,
                        onResourceLoaded,
                        context
                    )
                }
            }
        }

        /**
         * Uses the same two-request scheme as loadImage, through MyGlideApp.withLifeCycle: a File
         * request when a callback is wanted and the uri is not a local file, plus a fit-centered
         * drawable request. Unlike loadImage, the drawable request always uses DATA caching, even
         * for local files. If withLifeCycle returns null, both chains stop at the ?. calls and no
         * callback fires.
         */
        fun loadGifHelper(
            function: ((File?) -> Unit)?,
            uri: String,
            parentFrag: LifecycleOwner?,
            parentView: View,
            imageView: ImageView,
            onResourceLoaded: ((Drawable) -> Unit)?,
            context: Context,
        ) {
            if (function != null) {
                if (File(uri).exists()) {
                    function.invoke(File(uri))
                } else {
                    MyGlideApp.withLifeCycle(parentFrag)?.asFile()?.load(uri)?.diskCacheStrategy(
                        DiskCacheStrategy.DATA
                    )
                        ?.override(if (parentView.width != 0) parentView.width else Utils.getDeviceScreenWidth())
                        ?.into(object : SimpleTarget<File>() {
                            override fun onResourceReady(
                                resource: File,
                                transition: Transition<in File>?,
                            ) {
                                function(resource)
                            }
                        })
                }
            }
            // fitCenter scales the GIF to fit inside the override bounds without cropping.
            MyGlideApp.withLifeCycle(parentFrag)
                ?.load(uri)
                ?.override(if (parentView.width != 0) parentView.width else Utils.getDeviceScreenWidth())
                ?.fitCenter()
                ?.diskCacheStrategy(DiskCacheStrategy.DATA)
                ?.into(object : CustomViewTarget<ImageView, Drawable>(imageView) {
                    // A failed drawable request reports null to function, as loadImage does.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        CapshotToast.show(context, "Could not load Gif")
                        function?.invoke(null)
                    }

                    override fun onResourceCleared(placeholder: Drawable?) {
                        imageView.setImageDrawable(placeholder)
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?,
                    ) {
                        imageView.setImageDrawable(resource)
                        onResourceLoaded?.invoke(resource)
                        // A GifDrawable is started explicitly once it is set, so the animation
                        // runs.
                        if (resource is GifDrawable) {
                            resource.start()
                        }
                    }
                })
        }
    }
}
