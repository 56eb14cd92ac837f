/*
 * Builds a three-page pager from TITLES and DESCS. showPage keeps the shared title, description,
 * page dots and button label in step with the selected page, and publishes the page number to the
 * splash view model. It runs once for page 0 and then on every page change. The button either
 * advances the pager or, on the last page, calls back into the activity.
 */
package ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import belvalia.capshot.R
import belvalia.capshot.databinding.StartTutorialBinding
import util.exts.goNextPage
import util.exts.putJsonStringToBundle
import util.exts.string
import util.exts.toJson

/**
 * First-run slideshow over the splash screen, one TutorialSlideFragment per page. The button
 * pages on and, on the last page, hands over to SplashActivity.onTutorialDone.
 */
class StartTutorialFragment : Fragment() {

    companion object {
        private val TITLES = arrayOf("Create", "Remix", "Chat")
        /**
         * DESCS needs as many entries as TITLES, because getCount and showPage both index by
         * position and there are exactly three dots.
         */
        private val DESCS = arrayOf(
            "Snap a photo, a video or a GIF and make it yours.",
            "Answer any post with your own take on it.",
            "Share with your buddies and chat in memes."
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<StartTutorialBinding>(inflater, R.layout.start_tutorial, container, false)
        binding.lifecycleOwner = this
        val dots = arrayOf(binding.tutPage1Dot, binding.tutPage2Dot, binding.tutPage3Dot)

        binding.tutorialPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment = TutorialSlideFragment().apply {
                // The slide's only input is its position, serialized as JSON into its argument
                // bundle.
                putJsonStringToBundle(TutorialSlideData(position).toJson().toString())
            }

            override fun getCount(): Int = TITLES.size
        }

        fun showPage(position: Int) {
            // Each slide restarts its video when this matches its page.
            (activity as SplashActivity?)?.splashViewModel?.onTutorialPage?.value = position
            binding.title.text = TITLES[position]
            binding.desc.text = DESCS[position]
            dots.forEachIndexed { i, dot -> dot.alpha = if (i == position) 1f else 0.3f }
            // With three titles, index 2 shows done and indexes 0 and 1 show next.
            binding.doneBtn.text = string(if (position == TITLES.size - 1) R.string.done else R.string.next)
        }
        // The page listener is added only below and would not fire for the initial page, so page 0
        // is set up here by hand.
        showPage(0)

        binding.tutorialPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showPage(position)
        })

        binding.doneBtn.setOnClickListener {
            if (binding.tutorialPager.currentItem < TITLES.size - 1) binding.tutorialPager.goNextPage()
            else (activity as SplashActivity?)?.onTutorialDone()
        }

        return binding.root
    }
}
