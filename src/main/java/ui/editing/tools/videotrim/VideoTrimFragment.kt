/*
 * Lets the user pick a video segment with two trim markers over a frame strip, previews it, and
 * returns the trimmed file to the calling activity. onCreateView limits the selection to 30
 * seconds and wires the buttons. Marker callbacks store the chosen fractions, which playback and
 * the trim call turn into milliseconds.
 */
package ui.editing.tools.videotrim

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import belvalia.capshot.R
import belvalia.capshot.databinding.VideoTrimBinding

import java.io.File

import ui.util.CapshotToast
import ui.util.UiUtils
import ui.widgets.controller.TrimMarkerListener
import ui.widgets.fragment.FullScreenFragment

import util.AVUtils
import util.ContentUtils
import util.av.AvPipeline
import util.exts.getUriFromBundle
import util.exts.putUriToIntent
import util.exts.string

class VideoTrimFragment : FullScreenFragment(), TrimMarkerListener {

    lateinit var binding: VideoTrimBinding

    private var videoLengthSeconds: Float = 0f

    /**
     * Selection bounds as fractions of the video length; onCreateView sets the right one to
     * maxThirty before any marker change.
     */
    private var videoLeftPart: Float = 0f
    private var videoRightPart: Float = 1f

    /**
     * Seeks to the selection start in milliseconds and plays, e.g. a 60 s video with left 0.25
     * seeks to 15000; also run when the playback marker ends.
     */
    val restartVideoFromTrimStart: () -> Unit = {
        binding.videoView.seekTo((videoLengthSeconds * videoLeftPart * 1000).toInt())
        binding.videoView.start()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.video_trim, container, false)
        binding.lifecycleOwner = this
        // Without a path, a toast is shown and an error layout is returned in place of the binding
        // root, so none of the setup below runs.
        getUriFromBundle() ?: run {
            CapshotToast.show(context, "No Video File Found")
            return inflater.inflate(R.layout.error_layout, container, false)
        }
        val videoFilePath = getUriFromBundle()!!

        videoLengthSeconds = ContentUtils.getVideoTime(File(videoFilePath)) / 1000f
        binding.controller = VideoTrimController(videoFilePath)
        val framesContainer = binding.framesContainer
        UiUtils.addVideoFrames(videoFilePath, framesContainer, this)
        binding.trimMarkerListener = this
        // Fraction covering 30 seconds, capped at 1: a 120 s video gives 0.25 and a 20 s video
        // gives 1.
        val maxThirty = Math.min(1f, 30f / videoLengthSeconds)
        // marker setters
        binding.markerMinPercLimit = 0f / videoLengthSeconds
        binding.markerMaxPercLimit = maxThirty
        binding.initLeftPart = 0f
        binding.initRightPart = maxThirty
        // Kept in step with initRightPart, since the stored fractions change only after a drag
        // ends and the save button reads them.
        videoRightPart = maxThirty
        binding.root.findViewById<View>(R.id.signupNextBtn)!!.setOnClickListener {
            binding.blockingProgressBar.visibility = View.VISIBLE
            binding.progressTag.text = string(R.string.trimming_text)
            // Trims between the stored fractions in milliseconds, e.g. 0 to 30000 for the first
            // quarter of a 120 s video.
            AVUtils.trimFilter(context!!, File(videoFilePath), null, (videoLengthSeconds * videoLeftPart * 1000).toInt(), (videoLengthSeconds * videoRightPart * 1000).toInt()) { out, _ ->
                binding.blockingProgressBar.visibility = View.GONE
                // A null output shows a toast and leaves the screen open; otherwise the path goes
                // back in the result intent and the activity finishes.
                val output = out ?: run {
                    CapshotToast.show(context, "Video Trim Failed")
                    return@trimFilter
                }
                val data = Intent()
                data.putUriToIntent(output.absolutePath)
                activity!!.setResult(Activity.RESULT_OK, data)
                activity!!.finish()
            }
        }
        binding.videoView.setVideoURI(Uri.parse(videoFilePath))
        binding.playbackMarker.parentView = binding.videoTrimMarkers
        binding.playbackMarker.onMarkerEnd = restartVideoFromTrimStart
        // close video trim and exit
        binding.closeBtn.setOnClickListener {
            val activity = activity
            activity?.finish()
        }

        return binding.root
    }

    /**
     * Runs during dragging and only updates the duration label, e.g. 0.1 to 0.35 of 60 s formats
     * 15000 ms; stored fractions stay unchanged.
     */
    override fun onMarkersChange(leftPart: Float, rightPart: Float) {
        val start = leftPart * videoLengthSeconds
        val end = rightPart * videoLengthSeconds
        binding.timeStartEnd.text = UiUtils.formatDuration(((end - start) * 1000L).toLong()).toString()
    }

    override fun onMarkerChangeDone(leftPart: Float, rightPart: Float) {
        setLeftRight(leftPart, rightPart)
        restartVideo()
    }

    private fun setLeftRight(leftPart: Float, rightPart: Float) {
        videoLeftPart = leftPart
        videoRightPart = rightPart
        binding.playbackMarker.leftPart = videoLeftPart
        binding.playbackMarker.rightPart = videoRightPart
    }

    private fun restartVideo() {
        // The marker sweep lasts as long as the selection, e.g. 0.25 of 120 s gives 30000 ms.
        val markerDuration = ((videoRightPart - videoLeftPart) * videoLengthSeconds * 1000).toLong()
        binding.playbackMarker.restart(markerDuration)
        restartVideoFromTrimStart()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls killAll on the shared AvPipeline when the fragment is destroyed.
        AvPipeline.getInstance().killAll()
    }
}
