/*
 * Binds discover-feed data onto views through data binding adapters. It builds coloured tag chips
 * that toggle a filter on the feed view model, sets card corner radii by feed type, and loads
 * images with Glide behind a progress animation or at a fixed aspect ratio. It also pages a feed
 * item's previews through fragments, hands videos to the activity, paints a top-rounded gradient
 * and builds a clickable description line. Several adapters read the lifecycle owner from the
 * view's binding, or cast the view's context to MainActivity. They therefore expect a
 * fragment-backed binding hosted by that activity. The description adapter finds names and the
 * "view deck" label in a localized string with indexOf, places ClickableSpans there, and reports
 * index failures to Crashlytics.
 */
package ui.tabs.discover

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import api.Glide.GlideApp

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.ui.PlayerView
import com.google.firebase.crashlytics.FirebaseCrashlytics

import data.model.feed.CapshotFeedItem
import data.util.CapshotResponseType
import data.util.ContentType

import belvalia.capshot.R
import belvalia.capshot.databinding.FeedTagItemBinding

import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService

import ui.main.MainActivity
import ui.util.ScreenUtils

import util.Utils
import util.trimString
import util.exts.findLifecycleFromBinding
import util.exts.getDrawableCompat
import util.exts.putContentTypeToBundle
import util.exts.putUriToBundle

/**
 * Adds one coloured, clickable chip per tag; clicking a chip toggles that tag in [feedViewModel]
 */

@BindingAdapter("setTags", "feedViewModel")
fun setTags(linearLayout: LinearLayout, tags: List<String>?, feedViewModel: FeedViewModel?) {
    // A null tag list or view model returns early, so the chips from the previous bind stay as
    // they were and are not cleared.
    if (tags == null) return
    if (feedViewModel == null) return
    val context = linearLayout.context
    // The nullable cast accepts only a FeedTagsBarFragment or null; a null owner returns before
    // any chip is removed.
    val lifeCycleOwner = (linearLayout.findLifecycleFromBinding() as FeedTagsBarFragment?)
            ?: return
    // Data binding calls this again whenever the bound list changes, so the old chips are removed
    // first; without this the row would hold every list ever bound.
    linearLayout.removeAllViews()
    tags.forEachIndexed { i, s ->
        val constraintBinding = DataBindingUtil.inflate<FeedTagItemBinding>(LayoutInflater.from(context), R.layout.feed_tag_item, linearLayout, false)
        constraintBinding.text.text = s
        constraintBinding.container.apply {
            // Colours cycle with period four by index: 0 pink, 1 green, 2 blue, 3 purple, then 4
            // pink again; for example the tag at index 6 gets blue.
            background = context.getDrawableCompat(when (i % 4) {
                1 -> R.drawable.green_circle
                2 -> R.drawable.blue_circle
                3 -> R.drawable.purple_circle
                else -> R.drawable.pink_circle
            })
            // The listener captures this chip's tag text and binding, so each chip toggles only
            // its own tag and changes only its own reset button.
            setOnClickListener {
                val
                        // ViewModelProviders.of with the tags bar fragment returns the instance
                        // kept for that fragment, so repeated clicks reach the same view model.
                        feedInterestsViewModel = ViewModelProviders.of(lifeCycleOwner).get(FeedInterestsViewModel::class.java)
                with(feedViewModel) {
                    // toggleTag runs before activeTag is read, so the check sees the state after
                    // the toggle. If this tag became the active one, the button is shown and an
                    // event logged. If it was switched off, or another tag is active, the button
                    // is hidden.
                    toggleTag(s)
                    if (activeTag.value == s) {
                        //make visible
                        constraintBinding.resetTagsBtn.visibility = View.VISIBLE
                        // The tag text is sent as the "name" parameter of the category toggle
                        // event.
                        val bundle = Bundle().apply {
                            putString("name", s)
                        }
                        AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.CategoryToggle, bundle = bundle)
                    } else {
                        constraintBinding.resetTagsBtn.visibility = View.GONE
                    }
                }
            }
        }
        constraintBinding.root.tag = s
        linearLayout.addView(constraintBinding.root)
    }
}

/**
 * Discover cards get square corners and Following cards a 22 dp radius converted to pixels; any
 * other type or a null type leaves the current radius untouched.
 */
