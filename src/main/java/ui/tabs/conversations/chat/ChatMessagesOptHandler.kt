/*
 * Lays out the chat message list as fixed-height cells for a grid handler. It picks one of two
 * cell layouts per message, works out each cell's pixel height by measuring off-screen TextViews
 * loaded with the message text, and binds a message to its view when the handler reports that
 * index visible. Heights are cached in heightMap by list index, so resetTo clears the whole cache
 * and refreshAt drops one entry before the base class is told to invalidate and re-lay out.
 * Binding first hides every optional sub-view, because cells are reused for different messages,
 * then turns on only what the message needs. Images load through Glide tied to the ChatFragment
 * found above the container, and clearData cancels those loads when a cell is released.
 */
package ui.tabs.conversations.chat

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import api.Glide.GlideApp

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

import data.dao.ChatMessageDao
import data.model.chat.ChatMessage
import data.util.ContentType

import belvalia.capshot.R
import belvalia.capshot.databinding.ChatBinding
import belvalia.capshot.databinding.ChatMessageBinding

import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.roundToInt

import ui.util.CapshotToast
import util.GlideUtils
import util.Log
import util.Utils
import util.exts.getColorCompat
import util.exts.getDrawableCompat
import util.exts.getSafe
import util.exts.lazyBind
import util.exts.px
import util.performance.opthandlers.GridOptHandler
import util.performance.opthandlers.clearWithGlide
import util.performance.optmanager.UiCell

/**
 * The three TextViews are not shown on screen by this class; getCellHeight writes message text
 * into them and measures them. cells[0] is the normal message layout and cells[1] the system
 * message layout.
 */
