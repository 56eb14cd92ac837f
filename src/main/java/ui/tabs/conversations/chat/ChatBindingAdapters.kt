/*
 * Data-binding adapters that build the dynamic parts of a chat bubble: reaction icons with an
 * optional total count, clickable URL and phone spans in the message text, rich link previews,
 * text-size scaling, relative positioning and capture height. Each list adapter clears its
 * LinearLayout first and then inflates one bound child per item, giving that child the lifecycle
 * owner found from the enclosing binding. messageText calls setClickableLinks twice on one
 * SpannableString, once per pattern, and routes every long-press callback to
 * ChatFragment.handleLongPress.
 */
package ui.tabs.conversations.chat

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil

import api.os.LongClickableSpan

import com.google.firebase.crashlytics.FirebaseCrashlytics

import data.model.chat.ChatMessage
import data.model.utils.ViewPos

import belvalia.capshot.R
import belvalia.capshot.databinding.ReactionEmojiBinding
import belvalia.capshot.databinding.ReactionTextBinding
import belvalia.capshot.databinding.RichLinkBinding

import java.util.regex.Matcher

import ui.util.ScreenUtils
import ui.util.StyleDefs

import unnamed.LongClickLinkMovementMethod

import util.RegexUtils
import util.Utils
import util.anyText
import util.exts.findLifecycleFromBinding

@BindingAdapter("addReactionsUi")
fun addReactionsUi(linearLayout: LinearLayout, chatMessage: ChatMessage?) {
    val ctx = linearLayout.context
    // Clearing first stops a rebind from stacking a second set of reaction views onto a reused
    // layout.
    linearLayout.removeAllViews()

    val layoutInflater = LayoutInflater.from(ctx)
    // The count text appears only if some reaction has a count above 1. For example, counts 1 and
    // 1 show two icons and no number, while counts 2 and 1 show two icons followed by 3.
    var shouldAddText = false
    var totalCount = 0
    val viewLifecycle = linearLayout.findLifecycleFromBinding()

    // The let receiver is unused; the inner forEach reads chatMessage.reactions again.
    chatMessage?.reactions?.let {
        chatMessage.reactions?.forEach {
            DataBindingUtil.inflate<ReactionEmojiBinding>(
                layoutInflater,
                R.layout.reaction_emoji,
                linearLayout,
                false
            ).apply {
                lifecycleOwner = viewLifecycle
            }
                .also { reactionEmoji ->
                    val emojiView = reactionEmoji.root as ImageView
                    emojiView.setImageDrawable(ctx?.getDrawable(it.drawable))
                    linearLayout.addView(reactionEmoji.root)
                    if (it.count > 1) {
                        shouldAddText = true
                    }
                    totalCount += it.count
                }
        }
    }

    if (shouldAddText) {
        DataBindingUtil.inflate<ReactionTextBinding>(
            layoutInflater,
            R.layout.reaction_text,
            linearLayout,
            false
        ).apply {
            lifecycleOwner = viewLifecycle
        }
            .also { reactionTextBinding ->
                val reactionText = reactionTextBinding.root as TextView
                // anyText receives the sum over all reactions, not the count of a single one.
                anyText(reactionText, totalCount)

                linearLayout.addView(reactionTextBinding.root)
            }
    }
}

@BindingAdapter("messageText", "chatMessage")
fun messageText(textView: TextView?, text: String?, chatMessage: ChatMessage?) {
    // The expression is true when text is null or blank, so both cases return without touching the
    // view.
    if (text?.isBlank() != false)
        return

    if (chatMessage == null) return

    // Long-press callbacks go through this fragment reference, and they do nothing when it is
    // null.
    val chatFragment = textView?.findLifecycleFromBinding() as ChatFragment?

    val ss = SpannableString(text)

    ss.setClickableLinks(
        text,
        RegexUtils.urlPattern.matcher(text),
        { onClick -> ScreenUtils.openUrl(textView?.context, onClick) },
        {
            chatFragment?.handleLongPress(chatMessage)
        },
        if (chatMessage.isMine) Color.WHITE else Color.BLACK
    )

    // Phone spans are added to the same SpannableString through a second matcher over the same
    // text.
    ss.setClickableLinks(
        text,
        RegexUtils.phonePattern.matcher(text),
        { onClick ->
            ScreenUtils.openDialpad(textView?.context, onClick)
        },
        {
            chatFragment?.handleLongPress(chatMessage)
        },
        if (chatMessage.isMine) Color.WHITE else Color.BLACK
    )

    textView?.text = ss
    // The tag wraps the same handleLongPress call that the link spans use, so any reader of the
    // tag triggers the same action.
    textView?.tag = object : LongClickTag {
        override fun onLongClick() {
            chatFragment?.handleLongPress(chatMessage)
        }
    }
    textView?.movementMethod = LongClickLinkMovementMethod.getInstance()
}

