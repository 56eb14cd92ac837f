/*
 * Helpers for Android views: finding the hosting activity, scroll parent or data-binding object;
 * wiring EditText keyboard, filtering and clear-button behaviour; and walking view trees to
 * collect ImageViews, TextViews, GIF-showing ImageViews or RelativeLayouts. The transform helpers
 * attach a FreeTransformTool to a RelativeLayout so one child image or view can be dragged, scaled
 * or slid, and setTransform replays a saved ViewTransform onto a view's scale, rotation and
 * translation. Each transform helper replaces the frame's touch listener, so the last call on a
 * given contentFrame owns its touches. setAnimatedSlide moves a highlight view between two tabs as
 * a ViewPager scrolls, and gateAnimation chains short property animations before calling back.
 */
package util.exts

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.load.resource.gif.GifDrawable
import belvalia.capshot.R
import ui.editing.tools.text.FreeTransformListenerAdapter
import ui.editing.tools.text.FreeTransformTool
import ui.editing.tools.utils.ImageTransformable
import ui.editing.tools.utils.Transformable
import ui.editing.tools.utils.ViewTransformable
import ui.editing.tools.utils.gesture.ViewTransform
import ui.util.UiUtils
import util.ErrorLog

/**
 * Null when the view has no binding attached or the binding has no lifecycle owner.
 */
fun View.findLifecycleFromBinding() = DataBindingUtil.findBinding<ViewDataBinding>(this)?.lifecycleOwner

/**
 * The cast is unchecked, so asking for the wrong binding type fails only where the result is used
 * as T, not inside this call.
 */
@Suppress("UNCHECKED_CAST")
fun <T> View.findBinding(): T? = DataBindingUtil.findBinding<ViewDataBinding>(this) as T?

fun View.getActivity(): AppCompatActivity? {
    // Views often carry a themed ContextWrapper rather than the activity itself, so this unwraps
    // through baseContext until an AppCompatActivity appears; it returns null once the chain
    // reaches a non-wrapper, such as an application context.
    var context: Context? = this.context
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/**
 * Returns the nearest NestedScrollView ancestor, or null after climbing past the root.
 */
fun View.getParentNestedScrollView() : NestedScrollView? {
    var parent: ViewParent? = this.parent
    while (parent != null) {
        if (parent is NestedScrollView) {
            return parent
        }
        parent = parent.parent
    }
    return null
}

/**
 * Masking with IME_MASK_ACTION keeps extra flags in actionId from hiding the done action. Only
 * done is consumed by returning true; other actions get default handling. This replaces any editor
 * action listener set before.
 */
fun EditText.onKeyboardDone(function: () -> Unit) = setOnEditorActionListener { _, actionId, _ ->
    when (actionId and EditorInfo.IME_MASK_ACTION) {
        EditorInfo.IME_ACTION_DONE -> {
            function()
            true
        }
        else -> false
    }
}

/**
 * This replaces any earlier key listener and sees only key events, which soft keyboards commonly
 * do not send for deletion.
 */
fun EditText.onKeyboardDel(function: () -> Unit) {
    setOnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            function()
        }
        // Returning false lets the delete still reach the editor. The callback runs only on
        // key-down.
        false
    }
}

/**
 * Puts the cursor after the last character; a failure is logged instead of crashing.
 */
fun EditText.moveCursorToEnd() {
    try {
        setSelection(length())
    } catch (e: IndexOutOfBoundsException) {
        ErrorLog.e("\ud83d\udd35", "Could not set selection, index out of bounds")
    }
}

/**
 * addView throws for a view that still has a parent, so the view is detached first. If this group
 * is already the parent, the view ends up moved to the last position.
 */
fun ViewGroup.addSingleNonOrphan(view: View) {
    (view.parent as ViewGroup?)?.removeView(view)
    addView(view)
}

/**
 * Reuses the binding already on the view, otherwise creates one; the !! throws when the view is
 * not the root of a data-binding layout.
 */
