/*
 * Data binding adapters that map XML attributes onto Android views: text setters, Glide image
 * loads, visibility toggles, tab and tool styling, touch and tooltip helpers, and a burst
 * animation. The data binding library calls each annotated function whenever a bound expression
 * changes, passing the view and the new value. The LiveData variants instead register observers on
 * the lifecycle owner found from the view's binding, so they keep updating after the binding call.
 * Most adapters treat null input either as "leave the view as it is" or as a default state, which
 * matters because bindings can deliver null before data arrives. setIntegerStateStyle is a plain
 * helper, not an adapter, that picks drawables and visibility from a StyleDefs value and two
 * integers, and the lit animation shares one top-level Handler and interpolator across every view
 * that uses it.
 */
package util

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.text.SpannableString
import android.view.Gravity
import android.view.MotionEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.formats.NativeAd

import data.model.capshot.Capshot
import data.model.capshot.LimitResponseBy
import data.model.content.LinkOgp

import belvalia.capshot.R
import belvalia.capshot.databinding.BlueToolTipBinding

import network.comment.CommentData

import ui.comments.CommentFragment
import ui.dedicated.DeckFilterType
import ui.editing.ContentEditingFragment
import ui.editing.model.ToolType
import ui.editing.tools.sticker.model.StickerTab
import ui.handlers.HoldPressHandler
import ui.tabs.conversations.chat.setClickableLinks
import ui.tabs.conversations.chat.LongClickTag
import ui.tabs.mediacapture.streams.meme.model.MediaTab
import ui.util.StyleDefs
import ui.util.configs.ToolTipConfig
import ui.util.configs.ToolTipPosition
import ui.widgets.views.SpeechBubbleEditTextView
import ui.widgets.views.SpeechBubbleTextView
import ui.widgets.views.ToolTipView

import unnamed.LongClickLinkMovementMethod

import util.exts.findLifecycleFromBinding
import util.exts.getDrawableCompat
import util.exts.px
import util.exts.setTextColorNullSafe

/**
 * Observes mutableText for as long as the binding's lifecycle owner lives, copying each value into
 * the TextView and showing null as an empty string. Each call registers a fresh observer, and
 * LiveData also delivers the current value once the owner is started. When no lifecycle owner is
 * found, or mutableText is null, nothing is observed and the text stays unchanged.
 */
@BindingAdapter("setMutableText")
fun setMutableText(textView: TextView, mutableText: MutableLiveData<String>?) {
    val lifecycleOptional = textView.findLifecycleFromBinding()

    lifecycleOptional?.let { lifecycle ->
        mutableText?.observe(lifecycle, object : Observer<String?> {
            override fun onChanged(newValue: String?) {
                textView.text = newValue ?: ""
            }
        })
    }
}

/**
 * Uses toString() on any value, so numbers and other objects can be bound directly; a null value
 * sets null text, which TextView shows as empty.
 */
@BindingAdapter("anyText")
fun anyText(textView: TextView, anyText: Any?) {
    textView.text = anyText?.toString()
}

@BindingAdapter("dateText")
fun dateText(textView: TextView, time: Long?) {
    // A null time leaves whatever text the view already shows rather than clearing it.
    if (time == null) {
        return
    }

    textView.text = Utils.formatTime(time)
}

/**
 * Loads url through Glide with the circle transform from GlideUtils. A null or empty url loads the
 * user_defaultpic_100 drawable instead, with the same circle crop. Each request chain stops
 * quietly if withLifeCycle gives null.
 */
@BindingAdapter("loadProfileImage")
fun loadProfileImage(imgView: ImageView, url: String?) {
    var imageUrl = url

    if (imageUrl != null && imageUrl.length > 0) {
        val circleTransform = GlideUtils.circleTransform
        MyGlideApp.withLifeCycle(imgView.findLifecycleFromBinding())
            ?.load(imageUrl)
            ?.apply(circleTransform)
            ?.into(imgView)
    } else {
        val circleTransform = GlideUtils.circleTransform
        MyGlideApp.withLifeCycle(imgView.findLifecycleFromBinding())
            ?.load(R.drawable.user_defaultpic_100)
            ?.apply(circleTransform)
            ?.into(imgView)
    }
}

/**
 * Loads url as it is, or the capshot_llama_0 drawable when url is null or empty. The lifecycle
 * owner is cast to Fragment with a non-null cast, so this adapter needs a view bound inside a
 * Fragment.
 */
@BindingAdapter("loadCenterCropped")
fun loadCenterCropped(imgView: ImageView, url: String?) {
    var imageUrl = url

    if (imageUrl != null && imageUrl.length > 0) {
        MyGlideApp.withLifeCycle(imgView.findLifecycleFromBinding() as Fragment)?.load(imageUrl)
            ?.into(imgView)
    } else {
        val defaultDrawableId = R.drawable.capshot_llama_0
        MyGlideApp.withLifeCycle(imgView.findLifecycleFromBinding() as Fragment)?.load(defaultDrawableId)
            ?.into(imgView)
    }
}

/**
 * requireAll = false lets layouts set loadFitCenter alone; overrideSize then arrives as null and
 * Glide sizes the image from the target. A given overrideSize is passed to override as a single
 * value, which requests a square of that many pixels. A null or empty url starts no request and
 * leaves the previous image in place.
 */
@BindingAdapter(value = ["loadFitCenter", "overrideSize"], requireAll = false)
fun loadFitCenter(imgView: ImageView, url: String?, overrideSize: Int? = null) {
    var imageUrl = url
    if (imageUrl != null && imageUrl.length > 0) {
        val glideRequests = MyGlideApp.withLifeCycle(imgView.findLifecycleFromBinding() as Fragment)
        val fitRequest = glideRequests?.load(imageUrl)?.fitCenter()

        if (overrideSize != null) {
            fitRequest?.override(overrideSize)?.into(imgView)
        } else {
            fitRequest?.into(imgView)
        }
    }
}

