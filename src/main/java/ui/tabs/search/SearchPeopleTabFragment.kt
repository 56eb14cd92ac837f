/*
 * Shows a list of users with follow toggles, driven by SearchUsersTabViewModel's usersList and its
 * per-user relation LiveData. Each time the list changes, the optimized list is reset. Every
 * relation entry is then observed, so a change updates the toggle on the row tagged with that user
 * id. Taps open the user's profile or send a relation update through the view model.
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
import belvalia.capshot.R
import belvalia.capshot.databinding.FollowUnfollowToggleBinding
import belvalia.capshot.databinding.UserListFragmentBinding
import data.model.user.User
import ui.handlers.UserClickHandler
import ui.main.MainActivity
import ui.util.ScreenUtils
import ui.util.UserListItemUiType
import util.exts.handleBaseUI
import util.exts.observeFinal
import util.performance.opthandlers.ListOptimizationConfig
import util.performance.opthandlers.UserListViewOptHandler

/**
 * The people page of SearchFragment. SearchFragment finds its binding and hands it results
 * through SearchUsersTabViewModel.setUsers.
 */
class SearchPeopleTabFragment : Fragment(), UserClickHandler {

    lateinit var viewModel: SearchUsersTabViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<UserListFragmentBinding>(inflater, R.layout.user_list_fragment, container, false)
        binding.lifecycleOwner = this
        viewModel = ViewModelProviders.of(this).get(SearchUsersTabViewModel::class.java)
        binding.viewModel = viewModel
        handleBaseUI(viewModel)

        val optHandler = UserListViewOptHandler(binding.container, viewModel.usersList, clickHandler = this, styleType = UserListItemUiType.FollowOnly)
        binding.userListConfig = ListOptimizationConfig(optHandler, binding.container)

        // Null lists are ignored. Each non-null list registers a relation observer for every entry
        // currently in userRelationsListMut.
        viewModel.usersList.observe(viewLifecycleOwner, Observer { users ->
            users ?: return@Observer
            optHandler.resetTo(viewModel.usersList)
            viewModel.userRelationsListMut.forEach { (userId, relation) ->
                relation.observeFinal(viewLifecycleOwner, Observer { type ->
                    type ?: return@Observer
                    // Rows are tagged with the user id; a row not on screen picks it up when bound.
                    binding.container.findViewWithTag<View>(userId)?.findViewById<View>(R.id.followWrapper)?.let {
                        // Only relationType on the toggle's existing binding is set. A
                        // followWrapper without a binding is left unchanged.
                        DataBindingUtil.getBinding<FollowUnfollowToggleBinding>(it)?.relationType = type
                    }
                })
            }
        })

        return binding.root
    }

    override fun onUserClick(userView: View, user: User) {
        // A null activity is passed on to openUserProfile as null.
        ScreenUtils.openUserProfile(activity as MainActivity?, user.userId)
    }

    override fun onActionClick(userView: View, user: User) {
        // The !! requires every listed user to have an entry in userRelationsListMut; a missing
        // entry throws NullPointerException.
        viewModel.handleRelationUpdate(user.userId, viewModel.userRelationsListMut[user.userId]!!)
    }
}