@Suppress("UNCHECKED_CAST")
fun <T : ViewDataBinding> View.lazyBind(): T = (DataBindingUtil.getBinding<ViewDataBinding>(this) ?: DataBindingUtil.bind<ViewDataBinding>(this)!!) as T

/**
 * Makes this ImageView the only movable item in contentFrame. resource is required at runtime: the
 * !! throws when it is null. Without a saved viewTransform, CENTER_CROP crops to the frame's
 * current size, so the frame must already be laid out; every other scale type, and null, centres
 * the image.
 */
fun ImageView.makeSingleTransformable(resource: Drawable? = null,
                                      contentFrame: RelativeLayout,
                                      viewTransform: ViewTransform?,
                                      scaleType: ImageView.ScaleType? = null,
                                      onClick: (() -> Unit)? = null,
                                      onTransform: (() -> Unit)? = null) : ImageTransformable {
    val listener = object : FreeTransformListenerAdapter() {
        override fun onClick(transformable: Transformable) {
            onClick?.invoke()
        }

        override fun onTransform(transformable: Transformable) {
            onTransform?.invoke()
        }
    }
    val freeTransformTool = FreeTransformTool(context = context!!, relativeLayout = contentFrame, listener = listener)
    freeTransformTool.onlyTransform()
    val transformable = ImageTransformable(resource!!, this, false, false)
    transformable.isDeletable = false
    if (viewTransform == null) {
        when (scaleType) {
            null -> transformable.center()
            ImageView.ScaleType.CENTER_CROP -> transformable.centerCrop(contentFrame.width.toFloat(), contentFrame.height.toFloat())
            else -> transformable.center()
        }
    } else {
        transformable.setTransform(viewTransform)
    }
    freeTransformTool.add(transformable)
    // Returning true consumes every touch on the frame and hands it all to the tool.
    contentFrame.setOnTouchListener(View.OnTouchListener { _, event ->
        freeTransformTool.handleTouchEvent(event)
        return@OnTouchListener true
    })
    return transformable
}

/**
 * Turns this view into a horizontal slider inside contentFrame that rests at its centre, can be
 * dragged left by up to slideWidth, and snaps to one end on release; a tap near the rest position
 * calls onClick.
 */
fun View.makeTouchSlidable(contentFrame: RelativeLayout,
                           slideWidth: Float,
                           onClick: () -> Unit): ViewTransformable {
    // Half the view's own width, so the view must be measured. Example: width 200 gives 100; with
    // slideWidth 150 the centre may range from -50 to 100.
    val slideVerticalCenter = (width / 2).toFloat()
    val transformItem = ViewTransformable(this)
    transformItem.initBoundsFromView()
    transformItem.isDeletable = false
    transformItem.center()
    transformItem.onlyHorizontal()
    transformItem.maxX = slideVerticalCenter
    transformItem.minX = slideVerticalCenter - slideWidth
    transformItem.shouldRestrictTranslate = true
    val context = this.context!!
    // The tool's zoom limit, 400 dp converted to pixels.
    val zoomMax = this.context.px(400f).toFloat()
    val listener = object : FreeTransformListenerAdapter() {
        override fun onClick(transformable: Transformable) {
            // Only counts as a click when the slider rests near its centre
            val translateX = transformItem.boundingBox.centerX
            // A tap counts when the centre is 0 or strictly within 5 px of the rest position; with
            // a rest of 100, centres from 95.1 to 104.9 fire onClick.
            if (translateX == 0f || translateX > slideVerticalCenter - 5f && translateX < slideVerticalCenter + 5f) {
                onClick.invoke()
            }
        }

        override fun onUpDone() {
            val translateX = transformItem.boundingBox.centerX
            // Snaps to the nearer end, split at the midpoint. With rest 100 and slideWidth 150 the
            // split is 25: a centre of 20 snaps to -50, a centre of 30 snaps back to 100.
            if (translateX < slideVerticalCenter - slideWidth / 2) {
                transformItem.setCenterPos(slideVerticalCenter - slideWidth, 0f)
            } else {
                transformItem.setCenterPos(slideVerticalCenter, 0f)
            }
        }

    }
    val freeTransformTool = FreeTransformTool(context = context, relativeLayout = contentFrame, listener = listener, zoomMax = zoomMax)
    freeTransformTool.onlyTransform()
    freeTransformTool.add(transformItem)
    contentFrame.setOnTouchListener(View.OnTouchListener { _, event ->
        freeTransformTool.handleTouchEvent(event)
        return@OnTouchListener true
    })
    return transformItem
}

