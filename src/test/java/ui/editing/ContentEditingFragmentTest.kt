package ui.editing

import android.Manifest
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import support.*
import ui.editing.model.ContentIntent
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
        main.showContentEditing(ContentDao.create(path, type, RenderParams.Normal, extra)!!, ContentIntent.PostCreateContent)
        return main.fragment()
    }

    private fun awaitSaved() {
        waitFor(60) { ShadowToast.getTextOfLatestToast() in listOf("Saved to Gallery!", "Could not save") }
        assertEquals("Saved to Gallery!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun gifCaptureSavesAsGif() {
        val main = launch(MainActivity::class.java)
        val video = makeVideo(File(app.filesDir, "capture_gif.mp4"))
        val editor = edit(main, video.path, ContentType.Video, ContentExtra(captureMode = CaptureMode.Gif.value))
        editor.editingController!!.saveToPhone()
        main.fragment<SaveAsDialogFragment>().view!!.findViewById<android.view.View>(R.id.saveAsGif).performClick()
        awaitSaved()
        assertEquals("gif", probe(FileManager.getOutputGifFile()!!).getJSONArray("streams").getJSONObject(0).getString("codec_name"))
    }
}
