/*
 * Shows a bottom sheet with two photo sources. Each tap sets onChooseFromGallery or onTakeAPicture
 * on the host CoreActivity to true, and the activity handles the request from there.
 */
package ui.widgets.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.CoreActivity
import belvalia.capshot.R
import ui.util.TransBackgroundBSDialogue

class BSSelectPhotoOptionsDialog : TransBackgroundBSDialogue() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val rootView = inflater.inflate(R.layout.select_photo_options_dialog, container, false)

        val galleryBtn = rootView.findViewById<View>(R.id.galleryBtn) as View

        // Neither handler dismisses the sheet. The host must be a CoreActivity, or the cast
        // throws.
        galleryBtn.setOnClickListener {
            (activity as CoreActivity).onChooseFromGallery.value = true
        }

        val takePicBtn = rootView.findViewById<View>(R.id.takePicBtn) as View

        takePicBtn.setOnClickListener {
            (activity as CoreActivity).onTakeAPicture.value = true
        }

        return rootView
    }
}