/**
 * Like the ImageView variant but for any view: bounds come from the view itself, there is no click
 * callback, and the start is the saved transform or the centre.
 */
fun View.makeSingleTransformable(contentFrame: RelativeLayout,
                                 viewTransform: ViewTransform?,
                                 onTransform: (() -> Unit)?) : ViewTransformable {
    val listener = object : FreeTransformListenerAdapter() {
        override fun onTransform(transformable: Transformable) {
            onTransform?.invoke()
        }
    }
    val freeTransformTool = FreeTransformTool(context = context!!, relativeLayout = contentFrame, listener = listener)
    freeTransformTool.onlyTransform()
    val transformable = ViewTransformable(this)
    transformable.initBoundsFromView()
    transformable.isDeletable = false
    if (viewTransform == null) {
        transformable.center()
    } else {
        transformable.setTransform(viewTransform)
    }
    freeTransformTool.add(transformable)
    contentFrame.setOnTouchListener(View.OnTouchListener { _, event ->
        freeTransformTool.handleTouchEvent(event)
        return@OnTouchListener true
    })
    return transformable
}

/**
 * Posting defers the work until after layout, so width and height hold laid-out sizes. A null
 * transform resets the view to identity.
 */
fun View.setTransform(viewTransform: ViewTransform?, parentHasScaledByX: Float? = null, parentHasScaledByY: Float? = null) {
    post {
        viewTransform?.let {
            if (parentHasScaledByX == null) {
                // Saved translation is relative to the saved size and is rescaled to the current
                // size. Example: saved width 500, current width 1000, transX 40 gives translationX
                // 80. Scale and rotation are copied unchanged. Any zero size would divide by zero,
                // so raw values are copied instead.
                if (viewTransform.width != 0 && width != 0 && viewTransform.height != 0 && height != 0) {
                    val scaleX = width.toFloat() / viewTransform.width
                    val scaleY = height.toFloat() / viewTransform.height
                    this.scaleX = viewTransform.scaleX
                    this.scaleY = viewTransform.scaleY
                    rotation = viewTransform.rot
                    this.translationX = viewTransform.transX * scaleX
                    this.translationY = viewTransform.transY * scaleY

                } else {
                    scaleX = viewTransform.scaleX
                    scaleY = viewTransform.scaleY
                    rotation = viewTransform.rot
                    translationX = viewTransform.transX
                    translationY = viewTransform.transY
                }
            } else {
                // When a parent factor is given, parentHasScaledByY must also be non-null because
                // of the !!. The offset centres the scaled view in the saved box. Example: saved
                // width 1000, width 400, factor 2 gives offset (1000 - 800) / 2 = 100, so transX
                // 30 becomes 60 - 100 = -40.
                val xOffset = (viewTransform.width - (width * parentHasScaledByX)) / 2f
                this.translationX = viewTransform.transX * parentHasScaledByX - xOffset

                val yOffset = (viewTransform.height - (height * parentHasScaledByY!!)) / 2f
                this.translationY = viewTransform.transY * parentHasScaledByY - yOffset

                this.rotation = viewTransform.rot
                this.scaleX = viewTransform.scaleX * parentHasScaledByX
                this.scaleY = viewTransform.scaleY * parentHasScaledByY
            }
        } ?: run {
            scaleX = 1f
            scaleY = 1f
            rotation = 0f
            translationY = 0f
            translationX = 0f
        }
    }
}

