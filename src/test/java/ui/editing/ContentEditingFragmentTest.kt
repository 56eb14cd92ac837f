/*
 * Checks the editor's save and send paths end to end. Each test builds a real image or video file,
 * opens it in ContentEditingFragment through edit(), and triggers a save or a send. It then reads
 * the result back from the media store and inspects it with probe. setUp installs the media
 * shadows and grants the audio and storage permissions before every test. awaitSaved follows each
 * save, because it both waits for the outcome toast and fails when that toast reports a failure.
 * Two more tests cover leaving the drawing tool with back and shrinking the tool row on a narrow
 * screen.
 */
package ui.editing

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.os.Looper
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import belvalia.capshot.R
import data.dao.ContentDao
import data.util.ContentExtra
import data.util.ContentType
import data.util.RenderParams
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import support.*
import ui.editing.model.ContentIntent
import ui.editing.model.ToolType
import ui.editing.util.SaveAsDialogFragment
import ui.main.MainActivity
import ui.tabs.mediacapture.streams.camera.model.CaptureMode
import util.FileManager
import util.exts.showContentEditing

@RunWith(AppRunner::class)
class ContentEditingFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun setUp() {
        mediaShadows()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private fun edit(main: MainActivity, path: String, type: ContentType, extra: ContentExtra? = null): ContentEditingFragment {
        // ContentDao.create has a nullable result, so the !! makes the test fail here rather than
        // later inside the editor.
        main.showContentEditing(ContentDao.create(path, type, RenderParams.Normal, extra)!!, ContentIntent.PostCreateContent)
        return main.fragment()
    }

    private fun awaitSaved() {
        // Either toast ends the wait, so a failed save stops polling at once instead of running
        // out the limit; the assertion then tells which of the two appeared.
        waitFor(60) { ShadowToast.getTextOfLatestToast() in listOf("Saved to Gallery!", "Could not save") }
        assertEquals("Saved to Gallery!", ShadowToast.getTextOfLatestToast())
    }

    /** The newest file the app put in a gallery collection (or the one item), where the media store keeps it. */
    private fun gallery(uri: Uri): File =
        app.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, MediaStore.MediaColumns._ID + " DESC")!!.use { c ->
            assertTrue(c.moveToFirst())
            // The query sorts by _ID descending, so for a collection the first row is the newest
            // save; column 0 is the DATA path of that row.
            File(c.getString(0))
        }

    @Test
    fun gifCaptureSavesAsGif() {
        val main = launch(MainActivity::class.java)
        val video = makeVideo(File(app.filesDir, "capture_gif.mp4"))
        val editor = edit(main, video.path, ContentType.Video, ContentExtra(captureMode = CaptureMode.Gif.value))
        editor.editingController!!.saveToPhone()
        // A gif capture asks for a format through SaveAsDialogFragment, and the gif choice is
        // clicked to take that path.
        main.fragment<SaveAsDialogFragment>().view!!.findViewById<android.view.View>(R.id.saveAsGif).performClick()
        awaitSaved()
        // The app's own gif output and the gallery copy must both have a gif first stream.
        assertEquals("gif", probe(FileManager.getOutputGifFile()!!).getJSONArray("streams").getJSONObject(0).getString("codec_name"))
        assertEquals("gif", probe(gallery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)).getJSONArray("streams").getJSONObject(0).getString("codec_name"))
    }

    @Test
    fun editedPhotoSavesToGalleryWithWatermark() {
        val me = appLogIn()
        val main = launch(MainActivity::class.java)
        val editor = edit(main, makeImage(File(app.filesDir, "photo.png")).path, ContentType.Image)
        editor.editingController!!.saveToPhone()
        // While the save runs, the watermark shows "@" plus the signed-in user name, and
        // afterwards it hides again, as the GONE check below requires.
        assertEquals(View.VISIBLE, editor.binding.watermark.visibility)
        assertEquals("@" + me.userName, editor.binding.watermarkUsername.text.toString())
        awaitSaved()
        assertEquals(View.GONE, editor.binding.watermark.visibility)
        val saved = probe(gallery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)).getJSONArray("streams").getJSONObject(0)
        // The saved image is as wide as the editing view, so the check ties the output to the
        // view's on-screen width.
        assertEquals(editor.binding.editingView.width, saved.getInt("width"))
    }

    @Test
    fun editedVideoSavesToGalleryWithSound() {
        val main = launch(MainActivity::class.java)
        val editor = edit(main, makeVideo(File(app.filesDir, "clip.mp4")).path, ContentType.Video)
        editor.editingController!!.saveToPhone()
        awaitSaved()
        val saved = probe(gallery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI))
        // The set must be exactly video and audio, so the save keeps the sound track as well as
        // the picture.
        assertEquals(setOf("video", "audio"), saved.codecTypes().toSet())
        // The video stream is looked up by the position of "video" among the codec types rather
        // than assumed to be stream 0, and its width must be 360.
        assertEquals(360, saved.getJSONArray("streams").getJSONObject(saved.codecTypes().indexOf("video")).getInt("width"))
    }

    @Test
    fun sendWithoutAccountSharesOutsideFromGallery() {
        val main = launch(MainActivity::class.java)
        val editor = edit(main, makeImage(File(app.filesDir, "photo.png")).path, ContentType.Image)
        // With no one logged in, this button ends in an outside share, which the test detects as a
        // started chooser intent.
        editor.binding.editingNeg800.performClick()
        waitFor(60) { shadowOf(main).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT, and that intent's
        // EXTRA_STREAM uri is the gallery item probed below.
        val send = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val shared = probe(gallery(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)).getJSONArray("streams").getJSONObject(0)
        assertEquals(editor.binding.editingView.width, shared.getInt("width"))
        assertEquals(View.GONE, editor.binding.watermark.visibility)
    }

    /** Back in the drawing tool only leaves drawing: the editor stays, with the camera's photo, and still saves. */
    @Test
    fun backInDrawingLeavesDrawingAndStillSaves() {
        val main = launch(MainActivity::class.java)
        // The photo is created at the camera's new-capture path, so the test can check that
        // leaving drawing keeps the camera's file.
        val photo = makeImage(FileManager.getNewCaptureImageFile())
        val editor = edit(main, photo.path, ContentType.Image)
        editor.binding.editingNeg10.performClick()
        waitFor { editor.editingController!!.currentToolType.value == ToolType.FreeDrawing.value }
        // Back must close only the drawing tool: the tool type changes, while the editor stays
        // resumed and the photo file remains.
        main.onBackPressed()
        waitFor { editor.editingController!!.currentToolType.value != ToolType.FreeDrawing.value }
        assertTrue(editor.isResumed && photo.exists())
        editor.editingController!!.saveToPhone()
        awaitSaved()
    }

    /** On a narrow screen the tool row, wider than it, is shrunk to fit, the close button with it. */
    @Test
    @Config(qualifiers = "w240dp")
    fun toolRowWiderThanScreenIsShrunk() {
        val main = launch(MainActivity::class.java)
        val editor = edit(main, makeImage(File(app.filesDir, "photo.png")).path, ContentType.Image)
        // This is 32 dp in pixels; at 240dp both the close and text buttons must end up narrower
        // than it.
        val icon = 32 * app.resources.displayMetrics.density
        waitFor { editor.binding.editingCloseBtn.layoutParams.width < icon && editor.binding.textEditBtnImage.layoutParams.width < icon }
    }
}
