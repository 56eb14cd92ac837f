/*
 * Base dialog fragment whose show adds it in a transaction committed with commitAllowingStateLoss,
 * and which logs any IllegalStateException from that transaction instead of throwing it.
 */
package ui.util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import util.ErrorLog

abstract class CapshotDialogFragment :
        DialogFragment() {


    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (ex: IllegalStateException) {
            ErrorLog.e("IllegalStateException", ex)
        }
    }
}
