/*
 * Shows hashtag search results in a list and lets each row follow or unfollow its tag.
 * onCreateView binds the layout to a SearchTagsViewModel, builds the list handler over
 * viewModel.hashTagList and calls loadData, which observes that list. Each new list resets the
 * handler and subscribes to every per-tag relation LiveData, copying updates into the Hashtag
 * model and into the row's toggle binding. Rows are found by a view tag equal to the hashtag name.
 */
package ui.tabs.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import data.model.user.Hashtag

import belvalia.capshot.R
import belvalia.capshot.databinding.FollowUnfollowToggleBinding
import belvalia.capshot.databinding.TagListFragmentBinding

import ui.handlers.HashtagClickHandler
import ui.main.MainActivity
import ui.util.ScreenUtils

import util.ErrorLog
import util.exts.handleBaseUI
import util.exts.observeFinal
import util.performance.opthandlers.HashtagListViewOptHandler
import util.performance.opthandlers.ListOptimizationConfig

class SearchHashtagsFragment: Fragment(), HashtagClickHandler {

    var shouldLoad: Boolean = false
    lateinit var viewModel: SearchTagsViewModel
    var binding: TagListFragmentBinding? = null
    lateinit var optHandler: HashtagListViewOptHandler

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.tag_list_fragment, container, false)
        binding?.lifecycleOwner = this
        viewModel = ViewModelProviders.of(this).get(SearchTagsViewModel::class.java)
        binding?.viewModel = viewModel

        handleBaseUI(viewModel)
        // Created before loadData, because the list observer calls optHandler.resetTo.
        optHandler = HashtagListViewOptHandler(binding!!.container, viewModel.hashTagList, null, this)
        loadData()

        binding?.hastagListOptConfig = ListOptimizationConfig(optHandler, binding!!.container)

        return binding?.root
    }

    fun loadData() {
        shouldLoad = true

        // shouldLoad is set even when there is no binding yet; in that case nothing is observed.
        binding ?: return
        // Posting defers the observe until onCreateView has returned, when the view exists and
        // viewLifecycleOwner can be read.
        binding!!.root.post {
            viewModel.hashTagList.observe(viewLifecycleOwner, Observer { list ->
                list ?: return@Observer
                optHandler.resetTo(viewModel.hashTagList)
                for( tag  in viewModel.hashTagRelationsListMut.keys) {
                    val p = viewModel.hashTagRelationsListMut.get(tag)!!
                    p.second.observeFinal(this) {
                        it ?: return@observeFinal

                        // Written to the Hashtag object as well, so the model and the visible
                        // toggle agree; a row that is not currently found only gets the model
                        // update.
                        p.first.relationType = it.value
                        getHastagItemView(tag)?.let { binding ->
                            binding.relationType = it
                        }
                    }
                }
            })
        }
    }

    override fun onHashtagClick(hastagView: View, hashtag: Hashtag) {
        // Casts context to MainActivity, so this fragment must be hosted there.
        ScreenUtils.openHashtagCollection(context as MainActivity, hashtag.name)
    }

    override fun onFollowClick(hastagView: View, hashtag: Hashtag) {
        viewModel.handleHashTagRelationUpdate(hashtag.name, viewModel.hashTagRelationsListMut[hashtag.name]!!.second, getHastagItemView(hashtag.name)?.relationType!!)
    }

    private fun getHastagItemView(hastag: String) : FollowUnfollowToggleBinding? {
        val view = binding!!.container.findViewWithTag<View>(hastag)
        if (view != null) {
            return DataBindingUtil.getBinding<FollowUnfollowToggleBinding>(view.findViewById<View>(R.id.followUnfollowToggle)!!)
        } else {
            ErrorLog.e("\uD83E\uDD37", "hashtag view was null")
        }
        return null
    }

}