/**
 * Spans every match of the matcher and returns each [start, end) pair, or null after logging and
 * recording any exception. The matcher must run over longText, because its offsets index into both
 * longText and this string.
 */
fun SpannableString.setClickableLinks(
    longText: String,
    matcher: Matcher,
    onClick: (onClick: String) -> Unit,
    onLongClick: (text: String) -> Unit,
    clickColor: Int = Color.WHITE,
    styleDefs: StyleDefs? = null
): List<Pair<Int, Int>>? {
    return try {

        val links = arrayListOf<Pair<Int, Int>>()

        while (matcher.find()) {
            val start = matcher.start(0)
            val end = matcher.end()
            // Each iteration captures its own substring, so a URL matched at 6..24 hands
            // text.substring(6, 24) to both callbacks.
            val clickedString = longText.substring(start, end)

            val clickableSpan = object : LongClickableSpan() {
                override fun onClick(view: View) {
                    onClick.invoke(clickedString)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Both branches set the same colour; only the underline differs.
                    if (styleDefs == StyleDefs.DontUnderline) {
                        ds.isUnderlineText = false
                        ds.color = clickColor
                    } else {
                        ds.isUnderlineText = true
                        ds.color = clickColor
                    }
                }

                override fun onLongClick(textView: TextView) {
                    onLongClick.invoke(clickedString)
                }
            }

            links.add(Pair(start, end))

            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from joining the span.
            this.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        }
        links
    } catch (e: Exception) {
        e.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(e)
        null
    }
}

@BindingAdapter("setRelativeViewPos")
fun setRelativeViewPos(view: View, pos: Int?) {
    (view.layoutParams as RelativeLayout.LayoutParams).apply {
        // Only CenterBottom and CenterTop add rules, and null or any other value leaves the params
        // unchanged. addRule adds rules without clearing ones set earlier.
        if (pos != null && pos == ViewPos.CenterBottom.value) {
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        } else if (pos != null && pos == ViewPos.CenterTop.value) {
            addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
            addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        }
    }
}

@BindingAdapter("setTextSize", "scaleSize")
fun setTextSize(view: TextView, size: Float, scaleSize: Float = 1F) {
    // The TextView setter treats the value as sp, so 14 with scaleSize 1.5 gives 21sp.
    view.textSize = size * scaleSize
}

@BindingAdapter("setCaptureHeight")
fun setCaptureHeight(view: View, shouldSet: Boolean) {
    if (shouldSet) {
        // Height for a 9:16 portrait capture at full screen width
        view.layoutParams.height =
            (Utils.getDeviceScreenWidth() / 0.5625F).toInt()
        // For a 1080 px wide screen, 1080 / 0.5625 gives 1920 px. When shouldSet is false, the
        // height stays as laid out.
        view.requestLayout()
    }
}

@BindingAdapter("setLinks")
fun setLinks(linearLayout: LinearLayout, mesg: ChatMessage?) {
    linearLayout.removeAllViews()
    // Views are cleared before this check, so a message without previews ends up showing none.
    if (mesg == null || mesg.linksOgp == null)
        return
    else {

        val linkOgpList = mesg.linksOgp

        linkOgpList?.forEach { linkOgp ->
            val linkViewData = DataBindingUtil.inflate<RichLinkBinding>(
                LayoutInflater.from(linearLayout.context),
                R.layout.rich_link,
                linearLayout,
                false
            ).apply {
                lifecycleOwner = linearLayout.findLifecycleFromBinding()
            }

            linkViewData.apply {
                linkData = linkOgp
                isMine = mesg.isMine
                screenUtils = ScreenUtils

                // Only the null-image case changes noImageText here.
                if (linkOgp.image == null) {
                    noImageText.visibility = View.VISIBLE
                }

            }
            linearLayout.addView(linkViewData.root)
        }
    }
}
