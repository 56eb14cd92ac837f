/*
 * Runs the voice-over editing tool, where holding a mic button records through VoiceOverController
 * and a picker adds existing sound bytes. The fragment binds the controller, the shared
 * EditingController and its playback config to the layout. It observes controller LiveData to
 * toggle the mute button, add a main-player marker and show a one-time tooltip. The touch listener
 * and the delayed Handler callbacks share isActionUp and canStopRecord, so a release only stops
 * recording once the minimum time has passed. onStop destroys the controller.
 */
package ui.editing.tools.voice

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import base.CoreActivity
import data.dao.TutorialDao
import data.providers.audio.SoundBytesProvider
import data.providers.image.CapshotContentProvider
import data.util.TutorialPlaces
import belvalia.capshot.R
import belvalia.capshot.databinding.VoiceOverBinding
import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService
import ui.editing.EditingToolFragment
import ui.editing.tools.EditingController
import ui.editing.tools.text.model.AudioBitConfig
import ui.main.MainActivity
import ui.util.configs.ToolTipConfig
import ui.util.configs.ToolTipPosition
import ui.util.configs.ToolTipStyle
import util.Arr
import java.io.File

class VoiceOverFragment: EditingToolFragment() {

    lateinit var voiceOverController: VoiceOverController
    lateinit var binding: VoiceOverBinding
    /**
     * Each handler holds one kind of pending callback, so clearing one of them never cancels the
     * others.
     */
    private val handlerMaxRecord = Handler()
    private val handlerMinRecord = Handler()
    private val handlerStopRecord = Handler()
    /**
     * Set false at each press and true when the minimum-time callback runs; the delayed release
     * stop only acts when it is true.
     */
    private var canStopRecord = false
    /**
     * Milliseconds a recording must run before a release can stop it; it is not reassigned here,
     * so the minimum-time callback is posted with zero delay.
     */
    private var minRecordTime: Long = 0
    private var isActionUp = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.voice_over, container, false)
        binding.lifecycleOwner = this

        // Assumes a non-null container; its grandparent is the view passed to fadeBackground at
        // the end.
        val baseScrollView = container!!.parent.parent as View
        val editingController = editingController!!
        voiceOverController = ViewModelProviders.of(this).get(VoiceOverController::class.java)
        voiceOverController.init(editingController)

        binding.controller = voiceOverController
        binding.editingController = editingController
        binding.arr = Arr

        // With a main video player, the mute button is hidden while recording; without one it
        // always stays visible.
        voiceOverController.isRecording.observe(viewLifecycleOwner, Observer<Boolean> {
            if (editingController.mainVideoPlayer != null) {
                voiceOverController.showMuteVideoBtn.value = (it != true)
            } else {
                voiceOverController.showMuteVideoBtn.value = true
            }
        })

        binding.openFromSoundBites.setOnClickListener { addSoundByte(SoundBytesProvider) }
        binding.openFromSoundBites2.setOnClickListener { addSoundByte(SoundBytesProvider) }

        editingController.playbackConfig.observe(viewLifecycleOwner, Observer<PlaybackConfig?>{
            if (it != null) {
               binding.playbackConfig = it
            }
        })

        voiceOverController.isMediaSet.observe(viewLifecycleOwner, Observer<Boolean> {
            // The main player gets its own marker at offset 0 only when media is set and a video
            // player exists.
            if(it == true && editingController.mainVideoPlayer != null) {
                binding.audioMarkersView.addAudioBitUi("MAIN_PLAYER", 0f)
            }
        })

        voiceOverController.isLoaded.observe(viewLifecycleOwner, Observer<Boolean> { isLoaded ->
            if (isLoaded) {
                // Sound Bytes tool tip
                if (!TutorialDao.useTutorialShown(TutorialPlaces.SoundBytes)) {
                    // Falls back to a literal text when the fragment has no context.
                    val text = context?.getString(R.string.tap_to_add_soundbytes) ?: "Tap to add soundbytes"
                    binding.soundBytesToolTip = ToolTipConfig(text, ToolTipPosition.BottomRight, style = ToolTipStyle.White)
                }

                AnalyticsService.logFirebaseEvent(
                    context,
                    AnalyticsEvent.Voice_Over
                )
            }
        })

        // Hold to record; releasing stops the recording once the minimum record time has passed
        binding.micBtn.setOnTouchListener(object: View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event == null) return true
                return when (event.action) {
                    MotionEvent.ACTION_DOWN -> {

                        isActionUp = false
                        val activity = activity as CoreActivity
                        // The gate is asked with an empty callback, and the check below runs at
                        // once, so a press only records if the permission is already granted at
                        // that moment.
                        activity.permissionGate(Manifest.permission.RECORD_AUDIO, {})
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
                        {
                            canStopRecord = false
                            voiceOverController.record(context!!)

                            handlerMinRecord.removeCallbacksAndMessages(null)
                            // If the finger was lifted before the minimum time, this callback does
                            // the stop. For example, with 1000 ms and a release at 300 ms, the 200
                            // ms release check finds canStopRecord false, and the stop happens
                            // here at 1000 ms.
                            handlerMinRecord.postDelayed({
                                canStopRecord = true
                                if(isActionUp) voiceOverController.stopRecord(context)
                            }, minRecordTime)

                            handlerMaxRecord.removeCallbacksAndMessages(null)
                            // Caps any recording at MAX_RECORD_TIME even while the button is still
                            // held.
                            handlerMaxRecord.postDelayed({
                                voiceOverController.stopRecord(context)
                            }, voiceOverController.MAX_RECORD_TIME)
                        }
                        true
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        isActionUp = true
                        // Clears a stop queued by an earlier release, so it cannot fire late
                        // during a new press.
                        handlerStopRecord.removeCallbacksAndMessages(null)
                        // The stop waits 200 ms and only happens if the minimum time has already
                        // passed; otherwise the minimum-time callback stops it.
                        handlerStopRecord.postDelayed({ if(canStopRecord) voiceOverController.stopRecord(context!!) }, 200)
                        true
                    }
                    else -> true
                }
            }
        })

        // Clip the blur view to its background outline on Lollipop and above
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            binding.voiceOverBlurView.outlineProvider = ViewOutlineProvider.BACKGROUND
            binding.voiceOverBlurView.clipToOutline = true
        }
        super.fadeBackground(binding.voiceOverBlurView, baseScrollView as ViewGroup, false)
        return binding.root
    }

    private fun addSoundByte(audioProvider: CapshotContentProvider) {
        val editingController = editingController!!
        editingController.pause()
        // The picked clip is capped at the playback length, or left uncapped when that length is
        // 0.
        val maxAudioDurationSeconds =  getMaxAudioDurationSeconds(editingController)
        (activity as MainActivity).getMeAnAudioClip(maxAudioDurationSeconds, audioProvider)  { name ->
            if (name != null) {
                val params = Bundle()
                params.putString("name", name)
                AnalyticsService.logFirebaseEvent(
                    context,
                    AnalyticsEvent.SoundByte,
                    bundle = params
                )

                // Without a main audio player, the picked file goes through stopRecord as if it
                // had been recorded. Otherwise it is added as a separate audio bit with a new
                // marker at offset 0.
                if (editingController.mainAudioPlayer == null) {
                    voiceOverController.stopRecord(context, File(name))
                } else {
                    val id: String = binding.audioMarkersView.addAudioBitUi()
                    editingController.setAudioBit(AudioBitConfig(id, name, 0f))
                }
            }
        }
    }

    private fun getMaxAudioDurationSeconds(editingController: EditingController): Float? {
        // Converts milliseconds to seconds, so 45000 gives 45.0; a zero playback time gives null.
        return if(editingController.playBackTime != 0) editingController.playBackTime/1000f else null
    }

    override fun onStop() {
        super.onStop()
        // Tears down the controller every time the fragment stops, not only when it is destroyed.
        voiceOverController.destroy()
    }
}
