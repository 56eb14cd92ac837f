/*
 * Data-binding adapters for the editing screen. One fades a view in or out from a nullable
 * boolean. One hides a view while a Transformable is set. One fills a LinearLayout with seven
 * palette swatches and retints them from the controller's color. Each swatch keeps its current RGB
 * in its view tag: a click sends that value to colorPalleteMutable, and the colorMutable observer
 * rewrites it. Retinting happens only while the current tool type is ColorSelection.
 */
package ui.editing

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.Observer
import belvalia.capshot.R
import ui.editing.model.ToolType
import ui.editing.tools.EditingController
import ui.editing.tools.utils.Transformable
import util.exts.findLifecycleFromBinding

@BindingAdapter(value = ["disappearWhen"])
fun View.disappearWhen(disappearWhen: Boolean?) {
    handleAppear(disappearWhen, this)
}

/**
 * A null value leaves the view alone. Any fade already running is cleared and cancelled before the
 * new one starts, so the latest value decides the end state.
 */
private fun handleAppear(shouldDisappear: Boolean?, view: View) {
    if (shouldDisappear != null) {
        view.clearAnimation()
        if (canCancelAnimation()) {
            view.animate().cancel()
        }
        if (shouldDisappear) {
            // The view stays visible during the fade-out and becomes GONE only when it ends. The
            // fade starts after a 125 ms delay and lasts 125 ms, about 250 ms in total, while a
            // fade-in starts at once.
            view.visibility = View.VISIBLE
            view.animate().alpha(0f).setDuration(125).setStartDelay(125).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                    animation.removeAllListeners()
                }
            })
        } else {
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).setDuration(125).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {
                    animation.removeAllListeners()
                }
            })
        }
    }
}

/**
 * True on API level 14 (Ice Cream Sandwich) and above; older devices skip the ViewPropertyAnimator
 * cancel.
 */
fun canCancelAnimation() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH

/**
 * The view is GONE while a Transformable is set and visible once it is null.
 */
@BindingAdapter(value = ["hideOnEdit"])
fun View.hideOnEdit(mutable: Transformable?) {
    if (mutable != null) {
        this.visibility = View.GONE
    } else {
        this.visibility = View.VISIBLE
    }
}

/**
 * Requires a lifecycle owner reachable from the binding, and a non-null editingController with
 * colorMutable; otherwise the !! operators throw.
 */
@BindingAdapter(value = ["setColors"])
fun LinearLayout.setColors(editingController: EditingController?) {
    val lifecycleOwner = this.findLifecycleFromBinding()!!
    for (i in 0..6) {
        val color = LayoutInflater.from(this.context).inflate(R.layout.color_palette, this, false)
        val innerPalleteView = color.findViewById<View>(R.id.innerPalleteView)!!
        // White has hue 0 and saturation 0, and the multipliers keep them at 0. Only the value
        // factor differs, so slot 2 gets value 0.9, a light grey.
        val rgb = Color.HSVToColor(getHsvFromIndex(i, Color.WHITE))
        DrawableCompat.setTint(innerPalleteView.background.mutate(), rgb)
        // The tag is what the click listener reads, so it must always match the tint drawn.
        color.tag = rgb
        this.addView(color)
        color.setOnClickListener { v: View -> editingController?.colorPalleteMutable?.value = v.tag as Int }
    }
    this.invalidate()

    // The observer follows the owner's lifecycle. It maps child index i to palette slot i, so it
    // assumes the layout's children are exactly the swatches.
    editingController?.colorMutable!!.observe(lifecycleOwner, Observer { colorIn ->
        val toolType = editingController!!.currentToolType.value as Int?
        if (toolType != null && toolType == ToolType.ColorSelection.value) {
            for (i in 0 until this.childCount) {
                this.getChildAt(i).also {
                    val innerPalleteView = it.findViewById<View>(R.id.innerPalleteView)!!
                    val hsv = getHsvFromIndex(i, colorIn!!)
                    val rgb = Color.HSVToColor(hsv)

                    it.tag = rgb
                    // The drawable was already mutated when the swatch was built, so this tint
                    // changes only this swatch.
                    DrawableCompat.setTint(innerPalleteView.background, rgb)
                }
            }
        }
    })
}

// Derives the shade for a palette slot by scaling the HSV components of the input color
private fun getHsvFromIndex(colorPaletteIndex: Int, inColor: Int): FloatArray {
    // An index outside 0..6 matches no branch and returns [0, 0, 0], which HSVToColor turns into
    // black. For example, slot 6 with hue 200 gives hue 250 and saturation times 0.8.
    val hsv = FloatArray(3)
    if (colorPaletteIndex == 0) {
        Color.colorToHSV(inColor, hsv)
        hsv[0] = hsv[0] * 0.8f
        hsv[1] = hsv[1] * 1.1f
        hsv[2] = hsv[2] * 1.toFloat()
    }
    if (colorPaletteIndex == 1) {
        Color.colorToHSV(inColor, hsv)
        hsv[0] = hsv[0] * 0.85f
        hsv[1] = hsv[1] * 1.toFloat()
        hsv[2] = hsv[2] * 1.2f
    }
    if (colorPaletteIndex == 2) {
        Color.colorToHSV(inColor, hsv)
        hsv[0] = hsv[0] * 0.9f
        hsv[1] = hsv[1] * 1.3f
        hsv[2] = hsv[2] * 0.9f
    }
    if (colorPaletteIndex == 3) {
        Color.colorToHSV(inColor, hsv)
        hsv[0] = hsv[0] * 0.95f
        hsv[1] = hsv[1] * 1.1f
        hsv[2] = hsv[2] * 0.85f
    }
    if (colorPaletteIndex == 4) {
        Color.colorToHSV(inColor, hsv)
        hsv[0] = hsv[0] * 1.05f
        hsv[1] = hsv[1] * 0.9f
        hsv[2] = hsv[2] * 1.15f
    }
    if (colorPaletteIndex == 5) {
        Color.colorToHSV(inColor, hsv)
        hsv[0] = hsv[0] * 1.15f
        hsv[1] = hsv[1] * 0.85f
        hsv[2] = hsv[2] * 1.05f
    }
    if (colorPaletteIndex == 6) {
        Color.colorToHSV(inColor, hsv)
        hsv[0] = hsv[0] * 1.25f
        hsv[1] = hsv[1] * 0.8f
        hsv[2] = hsv[2] * 1.toFloat()
    }
    return hsv
}
