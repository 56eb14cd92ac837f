/*
 * Shows the followers of the user whose id is in the fragment arguments, with a search box and
 * paged loading. onCreateView creates a UsersTabViewModel scoped to this fragment in Followers
 * mode and wires the search box to its search. It also builds a UserListViewOptHandler over the
 * container and starts loadUsers, which posts the usersList observer to the view's message queue.
 * On each list emission the handler is reset, and every entry in userRelationsListMut is observed
 * so that a relation change updates both the cached User and that user's follow toggle row.
 */
package ui.tabs.profile.social.tabs.followers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import data.model.user.User
import belvalia.capshot.R
import belvalia.capshot.databinding.FollowUnfollowToggleBinding
import belvalia.capshot.databinding.FollowersTabFragmentBinding
import ui.handlers.UserClickHandler
import ui.main.MainActivity
import ui.tabs.profile.FollowerFollowing
import ui.util.ScreenUtils
import ui.util.ThrottledTextWatcher
import ui.util.UserListItemUiType
import util.ErrorLog
import util.exts.getUserIdFromArguments
import util.exts.handleBaseUI
import util.exts.handleBaseUi
import util.exts.observeFinal
import util.performance.opthandlers.ListOptimizationConfig
import util.performance.opthandlers.UserListViewOptHandler

class FollowersTabFragment : Fragment(), UserClickHandler {


    lateinit var binding: FollowersTabFragmentBinding


    private lateinit var usersTabViewModel: UsersTabViewModel
    private lateinit var optHandler: UserListViewOptHandler
    private var shouldLoad: Boolean = false

    override fun onUserClick(userView: View, user: User) {
        ScreenUtils.openUserProfile(activity as MainActivity, user.userId)
    }

    /**
     * Follow and unfollow requests go through the view model with the user's current relation
     * LiveData, and the observers set up in loadUsers push the result back to the row.
     */
    override fun onActionClick(userView: View, user: User) {
        val userId = user.userId
        // A clicked user without a relation entry, such as a search result, gets one.
        val userRelation =
            usersTabViewModel.relationOf(user)

        usersTabViewModel.handleRelationUpdate(userId,userRelation)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.followers_tab_fragment, container, false)
        binding.lifecycleOwner = this



        usersTabViewModel = ViewModelProviders.of(this).get(UsersTabViewModel::class.java)
        // Requires arguments written by putUserIdBundle, as SocialTabsPagerAdapter does; without
        // them the !! throws.
        usersTabViewModel.init(getUserIdFromArguments()!!, FollowerFollowing.Followers)

        binding.viewModel = usersTabViewModel

        handleBaseUI(usersTabViewModel)
        // Each call the throttled watcher makes to its lambda forwards that text to the view
        // model's search.
        binding.root.findViewById<EditText>(R.id.searchBox)!!.addTextChangedListener(object : ThrottledTextWatcher({
            usersTabViewModel.search(it)
        }) {})


        binding.root.findViewById<EditText>(R.id.searchBox)!!.handleBaseUi(binding.clearSearchBtn)

        // The trailing lambda receives a row index and asks for the next page only when at least
        // 100 users are loaded and the last row is reached; for example, with 200 users and index
        // 199, pageNo becomes 200 / 100 = 2 before loadUsers runs, while a list of 99 never pages.
        optHandler = UserListViewOptHandler(binding.container as ViewGroup, usersTabViewModel.usersList, clickHandler = this, styleType = UserListItemUiType.FollowOnly) {
            val usersList = usersTabViewModel.usersList
            if (usersList.value != null && usersList.value!!.size >= 100 && it >= usersList.value!!.size - 1) {
                usersTabViewModel.pageNo = usersList.value!!.size / 100
                usersTabViewModel.loadUsers()
            }
        }

        loadUsers()
        binding.userListConfig = ListOptimizationConfig(optHandler, binding.container)

        return binding.root
    }


    private fun loadUsers() {
        shouldLoad = true

        // Posting defers registration until after onCreateView has returned, when
        // viewLifecycleOwner is available.
        binding.root.post {
            // users Observer
            usersTabViewModel.usersList.observe(viewLifecycleOwner, Observer { usersList ->
                if (usersList == null) return@Observer
                // Passes the LiveData itself rather than the emitted list, so the handler reads
                // the current value.
                optHandler.resetTo(usersTabViewModel.usersList)

                usersTabViewModel.userRelationsListMut.keys.forEach { userId ->
                    val userRelation = usersTabViewModel.userRelationsListMut[userId]!!

                    // These relation observers use the fragment as owner, not viewLifecycleOwner,
                    // so their lifetime follows the fragment.
                    userRelation.observeFinal(this@FollowersTabFragment, Observer { userRelation ->
                        if (userRelation == null) return@Observer
                        usersTabViewModel.usersList.value?.let { searchingUser ->
                            val fromAdapter = searchingUser.find { user -> userId == user.userId }

                            // Writing the relation into the cached User keeps it for rows redrawn
                            // later from usersList.
                            fromAdapter?.let { user -> user.relationTypeWithMe = userRelation.value }
                        }

                        // update the view using viewTag
                        val userView = binding.container?.findViewWithTag<View>(userId)
                        if (userView != null) {
                            // getBinding returns null for a view not inflated through data
                            // binding, in which case the toggle is left unchanged.
                            val followUnfollowToggleBinding =
                                DataBindingUtil.getBinding<FollowUnfollowToggleBinding>(userView.findViewById<View>(R.id.followWrapper)!!)
                            followUnfollowToggleBinding?.let { it.relationType = userRelation }
                        } else
                            ErrorLog.e("\uD83E\uDD37","user view was null")
                    })
                }
            })
        }
    }


    override fun onStop() {
        super.onStop()
        // The class name identifies this screen's requests to the view model when network calls
        // are cut on stop.
        usersTabViewModel.cutNetworkCalls(javaClass.name)
    }


}
