/*
 * Shows one tutorial slide. It reads the page number from the fragment's JSON argument and loops
 * the matching raw video. Once the video is prepared, it hides the placeholder image and restarts
 * playback whenever the shared view model reports this page. The host activity must be
 * SplashActivity.
 */
package ui.splash

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import api.Json.MoshiInstance
import belvalia.capshot.R
import belvalia.capshot.databinding.TutorialSlideBinding
import util.exts.getJsonStringFromBundle

class TutorialSlideFragment : Fragment() {
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<TutorialSlideBinding>(
                inflater,
                R.layout.tutorial_slide,
                container,
                false
        )
        binding.lifecycleOwner = this
        val data = getJsonStringFromBundle()?.let { MoshiInstance.getFromJson(TutorialSlideData::class.java, it) }
        val videoUri = when(data?.pageNo) {
            0 -> "android.resource://" + context!!.packageName + "/" + R.raw.tutorial_slide_1
            1 -> "android.resource://" + context!!.packageName + "/" + R.raw.tutorial_slide_2
            2-> "android.resource://" + context!!.packageName + "/" + R.raw.tutorial_slide_3
            else -> throw Error("Invalid State")
        }
        binding.videoView.setVideoURI(
            Uri.parse(videoUri)
        )
        binding.videoView.setOnPreparedListener {
            it.isLooping = true
            binding.videoView.start()
            // The image stays over the video for 500 ms after playback starts.
            binding.videoView.postDelayed({
                binding.imageView.visibility = View.GONE
            },500)
            val viewModel = (activity as SplashActivity).splashViewModel
            // Prepare can fire again, so earlier observers are removed first to avoid stacking
            // duplicates.
            viewModel.onTutorialPage.removeObservers(viewLifecycleOwner)
            viewModel.onTutorialPage.observe(viewLifecycleOwner, Observer {
                // For example, the slide with pageNo 1 ignores emissions of 0 and 2 and rewinds
                // only when 1 is posted.
                if(it != data?.pageNo) return@Observer
                binding.videoView.seekTo(0)
            })

        }

        return binding.root
    }
}
