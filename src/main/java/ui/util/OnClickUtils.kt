/*
 * Closes the overlay, but only when the view's lifecycle owner, found through its binding, is a
 * MainActivity; otherwise it does nothing.
 */
package ui.util

import android.view.View
import ui.main.MainActivity
import util.exts.closeOverlay
import util.exts.findLifecycleFromBinding

object OnClickUtils {
    fun closeCurrentFragment(view: View) {
        view.findLifecycleFromBinding()?.let {
            if (it is MainActivity) it.closeOverlay()
        }
    }
}
