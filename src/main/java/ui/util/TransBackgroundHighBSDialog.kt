package ui.util

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Opens fully expanded instead of at the peek height.
 */
open class TransBackgroundHighBSDialog : TransBackgroundBSDialogue() {
    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.let { it.behavior.state = BottomSheetBehavior.STATE_EXPANDED }
    }
}
