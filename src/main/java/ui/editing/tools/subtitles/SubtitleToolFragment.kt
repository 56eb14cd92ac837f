/*
 * Picks the time range for one subtitle over a horizontal strip of video thumbnails that scrolls
 * under a fixed cursor at the container's centre. The strip and the start and end markers are
 * Transformables driven by one FreeTransformTool. Drags and the playback animation move the strip,
 * and the markers follow by the same delta so they stay on the same frames. The add button turns
 * the marker edges into fractions of the strip width and passes them to the editing controller,
 * keyed by the text transform's id. The strip transform exists only after the thumbnail callback
 * runs, so every later user checks it for null.
 */
package ui.editing.tools.subtitles

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import belvalia.capshot.R
import belvalia.capshot.databinding.EditingTextViewBinding
import belvalia.capshot.databinding.SubtitleToolBinding
import java.io.File
import ui.editing.EditingToolFragment
import ui.editing.model.ToolType
import ui.editing.tools.PlaybackViewModel
import ui.editing.tools.text.FreeTransformListenerAdapter
import ui.editing.tools.text.FreeTransformTool
import ui.editing.tools.text.model.TextStyleConfig
import ui.editing.tools.utils.Transformable
import ui.util.CapshotToast
import ui.util.UiUtils
import ui.widgets.views.ContentView
import util.ContentUtils
import util.Utils
import util.exts.setTransform

class SubtitleToolFragment : EditingToolFragment(){

