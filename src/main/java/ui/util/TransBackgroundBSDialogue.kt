package ui.util

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class TransBackgroundBSDialogue : BottomSheetDialogFragment() {
    override fun onStart() {
        super.onStart()
        // The sheet is the content view's parent. A tint rather than a background, so a shape
        // background the sheet's behaviour sets on its first layout is cleared too.
        (view?.parent as? View)?.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
    }
}
