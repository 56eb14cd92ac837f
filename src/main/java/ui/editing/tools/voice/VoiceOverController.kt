/*
 * Records a voice-over from the microphone, resamples it into the editing main audio file and
 * plays it, optionally pitch-shifted, through the shared EditingController. init must run first:
 * it sets playbackCtrl and seeds the LiveData flags that other methods read with !!. record
 * captures into tempInput, and stopRecord stops the recorder, checks the file and runs an
 * AvPipeline command that writes audioMain. togglePlayFx derives Chipmunk or Snail files from
 * audioMain and reuses them until a new recording marks them stale. isProcessing blocks a second
 * stop or an fx change while a command runs.
 */
package ui.editing.tools.voice

import android.content.Context
import android.media.MediaRecorder
import android.util.Log
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import java.io.File
import ui.editing.model.ToolType
import ui.editing.tools.EditingController
import ui.state.RecorderState
import ui.tabs.mediacapture.model.PlaybackType
import ui.util.CapshotToast
import util.ErrorLog
import util.FileManager
import util.MediaUtils
import util.addInFile
import util.appendArgs
import util.av.AvPipeline
import util.av.FFmpegExecuteResponseHandler

class VoiceOverController : BaseViewModel(), RecorderState {
    override val type: PlaybackType = PlaybackType.Audio
    override val isRecording = MutableLiveData<Boolean>()
    override val isMediaSet = MutableLiveData<Boolean>()
    /**
     * Defaults to 30 000 ms; init replaces it with the video player's duration when a video player
     * is present.
     */
    override var MAX_RECORD_TIME = 30 * 1000L


    val showHint = MutableLiveData<Boolean>()
    val showAcceptRemoveBtns = MutableLiveData<Boolean>()
    val isLoaded = MutableLiveData<Boolean>()
    val isProcessing = MutableLiveData<Boolean>()
    val currentFx = MutableLiveData<VoiceFx>()
    val showBg = MutableLiveData<Boolean>()
    val showMuteVideoBtn = MutableLiveData<Boolean>()
    val showPickBtn = MutableLiveData<Boolean>()
    val showingFx = MutableLiveData<Boolean>()
    val audioStartMillies = MutableLiveData<Long>()


    /**
     * Fixed capture target for record, and the input stopRecord uses when no clip is passed.
     */
    private val tempInput = FileManager.getNewTempAudioInput()
    private var mediaRecorder: MediaRecorder? = null

    /**
     * Set to true after each successful conversion, so the next Chipmunk or Snail request rebuilds
     * its file instead of replaying one made from an older recording.
     */
    private var isChipmunkSourceChanged = false
    private var isSnailSourceChanged = false

    lateinit var playbackCtrl: EditingController

    fun init(playbackCtrl: EditingController) {
        this.playbackCtrl = playbackCtrl

        val audioFileExists = FileManager.Editing.audioFileExists()

        if (audioFileExists) {
            // Audio Loaded, but not recording
            isLoaded.value = true
            showAcceptRemoveBtns.value = true
            showHint.value = false
            showBg.value = true
            showPickBtn.value = false
        } else {
            initNotLoadedUi()
        }


        isProcessing.value = false
        isRecording.value = false

        // Restores the fx from the file the main audio player is playing. If the player's
        // dataSource equals the chipmunk file's absolute path, the result is Chipmunk. Robot is
        // never restored here.
        currentFx.value = run {
            if (!FileManager.Editing.audioFileExists()) {
                return@run VoiceFx.None
            }
            // A missing player or dataSource yields None, which is what makes the !! on the lines
            // below hold.
            playbackCtrl.mainAudioPlayer?.dataSource ?: return@run VoiceFx.None

            if (FileManager.Editing.audioChipmunk.exists() && playbackCtrl.mainAudioPlayer?.dataSource!! ==
                        FileManager.Editing.audioChipmunk.absolutePath
            ) {
                return@run VoiceFx.Chipmunk
            }
            if (FileManager.Editing.audioSnail.exists() && playbackCtrl.mainAudioPlayer?.dataSource!! ==
                        FileManager.Editing.audioSnail.absolutePath
            ) {
                return@run VoiceFx.Snail
            }
            return@run VoiceFx.None
        }

        // Opens the fx panel only when an fx was restored.
        showingFx.value = currentFx.value != VoiceFx.None

        playbackCtrl.mainVideoPlayer?.let {
            MAX_RECORD_TIME = it.duration.toLong()
        }

        // With no voice-over on disk, playback is stopped so the screen starts idle.
        if (!FileManager.Editing.audioFileExists()) {
            playbackCtrl.stop()
        }
    }


