/*
 * Shows the blocked users held by BlockedUsersViewModel as a list and unblocks a user when that
 * row's action is clicked. onCreateView inflates the layout, gets the view model scoped to this
 * fragment, passes it to handleBaseUI, and feeds the view model's users LiveData to a
 * UserListViewOptHandler over the list container. The handler is reset each time users changes, so
 * an unblock that drops a user from the LiveData redraws the list. Plain row clicks do nothing.
 */
package ui.tabs.profile.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import data.model.user.User
import belvalia.capshot.R
import belvalia.capshot.databinding.BlockedListBinding
import ui.handlers.UserClickHandler
import ui.util.UserListItemUiType
import util.exts.handleBaseUI
import util.performance.opthandlers.ListOptimizationConfig
import util.performance.opthandlers.UserListViewOptHandler

class BlockedUsersFragment : Fragment(), UserClickHandler {

    /**
     * Assigned in onCreateView; onActionClick reads it, so clicks must not arrive before the view
     * is created.
     */
    lateinit var viewModel: BlockedUsersViewModel

    override fun onActionClick(userView: View, user: User) {
        viewModel.unblock(user)
    }

    override fun onUserClick(userView: View, user: User) {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate(
            inflater,
            R.layout.blocked_list,
            container,
            false
        ) as BlockedListBinding

        // Lets bound LiveData expressions in the layout update with this fragment as owner.
        binding.lifecycleOwner = this

        viewModel = ViewModelProviders.of(this).get(BlockedUsersViewModel::class.java)

        handleBaseUI(viewModel)

        val optHandler = UserListViewOptHandler(
            binding.blockListContainer,
            viewModel.users,
            clickHandler = this,
            styleType = UserListItemUiType.Remove
        )
        binding.listCOnfig = ListOptimizationConfig(optHandler, binding.blockListContainer)

        binding.backBtn.setOnClickListener {
            // Pops the top back stack entry; activity!! throws if the fragment is already
            // detached.
            activity!!.supportFragmentManager.popBackStack()
        }

        viewModel.users.observe(viewLifecycleOwner, Observer {
            optHandler.resetTo(viewModel.users)
        })

        return binding.root
    }

}