@BindingAdapter("loadDrawable")
fun loadDrawable(
    imgView : ImageView,
    drawableInt : Int?
) {
    // Resolves the resource id through ContextCompat against the view's own context; a null id
    // keeps the current image.
    drawableInt?.let {
        imgView.setImageDrawable(ContextCompat.getDrawable(imgView.context, it))
    }
}

@BindingAdapter("loadNativeAdImage")
fun loadNativeAdImage(
    imgView: ImageView,
    image: NativeAd.Image?
) {
    // Loads the ad image's uri with rounded corners of radius imgView.px(6f). The lifecycle owner
    // is taken straight from the binding and cast to Fragment?, so a binding without an owner
    // passes null to withLifeCycle. A null image does nothing.
    image?.let { image ->
        val lifecycle = DataBindingUtil.findBinding<ViewDataBinding?>(imgView)?.lifecycleOwner as Fragment?

        MyGlideApp.withLifeCycle(lifecycle)
            ?.load(image.uri)
            ?.apply(RequestOptions().transform(RoundedCorners(imgView.px(6f))))
            ?.into(imgView)
    }
}

@BindingAdapter("showIfNotNull")
fun showIfNotNull(view: View, any: Any?) {
    // Uses GONE, so a null value also frees the layout space; showIf, by contrast, keeps it.
    if (any != null) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

/**
 * Loads imageUrl as a bitmap, centre-cropped to a fixed portrait box whose width is px(80f) and
 * whose height is that width divided by 0.625. For example, a width of 200 gives a height of 320.
 */
@BindingAdapter("loadUrl")
fun loadUrl(imgView: ImageView, imageUrl: String?) {
    val thumbnailSize = imgView.px(80f)
    val thumbnailSizeHeight = (thumbnailSize / 0.625f).toInt()

    MyGlideApp.withLifeCycle(imgView.findLifecycleFromBinding() as Fragment?)
        ?.asBitmap()
        ?.load(imageUrl)
        ?.centerCrop()
        ?.override(thumbnailSize, thumbnailSizeHeight)
        ?.into(imgView)
}

@BindingAdapter("showIf")
fun showIf(view: View, visible: Boolean?) {
    // Only true shows the view; false and null make it INVISIBLE, so it still takes its layout
    // space.
    view.visibility = if (visible == true) View.VISIBLE else View.INVISIBLE
}

/**
 * Observing form of showIf: on every change while the binding's lifecycle owner is active, true
 * sets VISIBLE and false or null sets INVISIBLE. Each rebind adds another observer.
 */
@Deprecated(message = "User showIf")
@BindingAdapter("show")
fun setMutableShow(view: View, visible: MutableLiveData<Boolean>?) {
    val lifecycleOptional = view.findLifecycleFromBinding()

    lifecycleOptional?.let { lifecycle ->
    visible?.observe(lifecycle, object : Observer<Boolean?> {
        override fun onChanged(newValue: Boolean?) {
            if (newValue == true) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.INVISIBLE
            }
        }
    })
}
}

/**
 * Inverse of show: true hides the view as INVISIBLE, while false or null show it. Without a
 * lifecycle owner from the binding, no observer is added.
 */
@Deprecated(message = "use non observable equivalent function")
@BindingAdapter("hide")
fun setMutableHide(view: View, visible: MutableLiveData<Boolean>?) {
    val lifecycleOptional: LifecycleOwner? = view.findLifecycleFromBinding()

    lifecycleOptional?.let { lifecycle ->
        visible?.observe(lifecycle, object : Observer<Boolean?> {
            override fun onChanged(newValue: Boolean?) {
                if (newValue == true) {
                    view.visibility = View.INVISIBLE
                } else {
                    view.visibility = View.VISIBLE
                }
            }
        })
    }
}

/**
 * Like show, but false or null set GONE, removing the view from layout instead of keeping its
 * space.
 */
@BindingAdapter("ifMut")
fun setIfMut(view: View, visible: MutableLiveData<Boolean>?) {
    val lifecycleOptional = view.findLifecycleFromBinding()

    lifecycleOptional?.let { lifecycle ->
        visible?.observe(lifecycle, object : Observer<Boolean?> {
            override fun onChanged(newValue: Boolean?) {
                if (newValue == true) {
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.GONE
                }
            }
        })
    }
}

@BindingAdapter("if")
fun setIfBool(view: View, visible: Boolean?) {
    // Non-observing form of ifMut: only true shows the view, and false and null set GONE.
    view.visibility = if (visible == true) View.VISIBLE else View.GONE
}

@BindingAdapter("ifOnlyNull")
fun ifOnlyNull(view: View, any : Any?) {
    // Only ever makes the view VISIBLE. A non-null value leaves the visibility untouched, so the
    // layout must set the hidden state itself.
    if(any == null) view.visibility = View.VISIBLE
}

@BindingAdapter("notIf")
fun setNotIfBool(view: View, visible: Boolean?) {
    // Only an explicit false shows the view. Null counts as hidden along with true, so the view
    // stays GONE until data arrives.
    if (visible == false) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

/**
 * Replaces any click listener on the view with one that flips mutable. A null value becomes true
 * and any other value is negated, so the first tap on an unset value always gives true.
 */
@BindingAdapter("toggleMutable")
fun toggleMutable(view: View, mutable: MutableLiveData<Boolean>?) {
    view.setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View?) {
            if (mutable?.value == null) {
                mutable?.value = true
                return
            }
            mutable.value = !mutable.value!!
        }
    })
}

/**
 * Applies selected or unselected styling to one view. The branch is picked by styleDef, and each
 * branch compares currentTabValue, the active selection, with thisTab, the value this view stands
 * for. Most branches set only the states they list, so values that match no case leave the view
 * unchanged; the Editing branch instead hides the view for unknown tools. The casts to TextView or
 * ImageView require the view to be of that type for the chosen style.
 */