/**
 * Checks direct children only and returns the first ImageView in child order.
 */
fun ViewGroup.getImageViewInChild() : ImageView? {
    for (i in 0 until childCount) {
        val view = getChildAt(i)
        if (view is ImageView) {
            return view
        }
    }
    return null
}

/**
 * Does nothing unless the tag is a Transformable; a null flag counts as false.
 */
fun View.transformWithTag(shouldFlip: Boolean? = null, shouldInvert: Boolean? = null) {
    tag?.let {
        if (it is Transformable) {
            if (shouldFlip == true) {
                it.flip()
            }
            if (shouldInvert == true) {
                it.invert()
            }
        }
    }
}

/**
 * If no drawable is obtained, the background is cleared.
 */
fun View.setBg(backgroundDrawable: Int) { background = context?.getDrawableCompat(backgroundDrawable) }

/**
 * Without an adapter the count is 0, so the pager goes to item 0.
 */
fun ViewPager.goNextPage() { currentItem = minOf(adapter?.count ?: 0, currentItem + 1) }

/**
 * findViewWithTag yields one match per call, so the search repeats after each removal; tags are
 * compared with equals.
 */
fun ViewGroup.removeAllWithTag(tag: Any) {
    var view = findViewWithTag<View>(tag)
    while (view != null) {
        removeView(view)
        view = findViewWithTag(tag)
    }
}

/**
 * Inflating with attachToRoot false, then adding the root, returns the binding rather than the
 * parent view. The cast to T is unchecked.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ViewGroup.addView(layoutId: Int) : T {
    val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layoutId, this, false) as ViewDataBinding
    addView(binding.root)
    return binding as T
}

/**
 * A trailing space is appended, and the coloured span covers only the tag's characters;
 * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted after it in the default colour. Without a context
 * the colour is 0, which is transparent.
 */
fun EditText.setBlueText(usernameTagString: String) {
    val spannableString = SpannableString("$usernameTagString ")
    spannableString.setSpan(ForegroundColorSpan(context?.getColorCompat(R.color.capshot_blue) ?: 0), 0, usernameTagString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    setText(spannableString)
}

/**
 * movingView acts as a highlight sized from the tabs. While the pager scrolls, both tab
 * backgrounds are cleared; when it settles, onAnimationEnd receives the current item and the
 * highlight's background is removed.
 */
fun ViewPager.setAnimatedSlide(firstTab: View,
                               secondTab: View,
                               movingView: View,
                               movingViewBackground: Int,
                               onAnimationEnd: (Int) -> Unit,
                               onPageSelected: (Int) -> Unit) {
    // Posted so firstTab has a size; this runs only when the highlight has no background yet.
    firstTab.post {
        if (movingView.background == null) {
            movingView.background = context?.getDrawableCompat(movingViewBackground)
            movingView.layoutParams.width = firstTab.width
            movingView.layoutParams.height = firstTab.height
            movingView.translationX = 0f
            movingView.translationY = firstTab.top.toFloat()
            movingView.requestLayout()
        }
    }
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            if (false) ErrorLog.e("\ud83d\udd35", "state $state")
            // State 0 is ViewPager's idle state.
            if (state == 0) {
                onAnimationEnd(currentItem)
                movingView.background = null
            } else {
                firstTab.background = null
                secondTab.background = null
            }
        }

        override fun onPageSelected(position: Int) {
            onPageSelected(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Skips frames until the tabs have been measured.
            if (firstTab.width == 0) return
            if (movingView.background == null) {
                movingView.background = context?.getDrawableCompat(movingViewBackground)
                movingView.layoutParams.width = firstTab.width
                movingView.layoutParams.height = firstTab.height
            }

            // On page 0, position is 0 and progress follows the offset from 0 to 1; from page 1
            // on, progress is at least the position. Example: offset 0.5, tab widths 100 and 140,
            // secondTab.left 200 give width 120 and translationX 100.
            val progress = maxOf(positionOffset, position.toFloat())

            movingView.layoutParams.width = (firstTab.width * (1f - progress) + (secondTab.width * progress)).toInt()
            movingView.requestLayout()
            movingView.translationX = progress * secondTab.left
            movingView.translationY = secondTab.top.toFloat()
        }

    })
}

