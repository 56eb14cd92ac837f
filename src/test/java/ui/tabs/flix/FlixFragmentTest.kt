/*
 * Checks that Flix plays the newest video deck full screen and that remix opens the editor. A
 * generated one-second video is uploaded and posted as a video deck after a picture deck, before
 * the app logs in. After opening Flix, the test waits for its player. It then checks the current
 * capshot, the autoplay flag and the media URI. Finally it cuts the pending Flix network call.
 */
package ui.tabs.flix

import androidx.test.core.app.ApplicationProvider
import java.io.File
import network.feed.FeedService
import java.util.UUID
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import support.*
import ui.editing.ContentEditingFragment
import ui.main.MainActivity

@RunWith(AppRunner::class)
class FlixFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun flixPlaysTheNewestVideoDeckFullScreen() {
        // A random file name keeps each run's upload separate on the backend.
        val url = System.getProperty("backend.url") + "/files/" + UUID.randomUUID() + ".mp4"
        // Writes a 180×320, one-second MP4 locally and uploads its bytes raw to the URL.
        backendCall("PUT", url, raw = makeVideo(File(app.filesDir, "flix.mp4"), 180, 320, secs = 1).readBytes())
        val poster = Other()
        // A picture deck posted too, so Flix has to skip it and pick the video.
        poster.post("a picture deck, not for Flix")
        val deck = poster.call("POST", "capshot", JSONObject().put("mediaUrl", url).put("contentType", "video/mp4"))
        appLogIn()
        val main = launch(MainActivity::class.java)
        main.showFlix()
        val flix = main.fragment<FlixFragment>()
        waitFor { flix.viewModel.videoPlayer != null }
        // The deck Flix shows must be the original of the posted video deck.
        assertEquals(deck.getJSONObject("original").getString("_id"), flix.viewModel.currentCapshot.value!!.id)
        val player = flix.viewModel.videoPlayer!!
        // Flix starts playback on its own, without a tap.
        assertTrue(player.playWhenReady)
        // The player must be loading the uploaded file's URL.
        assertEquals(url, player.currentMediaItem!!.playbackProperties!!.uri.toString())
        flix.binding.remixBtn.performClick()  // remix from Flix opens the deck in the editor
        main.fragment<ContentEditingFragment>()
        FeedService.cutCapflixNetworkCall()  // Flix keeps asking for further pages; none may answer into the next test
    }
}