internal fun setIntegerStateStyle(
    styleDef: StyleDefs,
    currentTabValue: Int?,
    thisTab: Int?,
    view: View,
    context: Context
) {
    when (styleDef) {
        // The selected social tab gets the grey_soft_rounded drawable; the others get the white
        // color resource as a background drawable.
        StyleDefs.SocialTab -> {
            if (currentTabValue == thisTab) {
                view.background = ContextCompat.getDrawable(context, R.drawable.grey_soft_rounded)
            } else {
                view.background = ContextCompat.getDrawable(context, R.color.white)
            }
        }
        // Works like SocialTab but also switches the text between black when selected and
        // text_grey otherwise, so the view must be a TextView.
        StyleDefs.FollowingTab -> {
            if (currentTabValue == thisTab) {
                view.background = ContextCompat.getDrawable(context, R.drawable.grey_soft_rounded_more)
                (view as TextView).setTextColorNullSafe(ContextCompat.getColor(context, R.color.black))
            } else {
                view.background = ContextCompat.getDrawable(context, R.color.white)
                (view as TextView).setTextColorNullSafe(ContextCompat.getColor(context, R.color.text_grey))
            }
        }
        // Only the text color changes here; the background is left as it was.
        StyleDefs.SocialTabNumber -> {
            if (currentTabValue == thisTab) {
                (view as TextView).setTextColorNullSafe(ContextCompat.getColor(context, R.color.black))
            } else {
                (view as TextView).setTextColorNullSafe(ContextCompat.getColor(context, R.color.text_grey))
            }
        }
        // Here thisTab picks which filter control the view is, and currentTabValue is the active
        // filter. Each control shows its active look when its own filter is on, shows its inactive
        // look when no filter is on, and hides when the other filter is on. The None control shows
        // only while a filter is active. Example: thisTab Remix with currentTabValue Reply sets
        // GONE.
        StyleDefs.DeckFilter -> {
            when (thisTab) {
                DeckFilterType.None.value -> {
                    when (currentTabValue) {
                        DeckFilterType.None.value -> {
                            view.visibility = View.GONE
                        }
                        DeckFilterType.Remix.value -> {
                            view.visibility = View.VISIBLE
                        }
                        DeckFilterType.Reply.value -> {
                            view.visibility = View.VISIBLE
                        }
                    }

                }
                DeckFilterType.Remix.value -> {
                    when (currentTabValue) {
                        DeckFilterType.None.value -> {
                            view.visibility = View.VISIBLE
                            // The !! requires the control's layout to contain remixText and
                            // remixImage. The inactive state uses white text on the dark_grey
                            // background, and the active state uses black text on light_grey.
                            view.findViewById<TextView>(R.id.remixText)!!
                                .setTextColorNullSafe(ContextCompat.getColor(context, R.color.white))
                            view.findViewById<ImageView>(R.id.remixImage)!!.setImageDrawable(
                                ContextCompat.getDrawable(context, R.drawable.remix_count_inactive)
                            )
                            view.background =
                                ContextCompat.getDrawable(context, R.drawable.dark_grey_soft_rounded_more)
                        }
                        DeckFilterType.Remix.value -> {
                            view.visibility = View.VISIBLE
                            view.findViewById<TextView>(R.id.remixText)!!
                                .setTextColorNullSafe(ContextCompat.getColor(context, R.color.black))
                            view.findViewById<ImageView>(R.id.remixImage)!!.setImageDrawable(
                                ContextCompat.getDrawable(context, R.drawable.remix_count_active)
                            )
                            view.background =
                                ContextCompat.getDrawable(context, R.drawable.light_grey_soft_rounded_more)
                        }
                        DeckFilterType.Reply.value -> {
                            view.visibility = View.GONE
                        }
                    }

                }
                DeckFilterType.Reply.value -> {
                    when (currentTabValue) {
                        DeckFilterType.None.value -> {
                            view.visibility = View.VISIBLE
                            view.findViewById<TextView>(R.id.replyText)!!
                                .setTextColorNullSafe(ContextCompat.getColor(context, R.color.white))
                            view.findViewById<ImageView>(R.id.replyImage)!!.setImageDrawable(
                                ContextCompat.getDrawable(context, R.drawable.reply_count_inactive)
                            )
                            view.background =
                                ContextCompat.getDrawable(context, R.drawable.dark_grey_soft_rounded_more)
                        }
                        DeckFilterType.Remix.value -> {
                            view.visibility = View.GONE
                        }
                        DeckFilterType.Reply.value -> {
                            view.visibility = View.VISIBLE
                            view.findViewById<TextView>(R.id.replyText)!!
                                .setTextColorNullSafe(ContextCompat.getColor(context, R.color.black))
                            view.findViewById<ImageView>(R.id.replyImage)!!.setImageDrawable(
                                ContextCompat.getDrawable(context, R.drawable.reply_count_active)
                            )
                            view.background =
                                ContextCompat.getDrawable(context, R.drawable.light_grey_soft_rounded_more)
                        }
                    }

                }
                -1 -> {
                    // This control behaves opposite to the None control: it is visible only when
                    // no filter is active.
                    when (currentTabValue) {
                        DeckFilterType.None.value -> {
                            view.visibility = View.VISIBLE
                        }
                        DeckFilterType.Remix.value -> {
                            view.visibility = View.GONE
                        }
                        DeckFilterType.Reply.value -> {
                            view.visibility = View.GONE
                        }
                    }
                }
            }
        }
        // currentTabValue is the active ToolType and thisTab is a button id. Every tool except
        // Transform names the buttons it shows and hides all the others, and an unknown tool hides
        // every button.
        StyleDefs.Editing -> {
            when (currentTabValue) {
                ToolType.Transform.value -> {
                    // unmatched buttons keep their current visibility
                    when (thisTab) {
                        -9, -10, -20, -25, -30, -40, -50, -51 -> {
                            view.visibility = View.GONE
                        }
                        ContentEditingFragment.BtnIds.TextEditBtn.value -> {
                            view.visibility = View.VISIBLE
                        }
                        -70, -8 -> {
                            view.visibility = View.GONE
                        }
                        ContentEditingFragment.BtnIds.StickersBtn.value -> {
                            view.visibility = View.VISIBLE
                        }
                        -61 -> {
                            view.visibility = View.GONE
                        }
                        ContentEditingFragment.BtnIds.DrawingBtn.value,
                        ContentEditingFragment.BtnIds.MemeToolBtn.value,
                        ContentEditingFragment.BtnIds.CloseBtn.value,
                        -80,
                        ContentEditingFragment.BtnIds.VoiceOverBtn.value -> {
                            view.visibility = View.VISIBLE
                        }
                        -71, -72 -> {
                            view.visibility = View.GONE
                        }
                        -144 -> {
                            view.visibility = View.VISIBLE
                        }
                    }
                }
                // Drawing shows only its listed ids; any other id, including null, is set GONE.
                // The Eraser, VoiceOver and ColorSelection branches below follow the same rule
                // with their own lists.
                ToolType.FreeDrawing.value -> {
                    when (thisTab) {
                        -9, -20, -30, -50, -51, -8, -61, -80 -> {
                            view.visibility = View.VISIBLE
                        }
                        else -> view.visibility = View.GONE
                    }
                }
                ToolType.Eraser.value -> {
                    when (thisTab) {
                        -9, -10, -40, -50, -51, -61, -80 -> {
                            view.visibility = View.VISIBLE
                        }
                        else -> view.visibility = View.GONE
                    }
                }
                ToolType.VoiceOver.value -> {
                    when (thisTab) {
                        -71 -> {
                            view.visibility = View.VISIBLE
                        }
                        else -> view.visibility = View.GONE
                    }
                }
                ToolType.ColorSelection.value -> {
                    when (thisTab) {
                        -8, -72 -> {
                            view.visibility = View.VISIBLE
                        }
                        else -> view.visibility = View.GONE
                    }
                }
                else -> view.visibility = View.GONE
            }
        }
        // currentTabValue holds the selected sticker tab as a raw number: 0 selects Recent, 1
        // Trending, 2 Shapes and 3 Cut, matching the tab that gets the white_circle background and
        // a dark icon in each case. Every other tab in that case gets its light icon and no
        // background. Values outside 0 to 3 leave the view as it is.
        StyleDefs.StickerTab -> {
            val Recent = StickerTab.Recent.value
            val Shapes = StickerTab.Shapes.value
            val Trending = StickerTab.Trending.value
            val Cut = StickerTab.Cut.value

            when (currentTabValue) {
                1 -> {
                    when (thisTab) {
                        Recent -> {
                            view as ImageView
                            view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.recents_white))
                            view.background = null
                        }
                        Shapes -> {
                            view as ImageView
                            view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.white_24_shapes))
                            view.background = null
                        }
                        Trending -> {
                            view as ImageView
                            view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.black_fire_trending))
                            view.background = ContextCompat.getDrawable(context, R.drawable.white_circle)
                        }
                        Cut -> {
                            view as ImageView
                            view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sciscor))
                            view.background = null
                        }
                    }
                }
                0 -> {
                    when (thisTab) {
                        Recent -> {
                            view as ImageView
                            view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.recents_black))
                            view.background = ContextCompat.getDrawable(context, R.drawable.white_circle)
                        }
                        Shapes -> {
                            view.background = null
                            view as ImageView
                            view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.white_24_shapes))
                        }
                        Trending -> {
                            view as ImageView
                            view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.white_24_fire_trending))
                            view.background = null
                        }
                        Cut -> {
                            view as ImageView
                            view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sciscor))
                            view.background = null
                        }
                    }
                }
                2 -> {
                    when (thisTab) {
                        Recent -> {
                            view as ImageView
                            view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.recents_white))
                            view.background = null
                        }
                        Shapes -> {
                            view as ImageView
                            view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.black_shapes))
                            view.background = ContextCompat.getDrawable(context, R.drawable.white_circle)
                        }
                        Trending -> {
                            view as ImageView
                            view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.white_24_fire_trending))
                            view.background = null
                        }
                        Cut -> {
                            view as ImageView
                            view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sciscor))
                            view.background = null
                        }
                    }
                }
                3 -> {
                    when (thisTab) {
                        Recent -> {
                            view as ImageView
                            view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.recents_white))
                            view.background = null
                        }
                        Shapes -> {
                            view as ImageView
                            view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.white_24_shapes))
                            view.background = null
                        }
                        Trending -> {
                            view as ImageView
                            view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.white_24_fire_trending))
                            view.background = null
                        }
                        Cut -> {
                            view as ImageView
                            view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sciscor_black))
                            view.background = ContextCompat.getDrawable(context, R.drawable.white_circle)
                        }
                    }
                }
            }
        }
        // The selected edit-text style gets the translucent white bordered background; the others
        // lose their background entirely.
        StyleDefs.EditTextStyle -> {
            if (currentTabValue == thisTab) {
                view.background =
                    ContextCompat.getDrawable(context, R.drawable.rounded_soft_trans_white_border)
            } else {
                view.background = null
            }
        }
        // Follows the same pattern for capture modes, with a translucent black background.
        StyleDefs.CaptureMode -> {
            if (thisTab == currentTabValue) {
                view.background = ContextCompat.getDrawable(context, R.drawable.rounded_soft_trans_black)
            } else {
                view.background = null
            }
        }
        // Uses the same scheme as StickerTab with three tabs: 0 selects Recent, 1 Trending and 2
        // CapshotBackgrounds. CapshotBackgrounds is recolored with a color filter rather than
        // given a new drawable, black when selected and white otherwise.
        StyleDefs.MediaTab -> {
            val Recent = MediaTab.Recent.value
            val Trending = MediaTab.Trending.value
            val CapshotBackgrounds = MediaTab.CapshotBackgrounds.value

            when (currentTabValue) {
                0 -> {
                    when (thisTab) {
                        Recent -> {
                            view as ImageView
                            view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.recents_black))
                            view.background = ContextCompat.getDrawable(context, R.drawable.white_circle)
                        }
                        Trending -> {
                            view as ImageView
                            view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.white_24_fire_trending))
                            view.background = null
                        }
                        CapshotBackgrounds -> {
                            view as ImageView
                            view.setColorFilter(ContextCompat.getColor(context, R.color.white))
                            view.background = null
                        }
                    }
                }
                1 -> {
                    when (thisTab) {
                        Recent -> {
                            view as ImageView
                            view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.recents_white))
                            view.background = null
                        }
                        Trending -> {
                            view as ImageView
                            view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.black_fire_trending))
                            view.background = ContextCompat.getDrawable(context, R.drawable.white_circle)
                        }
                        CapshotBackgrounds -> {
                            view as ImageView
                            view.setColorFilter(ContextCompat.getColor(context, R.color.white))
                            view.background = null
                        }
                    }
                }
                2 -> {
                    when (thisTab) {
                        Recent -> {
                            view as ImageView
                            view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.recents_white))
                            view.background = null
                        }
                        Trending -> {
                            view as ImageView
                            view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.white_24_fire_trending))
                            view.background = null
                        }
                        CapshotBackgrounds -> {
                            view as ImageView
                            view.setColorFilter(ContextCompat.getColor(context, R.color.black))
                            view.background = ContextCompat.getDrawable(context, R.drawable.white_circle)
                        }
                    }
                }
            }
        }
        else -> {

        }
    }
}