@BindingAdapter("setFeedCardCornerRadius")
fun setFeedCardCornerRadius(cardView: CardView, feedType: DiscoverViewModel.FeedType?) {
    feedType?.let {
        when (it) {
            DiscoverViewModel.FeedType.Discover -> {
                cardView.radius = 0f
            }
            DiscoverViewModel.FeedType.Following -> {
                cardView.radius = Utils.pxFromDp(cardView.context, 22f)
            }
            else -> {
            }
        }
    }
}

/**
 * Loads [url] into the image, showing the sibling lottie progress view until the image is ready
 */

@BindingAdapter("setFeedImage")
fun setFeedImage(imageView: ImageView, url: String?) {
    // A null URL does nothing, so the previous image and progress state remain on the view.
    if (url != null) {
        (imageView.parent as ViewGroup).findViewById<LottieAnimationView>(R.id.feedProgressBar)?.visibility = View.VISIBLE
        (imageView.parent as ViewGroup).findViewById<LottieAnimationView>(R.id.feedProgressBar)?.playAnimation()
        // Tying the request to the fragment lets Glide cancel it with that fragment's lifecycle;
        // the cast throws if the view has no binding or its owner is not a Fragment.
        val lifecycleOwner = DataBindingUtil.findBinding<ViewDataBinding>(imageView)?.lifecycleOwner as Fragment
        // Both caches are bypassed, so every bind downloads the image again; override(400) with
        // centerCrop yields a 400 by 400 pixel result.
        GlideApp.with(lifecycleOwner)
                .load(url)
                .centerCrop()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(400)
                .into(object : CustomViewTarget<ImageView, Drawable>(imageView) {
                    // Only onResourceReady hides the progress view, so after a failure the image
                    // is empty and the animation keeps showing.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        imageView.setImageDrawable(null)
                    }

                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        (imageView.parent as ViewGroup).findViewById<LottieAnimationView>(R.id.feedProgressBar)?.visibility = View.GONE
                        // A NullPointerException while setting the drawable is reported to
                        // Crashlytics instead of crashing the feed.
                        try {
                            imageView.setImageDrawable(resource)
                        } catch (e: NullPointerException) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }

                    // A cleared request resets the image to the placeholder.
                    override fun onResourceCleared(placeholder: Drawable?) {
                        imageView.setImageDrawable(placeholder)
                    }

                })
    }
}

/**
 * Builds a new adapter on each bind, using the activity's fragment manager, so the view's context
 * must be MainActivity.
 */
@BindingAdapter("setMainFeedViewPagerAdapter")
fun setMainFeedViewPagerAdapter(viewPager: ViewPager, feedItem: CapshotFeedItem?) {
    val fragmentManager = (viewPager.context as MainActivity).supportFragmentManager
    viewPager.adapter = object : FragmentStatePagerAdapter(fragmentManager) {
        override fun getItem(position: Int): Fragment {
            val feedContentFragment = FeedContentFragment()
            // getCount bounds position to the previews list, so get(position) stays in range; the
            // !! calls throw if the item, the preview's content type or its mapping to ContentType
            // is missing.
            val image = feedItem!!.previews?.get(position)?.image
            val contentType = ContentType.fromInt(image?.contentType!!)!!
            // Each page is a fresh FeedContentFragment whose arguments carry the preview's URL and
            // content type.
            feedContentFragment.putContentTypeToBundle(contentType, (feedContentFragment.putUriToBundle(image.url)))
            return feedContentFragment
        }

        // A null item or null previews list gives zero pages.
        override fun getCount() = feedItem?.previews?.size
                ?: 0

    }
}

/**
 * With requireAll false the adapter also runs when only setPreviewImage is bound; isContained is
 * then null and treated as false.
 */
