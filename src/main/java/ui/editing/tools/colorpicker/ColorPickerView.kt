/*
 * Samples the color under the finger from a bitmap snapshot of the parent view and shows it in a
 * floating swatch. On attach it inflates the swatch, keeps it hidden, and after layout allocates a
 * bitmap matching the view's size. reloadBitmap renders the parent into that bitmap, so sampling
 * returns transparent until it has run. While the finger moves, pixelColor tints the swatch and,
 * when a shape is being edited, that shape's image. Lifting the finger hands the color to the
 * editing controller and switches the tool to color selection.
 */
package ui.editing.tools.colorpicker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.core.graphics.drawable.DrawableCompat
import belvalia.capshot.R
import ui.editing.model.ToolType
import ui.editing.model.ToolView
import ui.editing.tools.EditingController
import ui.editing.tools.utils.ImageTransformable
import util.exts.getActivity

class ColorPickerView(mContext: Context, attributeSet: AttributeSet) :
    RelativeLayout(mContext, attributeSet), ToolView {
    private var bitmap: Bitmap? = null
    private var canvas: Canvas? = null
    var colorDisplayView: View? = null
    var pixelColor: Int = 0
    lateinit var editingController: EditingController

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The swatch is inflated with attachToRoot false and then added explicitly, so it can stay
        // hidden until a touch begins.
        colorDisplayView = getActivity()!!.layoutInflater.inflate(R.layout.color_palette, this, false)
        colorDisplayView?.visibility = View.GONE
        // mutate gives the inner background its own drawable state, so tinting it later leaves
        // other users of the same resource untouched.
        colorDisplayView?.findViewById<View>(R.id.inner)?.background?.mutate()
        addView(colorDisplayView)
        requestLayout()
        // Width and height are only known after layout, so the allocation is posted; a zero-sized
        // view leaves bitmap and canvas null, and sampling is then skipped.
        post {
            val w = width
            val h = height
            if (w > 0 && h > 0) {
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                canvas = Canvas(bitmap!!)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {

    }

    /**
     * Returns early when the posted allocation has not happened yet.
     */
    fun reloadBitmap() {
        if (canvas == null) return
        val parent = parent as View?
        parent?.draw(canvas!!)
    }

    override fun handleTouchEvent(event: MotionEvent) {
        if (event == null) return
        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                colorDisplayView?.visibility = View.VISIBLE
            }
            MotionEvent.ACTION_MOVE -> {
                colorDisplayView?.apply {
                    // Puts the swatch's right edge at the finger and its bottom 100 pixels above
                    // it, relative to its layout position; e.g. a 60x60 swatch at touch (300, 500)
                    // gets translation (240, 340).
                    translationX = x - width
                    translationY = y - height - 100
                }

                bitmap?.let {
                    // The bounds check keeps getPixel from throwing when the finger leaves the
                    // view; outside the view the last sampled color is kept.
                    if (x >= 0 && y >= 0 && x < it.width && y < it.height) {
                        pixelColor = it.getPixel(x.toInt(), y.toInt())
                    }
                }

                colorDisplayView!!.findViewById<View>(R.id.inner).apply {
                    DrawableCompat.setTint(background.mutate(), pixelColor)
                }

                // The active shape's drawable is tinted live as a preview; the cast expects the
                // edited item to be an ImageTransformable.
                if (editingController.isEditingAShape()) {
                    (editingController.editCurrentDrawableEI.value as ImageTransformable).getImageView().apply {
                        DrawableCompat.setTint(
                            drawable,
                            pixelColor
                        )
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                // Commits on lift with the last sampled color, even when the final move was out of
                // bounds.
                editingController.setCurrentTool(ToolType.ColorSelection)
                editingController.colorMutable.value = pixelColor
                colorDisplayView?.visibility = View.GONE
            }
            // Cancel hides the swatch without committing the color.
            MotionEvent.ACTION_CANCEL -> colorDisplayView?.visibility = View.GONE
        }
    }
}