/**
 * Forwards press start and release to holdPressHandler, treating CANCEL as a release so a gesture
 * taken over by a parent still ends the hold. Returning false leaves the touch unconsumed, so the
 * view's own click and press handling still runs. This replaces any earlier touch listener.
 */
@BindingAdapter("onHoldPress")
fun onHoldPress(view: View, holdPressHandler: HoldPressHandler?) {
    view.setOnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                holdPressHandler?.onActionDown()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                holdPressHandler?.onActionUp()
            }
        }
        false
    }
}

/**
 * Both attributes must be set, because requireAll defaults to true for adapters with several
 * attributes. A null string leaves the current text.
 */
@BindingAdapter("setTrimmedText", "trimLength")
fun setTrimmedText(textView: TextView, stringValue: String?, trimLength: Int) {
    if (stringValue != null) {
        val trimmedString: String = trimString(trimLength, stringValue)
        textView.text = trimmedString
    }
}

/**
 * Cuts stringValue to trimLength characters plus ".." only when the string is at least two
 * characters longer than trimLength. With a 10-character string, trimLength 8 gives 8 characters
 * and "..", while trimLength 9 or 10 returns the string unchanged. A negative trimLength makes
 * substring throw.
 */
fun trimString(trimLength: Int, stringValue: String): String {
    var trimmedString: String = stringValue

    if (trimLength < stringValue.length - 1) {
        trimmedString = stringValue.substring(0, trimLength) + ".."
    }
    return trimmedString
}

