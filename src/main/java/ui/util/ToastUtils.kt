/*
 * Shows fixed-message toasts for a generic failure and a server error, both via CapshotToast.show.
 */
package ui.util

import android.content.Context

object ToastUtils {
    @Suppress("unused")
    fun somethingWentWrong(context: Context?) {
        CapshotToast.show(context, "Oops something went wrong")
    }

    @Suppress("unused")
    fun serverError(context: Context) {
        CapshotToast.show(context, "Server Error")
    }
}
