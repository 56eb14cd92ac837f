/*
 * Tests of the camera tab's media picker, run against the test backend. The picker extension
 * switches to the camera tab and taps a capture-mode button by view id. In GIF mode it also opens
 * the device picker. It then optionally switches page and returns the pictures shown. pick taps a
 * picture and returns the content the editor opens on. The tests cover trending memes, the recent
 * page, backgrounds, GIFs and meme search, plus returning to picture mode after the app is left
 * and reopened.
 */
package ui.tabs.mediacapture.streams.meme

import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.test.platform.app.InstrumentationRegistry
import belvalia.capshot.R
import belvalia.capshot.databinding.ContentCaptureBinding
import data.providers.image.MemeCapshotContentProvider
import data.util.ContentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import support.*
import ui.editing.ContentEditingFragment
import ui.main.MainActivity
import ui.main.model.Tab
import ui.tabs.mediacapture.streams.ContentCaptureFragment
import ui.tabs.mediacapture.streams.camera.model.CaptureMode

@RunWith(AppRunner::class)
class MediaSelectionFragmentTest {
    /**
     * Base URL of files served by the test backend; picked URIs are compared against it.
     */
    private val files = System.getProperty("backend.url") + "/files/"

    /** Opens the camera tab in [mode] and its picker on the page behind [tab]; answers the picker's images once shown. */
    private fun MainActivity.picker(mode: Int, tab: (MediaSelectionFragment) -> View?): List<ImageView> {
        setMainTab(Tab.Camera)
        val capture = fragment<ContentCaptureFragment>()
        // mode is the view id of a capture-mode button.
        capture.view!!.findViewById<View>(mode).performClick()
        // Only GIF mode opens the device picker explicitly; for the memes button the click alone
        // must bring up MediaSelectionFragment.
        if (mode == R.id.gifCaptureBtn) DataBindingUtil.findBinding<ContentCaptureBinding>(capture.view!!)!!.controller!!.fromDeviceClicked()
        val picker = fragment<MediaSelectionFragment>()
        // A null tab keeps the page the picker opens on.
        tab(picker)?.performClick()
        return picker.binding.mediaSelectionViewPager.shownPictures()
    }

    private fun MainActivity.pick(image: ImageView): data.util.Content {
        image.performClick()
        return fragment<ContentEditingFragment>().editingController!!.content
    }

    @Test
    fun memeFromImgurOrBackgroundsOpensInEditorAndShowsInRecent() {
        // The posted meme gives the trending page a picture to pick.
        appLogIn(Other()).post("funny meme")
        val main = launch(MainActivity::class.java)
        val meme = main.pick(main.picker(R.id.memesCaptureBtn) { it.binding.trendingBtn }.first())
        assertTrue(meme.uri, meme.uri.startsWith(files) && meme.uri.endsWith(".jpg"))
        assertEquals(ContentType.Image.value, meme.type)

        // With no tab clicked the picker stays on its opening page. After one pick, that page is
        // expected to hold exactly that meme.
        val recent = main.picker(R.id.memesCaptureBtn) { null }
        assertEquals(1, recent.size)
        // Picking it from the recent page opens the same URI again.
        assertEquals(meme.uri, main.pick(recent.single()).uri)

        val background = main.pick(main.picker(R.id.memesCaptureBtn) { it.binding.capshotBackgroundBtn }.first())
        // Background pictures are served from names starting with bg under the files URL.
        assertTrue(background.uri, background.uri.startsWith(files + "bg"))
        // The editor's own upload of the picked picture ends here, not in the next test's set-up.
        waitFor(60) { main.runUploads(); main.fragment<ContentEditingFragment>().unEditedGetUrl != null }
    }

    @Test
    fun leavingAppWithMemesPickerOpenReturnsToPictureModeWithButtons() {
        appLogIn(Other())
        val main = launch(MainActivity::class.java)
        main.setMainTab(Tab.Camera)
        val capture = main.fragment<ContentCaptureFragment>()
        capture.view!!.findViewById<View>(R.id.memesCaptureBtn).performClick()
        main.fragment<MemeSelectionFragment>()
        // Pauses, stops, restarts, starts and resumes the activity in order, as leaving and
        // returning to the app does.
        InstrumentationRegistry.getInstrumentation().apply { callActivityOnPause(main); callActivityOnStop(main); callActivityOnRestart(main); callActivityOnStart(main); callActivityOnResume(main) }
        val camera = DataBindingUtil.findBinding<ContentCaptureBinding>(capture.view!!)!!.controller!!
        // After returning, the camera must be back in Picture mode with its screen buttons shown.
        waitFor { camera.currentMode.value == CaptureMode.Picture.value && camera.showScreenBtns.value == true }
    }

    @Test
    fun gifFromGiphyOpensInEditorAsGif() {
        appLogIn(Other())
        val main = launch(MainActivity::class.java)
        val gif = main.pick(main.picker(R.id.gifCaptureBtn) { it.binding.trendingBtn }.first())
        // The first trending GIF is anim0.gif from the files URL, typed as Gif.
        assertEquals(files + "anim0.gif", gif.uri)
        assertEquals(ContentType.Gif.value, gif.type)
    }

    @Test
    fun memeSearchShowsOnlyMatchingImgurMemes() {
        appLogIn(Other()).post("grumpy cat meme")
        Other().post("funny meme")
        val main = launch(MainActivity::class.java)
        // Both posted memes must be offered before searching, so the search has something to
        // remove.
        assertTrue(main.picker(R.id.memesCaptureBtn) { it.binding.trendingBtn }.size >= 2)
        val picker = main.fragment<MediaSelectionFragment>()
        picker.binding.mediaSelectionSearchBox.type("grumpy")
        // The search result must contain exactly the one meme whose title matches.
        waitFor { MemeCapshotContentProvider.contentList.value?.map { it.title } == listOf("grumpy cat meme") }
    }
}
