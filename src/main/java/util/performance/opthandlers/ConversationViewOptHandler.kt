package util.performance.opthandlers

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import api.Glide.GlideApp

import data.dao.ChatMessageDao
import data.dao.ConversationDao
import data.dao.TutorialDao
import data.model.chat.Conversation
import data.model.chat.ConversationType
import data.util.TutorialPlaces

import belvalia.capshot.R
import belvalia.capshot.databinding.ConversationListItemBinding

import ui.handlers.ConversationClickHandler

import util.loadProfileImage
import util.exts.lazyBind
import util.exts.makeTouchSlidable
import util.exts.px
import util.performance.optmanager.UiCell

/**
 * Grid handler for conversation rows, with swipe-to-delete and a one-time slide hint on the first
 * row.
 */
class ConversationViewOptHandler(mContainer: ViewGroup,
                                 val glideWith : Fragment,
                                 private var convs : MutableLiveData<List<Conversation>>,
                                 val clickHandler: ConversationClickHandler
) :
    GridOptHandler(
        0f,
        listOf(
            UiCell(
                R.layout.conversation_list_item,
                mContainer.context?.resources?.getDimension(R.dimen.conv_item_height)?: 0f)),
        mContainer
    ) {

    private val context = mContainer.context
    /**
     * Over 1 s the value rises to 1, holds through the middle keyframes, then returns to 0,
     * sliding the row open and shut.
     */
    private val initAnim = ValueAnimator.ofFloat(0f, 1f, 1f, 1f, 0f).apply {
        duration = 1 * 1000L
    }

    override fun onViewVisible(index: Int, shouldAnimate: Boolean) {
        if(convs.value == null || convs.value!!.size <= index) {
            return;
        }

        val view = getUnhandledView(index, false) ?: return
        val conv = convs.value!![index]
        val itemView = view.lazyBind<ConversationListItemBinding>()
        itemView.lifecycleOwner = glideWith
        itemView.conversation = conv

        val image = conv.coverImage?.previewImageUrl
        loadProfileImage(itemView.image, image)


        val lastMessage = ConversationDao.findLastMessage(conv)
        // Media messages get a prefix when they have no caption: "you" for your own messages, or
        // the sender's name in groups for others' messages. Text-only rows show the note or the
        // system message.
        val lastMessageText = if (lastMessage?.previewImage != null) {
            val builder = GlideApp.with(glideWith).asBitmap()
                .load(lastMessage.previewImage).into(itemView.recentMedia)

            val defMsg: String = if (lastMessage.isSticker) {
                context?.getString(R.string.sent_a_sticker).orEmpty()
            } else {
                lastMessage.caption ?: context?.getString(R.string.sent_a_capshot).orEmpty()
            }

            if ((lastMessage.isMine && lastMessage.caption.isNullOrEmpty())) {
                "you $defMsg"
            } else { //Not mine or has text
                val addPrefix = conv.isGroup && !lastMessage.isMine
                if (addPrefix)
                    ("${lastMessage.fromUser?.userName} $defMsg")
                else defMsg
            }
        } else {
            // Clears the thumbnail a reused row may still show.
            itemView.recentMedia.setImageDrawable(null)
            lastMessage?.note ?: lastMessage?.systemMessage
        }

        itemView.lastMessage.text = lastMessageText
        val unreadCount = ChatMessageDao.getUnreadCount(conv)
        if (unreadCount > 0) {
            itemView.unreadCount.visibility = View.VISIBLE
            itemView.unreadCount.text = unreadCount.toString()
        } else {
            itemView.unreadCount.visibility = View.GONE
        }

        // The visible row height comes from conv_item_ui_height, while the grid slot uses
        // conv_item_height.
        itemView.root.layoutParams?.height = (context?.resources?.getDimension(R.dimen.conv_item_ui_height)?: 0f).toInt()
        itemView.root.requestLayout()

        // Requests from others get a zero right track, so they cannot slide open.
        val maxSlidePos = context.px(56f).toFloat()
        val transformable = itemView.convItemCOntainer.makeTouchSlidable(
            itemView.slideContainer,
            slideWidth =if(conv.type != ConversationType.RequestFromOther.value) maxSlidePos else 0f,
            onClick = {clickHandler.onConversationClick(conv) })

        // Read at bind time. This is 0 if the row has not been laid out yet.
        val cWidth = itemView.convItemCOntainer.width/2
        itemView.trashBtn.setOnClickListener {
            val centerX = transformable.boundingBox.centerX
            // Deletes only if the row slid past half the slide distance. For a 400px row at
            // density 2, the centre must be left of 200 − 56 = 144px. Otherwise the tap opens the
            // conversation.
            if(centerX != 0f && centerX < (cWidth - (maxSlidePos/2))) {
                clickHandler.onConversationDelete(conv)
            } else {
                clickHandler.onConversationClick(conv)
            }
        }

        if(index == 0 && !TutorialDao.useTutorialShown(TutorialPlaces.ConversationSlide)) {
            // The isStarted check keeps rebinds from stacking listeners or restarting the hint.
            if(!initAnim.isStarted) {
                initAnim.addUpdateListener {
                    val value = (it.animatedValue as Float)
                    transformable.setCenterPos((cWidth).toFloat() - value * maxSlidePos, 0f)
                }
                initAnim.start()
            }
        }
    }

    override fun clearData(view: View?) {
        super.clearData(view)
        // Stops the hint from moving a row that is being recycled.
        initAnim.removeAllUpdateListeners()
    }

    override fun getBlownHeight(dataSize : Int): Float {
        // Adds 30dp below the rows, or nothing when there is no context.
        return getTotalHeight(dataSize) + (context?.px(30f)?.toFloat() ?: 0f)
    }

    fun resetTo(convs :MutableLiveData<List<Conversation>>) {
        this.convs = convs
        invalidateAll()

        val convSize = this.convs.value?.size ?: 0
        super.refreshVisible(convSize,15, null)
    }
}