@BindingAdapter(value = ["setPreviewImage", "isContained"], requireAll = false)
fun setPreviewImage(imageView: ImageView, url: String?, isContained: Boolean?) {
    // From API 21 the image is clipped to its background outline, so a rounded background rounds
    // the picture; older versions skip the clipping.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        imageView.clipToOutline = true
    }
    // When contained, the grandparent is resized instead of the direct parent.
    val measureView = if (isContained == true) imageView.parent.parent else imageView.parent


    with(measureView as View) {
        // Posting waits until the view has been laid out; before layout imageView.width is 0,
        // which would give a height of 0.
        post(object : Runnable {
            override fun run() {
                // Resize the container to the preview aspect ratio, then load once laid out
                val imageViewHeight = (imageView.width / 0.625f).toInt()
                // Height is width divided by 0.625, a 5:8 width to height shape; for example a
                // width of 320 px gives 512 px.
                layoutParams.height = imageViewHeight
                requestLayout()

                // The second post runs after the relayout requested above, so Glide measures the
                // resized container rather than the old size.
                post(object : Runnable {
                    override fun run() {
                        // This runs two frames after binding, when the fragment may already be
                        // gone; the IllegalStateException and NullPointerException are reported
                        // instead of thrown.
                        try {
                            if (imageView.context != null) {
                                val lifecycleOwner = DataBindingUtil.findBinding<ViewDataBinding>(imageView)?.lifecycleOwner as Fragment
                                // The same grey rounded drawable serves as placeholder and error
                                // image; override(200) requests a 200 by 200 pixel crop.
                                GlideApp.with(lifecycleOwner)
                                        .load(url)
                                        .centerCrop()
                                        .error(R.drawable.rounded_6_greyf2)
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .placeholder(R.drawable.rounded_6_greyf2)
                                        .override(200)
                                        .into(imageView)
                            }
                        } catch (e: IllegalStateException) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        } catch (e: NullPointerException) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                })
            }
        })
    }

}

/**
 * A non-null URI turns off the player controls and hands playback to the activity; a null URI
 * hides the player but keeps its space with INVISIBLE.
 */
@BindingAdapter("playUriExo")
fun playUriExo(playerView: PlayerView, uri: Uri?) {
    if (uri != null) {

        // The nullable cast guards only a null context; any context that is not a MainActivity
        // makes the cast throw.
        val context = (playerView.context as MainActivity?)
        playerView.controllerAutoShow = false
        playerView.useController = false
        context?.playFeedVideo(playerView, uri)
    } else {
        playerView.visibility = View.INVISIBLE
    }
}

@BindingAdapter("playUri")
fun playUri(surfaceView: SurfaceView, uri: Uri?) {
    if (uri != null) {
        surfaceView.visibility = View.VISIBLE
        surfaceView.post {
            try {
                // Scales height by the view's width to height ratio over 9:16. A 1080 by 1920 view
                // gives 0.5625 / 0.5625 = 1, so no change, while a square view gives about 1.78.
                val ratio: Float = (surfaceView.width.toFloat()) / (surfaceView.height)
                val exactScaleY = ratio / (9f / 16f)
                surfaceView.scaleY = exactScaleY
            } catch (e: IllegalArgumentException) {
                // A zero height makes the ratio NaN or infinite, which View.setScaleY rejects with
                // IllegalArgumentException; that case is recorded here.
                FirebaseCrashlytics.getInstance().recordException(Throwable("Caught Nan"))
            }
        }

        if (surfaceView.holder.surface.isValid) {
            val mainActivity = surfaceView.context as MainActivity
        } else {
            surfaceView.holder.addCallback(object : SurfaceHolder.Callback {

                override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                }

                override fun surfaceCreated(holder: SurfaceHolder) {
                    val mainActivity = surfaceView.context as MainActivity
                }

                override fun surfaceDestroyed(holder: SurfaceHolder) {
                }

            })
        }

    } else {
        // A null URI hides the surface without removing it from layout.
        surfaceView.visibility = View.INVISIBLE
    }
}

/**
 * requireAll is true, so the adapter runs only when both colours are bound.
 */
@BindingAdapter(value = ["setGradientColor", "endColor"], requireAll = true)
fun setGradientColor(view: View, startColor: Int, endColor: Int) {
    val drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(startColor, endColor))
    val radius = view.context.resources.getDimension(R.dimen.feed_top_radius)
    // cornerRadii holds x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
    // the two top corners are rounded with feed_top_radius.
    drawable.cornerRadii = floatArrayOf(radius, radius, radius, radius,
            0f, 0f, 0f, 0f)
    view.background = drawable
}

