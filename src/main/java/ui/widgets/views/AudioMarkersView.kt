/*
 * Shows one draggable marker per audio bit of `editingController`, each kept in a horizontal band
 * between two button-width margins. All touches go to a `FreeTransformTool`, whose callbacks drive
 * the markers. Dragging a marker arms its delete state and clears it on every other marker.
 * Clicking an armed marker removes its audio bit from the controller and drops the view. A click
 * miss writes the current marker's normalized position back with `modifyAudioBit`.
 * `editingController` must be assigned before the posted init block runs, and markers are only
 * placed after layout.
 */
package ui.widgets.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil

import belvalia.capshot.R
import belvalia.capshot.databinding.AudioMarkerBinding

import ui.editing.tools.EditingController
import ui.editing.tools.text.FreeTransformListenerAdapter
import ui.editing.tools.text.FreeTransformTool
import ui.editing.tools.utils.Transformable
import ui.editing.tools.utils.ViewTransformable

import util.Utils
import util.exts.findLifecycleFromBinding
import util.exts.lazyBind

class AudioMarkersView(mContext: Context, attributeSet: AttributeSet) :
    RelativeLayout(mContext, attributeSet) {

    private val btnWidth = mContext.resources.getDimension(R.dimen.playback_btn_width)
    /**
     * Horizontal span for markers: screen width less the two side buttons, e.g. 1080 - 2 * 100 =
     * 880 px.
     */
    private val playbackWidth = Utils.getDeviceScreenWidth() - 2f * btnWidth

    private val freeTransformTool = FreeTransformTool(this, object :
        FreeTransformListenerAdapter() {

        // Leaves at most one marker armed: the one being moved.
        override fun beforeMove(currentTransformingItem: Transformable?) {
            resetAllDeleteStates()
            currentTransformingItem?.view?.lazyBind<AudioMarkerBinding>()?.setDelete = true
        }

        // The first click arms delete and a second click on the armed marker deletes it. The `!!`
        // throws if the item has no view.
        override fun onClick(transformable: Transformable) {
            transformable.view?.lazyBind<AudioMarkerBinding>()!!.let {
                if (it.setDelete == true) {
                    editingController.removeAudioBit(transformable.id)
                    removeTransformable()
                } else {
                    it.setDelete = true
                }
            }
        }

        override fun onClickMiss(currentTransformable: Transformable?) {

            currentTransformable?.run {
                // The multiply and divide by the view width cancel out. The value sent is the
                // center's offset past the left button over (width - 2 * btnWidth). This mirrors
                // the placement in `addAudioBitUi` when the view spans the screen.
                val clickedXAxisPx = (boundingBox.centerX - btnWidth.toInt())
                val maxStartPlayingAtPx = (this@AudioMarkersView.width - btnWidth.toInt())
                val maxStartPlayingAtRangePx = this@AudioMarkersView.width.toFloat()
                editingController.modifyAudioBit(
                    id, ((clickedXAxisPx /
                            (maxStartPlayingAtPx - btnWidth.toInt())) * maxStartPlayingAtRangePx) / maxStartPlayingAtRangePx

                )
            }
        }
    }, context)

    /**
     * Shows the delete state on no marker.
     */
    private fun resetAllDeleteStates(): Unit = run {
        freeTransformTool.getAllViews().forEach { it.lazyBind<AudioMarkerBinding>().setDelete = false }
    }

    private fun removeTransformable() {
        freeTransformTool.removeCurrent()
    }

    /**
     * Returns the id at once, though the transformable joins the tool only after the posted block
     * runs.
     */
    fun addAudioBitUi(
        transformId: String? = null,
        normalizedPlayAt: Float? = null
    ): String {
        DataBindingUtil.inflate<AudioMarkerBinding>(
            LayoutInflater.from(context),
            R.layout.audio_marker,
            this,
            false
        ).run {
            lifecycleOwner = this@AudioMarkersView.findLifecycleFromBinding()
            this@AudioMarkersView.addView(root)
            setDelete = false
            val transformable = ViewTransformable(root)
            transformId?.let { transformable.id = it }

            // Waits for the inflated root to be laid out, so its bounds can be read.
            root.post {
                transformable.initBoundsFromView()
                transformable.onlyHorizontal()
                // `width` here is the container's, so centers stay between the two button margins.
                transformable.restrictTranslations(btnWidth, 0f, width - btnWidth, 0f)
                transformable.isDeletable = false
                // Worked example: normalizedPlayAt 0.25 with a 100 px button and 880 px span gives
                // a center x of 100 + 220 = 320. With null the center goes to 0, clamped by the
                // restriction above.
                normalizedPlayAt?.let { transformable.setCenterPos(btnWidth + playbackWidth * it, 0f) } ?: transformable.setCenterPos(0f, 0f)
                freeTransformTool.add(transformable)

            }

            return transformable.id
        }
    }

    /**
     * Rebuilds markers from the controller's audio bits. It skips the "MAIN_PLAYER" entry when
     * there is no main video player.
     */
    init {
        // we need to wait a bit for the width to be determined;
        post {
            editingController.audioBits.values.forEach { audioBit ->
                if (!(audioBit.config.id == "MAIN_PLAYER" && editingController.mainVideoPlayer == null))
                    addAudioBitUi(audioBit.config.id, audioBit.config.normalizedPlayAt)
            }
        }
    }

    lateinit var editingController: EditingController

    /**
     * Always returns true so this view keeps the whole gesture after ACTION_DOWN.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        freeTransformTool.handleTouchEvent(event)
        return true// default is false
    }
}
