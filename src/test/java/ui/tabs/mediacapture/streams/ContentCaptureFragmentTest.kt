/*
 * Robolectric tests of the camera tab's capture paths, each ending on what the editor opens. setUp
 * prepares media shadows, grants camera, audio and storage permissions, registers one back camera
 * and launches MainActivity. openCamera switches to the camera tab and hands the preview a
 * SurfaceTexture, so the CameraController can start. Device videos go through openTrimmer, which
 * routes the picker's and trimmer's results back to MainActivity by hand. trimFromDevice then taps
 * next and returns the edited content.
 */
package ui.tabs.mediacapture.streams

import android.Manifest
import android.app.Activity
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.os.Looper
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import belvalia.capshot.databinding.ContentCaptureBinding
import api.Json.MoshiInstance
import data.model.content.Image
import data.util.Content
import data.util.ContentExtra
import data.util.ContentType
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowToast
import support.*
import ui.editing.ContentEditingFragment
import ui.main.MainActivity
import ui.main.model.Tab
import ui.tabs.mediacapture.streams.camera.CameraController
import ui.tabs.mediacapture.streams.camera.model.CaptureMode
import ui.util.ClickIntent
import ui.widgets.activity.VideoTrimActivity
import ui.widgets.activity.imagepicker.ImagePickerActivity
import ui.widgets.views.CircleAnimateRecord
import util.FileManager

