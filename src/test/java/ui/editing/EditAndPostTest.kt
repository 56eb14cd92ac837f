/*
 * Runs one path from the editor to the server. A logged-in user opens a picture, adds text to it
 * and saves it to the gallery. The user then sends it through the post sheet, and the test waits
 * until the post exists on the backend and the upload notification is shown. runUploads is called
 * inside both waits, so queued upload work gets a chance to run on every poll.
 */
package ui.editing

import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import belvalia.capshot.R
import data.dao.ContentDao
import data.util.ContentType
import data.util.RenderParams
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import support.*
import ui.editing.model.ContentIntent
import ui.main.MainActivity
import ui.widgets.fragment.NotificationMessage
import ui.widgets.fragment.PostCapshotFragment
import util.exts.showContentEditing

@RunWith(AppRunner::class)
class EditAndPostTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** A picture gets a text in the editor, is saved to the phone's Pictures, then posted through the post sheet (replies off) and the upload service; the app shows its upload notification. */
    @Test
    fun textedPictureIsSavedAndPosted() {
        val me = appLogIn()
        val main = launch(MainActivity::class.java)
        val image = makeImage(File(app.filesDir, "shared.jpg"))
        main.showContentEditing(ContentDao.create(image.path, ContentType.Image, RenderParams.Normal, null)!!, ContentIntent.PostCreateContent)
        val editor = main.fragment<ContentEditingFragment>()
        main.addText(editor, "hello there")

        editor.editingController!!.saveToPhone()
        // The wait accepts any toast, and the next line requires the success text.
        waitFor(60) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Saved to Gallery!", ShadowToast.getTextOfLatestToast())
        // The query has no sort order, and moveToLast takes the final row as the image just saved.
        val saved = app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!
                .use { assertTrue(it.moveToLast()); File(it.getString(0)) }
        // The path is passed as the failure message, so a wrong folder shows where the file went.
        assertTrue(saved.path, saved.path.contains("/Pictures/Capshot/"))
        // probe names a JPEG still "mjpeg", so this confirms that the gallery copy is a JPEG.
        assertEquals("mjpeg", probe(saved).getJSONArray("streams").getJSONObject(0).getString("codec_name"))

        editor.editingController!!.handleSend()
        waitFor(60) { main.runUploads(); main.supportFragmentManager.fragments.any { it is PostCapshotFragment } }
        val sheet = main.fragment<PostCapshotFragment>().view!!
        sheet.findViewById<EditText>(R.id.descriptionEditText).setText("hello post")
        // Clicking the reply switch is what the final check reads back from the server as
        // limitResponsesBy "remix".
        sheet.findViewById<View>(R.id.replySwitch).performClick()
        sheet.findViewById<View>(R.id.everyoneBtn).performClick()
        var post: JSONObject? = null
        waitFor(60) {
            main.runUploads()
            // optJSONObject(0) gives null while the list is empty, so polling goes on until the
            // first post exists and the notification fragment is present.
            post = backendCall("GET", "capshot-list?userId=${me.id}", token = me.token).getJSONArray("capshots").optJSONObject(0)
            post != null && main.supportFragmentManager.fragments.any { it is NotificationMessage }
        }
        // The three post fields are read in one list so a single comparison checks them together.
        assertEquals(listOf("hello post", "image/jpeg", "remix"), listOf("description", "contentType", "limitResponsesBy").map { post!!.getString(it) })
    }
}
