/*
 * Builds the feed tag bar, binding its own FeedInterestsViewModel next to the view model of the
 * enclosing FeedFragment. When that feed's active tag changes, it shows only the tag list whose
 * view tag matches, with its reset button; with no active tag, every list shows and all reset
 * buttons hide.
 */
package ui.tabs.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import belvalia.capshot.R
import belvalia.capshot.databinding.FeedTagItemBinding
import belvalia.capshot.databinding.FeedTagsBinding
import util.exts.findLifecycleFromBinding
import util.exts.lazyBind

class FeedTagsBarFragment: Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FeedTagsBinding =
            DataBindingUtil.inflate(inflater, R.layout.feed_tags, container, false)
        binding.lifecycleOwner = this

        // The cast throws if the container's lifecycle owner is not a FeedFragment; if none is
        // found, feedViewModel is null and no observer is registered.
        val feedFragment = container?.findLifecycleFromBinding()?.let { it as FeedFragment }
        val feedViewModel = feedFragment?.viewModel

        val viewModel = ViewModelProviders.of(this).get(FeedInterestsViewModel::class.java)
        binding.viewModel = viewModel

        binding.feedViewModel = feedViewModel
        // Tied to the view's lifecycle, so it stops when the view is destroyed.
        feedViewModel?.activeTag?.observe(
            viewLifecycleOwner,
            Observer<String?> {
                if (it != null) {
                    binding.interestsListsContainer.apply {
                        for (idx in 0 until childCount) {
                            getChildAt(idx)?.apply {
                                // For example, with active tag "x", only the child tagged "x"
                                // stays visible and shows its reset button.
                                if (tag == it) {
                                    visibility = View.VISIBLE
                                    lazyBind<FeedTagItemBinding>().resetTagsBtn.visibility =
                                        View.VISIBLE
                                } else {
                                    visibility = View.GONE
                                    lazyBind<FeedTagItemBinding>().resetTagsBtn.visibility =
                                        View.GONE
                                }
                            }
                        }
                    }
                } else {
                    // No active tag: every list returns and no reset button shows.
                    binding.interestsListsContainer.apply {
                        for (idx in 0 until childCount) {
                            getChildAt(idx)?.apply {
                                visibility = View.VISIBLE
                                lazyBind<FeedTagItemBinding>().resetTagsBtn.visibility = View.GONE
                            }
                        }
                    }
                }
            })


        return binding.root
    }
}
