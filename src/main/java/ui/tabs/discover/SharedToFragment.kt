/*
 * Shows the users a capshot was shared to, each with a follow toggle. onCreateView reads the
 * capshot id from the arguments, asks the view model to load the users, and hands the list
 * LiveData to UserListViewOptHandler. When the list arrives, the handler is reset and each user's
 * relation LiveData is observed, pushing its value into the toggle binding of the row tagged with
 * that user id. An action click passes the user's relation LiveData to handleRelationUpdate; the
 * back button pops the back stack.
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
import data.model.user.User
import data.model.user.utils.UserRelationType
import belvalia.capshot.R
import belvalia.capshot.databinding.FollowUnfollowToggleBinding
import belvalia.capshot.databinding.SharedToUsersBinding
import ui.handlers.UserClickHandler
import ui.util.ScreenUtils
import ui.util.UserListItemUiType
import util.ErrorLog
import util.exts.getCapshotIdFromBundle
import util.exts.observeFinal
import util.performance.opthandlers.ListOptimizationConfig
import util.performance.opthandlers.UserListViewOptHandler

class SharedToFragment: Fragment(), UserClickHandler {

    lateinit var viewModel: SharedToUserViewModel

    override fun onUserClick(userView: View, user: User) {
        // Throws if the fragment is not attached.
        ScreenUtils.openUserProfile(context!!, user.userId)
    }

    override fun onActionClick(userView: View, user: User) {
        // The view model creates an entry for each loaded user; a user with no entry makes the !!
        // throw.
        viewModel.handleRelationUpdate(user.userId, viewModel.userRelationsListMut[user.userId]!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: SharedToUsersBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.shared_to_users,
            container,
            false)
        binding.lifecycleOwner = this
        viewModel = ViewModelProviders.of(this).get(SharedToUserViewModel::class.java)
        // Runs on every view creation, so each one starts a new load; the !! throws when the
        // arguments carry no capshot id.
        viewModel.init(getCapshotIdFromBundle()!!)

        val handler = UserListViewOptHandler(
            binding.container,
            viewModel.users,
            clickHandler = this,
            styleType = UserListItemUiType.FollowOnly
        )
        binding.optConfig = ListOptimizationConfig(
            optHandler = handler,
            relativeLayout = binding.container
        )

        viewModel.users.observe(
            viewLifecycleOwner,
            Observer<List<User>> {
                if (it != null) {
                    handler.resetTo(viewModel.users)

                    // Entries are keyed by user id, the same value used as the row's view tag
                    // below.
                    for (userId in viewModel.userRelationsListMut.keys) {
                        val relation = viewModel.userRelationsListMut[userId]!!
                        relation.observeFinal(
                            this@SharedToFragment,
                            Observer<UserRelationType> {
                                if (it != null) {
                                    // If no row carries this user id as its tag, the update is
                                    // only logged.
                                    val userView = binding.container?.findViewWithTag<View>(userId)
                                    if (userView != null) {
                                        val toggle: FollowUnfollowToggleBinding? =
                                            DataBindingUtil.getBinding(
                                                userView.findViewById<View>(R.id.relative_toggle)!!
                                            )
                                        // The toggle binding may be missing, in which case nothing
                                        // is set.
                                        toggle?.run { relationType = it }
                                    } else {
                                        ErrorLog.e("\uD83E\uDD37", "user view was null")
                                    }
                                }
                            }
                        )
                    }
                }
            }
        )

        binding.backBtn.setOnClickListener {
            activity?.supportFragmentManager?.run {
                popBackStack()
            }
        }

        return binding.root
    }
}
