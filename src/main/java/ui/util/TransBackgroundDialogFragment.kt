/*
 * Dialog fragment base that applies the TransBgDialogTheme style in onCreate, after the superclass
 * setup runs.
 */
package ui.util

import android.os.Bundle

import belvalia.capshot.R

open class TransBackgroundDialogFragment: CapshotDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransBgDialogTheme)
    }
}
