/*
 * Shows the comments of one capshot as a virtualized list inside a screen whose binding and view
 * model come from the container this fragment is placed in. onCreateView first decodes the
 * arguments and finds that outer binding, then gives the scroll view a GridOptHandler. The handler
 * binds each visible cell to a comment, estimates cell heights by measuring text in a hidden dummy
 * view, caches those heights in heightMap, and frees Glide images when a cell is cleared. Each
 * change to the shared comment list clears that cache and redraws the visible cells. Long presses
 * go through MainActivity to edit, delete or report a comment on the shared view model.
 */
package ui.comments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import api.Json.MoshiInstance
import com.bumptech.glide.load.engine.DiskCacheStrategy
import data.util.ContentType
import belvalia.capshot.R
import belvalia.capshot.databinding.CommentItemBinding
import belvalia.capshot.databinding.CommentListBinding
import belvalia.capshot.databinding.CommentsBinding
import kotlin.math.max
import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService
import network.comment.CommentData
import ui.main.MainActivity
import ui.util.ScreenUtils
import ui.util.UiUtils
import util.MyGlideApp
import util.exts.findBinding
import util.exts.getJsonStringFromBundle
import util.exts.getSafe
import util.exts.lazyBind
import util.exts.moveCursorToEnd
import util.exts.observeFinalNew
import util.exts.px
import util.performance.opthandlers.GridOptHandler
import util.performance.opthandlers.ListOptimizationConfig
import util.performance.opthandlers.clearWithGlide
import util.performance.optmanager.UiCell

class CommentFragment : Fragment() {

    /**
     * Binding of the enclosing comments screen, looked up from the container in onCreateView. It
     * is null until then, and if the container yields none, every later `!!` on it throws.
     */
    var commentsBinding: CommentsBinding? = null

    /**
     * Decoded from the bundle's JSON. capshotId decides whether changes to the shared list apply
     * to this fragment, and viewPagerIndex becomes the scroll view's tag.
     */
    data class CommmentListArgs(
        val capshotId: String,
        val viewPagerIndex: Int
    )

    // cached cell heights, keyed by comment index
    private val heightMap = hashMapOf<Int, Float>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding: CommentListBinding = DataBindingUtil.inflate(
            inflater, R.layout.comment_list, container, false
        )
        /**
         * Lets LiveData expressions in the layout update with this fragment's lifecycle.
         */
        binding.lifecycleOwner = this@CommentFragment

        val commentListViewModel = ViewModelProviders.of(this).get(CommentListViewModel::class.java)
        /**
         * The `!!` throws if the bundle has no JSON string or Moshi returns null, so these
         * arguments are required.
         */
        commentListViewModel.init(getJsonStringFromBundle()?.let {
            MoshiInstance.getFromJson(
                CommmentListArgs::class.java,
                it
            )
        }!!)

        /**
         * Must run before the observers and the handler below, because they all read viewModel
         * through this binding.
         */
        commentsBinding = container?.findBinding()

        val viewModel = commentsBinding?.viewModel!!

        /**
         * Scrolls back to the top each time the shared view model reports a comment added at the
         * top of the list.
         */
        viewModel.isCommentAddedTop.observeFinalNew(viewLifecycleOwner, Observer<Boolean?> {
            binding.scrollView.fullScroll(View.FOCUS_UP)
        })

