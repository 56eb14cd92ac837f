/*
 * Drives the video editor end to end. A video is made and opened, and a text item is added through
 * the text tool. A long press on that item opens the subtitle tool, and its add button turns the
 * text into one subtitle before the edit is saved. The test passes only if the controller holds
 * exactly one subtitle, the toast reports a successful save and the saved file has both a video
 * and an audio stream.
 */
package ui.editing.tools.subtitles

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import belvalia.capshot.R
import data.dao.ContentDao
import data.util.ContentType
import data.util.RenderParams
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import support.*
import ui.editing.ContentEditingFragment
import ui.editing.model.ContentIntent
import ui.editing.tools.text.TextEditFragment
import ui.main.MainActivity
import util.FileManager
import util.exts.showContentEditing

@RunWith(AppRunner::class)
class SubtitleToolFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun textHeldOnAVideoBecomesASubtitleOfTheSave() {
        mediaShadows()
        val main = launch(MainActivity::class.java)
        main.showContentEditing(ContentDao.create(makeVideo(File(app.filesDir, "clip.mp4")).path, ContentType.Video, RenderParams.Normal, null)!!, ContentIntent.PostCreateContent)
        val editor = main.fragment<ContentEditingFragment>()
        editor.binding.textEditBtn.performClick()
        val text = main.fragment<TextEditFragment>().view!!
        text.findViewById<EditText>(R.id.editTextView).setText("Hello")
        text.findViewById<View>(R.id.backOrTickBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The text item just added is taken as the last child of the transform view. Its centre is
        // where the press lands, so the touch hits that item and not another.
        val item = editor.binding.freeTransformViewView.let { it.getChildAt(it.childCount - 1) }
        val (x, y) = item.x + item.width / 2 to item.y + item.height / 2
        editor.binding.freeTransformViewView.freeTransformTool!!.handleTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        // The main looper is moved past the long-press delay and no ACTION_UP is sent, so the
        // touch counts as held rather than as a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))  // held: a long press
        val tool = main.fragment<SubtitleToolFragment>()
        waitFor { tool.binding.videoFramesContainer.childCount > 0 }  // the video's frames are shown
        shadowOf(Looper.getMainLooper()).idle()
        tool.binding.addBtn.performClick()
        assertEquals(1, editor.editingController!!.subtitlesList.size)

        editor.editingController!!.saveToPhone()
        // Either toast ends the wait, so a failed save stops it early and then fails on the next
        // assertion instead of timing out.
        waitFor(60) { ShadowToast.getTextOfLatestToast() in listOf("Saved to Gallery!", "Could not save") }
        assertEquals("Saved to Gallery!", ShadowToast.getTextOfLatestToast())
        assertEquals(setOf("video", "audio"), probe(FileManager.getPostOutputVideoFile()).codecTypes().toSet())
    }
}