@RunWith(AppRunner::class)
class ContentCaptureFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        mediaShadows()
        // Granted up front, so capture and gallery picking do not stop at permission prompts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Registers one back-facing camera with a sensor orientation of 90.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        main = launch(MainActivity::class.java)
    }

    /** Opens the camera tab; the display hands the preview its surface, as a device's does once the view is shown. */
    private fun openCamera(): CameraController {
        main.setMainTab(Tab.Camera)
        val capture = main.fragment<ContentCaptureFragment>()
        val preview = capture.view!!.findViewById<TextureView>(belvalia.capshot.R.id.cameraTextureView)
        val surface = SurfaceTexture(0)
        preview.setSurfaceTexture(surface)
        // Calls the listener by hand with a 1080×1920 size; the test display does not do so on its
        // own.
        preview.surfaceTextureListener!!.onSurfaceTextureAvailable(surface, 1080, 1920)
        // The controller is taken from the fragment view's data binding.
        return DataBindingUtil.getBinding<ContentCaptureBinding>(capture.view!!)!!.controller!!
    }

    /**
     * Fails unless the editor fragment is shown with an editing controller.
     */
    private fun editedContent() = main.fragment<ContentEditingFragment>().editingController!!.content

    @Test
    fun photoCaptureOpensEditorOnThePicture() {
        openCamera().cameraBtnClick()
        // Advances the main looper 100 ms, so the capture can finish and the editor open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val content = editedContent()
        assertEquals(ContentType.Image.value, content.type)
        // Captured pictures are saved under a name starting with capture_.
        assertTrue(File(content.uri).name.startsWith("capture_"))
    }

    @Test
    fun gifClipCaptureOpensEditorInGifMode() {
        val camera = openCamera()
        camera.setCurrentMode(CaptureMode.Gif.value)
        // The record button has no id, so it is found by its class.
        val record = main.fragment<ContentCaptureFragment>().view!!.find(CircleAnimateRecord::class.java)!!
        // Pressing down on the record button starts recording in GIF mode.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        assertEquals(true, camera.isRecording.value)
        // No real camera writes here, so a three-second video is written at the capture path.
        makeVideo(FileManager.getCaptureVideoFile()!!, secs = 3)  // what the camera recorded
        // Lifting the finger stops recording and opens the editor on the captured file.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        val content = editedContent()
        assertEquals(ContentType.Video.value, content.type)
        assertEquals(FileManager.getCaptureVideoFile()!!.path, content.uri)
        // The GIF capture mode survives in the content's JSON extra, even though the type is
        // Video.
        assertEquals(CaptureMode.Gif.value, MoshiInstance.getFromJson(ContentExtra::class.java, content.jsonExtra!!)!!.captureMode)
    }

    @Test
    fun longVideoFromDeviceIsTrimmedBeforeEditing() {
        // A 40-second clip must come out at 30 seconds, within half a second, as ffprobe-style
        // JSON reports it.
        val content = trimFromDevice(makeVideo(File(app.filesDir, "long.mp4"), 180, 320, secs = 40))
        assertEquals(ContentType.Video.value, content.type)
        assertEquals(30.0, probe(File(content.uri)).getJSONObject("format").getDouble("duration"), 0.5)
    }

    /** A video without sound is trimmed too, though no sound can be taken from it. */
    @Test
    fun silentLongVideoFromDeviceIsTrimmed() {
        val content = trimFromDevice(makeVideo(File(app.filesDir, "silent.mp4"), 180, 320, secs = 40, sound = false))
        assertEquals(30.0, probe(File(content.uri)).getJSONObject("format").getDouble("duration"), 0.5)
    }

    /** A camera's .mov with PCM sound can't be copied into the trimmed .mp4: the trimmer says so and stays open. */
    @Test
    fun videoThatCannotBeTrimmedSaysSo() {
        // A .mov with pcm_s16le audio.
        val (_, trimmer) = openTrimmer(makeVideo(File(app.filesDir, "camera.mov"), 180, 320, secs = 40, audioCodec = "pcm_s16le"))
        // signupNextBtn is the trimmer's next button.
        trimmer.findViewById<View>(belvalia.capshot.R.id.signupNextBtn).performClick()
        // Passes 60 to waitFor instead of its default, until the failure toast appears.
        waitFor(60) { ShadowToast.getTextOfLatestToast() == "Video Trim Failed" }
        // On failure the trimmer is not finishing, so the user can stay in it.
        assertFalse(trimmer.isFinishing)
    }

    /** Picks [video] from the device in video mode, taps next in the trimmer and returns what the editor opens. */
    private fun trimFromDevice(video: File): Content {
        val (trim, trimmer) = openTrimmer(video)
        trimmer.findViewById<View>(belvalia.capshot.R.id.signupNextBtn).performClick()
        // The trimmer finishes only once the trim succeeds.
        waitFor(60) { trimmer.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(trimmer).resultCode)
        // Robolectric does not deliver the trimmer's result to MainActivity, so it is forwarded
        // here as the reply to the trim request.
        shadowOf(main).receiveResult(trim, Activity.RESULT_OK, shadowOf(trimmer).resultIntent)
        return editedContent()
    }

    /** Picks [video] from the device in video mode and returns the trimmer's intent and the trimmer, showing its frames. */
    private fun openTrimmer(video: File): Pair<android.content.Intent, VideoTrimActivity> {
        val camera = openCamera()
        camera.setCurrentMode(CaptureMode.Video.value)
        // In video mode, choosing from the device must start ImagePickerActivity for a result.
        camera.fromDeviceClicked()
        // Idling the main looper lets the picker start request be recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(ImagePickerActivity::class.java.name, pick.intent.component!!.className)
        // The picker is built from the same intent and taken through its lifecycle with setup().
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, pick.intent).setup().get()
        // Simulates tapping the video in the picker by passing an Image whose url is the file
        // path.
        picker.imagePickerFragment.onBitmapClick(null, null, Image().apply { url = video.path }, ClickIntent.Default)
        // The picker's result is forwarded to MainActivity by hand, which then requests the
        // trimmer.
        shadowOf(main).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        // The next request must be for VideoTrimActivity.
        val trim = shadowOf(main).nextStartedActivityForResult
        assertEquals(VideoTrimActivity::class.java.name, trim.intent.component!!.className)
        val trimmer = Robolectric.buildActivity(VideoTrimActivity::class.java, trim.intent).setup().get()
        waitFor { trimmer.findViewById<ViewGroup>(belvalia.capshot.R.id.framesContainer).childCount > 0 }  // the user sees the frames, then taps next
        return trim.intent to trimmer
    }
}

/** The first view of this class in the tree (the record button has no id). */
private fun <T : View> View.find(cls: Class<T>): T? = if (cls.isInstance(this)) cls.cast(this) else
    (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(cls) } }