    private fun initNotLoadedUi() {
        isLoaded.value = false
        showAcceptRemoveBtns.value = false
        showHint.value = true
        showBg.value = false
        showPickBtn.value = true
    }

    /**
     * audioClip lets a caller convert an existing file instead of the microphone capture. The
     * recording and processing guards are then bypassed only for the recording check.
     */
    fun stopRecord(context: Context?, audioClip: File? = null) {

        if (context == null) return

        val file = audioClip ?: tempInput

        // Nothing to stop unless recording or an audio clip was given
        if (!isRecording.value!! && audioClip == null) return


        // Ignore while a previous stop is still being processed
        if (isProcessing.value!!) return


        if (!file.exists()) { // This should have never happened!!
            ErrorLog.e("stopRecord", "Illegal State")
            return
        }
        // stop() can throw, for example when nothing was captured. The recorder is then released
        // and the UI is reset to its empty, not-recording state.
        try {
            mediaRecorder?.let {
                it.stop()
                it.release()
            }
        } catch (e: Exception) {
            mediaRecorder?.release()
            mediaRecorder = null
            initNotLoadedUi()
            initNotRecordingUi()
            return
        }

        // Removes the previous main audio before conversion, so a failed or unreadable take leaves
        // no stale main file behind.
        FileManager.Editing.audioMain.delete()

        //1) Make sure the recorded audio is readable
        val duration = MediaUtils.getDurationMilli(file.absolutePath)

        // A null duration means the captured file could not be read as media, so the take is
        // discarded from the UI's point of view.
        if (duration == null) {
            initNotLoadedUi()
            initNotRecordingUi()
            return
        }

        //2) Copy audio with 44100 sample rate

        val command = arrayListOf<String>().apply {
            // "-y" lets the command overwrite the output without prompting.
            appendArgs("-y")
            addInFile(file)
            // Every take is resampled to 44100 Hz, which the pitch-shift filter below assumes as
            // its base rate.
            appendArgs("-ar 44100 ${FileManager.Editing.audioMain.absolutePath}")
        }


        AvPipeline.getInstance().execute(command.toTypedArray(), object : FFmpegExecuteResponseHandler {
            override fun onFinish() {
                // Clears the busy flag on both success and failure paths of the handler.
                isProcessing.value = false
            }

            override fun onSuccess(message: String?) {
                currentFx.value = VoiceFx.None

                isLoaded.value = true
                showAcceptRemoveBtns.value = true
                showBg.value = true
                // Both cached effect files now come from an older take and must be regenerated.
                isChipmunkSourceChanged = true
                isSnailSourceChanged = true

                isMediaSet.value = true
                showPickBtn.value = false

                playFromStart(FileManager.Editing.audioMain.absolutePath)
            }

            override fun onFailure(message: String?) {
                ErrorLog.e("FFMPeg: ", message ?: "Error")
                initNotLoadedUi()
            }

            override fun onProgress(message: String?) {
                Log.d("FFMpeg: ", message ?: "")
            }

            override fun onStart() {
                // Recording state ends and processing begins only when the command actually
                // starts.
                isRecording.value = false
                isProcessing.value = true
                showHint.value = false
            }

        })

        // The recorder was already stopped and released above. Clearing the field keeps destroy
        // from touching it again.
        mediaRecorder = null
    }

    private fun playFromStart(audioUri: String) {
        playbackCtrl.setMainAudio(audioUri)
    }