/**
 * Depth-first in child order; nested containers are searched too.
 */
fun ViewGroup.getAllImageViews(): ArrayList<ImageView> {
    val list = arrayListOf<ImageView>()
    getAllOfTypeImageView(this, list)
    return list
}

fun ViewGroup.getAllTextView(): ArrayList<TextView> {
    val list = arrayListOf<TextView>()
    getAllOfTypeTextView(this, list)
    return list
}

/**
 * Containers are checked first, so they are searched recursively and are never added themselves.
 */
private fun getAllOfTypeTextView(parentView: ViewGroup, gifsList: ArrayList<TextView>)
{
    (0 until parentView.childCount).forEach { i ->
        val child = parentView.getChildAt(i)
        when (child) {
            is ViewGroup -> getAllOfTypeTextView(child, gifsList)
            is TextView -> gifsList.add(child)
        }
    }
}

private fun getAllOfTypeImageView(parentView: ViewGroup, gifsList: ArrayList<ImageView>)
{
    (0 until parentView.childCount).forEach { i ->
        val child = parentView.getChildAt(i)
        when (child) {
            is ViewGroup -> getAllOfTypeImageView(child, gifsList)
            is ImageView -> gifsList.add(child)
        }
    }
}

/**
 * Appends to the caller's list only ImageViews whose drawable is a Glide GifDrawable, searching
 * nested containers depth-first.
 */
fun getGifs(parentView: ViewGroup, gifsList: ArrayList<ImageView>)
{
    (0 until parentView.childCount).forEach { i ->
        val child = parentView.getChildAt(i)
        when (child) {
            is ViewGroup -> getGifs(child, gifsList)
            is ImageView -> if (child.drawable != null && child.drawable is GifDrawable) gifsList.add(child)
        }
    }
}

fun ViewGroup.getAllRelativeLayouts(): ArrayList<RelativeLayout> {
    val list = arrayListOf<RelativeLayout>()
    getAllOfTypeRelativeLayout(this, list)
    return list
}

/**
 * A RelativeLayout is collected but not searched, so RelativeLayouts nested inside one are missed;
 * every other container is searched.
 */
private fun getAllOfTypeRelativeLayout(parentView: ViewGroup, layoutList: ArrayList<RelativeLayout>)
{
    (0 until parentView.childCount).forEach { i ->
        val child = parentView.getChildAt(i)
        when {
            child is ViewGroup && child !is RelativeLayout -> getAllOfTypeRelativeLayout(child, layoutList)
            child is RelativeLayout -> layoutList.add(child)
        }
    }
}

/**
 * The clear button stays hidden until the text is non-blank. The field becomes single-line with a
 * done action that ends editing. onKeyboardDone replaces any earlier editor action listener.
 */
fun EditText.handleBaseUi(clearSearchBtn: View, shouldAddOnClick: Boolean = true) {
    clearSearchBtn.visibility = View.GONE
    if (shouldAddOnClick) {
        clearSearchBtn.setOnClickListener {
            clear()
        }
    }
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {}
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            if (charSequence.isNullOrBlank()) {
                clearSearchBtn.visibility = View.GONE
            } else {
                clearSearchBtn.visibility = View.VISIBLE
            }
        }
    })
    imeOptions = EditorInfo.IME_ACTION_DONE
    setSingleLine(true)
    onKeyboardDone {
        // Setting the text again as a plain String drops spans, such as the keyboard's composing
        // span, before focus is cleared.
        setText(text.toString())
        clearFocus()
        UiUtils.hideKeyboard(this)
    }
}

/**
 * Empties the field, drops focus and hides the keyboard.
 */
fun EditText.clear() {
    setText("")
    this.clearFocus()
    UiUtils.hideKeyboard(this)
}