/**
 * Sets the bubble flag on either speech bubble view type, treating null as false, then invalidates
 * so the view redraws with the new shape. Other view types are only invalidated.
 */
@BindingAdapter("setSpeechBubble")
fun setSpeechBubble(view: View, isSpeechBubble: Boolean?) {
    if (view is SpeechBubbleEditTextView) {
        view.isSpeechBubble = isSpeechBubble ?: false
    }

    if (view is SpeechBubbleTextView) {
        view.isSpeechBubble = isSpeechBubble ?: false
    }

    view.invalidate()
}

/**
 * The icon comes from Capshot.getTypeIcon. A null capshot clears the image rather than leaving the
 * previous icon.
 */
@BindingAdapter("setTypeIcon")
fun setTypeIcon(imageView: ImageView, capshot: Capshot?) {
    if (capshot != null) {
        val context = imageView.context
        imageView.setImageDrawable(capshot.getTypeIcon(context))
    } else {
        imageView.setImageDrawable(null)
    }
}

/**
 * Widens the view past both screen edges by big minus padding and shifts it left by the same
 * amount, so it overhangs equally on each side. Example: if pxFromDp gives 16 for padding and 64
 * for big on a 1080-pixel screen, the width becomes 1080 + 128 - 32 = 1176 and translationX is
 * -48. The enabled value is not read, and layoutParams must already exist.
 */
@BindingAdapter("setNotificationWidth")
fun setnotificationWidth(view: View, enabled: Boolean) {

    val context = view.context

    val padding = Utils.pxFromDp(context, 8f)
    val big = Utils.pxFromDp(context, 32f)

    view.layoutParams.width = ( Utils.getDeviceScreenWidth() + 2*big - 2*padding).toInt()
    view.translationX = -big + padding

}

/**
 * clipToOutline exists only from API 21, so earlier versions skip it.
 */
@BindingAdapter("setClipToOutline")
fun setClipToOutline(imageView: ImageView, clip: Boolean) {
    if (Build.VERSION.SDK_INT >= 21) {
        imageView.clipToOutline = clip
    }
}

/**
 * Posts the work so it runs after layout, when view positions are known. n2 is the right edge of
 * textEditBtn plus the scroll view's left offset. When n2 passes the screen width, every icon,
 * label and margin is scaled by screenWidth / n2. Example: n2 of 1200 on a 1080 screen gives 0.9,
 * so a 96-pixel icon becomes 86. The enabled flag is not read.
 */