@BindingAdapter("handleFollowingDesc")
fun handleFollowingDesc(textView: TextView, feedItem: CapshotFeedItem?) {
    // Discover items and null items return before touching the view, so the text from a previous
    // bind remains.
    if (feedItem?.feedType == DiscoverViewModel.FeedType.Discover) return
    feedItem ?: return
    val context = textView.context
    try {
        // The run block ends in an assignment, which evaluates to Unit rather than null, so the
        // fallback branch runs only when sharedBy is null.
        feedItem.sharedBy?.run {
            // The literal label is used only when the context is null; otherwise the localized
            // label is both shown and searched for.
            val view_deck = context?.getString(R.string.view_deck) ?: "View Deck"
            val text = context?.getString(R.string.following_share_text, feedItem.sharedBy?.userName, feedItem.deckOwner?.userName, view_deck)
                    ?: "NA"
            val spannableText = SpannableString(Html.fromHtml(text))
            // The "view deck" span opens the dedicated screen of the main item. If the label is
            // missing, indexOf gives -1 and setSpan throws IndexOutOfBoundsException, which the
            // outer catch records, leaving the text unchanged.
            spannableText.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ScreenUtils.openDedicated(context, feedItem.main?.id!!)
                }

                // super applies the default link styling, then the span drops the underline and
                // forces black semibold text; every span in this adapter uses the same styling.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = Color.BLACK
                    ds.typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.work_sans_semibold), Typeface.NORMAL)
                }

            }, text.indexOf(view_deck), text.indexOf(view_deck) + view_deck.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The sharer's name opens the sharer's profile; indexOf marks its first occurrence in
            // the text.
            this.userName?.let {
                spannableText.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val activity = context as MainActivity
                        ScreenUtils.openUserProfile(activity, feedItem.sharedBy!!.userId)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = Color.BLACK
                        ds.typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.work_sans_semibold), Typeface.NORMAL)
                    }

                }, text.indexOf(it), text.indexOf(it) + it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // The deck owner's name opens the owner's profile.
            feedItem.deckOwner?.userName?.let {
                spannableText.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val activity = context as MainActivity
                        ScreenUtils.openUserProfile(activity, feedItem.deckOwner!!.userId)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = Color.BLACK
                        ds.typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.work_sans_semibold), Typeface.NORMAL)
                    }

                }, Math.max(text.indexOf(it), 0), text.indexOf(it) + it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            textView.text = spannableText
            // LinkMovementMethod is what routes taps to the ClickableSpans; without it the spans
            // draw but never fire onClick.
            textView.movementMethod = LinkMovementMethod.getInstance()
        } ?: run {
            // With no sharer, the line is chosen by the main item's response type: Reply, Remix,
            // or anything else.
            when (feedItem.main?.responseType) {
                CapshotResponseType.Reply.value -> {
                    // When the deck owner also wrote the main item, the "in their deck" wording is
                    // used and no name span is added; otherwise the owner's name is inserted and
                    // made clickable.
                    if (feedItem.deckOwner?.userId == feedItem.main!!.user?.userId) {
                        val view_deck = context?.getString(R.string.view_deck) ?: "View Deck"
                        val text = context?.getString(R.string.replied_to_a_capshot_in_their_deck, view_deck)
                                ?: "NA"
                        val spannableText = SpannableString(Html.fromHtml(text))
                        spannableText.setSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                ScreenUtils.openDedicated(context, feedItem.main?.id!!)
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.isUnderlineText = false
                                ds.color = Color.BLACK
                                ds.typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.work_sans_semibold), Typeface.NORMAL)
                            }

                        }, text.indexOf(view_deck), text.indexOf(view_deck) + view_deck.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        textView.text = spannableText
                        textView.movementMethod = LinkMovementMethod.getInstance()
                    } else {
                        val view_deck = context?.getString(R.string.view_deck) ?: "View Deck"
                        val text = context?.getString(R.string.replied_to_a_capshot_in, feedItem.deckOwner?.userName, view_deck)
                                ?: "NA"
                        val spannableText = SpannableString(Html.fromHtml(text))
                        spannableText.setSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                ScreenUtils.openDedicated(context, feedItem.main?.id!!)
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.isUnderlineText = false
                                ds.color = Color.BLACK
                                ds.typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.work_sans_semibold), Typeface.NORMAL)
                            }

                        }, text.indexOf(view_deck), text.indexOf(view_deck) + view_deck.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        feedItem.deckOwner?.userName?.let {
                            spannableText.setSpan(object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    val activity = context as MainActivity
                                    ScreenUtils.openUserProfile(activity, feedItem.deckOwner!!.userId)
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.isUnderlineText = false
                                    ds.color = Color.BLACK
                                    ds.typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.work_sans_semibold), Typeface.NORMAL)
                                }

                            }, text.indexOf(it), text.indexOf(it) + it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        // In this branch the text is assigned whether or not the deck owner has a
                        // user name.
                        textView.text = spannableText
                        textView.movementMethod = LinkMovementMethod.getInstance()
                    }
                }
                // Remix follows the same pattern as Reply, using the remix strings.
                CapshotResponseType.Remix.value -> {
                    if (feedItem.deckOwner?.userId == feedItem.main!!.user?.userId) {
                        val view_deck = context?.getString(R.string.view_deck) ?: "View Deck"
                        val text = context?.getString(R.string.remixed_a_capshot_in_their_deck, view_deck)
                                ?: "NA"
                        val spannableText = SpannableString(Html.fromHtml(text))
                        spannableText.setSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                ScreenUtils.openDedicated(context, feedItem.main?.id!!)
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.isUnderlineText = false
                                ds.color = Color.BLACK
                                ds.typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.work_sans_semibold), Typeface.NORMAL)
                            }

                        }, text.indexOf(view_deck), text.indexOf(view_deck) + view_deck.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        textView.text = spannableText
                        textView.movementMethod = LinkMovementMethod.getInstance()
                    } else {
                        val view_deck = context?.getString(R.string.view_deck) ?: "View Deck"
                        val text = context?.getString(R.string.remixed_a_capshot_in, feedItem.deckOwner?.userName, view_deck)
                                ?: "NA"
                        val spannableText = SpannableString(Html.fromHtml(text))
                        spannableText.setSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                ScreenUtils.openDedicated(context, feedItem.main?.id!!)
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.isUnderlineText = false
                                ds.color = Color.BLACK
                                ds.typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.work_sans_semibold), Typeface.NORMAL)
                            }

                        }, text.indexOf(view_deck), text.indexOf(view_deck) + view_deck.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        feedItem.deckOwner?.userName?.let {
                            spannableText.setSpan(object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    val activity = context as MainActivity
                                    ScreenUtils.openUserProfile(activity, feedItem.deckOwner!!.userId)
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.isUnderlineText = false
                                    ds.color = Color.BLACK
                                    ds.typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.work_sans_semibold), Typeface.NORMAL)
                                }

                            }, text.indexOf(it), text.indexOf(it) + it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        textView.text = spannableText
                        textView.movementMethod = LinkMovementMethod.getInstance()
                    }
                }
                else -> {
                    // Any other response type shows the description, or the "created a new deck"
                    // text when the description is null or empty, followed by the bold label.
                    val desc = feedItem.main?.desc
                    val view_deck = context?.getString(R.string.view_deck) ?: "View Deck"
                    val stringText = (if (desc != null && desc.isNotEmpty()) trimString(40, desc) + " " else context?.getString(R.string.created_a_new_capshot_deck) + " ") + "<b>" + view_deck + "</b>"
                    // Worked example: "Hi <b>View Deck</b>" has length 19, so the span runs from
                    // 19 - 7 - 9 = 3 to 12, covering "View Deck" in the rendered "Hi View Deck".
                    val spannableText = SpannableString(Html.fromHtml(stringText))
                    // 7 is the length of the "<b>" and "</b>" tags removed by Html.fromHtml
                    spannableText.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            ScreenUtils.openDedicated(context, feedItem.main?.id!!)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                            ds.color = Color.BLACK
                            ds.typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.work_sans_semibold), Typeface.NORMAL)
                        }

                    }, (stringText.length - 7 - view_deck.length), stringText.length - 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    textView.text = spannableText
                    // Enables tap handling for the span set above, as in the other branches.
                    textView.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    } catch (e: IndexOutOfBoundsException) {
        // Catches bad span offsets from any branch, such as an indexOf result of -1; the exception
        // is recorded and the view keeps its previous text.
        FirebaseCrashlytics.getInstance().recordException(e)
    }

}
