/*
 * A MediaSelectionFragment for memes that, when it stops, tells the enclosing SmoothPager that its
 * Memes overlay has been removed.
 */
package ui.tabs.mediacapture.streams.meme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import belvalia.capshot.R

import ui.tabs.mediacapture.streams.camera.model.CaptureMode
import ui.widgets.views.SmoothPager

class MemeSelectionFragment : MediaSelectionFragment() {

    private var smoothPager: SmoothPager? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Looks two parents above the container for the pager. If the container is null or the
        // view is not found, smoothPager stays null and onStop skips the call.
        smoothPager = (container?.parent?.parent as View?)?.findViewById(R.id.smoothPager)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStop() {
        super.onStop()
        smoothPager?.handleOverlayRemoved(CaptureMode.Memes.value)
    }
}