@BindingAdapter("adjustEditingBtnSizes")
fun adjustEditingBtnSizes(linearLayout: LinearLayout, enabled: Boolean) {
    linearLayout.post(object : Runnable {
        override fun run() {
            val scroll: HorizontalScrollView =
                linearLayout.findViewById(R.id.editingBtnsScrollView)!!
            val n1 = scroll.left
            val textEditBtn: LinearLayout = linearLayout.findViewById(R.id.textEditBtn)!!
            val n2 = n1 + textEditBtn.right

            ErrorLog.e("🔵", "Text Edit Right:" + n2)

            val deviceScreenWidth = Utils.getDeviceScreenWidth()

            // shrink the buttons only when the row is wider than the screen
            if (n2 > deviceScreenWidth) {
                // This factor is always below 1, because the branch runs only when n2 exceeds the
                // screen width.
                val scaleFactor1: Float = deviceScreenWidth.toFloat() / n2.toFloat()

                val i = Utils.pxFromDp(linearLayout.getContext(), 32f)
                val scaledSize: Int = ((i.toFloat() * scaleFactor1).toInt()).toInt()

                //modify imageviews
                val memeToolBtnImage: ImageView =
                    linearLayout.findViewById(R.id.memeToolBtnImage)!!
                // New LayoutParams replace the old ones, dropping any margins or weight the layout
                // gave the image; gravity is then set on the fresh params.
                val lp4 = LinearLayout.LayoutParams(
                    scaledSize,
                    scaledSize
                )
                memeToolBtnImage.layoutParams = lp4
                (memeToolBtnImage.getLayoutParams() as LinearLayout.LayoutParams).gravity =
                    Gravity.CENTER_HORIZONTAL

                val layoutBtnImage: ImageView = linearLayout.findViewById(R.id.layoutBtnImage)!!
                val lp5 = LinearLayout.LayoutParams(
                    scaledSize,
                    scaledSize
                )
                layoutBtnImage.layoutParams = lp5
                (layoutBtnImage.getLayoutParams() as LinearLayout.LayoutParams).gravity =
                    Gravity.CENTER_HORIZONTAL

                val voiceOverBtnImage: ImageView = linearLayout.findViewById(R.id.voiceOverBtnImage)!!
                val lp6 = LinearLayout.LayoutParams(
                    scaledSize,
                    scaledSize
                )
                voiceOverBtnImage.layoutParams = lp6
                (voiceOverBtnImage.getLayoutParams() as LinearLayout.LayoutParams).gravity =
                    Gravity.CENTER_HORIZONTAL

                val drawingBtnImage: ImageView = linearLayout.findViewById(R.id.drawingBtnImage)!!
                val lp2 = LinearLayout.LayoutParams(
                    scaledSize,
                    scaledSize
                )
                drawingBtnImage.layoutParams = lp2
                (drawingBtnImage.getLayoutParams() as LinearLayout.LayoutParams).gravity =
                    Gravity.CENTER_HORIZONTAL

                val stickersBtnImage: ImageView =
                    linearLayout.findViewById(R.id.stickersBtnImage)!!
                val lp1 = LinearLayout.LayoutParams(
                    scaledSize,
                    scaledSize
                )
                stickersBtnImage.layoutParams = lp1
                (stickersBtnImage.getLayoutParams() as LinearLayout.LayoutParams).gravity =
                    Gravity.CENTER_HORIZONTAL

                val textEditBtnImage: ImageView =
                    linearLayout.findViewById(R.id.textEditBtnImage)!!
                val lp3 = LinearLayout.LayoutParams(
                    scaledSize,
                    scaledSize
                )
                textEditBtnImage.layoutParams = lp3
                (textEditBtnImage.getLayoutParams() as LinearLayout.LayoutParams).gravity =
                    Gravity.CENTER_HORIZONTAL

                //close button
                val editingCloseBtn: ImageView =
                    linearLayout.findViewById(R.id.editingCloseBtn)!!
                val lp7 = LinearLayout.LayoutParams(
                    scaledSize,
                    scaledSize
                )
                // The close button gets the scaled size but no centring gravity.
                editingCloseBtn.layoutParams = lp7

                //adjust text size
                val textSize = Utils.spFromPx(linearLayout.getContext(), Utils.pxFromSp(linearLayout.getContext(), 12f) * scaleFactor1)

                val memeToolBtnText: TextView = linearLayout.findViewById(R.id.memeToolBtnText)!!
                memeToolBtnText.textSize = textSize
                val layoutBtnText: TextView = linearLayout.findViewById(R.id.layoutBtnText)!!
                layoutBtnText.textSize = textSize
                val voiceOverBtnText: TextView = linearLayout.findViewById(R.id.voiceOverBtnText)!!
                voiceOverBtnText.textSize = textSize
                val drawingBtnText: TextView = linearLayout.findViewById(R.id.drawingBtnText)!!
                drawingBtnText.textSize = textSize
                val stickersBtnText: TextView = linearLayout.findViewById(R.id.stickersBtnText)!!
                stickersBtnText.textSize = textSize
                val textEditBtnText: TextView = linearLayout.findViewById(R.id.textEditBtnText)!!
                textEditBtnText.textSize = textSize

                //space out elements
                val h = (scaleFactor1 * (Utils.pxFromDp(linearLayout.getContext(), 16f))).toInt()
                val memeToolBtn: LinearLayout = linearLayout.findViewById(R.id.memeToolBtn)!!
                (memeToolBtn.layoutParams as LinearLayout.LayoutParams).setMargins(0, 0, h, 0)
                val layoutBtn: LinearLayout = linearLayout.findViewById(R.id.layoutBtn)!!
                (layoutBtn.layoutParams as LinearLayout.LayoutParams).setMargins(0, 0, h, 0)
                val stickersBtn: LinearLayout = linearLayout.findViewById(R.id.stickersBtn)!!
                (stickersBtn.layoutParams as LinearLayout.LayoutParams).setMargins(0, 0, h, 0)
                val voiceOverBtn: LinearLayout = linearLayout.findViewById(R.id.voiceOverBtn)!!
                (voiceOverBtn.layoutParams as LinearLayout.LayoutParams).setMargins(0, 0, h, 0)
                val drawingBtn: LinearLayout = linearLayout.findViewById(R.id.drawingBtn)!!
                (drawingBtn.layoutParams as LinearLayout.LayoutParams).setMargins(0, 0, h, 0)

                //add padding
                val whole = (Utils.pxFromDp(linearLayout.getContext(), 16f) / 2).toInt()
                linearLayout.setPadding(whole, whole, whole, whole)

                // Requests a new layout pass so the replaced params and margins take effect.
                linearLayout.requestLayout()
            }
        }
    })
}

