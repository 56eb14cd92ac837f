/*
 * Hosts an ImagePickerFragment in one container, reading a click intent and an optional content
 * type from the launching Intent into a Bundle. The fragment is placed in onCreate, removed on
 * every pause and placed again on resume when it is not attached.
 */
package ui.widgets.activity.imagepicker

import android.os.Bundle
import base.CoreActivity
import belvalia.capshot.R
import ui.widgets.fragment.ImagePickerFragment
import util.ErrorLog
import util.exts.getClickIntentFromIntent
import util.exts.getContentTypeFromIntent
import util.exts.putClickIntentToBudle
import util.exts.putContentTypeToBundle

class ImagePickerActivity : CoreActivity() {
    lateinit var imagePickerFragment: ImagePickerFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.fragment_container)

        imagePickerFragment = ImagePickerFragment()

        val bundle = Bundle()

        // A missing click intent is only logged; the fragment is still shown.
        val imagePickerClickIntent = intent.getClickIntentFromIntent()
        if (imagePickerClickIntent != null) {
            imagePickerFragment.putClickIntentToBudle(imagePickerClickIntent, bundle)
        } else {
            ErrorLog.e("Image Picker", "Click intent missing from activity intent, forget to add it in?")
        }

        // The content type is optional; when it is absent nothing is written for it.
        val contentType = intent?.getContentTypeFromIntent()
        if (contentType != null) {
            imagePickerFragment.putContentTypeToBundle(contentType, bundle)
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, imagePickerFragment)
            .commit()

    }

    override fun onResume() {
        super.onResume()
        // This only re-adds the fragment after the onPause removal has detached it, so the same
        // instance is reused across pauses.
        if (!imagePickerFragment.isAdded) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, imagePickerFragment)
                .commit()
        }
    }

    override fun onPause() {
        super.onPause()
        // The fragment is removed every time the activity pauses; onResume adds it back.
        supportFragmentManager.beginTransaction().remove(imagePickerFragment).commit()
    }
}
