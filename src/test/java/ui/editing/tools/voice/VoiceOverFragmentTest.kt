/*
 * Exercises the voice-over tool on a still picture. Each test opens the editor on a generated
 * image, records through the mic button by writing a file where the recording is expected, then
 * checks what the editing controller loads and what the save produces. setUp installs the media
 * shadows and grants microphone and storage permissions before any activity starts. openVoiceOver,
 * holdMic, recordOverPicture and saveAndProbe build on one another, so recordOverPicture runs
 * before saveAndProbe. The unreadable-recording test stops after holdMic.
 */
package ui.editing.tools.voice

import android.Manifest
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import belvalia.capshot.R
import data.dao.ContentDao
import data.util.ContentType
import data.util.RenderParams
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import support.*
import ui.editing.ContentEditingFragment
import ui.editing.model.ContentIntent
import ui.widgets.activity.audio.AudioClipPickerFragment
import ui.main.MainActivity
import util.FileManager
import util.exts.showContentEditing

@RunWith(AppRunner::class)
class VoiceOverFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun setUp() {
        mediaShadows()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * Returns the editor and the voice-over fragment as a pair. The voice-over fragment exists
     * only after the voice-over button click, so it is looked up last.
     */
    private fun openVoiceOver(main: MainActivity): Pair<ContentEditingFragment, VoiceOverFragment> {
        main.showContentEditing(ContentDao.create(makeImage(File(app.filesDir, "pic.jpg")).path, ContentType.Image, RenderParams.Normal, null)!!, ContentIntent.PostCreateContent)
        val editor = main.fragment<ContentEditingFragment>()
        main.findViewById<View>(R.id.voiceOverBtn).performClick()
        return editor to main.fragment<VoiceOverFragment>()
    }

    /** Holds the mic button while the microphone records (the recording is made here). */
    private fun holdMic(main: MainActivity, recording: (File) -> Unit) {
        val mic = main.findViewById<View>(R.id.micBtn)
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // The callback writes the file between press and release, so the release handler finds it
        // already in place. makeSound writes real audio, while writeText writes a file no decoder
        // can read.
        recording(File(FileManager.getFilesDir(), "inter_tempInput.3gp"))
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    /** Opens the editor on a picture and records a voice-over with the mic button. */
    private fun recordOverPicture(main: MainActivity) = openVoiceOver(main).also { (editor, _) ->
        holdMic(main) { makeSound(it) }
        // A non-null main audio player is the sign the recording was loaded. Without this wait the
        // save could run before any audio is attached.
        waitPlaying { editor.editingController!!.mainAudioPlayer != null }
    }

    private fun saveAndProbe(editor: ContentEditingFragment): org.json.JSONObject {
        editor.editingController!!.saveToPhone()
        // Waits up to 60 for either toast, so a failed save ends the wait early and the assertion
        // then tells success from failure.
        waitPlaying(60) { ShadowToast.getTextOfLatestToast() in listOf("Saved to Gallery!", "Could not save") }
        assertEquals("Saved to Gallery!", ShadowToast.getTextOfLatestToast())
        return probe(FileManager.getOutputVideoFile())
    }

    @Test
    fun pictureWithRecordedVoiceOverSavesAsVideoWithSound() {
        val (editor, _) = recordOverPicture(launch(MainActivity::class.java))
        assertEquals(listOf("video", "audio"), saveAndProbe(editor).codecTypes())
        // Exactly one video row in the media store shows the save was published to the gallery
        // once.
        app.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { assertEquals(1, it.count) }
    }

    @Test
    fun chipmunkVoiceIsWhatPlaysAndSaves() {
        val main = launch(MainActivity::class.java)
        val (editor, voice) = recordOverPicture(main)
        val ctrl = editor.editingController!!
        voice.voiceOverController.togglePlayFx(main, VoiceOverController.VoiceFx.Chipmunk)  // the chipmunk button
        // The player switching its data source to the chipmunk file shows that the effect is what
        // plays. The next line checks that this file holds audio only.
        waitPlaying { ctrl.mainAudioPlayer?.dataSource == FileManager.Editing.audioChipmunk.absolutePath }
        assertEquals(listOf("audio"), probe(FileManager.Editing.audioChipmunk).codecTypes())
        assertEquals(listOf("video", "audio"), saveAndProbe(editor).codecTypes())
    }

    @Test
    fun unreadableRecordingLoadsNoVoiceOver() {
        val main = launch(MainActivity::class.java)
        val (editor, voice) = openVoiceOver(main)
        holdMic(main) { it.writeText("not audio") }
        // A recording that cannot be decoded must still end the recording state within 5. After
        // that the hint is shown again and no player exists.
        waitPlaying(5) { voice.voiceOverController.isRecording.value == false }
        assertEquals(true, voice.voiceOverController.showHint.value)  // back to "hold to record"
        assertEquals(null, editor.editingController!!.mainAudioPlayer)
    }

    /** Job 59: a sound bite from the back end joins the voice-over on the timeline and is mixed into the save. */
    @Test
    fun soundBiteJoinsTheVoiceOverOnTheTimeline() {
        val main = launch(MainActivity::class.java)
        val (editor, voice) = recordOverPicture(main)
        val ctrl = editor.editingController!!
        voice.binding.openFromSoundBites.performClick()
        waitPlaying { main.supportFragmentManager.fragments.any { it is AudioClipPickerFragment } }
        val picker = main.supportFragmentManager.fragments.last { it is AudioClipPickerFragment } as AudioClipPickerFragment
        // The sound bite is found by a tag equal to its backend URL, built from the backend.url
        // system property.
        val beep = System.getProperty("backend.url") + "/files/beep.wav"
        waitPlaying { picker.binding.container.findViewWithTag<View>(beep) != null }
        (picker.binding.container.findViewWithTag<View>(beep).parent as View).performClick()
        // Two audio bits mean the sound bite was added beside the one already on the timeline.
        waitPlaying { ctrl.audioBits.size == 2 }
        assertEquals(listOf("video", "audio"), saveAndProbe(editor).codecTypes())
    }
}
