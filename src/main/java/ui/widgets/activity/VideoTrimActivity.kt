/*
 * Shows a VideoTrimFragment in a single container and passes it the Uri read from the launching
 * intent.
 */
package ui.widgets.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import belvalia.capshot.R
import ui.editing.tools.videotrim.VideoTrimFragment
import util.exts.getUriFromIntent
import util.exts.putUriToBundle

class VideoTrimActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_container)
        val fragment: Fragment = VideoTrimFragment()
        // The !! throws if the intent or its Uri is null, so launchers must supply one.
        fragment.putUriToBundle(intent?.getUriFromIntent()!!)
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commit()
    }
}
