package service

import androidx.test.core.app.ApplicationProvider
import data.util.ContentType
import java.io.File
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import support.*
import ui.editing.SavedContentMeta
import ui.main.MainActivity
import ui.widgets.controller.CapshotPostData

@RunWith(AppRunner::class)
class UploadAndSendServiceTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** A post's upload cancelled in flight ends as a failed upload: the progress bar goes, and nothing is posted. */
    @Test
    fun cancelledUploadPostsNothing() {
        val me = appLogIn()
        val main = launch(MainActivity::class.java)
        // Big enough that the upload is still in flight when it is cancelled.
        val image = File(app.filesDir, "post.jpg").apply { writeBytes(Random.nextBytes(20_000_000)) }
        var posted = false
        main.postNewCapshot(SavedContentMeta(image.path, ContentType.Image, 0, 0, 0f), CapshotPostData(capshotPostDescription = "never"), "unedited") { posted = true }
        val service = main.uploadService()
        val call = UploadAndSendService::class.java.getDeclaredField("uploadCall").apply { isAccessible = true }
        waitFor { main.runUploads(); call.get(service) != null }
        main.cancelCurrentUpload()
        waitFor { ShadowToast.getTextOfLatestToast() == "Canceled" }
        assertNull(main.getCurrentBlockingTask())
        assertEquals(false, posted)
        assertEquals(0, backendCall("GET", "capshot-list?userId=${me.id}", token = me.token).getJSONArray("capshots").length())
    }
}