    /**
     * Pixel width of the whole thumbnail strip, one item per whole unit of duration plus one; for
     * example 5 units at 240px per item gives 6 * 240 = 1440. Stored start and end times are
     * fractions of this width.
     */
    var videoFramesWidth = 0f
    lateinit var binding: SubtitleToolBinding
    lateinit var playbackViewModel: PlaybackViewModel
    lateinit var freeTransformTool: FreeTransformTool
    /**
     * Width of the visible frame container; half of it is the cursor's x position.
     */
    private var frameContainerWidth: Float = 0f
    lateinit var endTrans: Transformable
    lateinit var startTrans: Transformable
    /**
     * Stays null until the thumbnail callback builds it, so the listeners and the add button check
     * it first.
     */
    private var videoFramesTransform: Transformable? = null
    lateinit var subtitleTextView: EditingTextViewBinding
    /**
     * Key into the controller's subtitle map, taken from the text style's transform id.
     */
    private lateinit var editingTransformId: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.subtitle_tool, container, false)
        binding.lifecycleOwner = this
        // Playback is paused on entry, so this fragment's preview and the editor do not play at
        // once.
        val editingController = editingController!!
        editingController.pause()

        val videoFile = File(editingController.content.uri)

        if (!videoFile.exists()) {
            CapshotToast.show(context, "Video file does not exist")
            return binding.root
        }

        val fragment: Fragment = this
        playbackViewModel = ViewModelProviders.of(fragment)[PlaybackViewModel::class.java]

        val textStyleConfig: TextStyleConfig = editingController.textStyleConfig!!
        editingTransformId = textStyleConfig.transformId!!
        val videoDuration = ContentUtils.getVideoTime(videoFile) / 1000.0f
        val maxItemWidth = Utils.pxFromDp(context!!, 80f).toInt()
        val numVideoFrames = videoDuration.toInt()

        // Adds one extra item width to the whole-number frame count, as in the 1440 example on the
        // field.
        videoFramesWidth = ((numVideoFrames + 1) * maxItemWidth).toFloat()

        val config: SubtitleConfig? = editingController.subtitlesList[editingTransformId]

        // Set when there is no saved subtitle for this transform, so a new range counts as a
        // change.
        binding.hasChanges = config == null
        binding.playbackCtrl = playbackViewModel

        UiUtils.addVideoFrames(videoFile.absolutePath, binding.videoFramesContainer, fragment,
                numVideoFrames, maxItemWidth) {

            frameContainerWidth = binding.frameContainerContainer.width.toFloat()

            binding.videoFramesContainer.apply{
                // The strip is never narrower than the screen.
                layoutParams.width = Math.max(Utils.getDeviceScreenWidth(), videoFramesWidth.toInt())
                requestLayout()
            }

            videoFramesTransform = Transformable(binding.videoFramesContainer)
            videoFramesTransform!!.apply {
                onlyHorizontal()
                initBoundsFromView()
                // A centre of W/2 + C/2 puts the strip's left edge at the cursor. With W=1440 and
                // C=1000 the centre is 1220, so the left edge is at 500. The limits let the centre
                // move W to the left, so the cursor can reach the strip's end.
                setCenterPos(videoFramesWidth / 2 + frameContainerWidth / 2, 0f)
                restrictTranslations(
                        videoFramesWidth / 2 + frameContainerWidth / 2 - videoFramesWidth, 0f,
                        videoFramesWidth / 2 + frameContainerWidth / 2, 0f)
            }
            freeTransformTool.add(videoFramesTransform!!)

            val startTime:Float = config?.startTime ?: 0.0f
            // With no saved config, the range starts at 0 and ends at 0.4 of the strip.
            val endTime:Float = config?.endTime ?: 0.4f

            // Puts the start marker's left edge at cursor + startTime * W, the strip's x for that
            // time.
            startTrans.setCenterPos(frameContainerWidth / 2 + startTrans.boundingBox.width / 2 +
                    startTime * videoFramesWidth, 0f)
            // The half width offset places the end marker's right edge on the end time, not its
            // center.
            endTrans.setCenterPos(frameContainerWidth / 2 - endTrans.boundingBox.width / 2 +
                    endTime * videoFramesWidth, 0f)

            setGreyedOutPosition()

            freeTransformTool.add(startTrans)
            freeTransformTool.add(endTrans)

            binding.startMarker.visibility = View.VISIBLE
            binding.endMarker.visibility = View.VISIBLE
            binding.greyedOutPart.visibility = View.VISIBLE
            binding.videoFramesContainer.visibility = View.VISIBLE
        }

        // The subtitle text is drawn over the preview in its own inflated view.
        subtitleTextView = DataBindingUtil.inflate(inflater, R.layout.editing_text_view,
                binding.videoPreviewContainer, false)
        subtitleTextView.lifecycleOwner = this
        val rootView = binding.videoPreviewContainer
        rootView.addView(subtitleTextView.root)
        val textView = subtitleTextView.textView
        textView.text = textStyleConfig.text

        binding.root.post {
            // Gives the preview a 9:16 shape; for example a height of 1600 gives a width of 900.
            val width = (rootView.height * 0.5625f).toInt()
            rootView.layoutParams.width = width
            binding.videoPreviewContainer.requestLayout()

            // A second post runs after the new width is laid out, so loading and scaling see the
            // final size.
            binding.videoPreviewContainer.post {

                ContentView.load(editingController.content, null, rootView, binding.videoPreview, playbackViewModel)

                val textStyleConfig1 = editingController.textStyleConfig!!
                UiUtils.copyTextStyleFromConfig(textView, textStyleConfig1, subtitleTextView)

                // The saved transform is scaled from screen width to preview width. The y factor
                // is the preview height over a full-screen 9:16 height; for example 1600 / (1080 /
                // 0.5625) = 0.83.
                val scaleFactor = width.toFloat() / Utils.getDeviceScreenWidth()
                val translationY = rootView.height / (Utils.getDeviceScreenWidth() / 0.5625f)
                subtitleTextView.root.setTransform(textStyleConfig1.viewTransform!!, scaleFactor,
                    translationY)

                // Cleared only after the style and transform have been copied out of it.
                editingController.textStyleConfig = null
            }
        }

        startTrans = Transformable(binding.startMarker)
        startTrans.onlyHorizontal()
        // Bounds are read in a post so the marker has been measured first.
        binding.startMarker.post{
            startTrans.initBoundsFromView()
        }

        endTrans = Transformable(binding.endMarker)
        endTrans.onlyHorizontal()
        binding.endMarker.post {
            endTrans.initBoundsFromView()
        }

        val frameContainerContainer = binding.frameContainerContainer

        freeTransformTool = FreeTransformTool(frameContainerContainer, freetransformAdapter, context!!)

        // Touches on the container and the scroll view both go to the transform tool and are
        // always consumed.
        binding.frameContainerContainer.setOnTouchListener { v, event ->
            freeTransformTool.handleTouchEvent(event)
            return@setOnTouchListener true
        }

        binding.frameContainerScrollView.setOnTouchListener { v, event ->
            freeTransformTool.handleTouchEvent(event)
            return@setOnTouchListener true
        }

        binding.frameContainerContainer.post{

            frameContainerWidth = frameContainerContainer.width.toFloat()

            // The animated value is used as the fraction of the strip under the cursor. With the
            // strip's left edge at C/2 - W * value, 0.5 with W=1440 and C=1000 puts the left edge
            // at -220, and the cursor sits 720px into the strip.
            playbackViewModel.playbackValueAnimation.addUpdateListener {

                val value = (it.animatedValue as Float)

                val prevXPos = videoFramesTransform?.boundingBox?.centerX

                videoFramesTransform?.setCenterPos(videoFramesWidth / 2 + frameContainerWidth / 2
                        - (videoFramesWidth * value), 0f)

                if (videoFramesTransform != null) {
                    val currentXPos = videoFramesTransform!!.boundingBox.centerX
                    // The markers move by the strip's own shift so they keep their times as the
                    // video plays.
                    val deltaMview = currentXPos - prevXPos!!
                    moveMarkersByDeltaPostion(deltaMview)
                }

                setSubtitleVisibility()

                setGreyedOutPosition()
            }
        }

        binding.addBtn.setOnClickListener{
            if(videoFramesTransform != null){

                // Start time comes from the start marker's left edge and end time from the end
                // marker's right edge, both measured from the strip's left edge. They are clamped
                // to 0..1; for example (700 - 500) / 1440 = 0.14.
                val startTime = Math.max(0f,
                        (startTrans.boundingBox.topLeft.x - videoFramesTransform!!.boundingBox.topLeft.x) /
                                videoFramesWidth)
                val endTime = Math.min(1f, (endTrans.boundingBox.bottomRight.x -
                        videoFramesTransform!!.boundingBox.topLeft.x) / videoFramesWidth)

                editingController.setSubtitle(SubtitleConfig(startTime, endTime, editingTransformId))
            }
            else{
                CapshotToast.show(context, "Could not add subtitle, something went wrong!")
            }
        }

        binding.deleteBtn.setOnClickListener{
            // The saved entry is removed only if one existed; the tool always switches back to
            // Transform.
            if(config != null) editingController.removeSubtitle(config.editingTransformId)
            editingController.setCurrentTool(ToolType.Transform)
        }
        ContentView.load(editingController.content, binding.backgroundImage, binding.root)
        blurBackground(binding.blurView, binding.root as ViewGroup, false)

        return binding.root
    }

    /**
     * The subtitle shows only while the cursor lies strictly between the start marker's left edge
     * and the end marker's right edge.
     */
    private fun setSubtitleVisibility(){
        if(frameContainerWidth / 2 > startTrans.boundingBox.topLeft.x &&
                frameContainerWidth / 2 < endTrans.boundingBox.bottomRight.x){
            subtitleTextView.root.visibility = View.VISIBLE
        }
        else
                subtitleTextView.root.visibility = View.GONE
    }

    /**
     * The greyed overlay spans from the start marker's left edge to the end marker's right edge.
     */
    private fun setGreyedOutPosition(){
        val xStart = startTrans.boundingBox.topLeft.x
        val xEnd = endTrans.boundingBox.bottomRight.x

        binding.greyedOutPart.apply {
            layoutParams.width = (xEnd - xStart).toInt()
            requestLayout()
            translationX = xStart
        }
    }

    /**
     * Limits are turned off because the markers move with the strip past their drag bounds;
     * beforeMove sets new limits before each marker drag.
     */
    private fun moveMarkersByDeltaPostion(deltaX: Float) {
        startTrans.disableTranslateRestrictions()
        startTrans.setCenterPos(startTrans.boundingBox.centerX + deltaX, startTrans.boundingBox.centerY)

        endTrans.disableTranslateRestrictions()
        endTrans.setCenterPos(endTrans.boundingBox.centerX + deltaX, endTrans.boundingBox.centerY)

    }

    override fun onResume() {
        super.onResume()
        // not set when the video file is missing
        if (::playbackViewModel.isInitialized) playbackViewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        if (::playbackViewModel.isInitialized) playbackViewModel.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::playbackViewModel.isInitialized) playbackViewModel.onDestroy()
    }

    private val freetransformAdapter = object : FreeTransformListenerAdapter() {

        // The start marker is limited between the strip's left edge (at least half its own width)
        // and just left of the end marker. The end marker is limited between just right of the
        // start marker and the strip's right edge. Half the marker width is the fallback when the
        // strip does not exist yet.
        override fun beforeMove(currentTransformingItem: Transformable?) {
            if (currentTransformingItem == startTrans || currentTransformingItem == endTrans) {
                val width = currentTransformingItem.boundingBox.width / 2
                val left: Float = if (currentTransformingItem == startTrans) {
                    Math.max(width,
                            videoFramesTransform?.boundingBox?.topLeft?.x ?: width)
                } else {
                    startTrans.view!!.translationX + 3 * startTrans.boundingBox.width / 2
                }

                val right: Float = if (currentTransformingItem == endTrans) {
                    videoFramesTransform?.boundingBox?.bottomRight?.x ?: width
                } else {
                    endTrans.view!!.translationX - endTrans.boundingBox.width / 2
                }

                // to prevent overlap
                currentTransformingItem.restrictTranslations(left, 0f,
                        right, 0f)

                // The first marker drag marks the range as changed.
                if(binding.hasChanges != true) binding.hasChanges = true
            }
        }

        override fun afterMove(transformable: Transformable, deltaX: Float, deltaY: Float) {
            // A strip drag carries the markers along, then seeks the video to the cursor fraction
            // and pauses it. For example, (500 + 220) / 1440 = 0.5 with a playback time of 8000
            // seeks to 4000.
            if (transformable == videoFramesTransform) {
                moveMarkersByDeltaPostion(deltaX)
                val currentCursorPosition = (frameContainerWidth / 2 -
                        videoFramesTransform!!.boundingBox.topLeft.x) / videoFramesWidth
                Log.d("🔵", "currentCursorPosition: $currentCursorPosition")
                playbackViewModel.seekVideoTo((playbackViewModel.playBackTime *
                        currentCursorPosition).toInt())
                playbackViewModel.pause()
            }
            // Runs after any move, marker or strip, so the text visibility and the overlay stay in
            // line with the markers.
            setSubtitleVisibility()
            setGreyedOutPosition()
        }
    }
}