    /**
     * For Chipmunk or Snail, a cached output file is replayed when it exists and is not stale.
     * Otherwise the file is deleted, the stale flag is cleared and the file is rebuilt from
     * audioMain.
     */
    fun playPitchShifted(context: Context, pitchShift: Double) {

        var outFilePath =""

        if (currentFx.value == VoiceFx.Chipmunk) {
            if (FileManager.Editing.audioChipmunk.exists() && !isChipmunkSourceChanged) {
                playFromStart(FileManager.Editing.audioChipmunk.absolutePath)
                return
            } else {
                outFilePath = FileManager.Editing.audioChipmunk.absolutePath
                FileManager.Editing.audioChipmunk.delete()
                isChipmunkSourceChanged = false
            }
        }

        if (currentFx.value == VoiceFx.Snail) {
            if (FileManager.Editing.audioSnail.exists() && !isSnailSourceChanged) {
                playFromStart(FileManager.Editing.audioSnail.absolutePath)
                return
            } else {
                outFilePath = FileManager.Editing.audioSnail.absolutePath
                FileManager.Editing.audioSnail.delete()
                isSnailSourceChanged = false
            }
        }


        // asetrate scales the rate to shift pitch and speed together, aresample returns to 44100,
        // and atempo undoes the speed change. For 1.5 this gives asetrate=66150 and atempo≈0.667.
        // For 0.7 it gives 30870 and ≈1.43.
        val command =
            "-i ${FileManager.Editing.audioMain.absolutePath} -af asetrate=44100*${pitchShift},aresample=44100,atempo=${1 / pitchShift} $outFilePath"

        AvPipeline.getInstance().execute(command.split(" ").toTypedArray(), object : FFmpegExecuteResponseHandler {
            override fun onFinish() {
                isProcessing.value = false
            }

            override fun onSuccess(message: String?) {
                // The effect output replaces the main audio as the player's source.
                playFromStart(outFilePath)
            }

            override fun onFailure(message: String?) {}

            override fun onProgress(message: String?) {}

            override fun onStart() {
                isProcessing.value = true
            }

        })
    }


    fun record(context: Context) {
        // Ignores repeated taps while a recording is running. This requires init to have set
        // isRecording.
        if (isRecording.value!!) return
        isRecording.value = true
        showPickBtn.value = false
        // Stops any playback before the microphone opens, then restarts it once capture has
        // started.
        playbackCtrl.stop()

        val startTime = System.currentTimeMillis()
        MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFile(tempInput.absolutePath)
            setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)

            try {
                prepare()
                start()
                // Stored only after start succeeds, so stopRecord and destroy only see a recorder
                // that actually started.
                mediaRecorder = this
                // Timestamp of the moment capture began, published for observers.
                audioStartMillies.value = System.currentTimeMillis()

                showHint.value = false
                showAcceptRemoveBtns.value = false
                isLoaded.value = false
                isProcessing.value = false
                showBg.value = false
                playbackCtrl.start()
            } catch (e: Exception) {
                ErrorLog.e("Record Start: ", "Failed")
                CapshotToast.show(context, "Cannot record")
                // A failed prepare or start releases the native recorder and leaves the controller
                // not recording.
                release()
                mediaRecorder = null
                isRecording.value = false
            }
        }
        Log.d("Time to prepare:", (System.currentTimeMillis() - startTime).toString())
    }

    private fun initNotRecordingUi() {
        isProcessing.value = false
        isRecording.value = false
    }

    /**
     * stop() may throw when nothing was captured. The finally block still releases the recorder,
     * and the outer catch only logs.
     */
    fun destroy() {
        try {
            mediaRecorder?.let {
                try { it.stop() } finally { it.release() }
            }
        } catch ( e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Deletes all voice-over files, switches the editor to the Transform tool and releases the
     * audio players.
     */
    fun deleteClicked(editCtrl: EditingController) {
        FileManager.Editing.deleteAudios()
        editCtrl.setCurrentTool(ToolType.Transform)
        editCtrl.releaseAudios()
    }

    /**
     * Ignored while a conversion runs. Choosing the active fx again returns to the unprocessed
     * main audio. Chipmunk uses factor 1.5, Snail 0.7 and Robot 1.0.
     */
    fun togglePlayFx(context: Context, fx: VoiceFx) {

        if (isProcessing.value!!) {
            return
        }

        if (currentFx.value != fx) {
            // Play with the selected fx
            currentFx.value = fx
            when (fx) {
                VoiceFx.Chipmunk -> playPitchShifted(context, 1.5)
                VoiceFx.Snail -> playPitchShifted(context, 0.7)
                VoiceFx.Robot -> playPitchShifted(context, 1.0)
                else -> ErrorLog.e("togglePlayFx: ", "Invalid State")
            }

        } else { // same fx selected again
            // Play without fx
            currentFx.value = VoiceFx.None
            playFromStart(FileManager.Editing.audioMain.absolutePath)
        }
    }

    fun playPauseClicked() {
        // Forwards only when a voice-over exists, so play and pause never act on a missing audio
        // track.
        if (FileManager.Editing.audioFileExists()) {
            playbackCtrl.playPauseClicked()
        }
    }

    fun toggleShowFx() {
        // Requires init, which seeds showingFx, to have run first.
        showingFx.value = !showingFx.value!!
    }

    enum class VoiceFx {
        None, Chipmunk, Snail, Robot
    }

}