/**
 * setText inside onTextChanged re-enters this watcher, which stops once the text is clean.
 * Example: "bob!" becomes "bob", then "Bob", and the third pass makes no change.
 */
fun EditText.setNameTextOnly() {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {}
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            if (text.toString().containsNonAlphaNumeric()) {
                setText(text.toString().alphaNumericOnly())
                moveCursorToEnd()
            } else if (!text.isNullOrEmpty() && !text[0].isUpperCase() && text[0].isLetter()) {
                setText(text.capitaliseFirstLetter())
                moveCursorToEnd()
            }
        }
    })
}

/**
 * Truncation also fires the watcher again, but the text then fits the limit, so it stops. Example:
 * pasting 35 characters with the default limit keeps the first 30.
 */
fun EditText.limitTextCountSignup(charLimit: Int = 30) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            if (editable!!.length > charLimit) {
                setText(editable.subSequence(0, charLimit))
                moveCursorToEnd()
            }
        }
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
    })
}

/**
 * A null colour falls back to black.
 */
fun TextView.setTextColorNullSafe(color: Int?) {
    setTextColor(color ?: Color.BLACK)
}

/**
 * Returns 0 when there is no context.
 */
fun View.px(dp: Float) : Int = context?.px(dp) ?: 0

fun View.getDrawable(id: Int) : Drawable? = context?.getDrawableCompat(id)

/**
 * Matches only ASCII letters, digits and spaces, including the empty string; accented letters
 * count as non-alphanumeric.
 */
private val allAlphaNumericRegex = "^[A-Za-z0-9 ]*$"
fun getAllAlphaNumericRegex() = allAlphaNumericRegex
/**
 * Blank text is never reported as containing non-alphanumerics.
 */
fun String.containsNonAlphaNumeric() = !isBlank() && !matches(allAlphaNumericRegex.toRegex())
fun String.alphaNumericOnly() = replace("[^A-Za-z0-9 ]".toRegex(), "")
/**
 * Uppercases only the first character and leaves the rest as they are; empty input gives "".
 */
fun CharSequence.capitaliseFirstLetter() = if (isNotEmpty()) "${this[0].uppercaseChar()}${this.subSequence(1, this.length)}" else ""
fun String.capitaliseFirstLetter() = if (isNotEmpty()) "${this[0].uppercaseChar()}${this.subSequence(1, this.length)}" else ""

/**
 * Reply grows replyIcon from 0 to full width while the whole view pops, and onDone runs after the
 * pop. Remix rotates remixIcon a further 90 degrees, adding to its current angle, and calls onDone
 * when that ends. Pop only pops.
 */
fun View.gateAnimation(animType: AnimType, onDone: () -> Unit) {
    when (animType) {
        AnimType.Reply -> {
            findViewById<View>(R.id.replyIcon).apply {
                scaleX = 0f
                animate().scaleX(1f)
                        .setDuration(200L)
                        .start()
            }
            popAnimation(onDone)
        }
        AnimType.Remix -> {
            findViewById<View>(R.id.remixIcon)!!.animate()
                    .rotationBy(90f)
                    .setDuration(200L)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            onDone.invoke()
                        }
                    })
        }
        AnimType.Pop -> popAnimation(onDone)
    }
}

/**
 * Shrinks to 0.75 over 100 ms, then grows back to 1 over 100 ms, and calls onDone after the second
 * step. Scales are reset first so each call starts from full size, and the second setListener
 * replaces the first on this view's animator.
 */
private fun View.popAnimation(onDone: (() -> Unit)? = null) {
    scaleX = 1f
    scaleY = 1f
    animate().scaleX(0.75f).scaleY(0.75f)
            .setDuration(100L)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    scaleX = 0.75f
                    scaleY = 0.75f
                    this@popAnimation.animate().scaleX(1f)
                            .scaleY(1f)
                            .setDuration(100L)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    onDone?.invoke()
                                }
                            })
                }
            })
}
