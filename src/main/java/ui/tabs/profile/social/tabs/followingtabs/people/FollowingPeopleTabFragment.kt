/*
 * Shows the users that the user named in the fragment arguments follows, with a throttled search
 * box, paged loading and per-row follow toggles. onCreateView builds or reuses the binding,
 * initialises the fragment-scoped UsersTabViewModel in Following mode, and wires search and a
 * UserListViewOptHandler over the view model's usersList. It then calls loadData. That method
 * observes usersList and, on each list, resets the handler and hooks each entry of
 * userRelationsListMut so that relation changes reach both the User object and the row's toggle.
 */
package ui.tabs.profile.social.tabs.followingtabs.people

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
import belvalia.capshot.databinding.PeopleTabFragmentBinding
import io.reactivex.disposables.Disposable
import network.user.UserSocialService
import ui.handlers.UserClickHandler
import ui.main.MainActivity
import ui.tabs.profile.FollowerFollowing
import ui.tabs.profile.social.tabs.followers.UsersTabViewModel
import ui.util.CapshotToast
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

class FollowingPeopleTabFragment : Fragment(), UserClickHandler {
    /**
     * Kept after the first inflation; onCreateView reuses it rather than inflating again.
     */
    var binding: PeopleTabFragmentBinding? = null
    /**
     * Set to true on every loadData call, including calls made before a binding exists.
     */
    var shouldLoad = false
    private lateinit var usersTabViewModel: UsersTabViewModel
    private lateinit var optHandler: UserListViewOptHandler

    override fun onUserClick(userView: View, user: User) {
        ScreenUtils.openUserProfile(activity as MainActivity, user.userId)
    }

    /**
     * Passes the user's id and the relation returned by relationOf for that user to
     * handleRelationUpdate.
     */
    override fun onActionClick(userView: View, user: User) {
        usersTabViewModel.handleRelationUpdate(
            user.userId,
            usersTabViewModel.relationOf(user)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Captured before inflating so the search watcher and clear-button wiring below run only
        // once per binding; otherwise each reuse would stack another watcher.
        val isNewBinding = binding == null
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.people_tab_fragment,
                container,
                false
            )
            binding!!.lifecycleOwner = this
        }
        // The view model is scoped to this fragment, so each onCreateView gets the same instance
        // and calls init on it again. The arguments must hold a user id, or the !! throws.
        usersTabViewModel = ViewModelProviders.of(this).get(UsersTabViewModel::class.java)
        usersTabViewModel.init(
            getUserIdFromArguments()!!,
            FollowerFollowing.Following
        )
        binding?.viewModel = usersTabViewModel

        handleBaseUI(usersTabViewModel)

        if (isNewBinding) binding!!.root.findViewById<EditText>(R.id.searchBox)!!
            .addTextChangedListener(object : ThrottledTextWatcher(
                callback = { str ->
                    if (str.isNotBlank()) {
                        // Non-blank text replaces usersList with the server's matches within this
                        // user's following list, delivered through onNext.
                        UserSocialService.searchFollowerFollowing(
                            FollowerFollowing.Following,
                            getUserIdFromArguments(),
                            str,
                            object : io.reactivex.Observer<List<User>> {
                                override fun onComplete() {

                                }

                                override fun onSubscribe(d: Disposable) {

                                }

                                override fun onNext(resp: List<User>) {
                                    usersTabViewModel.usersList.value = resp
                                }

                                override fun onError(e: Throwable) {
                                    // A failed search leaves the current list in place and only
                                    // shows a toast.
                                    CapshotToast.show(context, "Search failed")
                                }
                            })
                    } else {
                        // Clearing the query restores the full following list from the view
                        // model's user, or null when no user is loaded.
                        usersTabViewModel.usersList.value = usersTabViewModel.user?.following
                    }
                }
            ) {})

        if (isNewBinding) binding!!.root.findViewById<EditText>(R.id.searchBox)!!.handleBaseUi(
            binding!!.clearSearchBtn
        )

        // Renders usersList into the container as follow-only rows and reports each row index as
        // it becomes visible.
        optHandler = UserListViewOptHandler(
            mContainer = binding!!.container,
            users = usersTabViewModel.usersList,
            clickHandler = this@FollowingPeopleTabFragment,
            styleType = UserListItemUiType.FollowOnly,
            onViewVisibleCallback = { i ->
                if (usersTabViewModel.usersList.value != null
                    && usersTabViewModel.usersList.value!!.size >= 100
                    && i >= usersTabViewModel.usersList.value!!.size - 1
                ) {
                    // Pages hold 100 users. With 200 loaded and row 199 visible, pageNo becomes 2
                    // and loadUsers fetches the next page. A list under 100 never triggers paging.
                    usersTabViewModel.pageNo =
                        usersTabViewModel.usersList.value!!.size / 100
                    usersTabViewModel.loadUsers()
                }
            }
        )

        // Must run after optHandler is assigned, because the observer registered in loadData calls
        // optHandler.resetTo.
        loadData()

        binding?.userListConfig = ListOptimizationConfig(optHandler, binding!!.container)

        return binding?.root
    }

    fun loadData() {
        shouldLoad = true
        if (binding == null) return
        // Posted to the root so observing starts after onCreateView returns, when
        // viewLifecycleOwner is available.
        binding!!.root.post {
            // Bound to the view lifecycle, so this observer stops when the view is destroyed.
            usersTabViewModel.usersList.observe(viewLifecycleOwner, Observer<List<User>>{ usersList ->
                if (usersList != null) {
                    optHandler.resetTo(usersTabViewModel.usersList)
                    // Each non-null list emission registers an observer on every relation entry
                    // currently held by the view model.
                    val userIds = usersTabViewModel.userRelationsListMut.keys
                    userIds.forEach { userId ->
                        val mut = usersTabViewModel.userRelationsListMut[userId]!!
                        mut.observeFinal(this, Observer { type ->
                            if (type != null) {
                                // Writes the new relation into the matching User in usersList so
                                // the list data agrees with the toggle.
                                usersTabViewModel.usersList.value
                                    ?.find { user -> user.userId == userId }?.relationTypeWithMe =
                                    type.value
                                // Rows are tagged with their userId. A row that is not currently
                                // in the container is not found, and only an error is logged.
                                val view = binding?.container?.findViewWithTag<View>(userId)
                                if (view != null) {
                                    val btnBinding =
                                        DataBindingUtil.getBinding<FollowUnfollowToggleBinding>(
                                            view.findViewById<View>(
                                                R.id.followWrapper
                                            )!!
                                        )
                                    btnBinding?.relationType = type
                                } else {
                                    ErrorLog.e(
                                        "🤷",
                                        "user view was null"
                                    )
                                }
                            }
                        })

                    }


                }
            })
        }
    }

    override fun onStop() {
        super.onStop()
        // Network calls registered under this class name are cut when the fragment stops.
        usersTabViewModel.cutNetworkCalls(this.javaClass.name)
    }
}