/** Follows viewChain's ids down from root, each looked up inside the previous view. */
fun getViewFromChain(root: View, viewChain: List<Int>): View =
    viewChain.fold(root) { view, id -> view.findViewById<View>(id)!! }

/**
 * Adds a tooltip for config to the screen's toolTipParent, if it has one: above target with the
 * tail down (BottomLeft, BottomRight, Center), or below it with the tail up (TopRight), then moved
 * by the post adjustments.
 */
fun showToolTip1(target: View, config: ToolTipConfig) {
    // If the root view holds no toolTipParent, nothing is added.
    val parent = target.rootView.findViewById<ViewGroup>(R.id.toolTipParent) ?: return
    // Inflates with parent supplying the layout params but without attaching, so the addView below
    // attaches the tooltip exactly once.
    val toolTip = BlueToolTipBinding.inflate(LayoutInflater.from(target.context), parent, false).root as ToolTipView
    toolTip.findViewById<TextView>(R.id.toolTipText)?.text = config.text
    toolTip.position = config.position
    toolTip.setStyle(config.style)
    parent.addView(toolTip)
    // Positioning waits for a post because the tooltip's width, height and tail offset are known
    // only after it has been laid out.
    toolTip.post {
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        val origin = IntArray(2).also { parent.getLocationInWindow(it) }
        // x is the target's horizontal centre and y is its top edge, both in the parent's
        // coordinates. Example: a target at window x 100 with width 200, in a parent at x 0, gives
        // x = 200.
        val x = at[0] - origin[0] + target.width / 2f
        val y = at[1] - origin[1]
        // BottomLeft aligns the tail with the centre from the tooltip's left side, BottomRight and
        // TopRight do so from the right side, and other positions centre the tooltip.
        // postAdjustmentLeft is then added, with null counting as 0.
        toolTip.translationX = (config.postAdjustmentLeft ?: 0) + when (config.position) {
            ToolTipPosition.BottomLeft -> x - toolTip.getTailOffsetX()
            ToolTipPosition.BottomRight, ToolTipPosition.TopRight -> x - toolTip.width + toolTip.getTailOffsetX()
            else -> x - toolTip.width / 2f
        }
        // TopRight places the tooltip's top at the target's bottom edge; every other position puts
        // the tooltip's bottom at the target's top edge.
        toolTip.translationY = (config.postAdjustmentTop ?: 0) +
                (if (config.position == ToolTipPosition.TopRight) y + target.height else y - toolTip.height).toFloat()
    }
}

/**
 * Does nothing for a null config or for a view that is not VISIBLE at bind time. The work runs in
 * a post on the bound view. With a viewChain, the tooltip anchors to the view reached from the
 * root view rather than to the bound view.
 */
@BindingAdapter("showToolTip")
fun showToolTip(view: View, toolTipConfig: ToolTipConfig?) {
    if (toolTipConfig != null && view.visibility == View.VISIBLE) {
        view.post(object : Runnable {
            override fun run() {
                showToolTip1(
                    if (toolTipConfig.viewChain !== null) {
                        getViewFromChain(view.rootView!!, toolTipConfig.viewChain!!)
                    } else view
                        , toolTipConfig
                )
            }
        })
    }
}

/**
 * Shows the lock drawable at 24dp when the capshot cannot take that kind of response, and the
 * normal icon at 16dp otherwise. buttonType must be "remix" or "reply"; any other value, or a null
 * input, leaves the view unchanged.
 */
@BindingAdapter("setIsLocked", "buttonType")
fun setIsLocked(view: ImageView, capshot: Capshot?, buttonType: String?) {
    if (capshot != null && buttonType != null) {
        when (buttonType) {
            "remix" -> {
                if (!capshot.canRespond(LimitResponseBy.Remix)) {
                    view.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.remix_lock))
                    val i = Utils.pxFromDp(view.context, 24f).toInt()
                    view.layoutParams.width = i
                    view.layoutParams.height = i
                } else {
                    view.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.icon_remix))
                    val i = Utils.pxFromDp(view.context, 16f).toInt()
                    view.layoutParams.width = i
                    view.layoutParams.height = i
                }
            }
            "reply" -> {
                if (!capshot.canRespond(LimitResponseBy.Reply)) {
                    view.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.reply_lock))
                    val i = Utils.pxFromDp(view.context, 24f).toInt()
                    view.layoutParams.width = i
                    view.layoutParams.height = i
                } else {
                    view.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.icon_reply))
                    val i = Utils.pxFromDp(view.context, 16f).toInt()
                    view.layoutParams.width = i
                    view.layoutParams.height = i
                }
            }
        }
    }
}

/**
 * Sets the width to the screen width minus marginDp on each side. Example: with marginDp 16 and a
 * pxFromDp of 48, the width is the screen width minus 96. If only marginDp is bound, enabled
 * arrives as false and nothing changes; a missing marginDp subtracts nothing.
 */
@BindingAdapter(value = ["setScreenWidth", "marginDp"], requireAll = false)
fun setScreenWidth(view: View?, enabled: Boolean, marginDp : Int?) {
    if (enabled && view != null) {
        view.layoutParams?.width = Utils.getDeviceScreenWidth() - (marginDp?.let { ( 2* Utils.pxFromDp(view.context, it.toFloat())).toInt()} ?: 0)
    }
}

