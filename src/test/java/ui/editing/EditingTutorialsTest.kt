/*
 * Checks two one-time tutorials in the editor. The first test opens the editor twice on the same
 * picture and expects EditingToolsTutorialFragment as a child only the first time. It also pages
 * that tutorial from Next to Done. The second test marks the tools tutorial as shown through
 * TutorialDao before launching. It then records a short voice-over and waits for the soundbytes
 * tip to appear anywhere in the window.
 */
package ui.editing

import android.Manifest
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import belvalia.capshot.R
import data.dao.ContentDao
import data.dao.TutorialDao
import data.util.ContentType
import data.util.RenderParams
import data.util.TutorialPlaces
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import support.*
import ui.editing.model.ContentIntent
import ui.main.MainActivity
import util.FileManager
import util.exts.showContentEditing

@RunWith(AppRunner::class)
class EditingTutorialsTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** The first editor opening shows the tools tutorial: Next walks its six pages (voice-over, soundbytes, text...), Done closes it; it does not come back. */
    @Test
    fun toolsTutorialPagesThroughOnceThenCloses() {
        val main = launch(MainActivity::class.java)
        val image = makeImage(File(app.filesDir, "tut.png")).path
        // Defined locally, so the second opening uses the same file and settings as the first.
        fun open() = main.showContentEditing(ContentDao.create(image, ContentType.Image, RenderParams.Normal, null)!!, ContentIntent.PostCreateContent)
        open()
        val editor = main.fragment<ContentEditingFragment>()
        waitFor { editor.childFragmentManager.fragments.any { it is EditingToolsTutorialFragment && it.view != null } }
        val tut = editor.childFragmentManager.fragments.first { it is EditingToolsTutorialFragment }.requireView()
        val next = tut.findViewById<TextView>(R.id.nextBtn)
        // The main looper is idled after each click so the pager can settle. Five clicks move from
        // page 0 to page 5, the last of six, where the button reads Done.
        repeat(5) { next.performClick(); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(5 to "Done", tut.findViewById<ViewPager>(R.id.viewPager).currentItem to next.text)
        next.performClick()
        waitFor { editor.childFragmentManager.fragments.none { it is EditingToolsTutorialFragment } }
        // Back leaves the editor, so open() builds a new fragment, which must show no tutorial.
        main.onBackPressed()
        open()
        val again = main.fragment<ContentEditingFragment>()
        assertEquals(0, again.childFragmentManager.fragments.count { it is EditingToolsTutorialFragment })
    }

    /** The first voice-over recording points at the soundbytes button with a tip. */
    @Test
    fun soundbytesTipAfterFirstRecording() {
        mediaShadows()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Marked as shown up front, so this test starts without the tools tutorial.
        TutorialDao.useTutorialShown(TutorialPlaces.EditingTools)
        val main = launch(MainActivity::class.java)
        main.showContentEditing(ContentDao.create(makeImage(File(app.filesDir, "tip.png")).path, ContentType.Image, RenderParams.Normal, null)!!, ContentIntent.PostCreateContent)
        main.fragment<ContentEditingFragment>()
        main.findViewById<View>(R.id.voiceOverBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Frame callbacks are paused from here, and waitTicking below is what advances the wait
        // for the tip.
        ShadowChoreographer.setPaused(true)
        val mic = main.findViewById<View>(R.id.micBtn)
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // A sound file is written at this path while the mic is held, so the release that follows
        // has audio to find.
        makeSound(File(FileManager.getFilesDir(), "inter_tempInput.3gp"))
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        // The tip is matched by its text anywhere under the decor view.
        waitTicking(30) { "Tap to add soundbytes" in main.window.decorView.texts() }
    }
}