        val scrollView = binding.scrollView
        /**
         * Both cell entries use the same comment_item layout and the same minimum height
         * dimension.
         */
        scrollView.config =
            ListOptimizationConfig(object : GridOptHandler(
                cells = listOf(
                    UiCell(
                        R.layout.comment_item,
                        context!!.resources.getDimension(R.dimen.comment_content_min_height)
                    ),
                    UiCell(
                        R.layout.comment_item,
                        context!!.resources.getDimension(R.dimen.comment_content_min_height)
                    )
                ),
                container = binding.container
            ) {
                // Binds the cell at index to comments[index]. It does nothing if the list is null
                // or the index lies past its end.
                override fun onViewVisible(index: Int, shouldAnimate: Boolean) {
                    viewModel.comments.value?.let { comments ->

                        if (index >= comments.size) {
                            return
                        }
                        // Paging starts near the end of lists of at least 50 comments. With 60
                        // comments, index 57 gives 60 - 57 = 3 and loads more, while index 56
                        // gives 4 and does not. Shorter lists never call loadMore from here.
                        if (!comments.isEmpty() && comments.size - index <= 3 && comments.size >= 50) {
                            viewModel.loadMore()
                        }

                        // May return null, and then nothing is bound for this index.
                        val view: View? = getUnhandledView(index, false)
                        view?.let {

                            val commentData = comments[index]

                            val itemBinding = it.lazyBind<CommentItemBinding>()
                            itemBinding?.lifecycleOwner = this@CommentFragment
                            itemBinding?.comment = commentData
                            itemBinding?.isChild = commentData.parentCommentId != null
                            itemBinding?.contentType = commentData.getContentTypeEnum()

                            // For media comments, content is loaded as the image source at size
                            // 200 with disk caching off.
                            if (commentData.getContentTypeEnum().isMediaType()) {
                                MyGlideApp.withLifeCycle(this@CommentFragment)
                                    ?.load(commentData.content)
                                    ?.centerCrop()?.override(200)
                                    ?.diskCacheStrategy(DiskCacheStrategy.NONE)
                                    ?.into(itemBinding.image)
                            }

                            itemBinding?.likeBtn?.setOnClickListener {
                                AnalyticsService.logFirebaseEvent(
                                    context,
                                    AnalyticsEvent.CommentLikeToggle
                                )
                                viewModel.toggleCommentLike(commentData)
                            }
                            itemBinding?.replyBtn?.setOnClickListener {
                                AnalyticsService.logFirebaseEvent(
                                    context,
                                    AnalyticsEvent.CommentReplyClicked
                                )

                                val editText = commentsBinding!!.postCommentEditText
                                viewModel.replyToComment(commentData)
                            }
                            itemBinding?.viewRepliesBtn?.setOnClickListener {
                                viewModel.loadRepliesFor(commentData)
                            }
                            itemBinding?.profileImageContainer?.setOnClickListener {
                                ScreenUtils.openUserProfile(context, commentData.user.userId)
                            }
                            itemBinding?.usernameContainer?.setOnClickListener {
                                ScreenUtils.openUserProfile(context, commentData.user.userId)
                            }

                            // The cell is forced to the same estimated height the handler uses for
                            // layout, so positions and real sizes agree.
                            val viewHeight = getCellHeight(index).toInt()
                            itemBinding.root.layoutParams.height = viewHeight

                            // Returning true consumes the long press so no click fires after it.
                            itemBinding.root.setOnLongClickListener {
                                handleLongPress(commentData)
                                true
                            }
                        }
                    }
                }

                // Total height = max(minimum, content height) + the more-replies row if any
                // replies are unloaded + the username, spacing, reply row and reply row margin
                // dimensions. For example, with a minimum of 48 and text measuring 90, the content
                // part is 90.
                override fun getCellHeight(index: Int): Float {

                    // Cached heights stay valid until the comment list changes, and the observer
                    // below clears them then.
                    if (heightMap.containsKey(index)) {
                        return heightMap.get(index)!!
                    }
                    viewModel.comments.value?.let {
                        it.getSafe(index)?.let {

                            context?.resources?.let { res ->
                                val min =
                                    res.getDimension(R.dimen.comment_content_min_height)

                                val h2 = when (it.getContentTypeEnum()) {
                                    ContentType.Text -> {
                                        // Reuses one shared hidden TextView, so each measurement
                                        // overwrites the text of the one before.
                                        val text = commentsBinding!!.commentTextDummy.text
                                        text.text = it.content
                                        // The hidden commentTextDummy view measures the text
                                        // off-screen. Its laid-out width bounds the measure, so
                                        // the text wraps as it does in the cell.
                                        text.measure(wrapWidthSpec(text), 0)
                                        text.measuredHeight
                                    }
                                    // Media cells use the fixed deck_height plus the measured
                                    // caption height and 8dp of padding.
                                    ContentType.Image,
                                    ContentType.Gif,
                                    ContentType.Video -> {
                                        var commentHeight = when {
                                            // A null or blank caption adds no height.
                                            it.caption.isNullOrBlank() -> 0
                                            else -> {
                                                val text = commentsBinding!!.commentTextDummy.text
                                                text.text = it.caption
                                                text.measure(wrapWidthSpec(text), 0)
                                                text.measuredHeight
                                            }
                                        }
                                        /* 8 is cosmetic padding */
                                        res.getDimension(R.dimen.deck_height) + commentHeight + this@CommentFragment.px(
                                            8f
                                        )
                                    }
                                    else -> throw Error("Invalid State")
                                }.toFloat()

                                val height = max(min, h2)


                                // Adds one more-text row only when the comment has unloaded
                                // replies.
                                val lm = when {
                                    (it.getUnloadedRepliesCOunt()) > 0 -> res.getDimension(R.dimen.comment_more_text_height)
                                    else -> 0f
                                }


                                var totalHeight =
                                    height + lm + res.getDimension(R.dimen.comment_username_height) + res.getDimension(
                                        R.dimen.comment_spacing
                                    ) + res.getDimension(R.dimen.comment_reply_row_height) + res.getDimension(
                                        R.dimen.comment_reply_row_mg_top
                                    )

                                heightMap.put(index, totalHeight)
                                return totalHeight
                            }
                        }
                    }
                    // Fallback when the list is null, the index is out of range, or the fragment
                    // has no context. It is not cached, so a later call measures again.
                    return 1000f
                }

                // Releases the Glide loads on both images of a cell that is being reused or
                // dropped.
                override fun clearData(view: View?) {
                    view?.let {
                        val bind = it.lazyBind<CommentItemBinding>()
                        bind?.let {
                            clearWithGlide(it.image, this@CommentFragment)
                            clearWithGlide(it.profileImage, this@CommentFragment)
                        }
                    }
                }
            }, binding.container)
        viewModel.comments.observe(viewLifecycleOwner, Observer<ArrayList<CommentData>> {
            // Applies the update only while the shared view model shows this fragment's capshot.
            // Fragments for other capshots ignore it.
            if (commentListViewModel.capshotId == viewModel.capshotId) {
                (binding.scrollView.config?.optHandler as GridOptHandler?)?.let {
                    // Indices can shift when comments are added or removed, so cached heights are
                    // dropped before every visible cell is laid out again.
                    heightMap.clear()
                    it.invalidateAll()
                    it.refreshVisible(viewModel.comments.value?.size ?: 0)
                }
            }
        })
        /**
         * Tags the scroll view with its pager position.
         */
        scrollView.tag = commentListViewModel.viewPagerIndex
        return binding.root
    }


    /**
     * Asks MainActivity which action to take, giving it whether the comment is the user's own. It
     * then runs the chosen action on the shared view model.
     */
    fun handleLongPress(comment: CommentData) {
        val mainActivity = activity as MainActivity?
        mainActivity?.getCommentAction(comment.isMine()) { action ->
            action?.apply {
                when (this) {
                    CommentsBSDialog.CommentAction.Edit -> {
                        AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.CommentEdit)
                        // Only text comments prefill the input. Media comments still enter edit
                        // mode with the field left as it is.
                        if (comment.getContentTypeEnum() == ContentType.Text) {
                            commentsBinding!!.postCommentEditText.setText(comment.content)
                            // Posted so the cursor moves after the new text has been applied.
                            commentsBinding!!.postCommentEditText.post {
                                commentsBinding!!.postCommentEditText.moveCursorToEnd()
                            }
                        }
                        commentsBinding!!.postCommentEditText.requestFocus()
                        // Posted after requestFocus so the keyboard opens once the field has taken
                        // focus.
                        commentsBinding!!.postCommentEditText.post(Runnable {
                            UiUtils.showKeyboard(commentsBinding!!.postCommentEditText)
                        })
                        commentsBinding!!.editingCommentText.visibility =
                            View.VISIBLE
                        // Shows the editing label and hands the comment to the view model, which
                        // handles the edit from here.
                        commentsBinding!!.viewModel!!.editComment(
                            comment
                        )
                    }
                    CommentsBSDialog.CommentAction.Delete -> {
                        AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.CommentDelete)

                        commentsBinding!!.viewModel!!.deleteComment(
                            comment
                        )
                    }
                    CommentsBSDialog.CommentAction.Report -> {
                        AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.CommentReport)
                        commentsBinding!!.viewModel!!.report(
                            comment
                        )
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Gives AT_MOST the dummy's width once it has been laid out, so text wraps as in a cell.
     * Before layout the width is 0, the spec is UNSPECIFIED, and the text is measured unwrapped,
     * which can make multi-line comments too short.
     */
    private fun wrapWidthSpec(view: View): Int =
        if (view.width > 0) View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.AT_MOST)
        else View.MeasureSpec.UNSPECIFIED

    /**
     * Expects the outer binding's lifecycle owner to be a CommentsBSDialog. A null owner skips the
     * dismiss, but the profile still opens.
     */
    fun openUserProfile(userId: String) {

        // close the bottom sheet dialog hosting the comments
        (commentsBinding?.lifecycleOwner as CommentsBSDialog?)?.dismiss()
        ScreenUtils.openUserProfile(activity, userId)
    }
}