/**
 * Only true gives END, while false and null give START. The cast requires the layout params to be
 * LinearLayout.LayoutParams.
 */
@BindingAdapter("setLayoutGravityEndOrStart")
fun setLayoutGravityEndOrStart(view: View?, enabled: Boolean?) {
    if (enabled != true) {
        (view?.layoutParams as LinearLayout.LayoutParams?)?.gravity = Gravity.START
    } else {
        (view?.layoutParams as LinearLayout.LayoutParams?)?.gravity = Gravity.END
    }
}

/**
 * Falls back to the raw link when the title is null or blank. A null linkOgpData leaves the text
 * untouched.
 */
@BindingAdapter("setLinkTitle")
fun setLinkTitle(view: TextView, linkOgpData: LinkOgp?) {
    if (linkOgpData == null) {
        return
    }

    if (linkOgpData.title.isNullOrBlank()) {
        view.text = linkOgpData.link
    } else {
        view.text = linkOgpData.title
    }
}

/**
 * Prefers the caption and falls back to content when the caption is null or blank. Text containing
 * '@' becomes clickable mentions only when the binding has no lifecycle owner or the owner is a
 * CommentFragment; otherwise the plain string is set. The clickable path uses the trimmed string,
 * while the plain path keeps the original whitespace.
 */
@BindingAdapter("setTaggedText")
fun setTaggedText(textView: TextView, comment: CommentData?) {
    if (comment == null)
        return

    val lifecycleOptional = textView.findLifecycleFromBinding()

    val commentString = if (comment.caption.isNullOrBlank()) comment.content else comment.caption

    if (commentString.contains('@') && (lifecycleOptional == null || lifecycleOptional is CommentFragment)) {
        val spannableString = SpannableString(commentString.trim())

        // Mentions are matched with userNamePattern over the same trimmed string the spans cover,
        // so match offsets line up with the text. A tap opens the user's profile and a long press
        // hands the comment to the fragment; without a CommentFragment, both callbacks do nothing.
        spannableString.setClickableLinks(
            commentString.trim(),
            RegexUtils.userNamePattern.matcher(commentString.trim()),

            { userId ->
                (lifecycleOptional as? CommentFragment)?.let { fragment ->
                    fragment.openUserProfile(userId)
                }
            },
            { _ ->
                (lifecycleOptional as? CommentFragment)?.let { fragment ->
                    fragment.handleLongPress(comment)
                }
            },
            textView.context?.getColor(R.color.capshot_blue) ?: Color.BLUE,
            StyleDefs.DontUnderline
        )
        textView.text = spannableString

        // Stores a LongClickTag on the view that forwards a long press to the same fragment
        // handler as the span callback.
        textView.tag = object : LongClickTag {
            override fun onLongClick() {
                (lifecycleOptional as? CommentFragment)?.let { fragment ->
                    fragment.handleLongPress(comment)
                }
            }
        }

        // Without a movement method, clickable spans in a TextView receive no touches.
        textView.movementMethod = LongClickLinkMovementMethod.getInstance()
    } else {
        textView.text = commentString
    }
}

/**
 * Plays a burst of 51 lit icons (0..50 inclusive) rising from below the view's bottom edge, then
 * clears them after two seconds. Earlier icons are removed first. The current width and height are
 * read directly, so the view needs to be laid out already. Only true starts the burst.
 */
@BindingAdapter("setLitAnim")
fun setLitAnim(view: RelativeLayout, enabled: Boolean?) {
    if (enabled != true) return

    // margin is the icon's side length, px(24f), and also sets the depth of the band below the
    // view where icons start.
    val margin = view.context.px(24f)
    view.removeAllViews()

    val height = view.height
    val width = view.width

    (0..50).forEach { _ ->

        val imageView = ImageView(view.context, null)

        imageView.layoutParams = RelativeLayout.LayoutParams(
            margin,
            margin
        )

        imageView.setImageDrawable(view.context.getDrawableCompat(R.drawable.ic_react_lit))

        // Each icon starts between the bottom edge and three icon sizes below it, at a random x
        // across the width, with alpha between 0.5 and 1. Example: a height of 600 and margin of
        // 72 give a start between 600 and 816.
        imageView.translationY = (height + (3 * margin * Math.random())).toFloat()
        imageView.translationX = (width * Math.random()).toFloat()
        imageView.alpha = (.5 + (Math.random() * .5)).toFloat()

        // Each icon rises to between 20 and 30 percent of the height over 500 to 1000 ms, fading
        // to 0.1, and is hidden at the end. With a height of 600, it stops between 120 and 180.
        imageView.animate().setDuration((500 + (Math.random() * 500)).toLong())
            .translationY(((height * .2f) + (height * .1f * Math.random())).toFloat())
            .alpha(.1f)
            .setInterpolator(linearInterpolator)
            .withEndAction(object : Runnable {
                override fun run() {
                    imageView.visibility = View.GONE
                }
            })
            .start()

        view.addView(imageView)
    }

    // Clears every pending message on the shared handler, including a clear queued by an earlier
    // burst on any view, so a new burst is not wiped by an older timer. The 2000 ms delay outlasts
    // the longest 1000 ms animation.
    litAnimHandler.removeCallbacksAndMessages(null)
    litAnimHandler.postDelayed(object : Runnable {
        override fun run() {
            view.removeAllViews()
        }
    }, 2000)
}

/**
 * Handler() binds to the Looper of the thread that initializes this file's top-level values. The
 * Runnables posted to it change views, so that thread must be the main thread.
 */
val litAnimHandler = Handler()
/**
 * LinearInterpolator holds no state, so one instance serves every lit animation.
 */
val linearInterpolator = LinearInterpolator()
