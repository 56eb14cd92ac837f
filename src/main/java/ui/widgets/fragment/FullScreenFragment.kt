/*
 * Abstract base that keeps the host window fullscreen while a subclass is alive. onCreate applies
 * the system UI flags and registers a listener that reapplies them whenever the status bar
 * returns. The class is itself the Runnable posted on _handler, and run() reapplies the flags.
 * That run is scheduled 300 ms after focus returns or 500 ms after a volume key. These two entry
 * points are plain methods, not framework callbacks, so the host must forward them. onDestroy
 * removes the listener and leaves fullscreen unless the bottom of the back stack is
 * DedicatedFragment or ContentCaptureFragment.
 */
package ui.widgets.fragment

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import ui.dedicated.DedicatedFragment
import ui.main.MainActivity
import ui.tabs.mediacapture.streams.ContentCaptureFragment

abstract class FullScreenFragment : Fragment(), Runnable {

    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * fragment.
     */
    private val _handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreen()
        registerSystemUiVisibility()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterSystemUiVisibility()
        // stay fullscreen only when the dedicated or capture screen is at the bottom of the backstack
        val bottomFragment =
            if (activity == null || activity is MainActivity)
                (activity as MainActivity?)?.getBackstackFragmentAt(0)
            else null
        // Compared against class names. If the host is not a MainActivity, or the fragment has no
        // activity, the value is null, matches neither name, and fullscreen is exited.
        if (bottomFragment != DedicatedFragment::class.java.name
            && bottomFragment != ContentCaptureFragment::class.java.name
        ) {
            exitFullscreen()
        }
    }

    fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            // Removing before posting leaves at most one pending reapply, so repeated focus gains
            // restart the 300 ms wait.
            _handler.removeCallbacks(this)
            _handler.postDelayed(this, 300)
        } else {
            _handler.removeCallbacks(this)
        }
    }

    fun onKeyDown(keyCode: Int) {
        // Only the two volume keys schedule a reapply; every other key code is ignored.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            _handler.removeCallbacks(this)
            _handler.postDelayed(this, 500)
        }
    }

    override fun onStop() {
        // Cancels any pending reapply, so no flags are set on the window after the fragment stops.
        _handler.removeCallbacks(this)
        super.onStop()
    }

    override fun run() {
        setFullscreen()
    }


    private fun setFullscreen() {
        // The immersive branch hides both the navigation and status bars with sticky immersive
        // mode. The other branch hides only the status bar.
        val uiVisibility = if (isImmersiveAvailable()
        ) View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or  // hide nav bar
                View.SYSTEM_UI_FLAG_FULLSCREEN or  // hide status bar
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        else View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_FULLSCREEN
        activity
            ?.window
            ?.decorView
            ?.systemUiVisibility = uiVisibility;
        // Display cutout mode exists only from API 28. NEVER keeps the window out of the cutout
        // area while in fullscreen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Handle notch or cutout
            activity
                ?.window
                ?.attributes
                ?.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
        }
    }

    private fun exitFullscreen() {
        activity
            ?.window
            ?.decorView
            ?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Handle notch or cutout
            activity
                ?.window
                ?.attributes
                ?.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
        }
    }


    private fun registerSystemUiVisibility() {
        activity
            ?.window
            ?.decorView
            ?.setOnSystemUiVisibilityChangeListener { visibility ->
                if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                    // The infix `and` binds tighter than `==`, so this runs only when the
                    // FULLSCREEN bit has been cleared, that is, when the status bar has come back.
                    setFullscreen();
                }
            }
    }

    private fun unregisterSystemUiVisibility() {
        activity
            ?.window
            ?.decorView
            ?.setOnSystemUiVisibilityChangeListener(null);
    }

    companion object {

        /**
         * Returns true unconditionally, so setFullscreen always takes the immersive branch.
         */
        fun isImmersiveAvailable(): Boolean {
            return true
        }

    }

}
