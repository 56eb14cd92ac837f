/*
 * Shows a paged grid of capshots for one user and one shared-with value, both read from the
 * fragment's arguments. onCreateView gets the view model and initialises it with those two values.
 * It then wires a CapshotImagesOptHandler to the grid container and to the view model's capshots
 * LiveData. The handler's visibility callback asks for the next page, and an observer resets the
 * handler whenever a non-null list arrives. onStop asks the view model to cut network calls tagged
 * with this class's name.
 */
package ui.widgets.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import belvalia.capshot.R
import belvalia.capshot.databinding.CapshotsViewBinding
import ui.widgets.controller.CapshotsViewViewModel
import util.exts.getCapshotSharedWithFromBundle
import util.exts.getUserIdFromArguments
import util.performance.opthandlers.CapshotImagesOptHandler
import util.performance.opthandlers.ListOptimizationConfig

class CapshotsViewFragment : StandaloneFragment() {

    lateinit var viewModel: CapshotsViewViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<CapshotsViewBinding>(
            inflater,
            R.layout.capshots_view, container, false
        )
        val root = binding.root

        // enabling data binding for our view
        binding.lifecycleOwner = this
        // initializing view model
        viewModel = ViewModelProviders.of(this).get(CapshotsViewViewModel::class.java)

        // Both arguments are required: if either helper returns null, the `!!` throws before init
        // is reached.
        val userId = getUserIdFromArguments()!!
        val capshotSharedWith = getCapshotSharedWithFromBundle()!!
        // Must run before the binding and optimisation config below, since the handler and the
        // observer are built on viewModel.capshots.
        viewModel.init(userId, capshotSharedWith)


        // binding view to view model
        binding.viewModel = viewModel

        // assigning our optimization configs to our gridview
        binding.listOptConfig = ListOptimizationConfig(
            optHandler = CapshotImagesOptHandler(
                mGridContainer = binding.container,
                capshots = viewModel.capshots,
                onViewVisibleCallback = { pos ->
                    // load the next page once the last loaded item is reached
                    if (viewModel.capshots.value != null
                        && viewModel.capshots.value!!.size >= 36
                        && pos >= viewModel.capshots.value!!.size - 1
                    ) {
                        // Pages hold 36 items, and the page number comes from the loaded count by
                        // integer division. With 36 items and the item at position 35 visible,
                        // pageNo becomes 1; with 72 items it becomes 2. A first load of fewer than
                        // 36 items never pages.
                        viewModel.pageNo = viewModel.capshots.value!!.size / 36
                        viewModel.loadCapshots()
                    }
                },
                glideWith = this
            ),
            relativeLayout = binding.container,
            noOfCols = 3
        ).also { configs ->
            configs.optHandler
                .also { handler ->
                    viewModel.capshots.observe(viewLifecycleOwner, Observer {
                        // Null emissions are skipped. Otherwise the handler is reset with the
                        // LiveData itself rather than with the emitted list.
                        if (it != null) {
                            (handler as CapshotImagesOptHandler).resetTo(viewModel.capshots)
                        }
                    })
                }
        }
        // setting fullname
        val profileFullName = binding.profileFullName
        // Read once when the view is created; later changes to user are not observed here.
        profileFullName.text = viewModel.user?.fullName

        val backBtn = binding.backBtn
        // Pops the activity's fragment back stack; `activity!!` throws if the fragment is detached
        // when clicked.
        backBtn.setOnClickListener { activity!!.supportFragmentManager.popBackStack() }

        val capshotsScrollView = binding.capshotsScrollView
        capshotsScrollView.post {
            capshotsScrollView.run {
            }
        }

        return root
    }

    override fun onStop() {
        super.onStop()

        // Runs on every stop, not only on removal, so in-flight loads end whenever the screen is
        // no longer visible.
        viewModel.cutNetworkCalls(javaClass.name)
    }

}
