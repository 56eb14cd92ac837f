/*
 * A container for the editing canvas that takes every touch event from its children and routes it
 * to tool views chosen by the current tool type. On attach it gives itself a 16:9 portrait height.
 * After a posted delay it finds its child tool views, passes its size to the EditingController and
 * observes the controller's tool-type LiveData. Each tool change sets currentActiveView.
 * onTouchEvent then sends each event to that view and, depending on transform state, to the
 * subtitle, content or stroke-scaling views.
 */
package ui.editing

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import belvalia.capshot.R
import belvalia.capshot.databinding.ContentEditingBinding

import ui.editing.model.ToolType
import ui.editing.model.ToolView
import ui.editing.tools.EditingController
import ui.editing.tools.colorpicker.ColorPickerView
import ui.editing.tools.drawing.DrawingView
import ui.editing.tools.drawing.StrokeScalingView
import ui.editing.tools.gifs.SubtitlesParentView
import ui.editing.tools.text.FreeTransformView
import ui.widgets.views.ContentView

import util.Utils
import util.exts.findLifecycleFromBinding
import util.exts.getGifs

class EditingView constructor(viewContext: Context, attr: AttributeSet) : RelativeLayout(viewContext, attr) {

    /**
     * When this is null, initialize takes the controller from the data binding of the parent view.
     */
    var controller: EditingController? = null


    var contentView: ContentView? = null


    private var drawingView: DrawingView? = null
    private var strokeScalingView: StrokeScalingView? = null


    private var freeTransformView: FreeTransformView? = null

    private var subtitlesParentView: SubtitlesParentView? = null

    private var colorPickerView: ColorPickerView? = null

    private var currentActiveView: ToolView? = null


    /**
     * Starts at -99 and is replaced by the first value handleToolChange receives.
     */
    private var currentToolType: Int? = -99

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initialize()
    }

    /**
     * Returning true intercepts every event, so children never receive touches directly;
     * onTouchEvent does all dispatch.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = true

    override fun onDraw(canvas: Canvas) {

    }

    private fun initialize() {

        // Height is screen width divided by 0.5625, i.e. width * 16 / 9; a 1080 px wide screen
        // gives 1920.
        layoutParams.height = (Utils.getDeviceScreenWidth() / (9f / 16f)).toInt()

        // The child lookups and controller setup are queued to run after the current message, so
        // width and height are read later, not during attach.
        post {

            val ctrl =
                controller
                    ?: DataBindingUtil.getBinding<ContentEditingBinding>(parentView)?.editingController

            ctrl?.setContentViewDimens(width, height)

            // This throws if no lifecycle can be found through the binding, so the view must sit
            // inside a bound layout with a lifecycle owner.
            val parentLifecycle = findLifecycleFromBinding()!!

            colorPickerView = findViewById(R.id.colorPickerViewView)
            contentView = findViewById(R.id.contentViewView)
            drawingView = findViewById(R.id.drawingViewView)
            strokeScalingView = findViewById(R.id.strokeScalingViewView)
            freeTransformView = findViewById(R.id.freeTransformViewView)
            subtitlesParentView = findViewById(R.id.subtitlesParentViewView)

            // If no controller is found, nothing is observed and currentActiveView stays null, so
            // touches reach no tool.
            ctrl?.currentToolType?.let { liveData ->
                liveData.observe(parentLifecycle,
                    Observer { toolType ->
                        handleToolChange(toolType)
                    })
            }
        }
    }

    /**
     * Eraser shares drawingView with FreeDrawing, and ColorSelection shares freeTransformView with
     * Transform. Text, sticker, meme and voice-over types clear the active view. A value matching
     * no branch still updates currentToolType but leaves currentActiveView unchanged.
     */
    internal fun handleToolChange(toolTypeValue: Int?) {

        currentToolType = toolTypeValue

        when (toolTypeValue) {
            ToolType.FreeDrawing.value -> {
                currentActiveView = drawingView
            }

            ToolType.Eraser.value -> {
                currentActiveView = drawingView
            }

            ToolType.Transform.value -> {
                currentActiveView = freeTransformView
            }

            ToolType.ColorSelection.value -> {
                currentActiveView = freeTransformView
            }

            ToolType.ColorPicker.value -> {
                // The bitmap is reloaded before activation so the picker samples the current
                // content.
                colorPickerView?.reloadBitmap()
                currentActiveView = colorPickerView
            }

            ToolType.TextEdit.value -> {
                currentActiveView = null
            }

            ToolType.StickerSelection.value -> {
                currentActiveView = null
            }

            ToolType.MemeSelection.value -> {
                currentActiveView = null
            }

            ToolType.VoiceOver.value -> {
                currentActiveView = null
            }
        }
    }


    private val parentView get() = parent as View

    /**
     * Subtitles see the event first in transform mode while freeTransformView is idle. The active
     * tool is skipped while a subtitle is being transformed. The content view gets the event only
     * while freeTransformView is active and idle. Stroke scaling runs alongside drawing.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {

        if (currentActiveView is FreeTransformView) {
            if (freeTransformView?.isTransforming != true)
                subtitlesParentView?.handleTouchEvent(event)
        }

        if (subtitlesParentView?.isTransforming() != true)
            currentActiveView?.handleTouchEvent(event)


        if (currentActiveView != null && currentActiveView == freeTransformView)
            if (!freeTransformView!!.isTransforming)
                contentView?.handleTouchEvent(event)

        if (currentActiveView == drawingView) {
            strokeScalingView?.handleTouchEvent(event)
        }

        // Every event is consumed, so the gesture stream continues to reach this view.
        return true
    }

    /**
     * Adds gifs found under freeTransformView to the list returned for contentView and returns
     * that same list. It throws if called before the posted setup in initialize has assigned both
     * views.
     */
    fun getAllGifs(): List<ImageView> {
        val styledGifs = contentView!!.getGifs()
        val subtitlesGifs = ArrayList<ImageView>()
        getGifs(freeTransformView!!, subtitlesGifs)
        styledGifs.addAll(subtitlesGifs)

        return styledGifs
    }

}
