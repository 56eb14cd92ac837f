/*
 * A plain Fragment whose layout hosts a ContentCaptureFragment in R.id.fragmentContainer. The
 * child fragment is told to get content for a reply.
 */
package ui.widgets.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import belvalia.capshot.R
import belvalia.capshot.databinding.UserPictureBinding
import ui.editing.model.ContentIntent
import ui.tabs.mediacapture.streams.ContentCaptureFragment
import util.exts.putContentIntentBundle

class UserPictureDialog : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<UserPictureBinding>(
            inflater,
            R.layout.user_picture,
            container,
            false
        )
        binding.lifecycleOwner = this
        val contentCaptureFragment = ContentCaptureFragment()
        contentCaptureFragment.putContentIntentBundle(ContentIntent.OnylGetContentForReply)
        // Runs on each view creation, replacing any earlier child. Allowing state loss avoids an
        // exception if the state is already saved.
        childFragmentManager.beginTransaction().replace(R.id.fragmentContainer, contentCaptureFragment).commitAllowingStateLoss()
        return binding.root
    }

}
