/*
 * Shows a bottom sheet that plays an audio file whose URI comes from the arguments and lets the
 * user pick a section to trim. The trim markers report fractions from 0 to 1, which are stored in
 * audioLeftPart and audioRightPart and turned into milliseconds using audioLengthSeconds. The
 * playback marker loops playback over the chosen section through the onMarker callbacks, and the
 * view model's isPlaying flag follows each start and pause. The done button trims the file and
 * hands the result to the host CoreActivity.
 */
package ui.widgets.fragment

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import base.CoreActivity
import data.util.ContentType
import belvalia.capshot.R
import belvalia.capshot.databinding.AudioTrimmingBinding
import java.io.File
import kotlin.math.min
import ui.util.CapshotToast
import ui.util.TransBackgroundBSDialogue
import ui.widgets.controller.TrimMarkerListener
import ui.widgets.viewmodel.AudioTrimmingViewModel
import util.ErrorLog
import util.MediaUtils
import util.exts.getDrawableCompat
import util.exts.getMaxAudioLengthFromBundle
import util.exts.getUriFromBundle
import util.trim

class BSAudioTrimmingFragment
    : TransBackgroundBSDialogue()
    , TrimMarkerListener {

    // Left and Right part of audio required(value range 0 to 1)
    private var audioLeftPart = 0f
    // The initial 1 is replaced in onCreateView by the maximum allowed fraction.
    private var audioRightPart = 1f
    // Set once in onCreateView from the file's duration, and used by every
    // fraction-to-milliseconds conversion.
    private var audioLengthSeconds = 0f

    // Every use goes through a null check or a safe call, so callbacks that fire after onDestroy
    // sets this to null do nothing.
    private var audioMediaPlayer: MediaPlayer? = MediaPlayer()

    // Seeks to the left marker in milliseconds, for example 60 s with a left part of 0.25 gives
    // 15000 ms, and then plays. It is also the playback marker's end callback, so playback loops
    // inside the selection.
    val restartAudioFromTrimStart: () -> Unit = {
        if (audioMediaPlayer != null) {
            audioMediaPlayer?.apply {
                seekTo((audioLengthSeconds * audioLeftPart * 1000).toInt())
                start()
                viewModel.isPlaying.value = true
            }
        }
    }

    // Playback restarts only when a drag finishes.
    override fun onMarkerChangeDone(leftPart: Float, rightPart: Float) {
        assert(leftPart < rightPart)
        setLeftRight(leftPart, rightPart)
        restart()
    }

    // Moves during a drag are ignored, so playback is not restarted on every step.
    override fun onMarkersChange(leftPart: Float, rightPart: Float) {
        // Do nothing
    }

    lateinit var binding: AudioTrimmingBinding
    lateinit var viewModel: AudioTrimmingViewModel
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.audio_trimming, container, false)
        binding.lifecycleOwner = this
        viewModel = ViewModelProviders.of(this).get(AudioTrimmingViewModel::class.java)
        binding.viewModel = viewModel

        // Throws if the arguments carry no URI.
        val audioUri = getUriFromBundle()!!
        val audioLengthMilli = MediaUtils.getDurationMilli(audioUri)
        // If the duration cannot be read, the sheet closes without a view.
        if (audioLengthMilli == null) {
            dismiss()
            return null
        }
        audioLengthSeconds = audioLengthMilli / 1000f
        ErrorLog.e("\uD83D\uDD35", "audioLengthSeconds: $audioLengthSeconds")

        //region TrimMarkers

        binding.trimMarkers.apply {

            val MAX_AUDIO_LENGTH_FROM_BUNDLE = getMaxAudioLengthFromBundle()
            // A missing or zero maximum falls back to 30 seconds.
            val MAX_AUDIO_LENGTH_SECONDS =
                if (MAX_AUDIO_LENGTH_FROM_BUNDLE == null || MAX_AUDIO_LENGTH_FROM_BUNDLE == 0.0f) 30.0f
                else MAX_AUDIO_LENGTH_FROM_BUNDLE

            ErrorLog.e("\uD83D\uDD35", "audioLengthSeconds $audioLengthSeconds")

            assert(audioLengthSeconds > 0f)
            // The maximum is a fraction of the whole clip. For example, 30 s of a 120 s clip gives
            // 0.25, while a 20 s clip gives min(1, 1.5) = 1.
            val limitMax =
                min(1f, MAX_AUDIO_LENGTH_SECONDS / audioLengthSeconds)
            // The initial selection runs from 0 to the allowed maximum, so an untouched trim
            // already respects the limit.
            this@BSAudioTrimmingFragment.audioRightPart = limitMax

            // Always 0, so the left marker can reach the start.
            val limitMin = (0f / audioLengthSeconds)

            setMinPercLimit(limitMin)
            setMaxPercLimit(limitMax)

            ErrorLog.e("\uD83D\uDD35",  "Min: $limitMin, Max: $limitMax")

            listener = this@BSAudioTrimmingFragment
        }

        //endregion

        isCancelable = false

        if (audioMediaPlayer != null) {
            audioMediaPlayer?.apply {
                setDataSource(audioUri)
                // prepare() blocks until the source is ready, so start() can follow at once.
                prepare()
                start()
                viewModel.isPlaying.value = true
            }
        }

        //region PlaybackMarker & PlayBtn & DoneBtn

        binding.playbackMarker.apply {
            parentView = binding.trimMarkers
            binding.playbackMarker.onMarkerEnd = restartAudioFromTrimStart
            binding.playbackMarker.onMarkerPause = {
                audioMediaPlayer?.let {
                    if (it.isPlaying) {
                        it.pause()
                        viewModel.isPlaying.value = false
                    }
                }
            }
            // The callback receives a fraction of the clip, which is converted to milliseconds the
            // same way as the trim start.
            binding.playbackMarker.onMarkerResume = {
                if (audioMediaPlayer != null) {
                    audioMediaPlayer?.apply {
                        seekTo((audioLengthSeconds * it * 1000).toInt())
                        start()
                        viewModel.isPlaying.value = true
                    }
                }
            }
        }

        binding.playBtn.setOnClickListener {
            // Pausing goes through the playback marker rather than the player directly.
            val isPlaying = audioMediaPlayer != null && audioMediaPlayer!!.isPlaying
            if (isPlaying) {
                binding.playbackMarker.pause()
                binding.playBtn.setImageDrawable(context?.getDrawableCompat(R.drawable.play_button))
                viewModel.isPlaying.value = false
            } else {
                resumePlayback()
            }
        }

        binding.doneBtn.setOnClickListener {
            // Converts the fractions to millisecond bounds, for example 0.25 to 0.5 of 60 s gives
            // 15000 to 30000. A null result shows a toast and leaves the sheet open, and a clip is
            // passed to the activity before dismissing.
            File(audioUri).trim(
                context!!,
                ContentType.Audio,
                (audioLeftPart * audioLengthSeconds * 1000).toInt(),
                (audioRightPart * audioLengthSeconds * 1000).toInt()
            ) { trimmedAudioCliip ->
                if (trimmedAudioCliip == null) return@trim CapshotToast.show(context, "Audio Trim Failed")
                (activity as CoreActivity).audioTrimSuccess(trimmedAudioCliip)
                dismiss()
            }
        }

        // Closes without trimming or notifying the activity.
        binding.cancelBtn.setOnClickListener {
            dismiss()
        }

        //endregion

        return binding.root
    }

    // Only the marker is told to resume, and the flag is set to true at once.
    private fun resumePlayback() {
        binding.playbackMarker.resume()
        viewModel.isPlaying.value = true
    }

    //region Play Crop Position
    private fun setLeftRight(leftPart: Float, rightPart: Float) {
        audioLeftPart = leftPart
        audioRightPart = rightPart

        binding.playbackMarker.leftPart = audioLeftPart
        binding.playbackMarker.rightPart = audioRightPart
    }

    private fun restart() {
        // Length of the selection, for example (0.5 - 0.25) * 60 s * 1000 = 15000 ms, which the
        // marker uses to time one pass.
        val audioCropperLengthMilli = ((audioRightPart - audioLeftPart) * audioLengthSeconds * 1000).toLong()

        binding.playbackMarker.restart(audioCropperLengthMilli)
        restartAudioFromTrimStart()
    }

    //endregion

    //region Play Pause Manual Control
    override fun onPause() {
        // Only the player is paused here. The playback marker is not touched.
        super.onPause()
        audioMediaPlayer?.let {
            if (it.isPlaying) {
                audioMediaPlayer?.pause()
                viewModel.isPlaying.value = false
            }
        }
    }

    override fun onResume() {
        // This also runs on first display, right after onCreateView has already started the
        // player.
        super.onResume()
        resumePlayback()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release must come before nulling the field, and later callbacks then see null and skip
        // the player.
        audioMediaPlayer?.release()
        audioMediaPlayer = null
    }

    //endregion

}
