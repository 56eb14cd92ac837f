/*
 * Launches the splash, taps past it, waits for the first fragment and saves a picture of the whole
 * window as a PNG. NATIVE graphics mode makes the drawing produce real pixels.
 */
package ui.splash

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import support.AppRunner
import support.launch
import support.waitFor

/** The README's start command: the app from its launcher, the first screen followed and drawn to target/start.png. */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val splash = launch(SplashActivity::class.java)
        splash.binding.splashParentView.performClick()
        waitFor { splash.supportFragmentManager.fragments.isNotEmpty() }
        val root = splash.window.decorView
        // The bitmap is sized to the laid-out decor view, so the picture covers the whole window.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory. The quality argument has no effect for
        // PNG.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
