package ui.tabs.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import belvalia.capshot.R
import belvalia.capshot.databinding.CapshotCollectionBinding
import data.dao.TrendingDao
import ui.util.UiUtils
import ui.widgets.fragment.StandaloneFragment
import util.exts.getCollectionIdFromBundle
import util.performance.opthandlers.CapshotImagesOptHandler
import util.performance.opthandlers.ListOptimizationConfig

/**
 * A hashtag's posts in a 3-column grid, with its post count and a follow toggle. Opened by
 * ScreenUtils.openHashtagCollection with the hashtag as the collection id.
 */
class CollectionDetailFragment : StandaloneFragment() {

    lateinit var viewModel: CapshotCollectionViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<CapshotCollectionBinding>(inflater, R.layout.capshot_collection, container, false)
        binding.lifecycleOwner = this
        viewModel = ViewModelProviders.of(this).get(CapshotCollectionViewModel::class.java)
        // The stored collection, or a new one created for this hashtag.
        if (viewModel.collection.value == null) viewModel.init(TrendingDao.getCollectionById(getCollectionIdFromBundle()!!))
        binding.viewModel = viewModel
        binding.utils = UiUtils

        val optHandler = CapshotImagesOptHandler(binding.container, viewModel.capshots, { pos ->
            // Pages hold 30 posts; the next one is asked for once the last loaded post shows.
            val size = viewModel.capshots.value?.size ?: 0
            if (size >= 30 && pos >= size - 1) {
                viewModel.pageNo = size / 30
                viewModel.loadCapshots()
            }
        }, this)
        binding.listOptConfig = ListOptimizationConfig(optHandler, binding.container, 3)
        viewModel.capshots.observe(viewLifecycleOwner, Observer {
            if (it != null) optHandler.resetTo(viewModel.capshots)
        })

        binding.socialInteractionWrapper.setOnClickListener {
            viewModel.handleHashTagRelationUpdate(viewModel.collection.value!!.hashTag, viewModel.relationType, viewModel.relationType.value)
        }
        binding.backBtn.setOnClickListener { activity?.supportFragmentManager?.popBackStack() }

        return binding.root
    }

    override fun onStop() {
        super.onStop()
        viewModel.cutNetworkCalls(javaClass.name)
    }
}