class ChatMessagesOptHandler(
    mContainer: RelativeLayout,
    messagesList: List<ChatMessage>,
    noteView: TextView,
    systemMesgView: TextView,
    captionTextView: TextView
) : GridOptHandler(
    cells = listOf(UiCell(R.layout.chat_message, -1f), UiCell(R.layout.chat_system_message, -1f)),
    container = mContainer
) {

    /**
     * A var because resetTo swaps in a new list; every index used by the other methods refers to
     * this list.
     */
    private var messagesList: List<ChatMessage> = messagesList
    private val context: Context = mContainer.context
    private val noteView: TextView = noteView
    private val systemMesgView: TextView = systemMesgView
    private val captionTextView: TextView = captionTextView
    /**
     * Maps a list index to its computed cell height in pixels. An entry is only valid for the list
     * it was computed from, which is why resetTo clears the map and refreshAt removes one entry.
     */
    private val heightMap = HashMap<Int,Float>()
    /**
     * Width that getCellHeight uses to scale sticker heights; onViewVisible computes the same
     * px(150f) size again on its own.
     */
    private val stickerWidth = context.px(150f)
    /**
     * Lower bound on the height of non-sticker media, applied both when measuring and when sizing
     * the image container at bind time.
     */
    private val gifMinHeight = context.px(150f).toFloat()

    /**
     * Only a message with a non-null systemMessage gets cells[1]; an index with no message falls
     * through to cells[0].
     */
    override fun getCellAt(index: Int): UiCell = if (messagesList.getSafe(index)?.systemMessage != null) cells[1] else cells[0]

    /**
     * Height is built as a base content height (sticker, media, note or system text), rounded up,
     * then top padding, an optional retry row and one link row per OGP link are added before
     * caching.
     */
    override fun getCellHeight(index: Int): Float {
        // retrieve cached value
        if (heightMap.containsKey(index)) return heightMap[index]!!
        // calculate correctly
        val chatMesg = messagesList.getSafe(index) ?: return 1000F // dummy height
        val resources = context.resources ?: return 1000F // dummy height

        // Stickers scale by aspect ratio only and get no reply or caption space. Example:
        // stickerWidth 450 and content 400 wide by 200 high gives 450 * 200 / 400 = 225.
        var chatLayoutHeight: Float = if (chatMesg.capshotMediaUrl != null && chatMesg.isSticker) {
             stickerWidth.toFloat() * chatMesg.contentHeight / chatMesg.contentWidth
        } else if (chatMesg.capshotMediaUrl != null) {
            // Extra room for the quoted-reply strip, used only when the message answers another
            // message.
            val mainLayoutH = if (chatMesg.responseToMessageId != null)
                (resources.getDimension(R.dimen.chat_response_height) +
                        resources.getDimension(R.dimen.chat_response_margin_bottom)).toInt()
            else 0
            // Replies and media with unknown width (0) use the fixed image height dimension;
            // otherwise the aspect-scaled height, raised to gifMinHeight. Example: scaled height
            // 120 with gifMinHeight 450 gives 450.
            val contentH = when {
                chatMesg.responseToMessageId != null -> {
                    mainLayoutH + resources.getDimension(R.dimen.chat_message_image_height)
                }
                chatMesg.contentWidth == 0 -> {
                    mainLayoutH + resources.getDimension(R.dimen.chat_message_image_height)
                }
                else -> mainLayoutH + max(getMediaUiHeight(chatMesg), gifMinHeight)
            }
            // The caption is measured at exactly the image width so it wraps as it will on screen;
            // a height spec of 0 means UNSPECIFIED, so it may grow to its full height.
            val captionH = if (chatMesg.caption != null) {
                captionTextView.text = chatMesg.caption
                captionTextView.measure(View.MeasureSpec.makeMeasureSpec(context.resources.getDimension(R.dimen.chat_message_image_width).roundToInt(), View.MeasureSpec.EXACTLY), 0)
                captionTextView.measuredHeight.toFloat()
            } else 0f
            contentH + captionH
        }
        /* text message */
        else if (chatMesg.note != null) {
            // A note that is only a link contributes no text height; its preview is counted below
            // through linksOgp.
            if (chatMesg.isNoteOnlyLink()) {
                0F
            } else {
                // measure(0, 0) is UNSPECIFIED in both directions, so the note is measured as one
                // unwrapped run unless it has line breaks. The shared view keeps the last text
                // written to it.
                noteView.text = chatMesg.note
                noteView.measure(0, 0)
                noteView.measuredHeight.toFloat()
            }
        } else if (chatMesg.systemMessage != null) {
            systemMesgView.text = chatMesg.systemMessage
            systemMesgView.measure(0, 0)
            systemMesgView.measuredHeight.toFloat()
        } else { throw Error("Invalid State") }

        // round the content height up
        chatLayoutHeight = ceil(chatLayoutHeight)
        // adjust for padding top if any
        chatLayoutHeight += resources?.getDimension(R.dimen.chat_message_padding_top) ?: 0f
        // adjust for height if failed
        chatLayoutHeight += if (chatMesg.isFailed) resources?.getDimension(R.dimen.retry_height) ?: 0f else 0f
        // adjust for link preview
        chatLayoutHeight += if (chatMesg.linksOgp.isNotEmpty()) resources.getDimension(R.dimen.link_height) * (chatMesg.linksOgp.size) else 0f

        // Example: content 300.4 rounds to 301; with padding 24, no retry row and two links of 90
        // each, 505 is cached.
        heightMap[index] = chatLayoutHeight
        return chatLayoutHeight
    }

    /**
     * Image width dimension times content height over content width; the caller must ensure
     * contentWidth is not 0.
     */
    private fun getMediaUiHeight(chatMesg: ChatMessage): Float {
        return context.resources.getDimension(R.dimen.chat_message_image_width) * chatMesg.contentHeight / chatMesg.contentWidth.toFloat()
    }

    /**
     * Binds message index to its recycled cell. It resolves the ChatFragment, fills either the
     * system text or the full message layout, and finally sets the cell height from getCellHeight
     * so the view matches the slot the handler reserved.
     */
    override fun onViewVisible(index: Int, shouldAnimate: Boolean) {
        Log.e("\ud83d\udcac", "Chat Child Count: ${container.childCount}")
        // Indexes past the end of the list are ignored.
        if (index >= messagesList.size) return
        // Nothing is bound when getUnhandledView gives null.
        val cell = getUnhandledView(index, false) ?: return
        val chatMesg = messagesList.getSafe(index) ?: return
        val ctx = cell.context

        // Climbs exactly three parents to the view holding ChatBinding. Its lifecycleOwner must be
        // a ChatFragment, or the cast throws.
        val rootView = (((container.parent).parent).parent) as View
        val lifecycleOwner = rootView.lazyBind<ChatBinding>().lifecycleOwner
        val chatFragment = lifecycleOwner as ChatFragment

        // bind system message UI
        if (chatMesg.systemMessage != null) {
            // A system cell is a bare TextView with no data binding, so its text and height are
            // set directly.
            val systemMessage = cell as TextView
            systemMessage.text = chatMesg.systemMessage
            systemMessage.layoutParams.height = getCellHeight(index).toInt()
        }
        else {
            // Every optional part is hidden and the image style reset here because the cell may
            // still show the previous message's state.
            val binding = cell.lazyBind<ChatMessageBinding>()
            binding.lifecycleOwner = chatFragment
            val captionTv = binding.root.findViewById<TextView>(R.id.captionText)!!
            binding.playGifBtn.visibility = GONE
            binding.playStickerGifBtn.visibility = GONE
            binding.progressBar.visibility = GONE
            binding.responsesContainer.visibility = GONE
            binding.sticker.visibility = GONE
            binding.chatMessageImage.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.chatMessageImage.background = ctx?.getDrawableCompat(R.drawable.grey_rounded_f2_16)
            captionTv.visibility = GONE

            // The link preview shares the fragment as lifecycle owner and is shown only when OGP
            // data exists, matching the link rows added in getCellHeight.
            if (chatMesg.linksOgp.isNotEmpty()) {
                binding.linkView.lifecycleOwner = chatFragment
                binding.linkView.mesg = chatMesg
                binding.linkView.root.visibility = VISIBLE
            } else {
                binding.linkView.root.visibility = GONE
            }

            // A caption means the image gets top-only rounded corners and no grey background; the
            // caption colours follow the sender, pink and grey for others, blue and white for own
            // messages.
            val shouldRoundTop = chatMesg.caption != null
            if (shouldRoundTop) {
                captionTv.visibility = VISIBLE
                binding.chatMessageImage.background = null
                if (!chatMesg.isMine) {
                    captionTv.background = ctx?.getDrawableCompat(R.drawable.pink_caption_chat)
                    captionTv.setTextColor(ctx?.getColorCompat(R.color.grey66) ?: Color.BLACK)
                } else {
                    captionTv.background = ctx?.getDrawableCompat(R.drawable.blue_caption_chat)
                    captionTv.setTextColor(ctx?.getColorCompat(R.color.white) ?: Color.WHITE)
                }
            }

            val capshotMediaUrl = chatMesg.capshotMediaUrl
            if (capshotMediaUrl != null) {
                val progressBar = binding.progressBar
                if (!chatMesg.isSticker) {

                    // Width is the fixed image width dimension; height is the aspect-scaled height
                    // when both content dimensions are known, else the fixed image height.
                    val chatImageWidth = ctx.resources.getDimension(R.dimen.chat_message_image_width).toInt()
                    val chatMediaUiHeight = when {
                        chatMesg.contentHeight != 0 && chatMesg.contentWidth != 0 -> getMediaUiHeight(chatMesg)
                        else -> ctx.resources.getDimension(R.dimen.chat_message_image_height)
                    }
                    val chatImageHeight = max(chatMediaUiHeight, gifMinHeight).toInt()
                    val mainImageView = binding.chatMessageImage

                    // Media no taller than gifMinHeight sits in a container floored at
                    // gifMinHeight, so it is fitted whole on a black rounded background instead of
                    // being cropped.
                    if (chatMediaUiHeight <= gifMinHeight) {
                        mainImageView.scaleType = ImageView.ScaleType.FIT_CENTER
                        mainImageView.background = ctx.getDrawableCompat(R.drawable.rounded_black_16)
                    }
                    binding.chatMessageImage.let {mainImageView ->
                        if (chatMesg.isMediaUploaded) {
                            // For an uploaded GIF more than 50 positions before the end of the
                            // list, only a static frame loads with a play button. Example: with
                            // 120 messages, index 60 gets the button and index 80 animates at
                            // once.
                            if (chatMesg.contentType == ContentType.Gif.value && index < messagesList.size-50) {
                                loadAsBitmap(mainImageView, capshotMediaUrl, chatImageWidth, chatImageHeight, chatFragment, shouldRoundTop)
                                binding.playGifBtn.visibility = VISIBLE
                                binding.playGifBtn.setOnClickListener(object: View.OnClickListener {
                                    override fun onClick(v: View) {
                                        loadCOntent(progressBar, mainImageView, capshotMediaUrl, chatImageWidth, chatImageHeight, chatFragment, shouldRoundTop)
                                        binding.playGifBtn.visibility = GONE

                                    }
                                })
                            } else {
                                loadCOntent(progressBar, mainImageView, capshotMediaUrl, chatImageWidth, chatImageHeight, chatFragment, shouldRoundTop)
                            }
                        } else {
                            // Before upload completes, the URL is loaded with disk and memory
                            // caching both off, so each bind fetches it again.
                            val requestOptions =
                            if (shouldRoundTop) {
                                GlideUtils.getTopRoundedTransform(mainImageView.context.px(16f))
                            } else {
                                RequestOptions()
                            }
                            GlideApp.with(chatFragment).load(chatMesg.capshotMediaUrl)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .override(chatImageWidth, chatImageHeight)
                                .skipMemoryCache(true)
                                .apply(requestOptions)
                                .into(mainImageView)
                        }
                        // The video badge is set on every bind because the cell may have shown a
                        // video before.
                        if (chatMesg.contentType == ContentType.Video.value) {
                            binding.isVideoIcon.visibility = VISIBLE
                        } else {
                            binding.isVideoIcon.visibility = GONE
                        }

                        // Tapping the media opens it only for messages with a deckId; otherwise a
                        // toast is shown.
                        mainImageView.setOnClickListener {
                            if (chatMesg.deckId != null) {
                                chatFragment.openDedicated(chatMesg)
                            } else {
                                CapshotToast.show(ctx, "Cannot open")
                            }
                        }
                        binding.isReplyRemixIcon.setImageDrawable(ctx.getDrawableCompat(chatMesg.typeIcon))

                        // Container height uses the floored height, the same value getCellHeight
                        // counts for media.
                        binding.chatMessageImageContainer.layoutParams.height = chatImageHeight
                    }
                }

                // STICKER
                else {
                    // Sticker path, using the same 50-message rule as GIFs.
                    binding.sticker.visibility = VISIBLE
                    // The static frame is loaded square at stickerSize, while the animated load
                    // and the view height use the aspect-scaled stickerHeight.
                    val stickerSize = ctx?.px(150f) ?: 150
                    val stickerHeight = (stickerSize.toFloat() * chatMesg.contentHeight / chatMesg.contentWidth).toInt()
                    val imageView = binding.sticker
                    // Position here comes from indexOf, the first message equal to chatMesg, not
                    // from index.
                    if (messagesList.indexOf(chatMesg) < messagesList.size-50) {
                        loadAsBitmap(imageView, capshotMediaUrl, stickerSize, stickerSize, chatFragment)
                        binding.playStickerGifBtn.visibility = VISIBLE
                        binding.playStickerGifBtn.setOnClickListener(object: View.OnClickListener {
                            override fun onClick(v: View) {
                                loadCOntent(progressBar, imageView, capshotMediaUrl, stickerSize, stickerHeight, chatFragment)
                                binding.playStickerGifBtn.visibility = GONE
                            }
                        })
                    } else {
                        loadCOntent(progressBar, imageView, capshotMediaUrl, stickerSize, stickerHeight, chatFragment)
                    }
                    binding.sticker.layoutParams.height = stickerHeight
                }
            }


            // Hidden under the same test that makes getCellHeight give 0 text height: no note, or
            // a link-only note.
            val noteView = binding.root.findViewById<TextView>(R.id.noteContainer)!!
            if (chatMesg.note == null || chatMesg.isNoteOnlyLink()) {
                noteView.visibility = GONE
            } else {
                noteView.visibility = VISIBLE
                if (!chatMesg.isMine) {
                    noteView.background = ctx?.getDrawableCompat(R.drawable.pink_chat)
                    noteView.setTextColor(ctx?.getColorCompat(R.color.grey66) ?: Color.BLACK)
                } else {
                    noteView.background = ctx?.getDrawableCompat(R.drawable.blue_chat)
                    noteView.setTextColor(ctx?.getColorCompat(R.color.white) ?: Color.WHITE)
                }
            }

            // The long-press handler is set up by ChatFragment from the binding and message.
            chatFragment.setLongPress(binding, chatMesg)

            binding.remixBtn.setOnClickListener {
                chatFragment.remixChatMessage(chatMesg)
            }
            binding.memifyBtn.setOnClickListener {
                chatFragment.memifyChatMessage(chatMesg)
            }

            // Shown only for replies; the reset above hides it for every other message.
            if (chatMesg.responseToMessageId != null) {
                binding.responsesContainer.visibility = VISIBLE
            }

            // Listeners from a previous message are removed first, so an empty slot is not left
            // opening another message's response.
            listOf(binding.response1, binding.response2, binding.response3, binding.response4).forEach { it.setOnClickListener(null) }
            if (chatMesg.deckId != null) {

                // Up to four latest responses for the deck are fetched by offsets 0 to 3; each
                // found one gets its preview image and a tap that opens it.
                val response1 = ChatMessageDao.findLatest(chatMesg.deckId!!, chatMesg.id, 0)
                if (response1 != null) {
                    GlideApp.with(chatFragment).asBitmap().load(response1.previewImage).into(binding.response1)
                    binding.response1.setOnClickListener {chatFragment.openDedicated(response1)}
                }

                val response2 = ChatMessageDao.findLatest(chatMesg.deckId!!, chatMesg.id, 1)
                if (response2 != null) {
                    GlideApp.with(chatFragment).asBitmap().load(response2.previewImage).into(binding.response2)
                    binding.response2.setOnClickListener {chatFragment.openDedicated(response2)}
                }

                val response3 = ChatMessageDao.findLatest(chatMesg.deckId!!, chatMesg.id, 2)
                if (response3 != null) {
                    GlideApp.with(chatFragment).asBitmap().load(response3.previewImage).into(binding.response3)
                    binding.response3.setOnClickListener {chatFragment.openDedicated(response3)}
                }

                val response4 = ChatMessageDao.findLatest(chatMesg.deckId!!, chatMesg.id, 3)
                if (response4 != null) {
                    GlideApp.with(chatFragment).asBitmap().load(response4.previewImage).into(binding.response4)
                    binding.response4.setOnClickListener {chatFragment.openDedicated(response4)}
                }
            }

            // ChatFragment sets the retry-upload UI from the message; both retry buttons resend
            // through ChatEngine, which needs the context to be an AppCompatActivity.
            ChatFragment.handleRetryUploadUi(chatMesg, binding)
            binding.retryUploadBtn.setOnClickListener {
                ChatEngine.resendMessage(ctx as AppCompatActivity, chatMesg)
            }
            val requiresReadUI: Boolean = chatMesg.isReadByOthers
            // The tag carries the ids, read flag, media URL and content type so code holding only
            // the root view can read them.
            binding.root.tag = ChatFragment.ChatMessageTag(
                chatMesg.id,
                chatMesg.serverMessageId,
                requiresReadUI,
                chatMesg.capshotMediaUrl,
                ContentType.fromInt(chatMesg.contentType)
            )
            // Read markers are set only on the user's own messages.
            if (chatMesg.isMine) {
                ChatFragment.setReadUI(binding.root, chatMesg)
            }

            binding.retryBtn.setOnClickListener {
                ChatEngine.resendMessage(ctx as AppCompatActivity, chatMesg)
            }

                (binding.reactionView.layoutParams as RelativeLayout.LayoutParams).removeRule(RelativeLayout.RIGHT_OF)
                (binding.reactionView.layoutParams as RelativeLayout.LayoutParams).removeRule(RelativeLayout.END_OF)
                (binding.reactionView.layoutParams as RelativeLayout.LayoutParams).removeRule(RelativeLayout.ALIGN_BOTTOM)
                (binding.chatContent.layoutParams as RelativeLayout.LayoutParams).removeRule(RelativeLayout.RIGHT_OF)
                (binding.chatContent.layoutParams as RelativeLayout.LayoutParams).removeRule(RelativeLayout.END_OF)

                // The relative rules are removed first since a reused cell may hold the other
                // sender's rules. Own messages put the content right of the reaction view; others
                // put the reaction view right of the content. An 8 px(8f) negative margin pulls
                // the reaction toward the content.
                if (chatMesg.isMine) {
                    (binding.chatContent.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.RIGHT_OF, R.id.reactionView)
                    (binding.chatContent.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.END_OF, R.id.reactionView)
                    (binding.reactionView.layoutParams as RelativeLayout.LayoutParams).setMargins(0, 0, -ctx.px(8f), 0)
                } else {
                    (binding.reactionView.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.RIGHT_OF, R.id.chatContent)
                    (binding.reactionView.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.END_OF, R.id.chatContent)
                    (binding.reactionView.layoutParams as RelativeLayout.LayoutParams).setMargins(-ctx.px(8f), 0, 0, 0)
                }
                (binding.reactionView.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_BOTTOM, R.id.chatContent)

            // The message is given to the binding last, then the root height is set to the rounded
            // cell height.
            binding.chatMessage = chatMesg
            binding.root.layoutParams.height = getCellHeight(index).roundToInt()
        }
    }

    /**
     * Cancels Glide loads on all six image views of a message cell, using the fragment saved as
     * its binding's lifecycle owner; views without a ChatMessageBinding are left alone.
     */
    override fun clearData(view: View?) {
        if (view == null) return
        DataBindingUtil.getBinding<ViewDataBinding>(view)?.let {binding ->
            val parentFrag = binding.lifecycleOwner as Fragment?
            if (binding is ChatMessageBinding) {
                clearWithGlide(binding.sticker, parentFrag)
                clearWithGlide(binding.chatMessageImage, parentFrag)
                clearWithGlide(binding.response1, parentFrag)
                clearWithGlide(binding.response2, parentFrag)
                clearWithGlide(binding.response3, parentFrag)
                clearWithGlide(binding.response4, parentFrag)

                // The image container is hidden and the note text cleared so no old content shows
                // before the next bind.
                binding.mainImageContainer.visibility = GONE
                val noteContainer: TextView? = binding.root.findViewById(R.id.noteContainer)
                noteContainer?.text = null
            }
        }
    }

    /**
     * Replaces the list, drops all cached heights and invalidates every cell, then counts how many
     * cells from the end fill one screen height.
     */
    fun resetTo(messages: List<ChatMessage>) {
        this.messagesList = messages

        heightMap.clear()
        invalidateAll()

        val viewportHeight = Utils.getDeviceScreenHeight()

        var pointer = messagesList.size-1
        var accHeight = 0f
        var cellNeeded = 0
        // Example: screen 2000 with last heights 800, 700, 600 stops after three cells at 2100, so
        // cellNeeded is 3.
        while (accHeight < viewportHeight && pointer >= 0) {
            accHeight += getCellHeight(pointer)
            pointer--
            cellNeeded++
        }
        // min is passed only when the list is longer than the current visible cell count and no
        // longer than cellNeeded; otherwise it is null.
        val min = if (messages.size > visible_cells.size && messages.size <= cellNeeded) messages.size else null
        super.refreshVisible(messagesList.size, cellNeeded, min)
    }

    /**
     * Recomputes one message after it changes: drops its cached height, invalidates it, resizes to
     * the current list size, then hides and shows it again so onViewVisible rebinds it.
     */
    fun refreshAt(index: Int) {
        heightMap.remove(index)
        invalidateAt(index)
        resizeTo(messagesList.size)
        onViewNotVisible(index)
        onViewVisible(index)
    }

    companion object {

        /**
         * Any earlier request on the view is cleared first. A custom target is used, so a
         * GifDrawable has to be started here. The progress bar is hidden when the load ends.
         */
        fun loadCOntent(progressBar: ProgressBar, chatMessageImageView: ImageView, imageOrGifUrl: String?, mainImageWidth: Int, mainImageHeight: Int, lifeCycleFrag: Fragment, shouldRoundTop: Boolean = false) {
            // Top-rounded corners use a 16 px(16f) radius, matching the caption shape.
            val requestOptions = if (shouldRoundTop) {
                GlideUtils.getTopRoundedTransform(chatMessageImageView.context.px(16f))
            } else {
                RequestOptions()
            }
            // The bar stays visible until onResourceReady or onLoadFailed hides it.
            progressBar.visibility = VISIBLE
            clearWithGlide(chatMessageImageView, lifeCycleFrag)
            GlideApp.with(lifeCycleFrag)
                .load(imageOrGifUrl)
                .override(mainImageWidth, mainImageHeight)
                .apply(requestOptions)
                .into(object : CustomViewTarget<ImageView, Drawable>(chatMessageImageView) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        chatMessageImageView.setImageDrawable(resource)
                        if (resource is GifDrawable) {
                            resource.start()
                        }
                        progressBar.visibility = GONE
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        progressBar.visibility = GONE
                    }

                    // Resets the view to the placeholder, so a cleared or reused view does not
                    // keep showing the old drawable.
                    override fun onResourceCleared(placeholder: Drawable?) {
                        chatMessageImageView.setImageDrawable(placeholder)
                    }
                })
        }

        /**
         * asBitmap decodes one still frame even for a GIF, giving the static preview behind the
         * play buttons. No progress bar is used here.
         */
        fun loadAsBitmap(chatMessageImageView: ImageView, imageOrGifUrl: String, width: Int, height: Int, lifeCycleFrag: Fragment, shouldRoundTop: Boolean = false) {
            val requestOptions = if (shouldRoundTop) {
                GlideUtils.getTopRoundedTransform(chatMessageImageView.context.px(16f))
            } else {
                RequestOptions()
            }
            clearWithGlide(chatMessageImageView, lifeCycleFrag)
            GlideApp.with(lifeCycleFrag)
                .asBitmap()
                .load(imageOrGifUrl)
                .override(width, height)
                .apply(requestOptions)
                .into(chatMessageImageView)
        }
    }
}
