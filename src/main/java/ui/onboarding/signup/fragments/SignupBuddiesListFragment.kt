/*
 * Signup step where the user picks buddies to follow from people found through their contacts.
 * Once the contacts permission is granted, ContactsProvider loads contacts,
 * UserService.findBuddies turns them into users, and those fill the users LiveData that
 * UserListViewOptHandler renders. Row or action taps toggle a user id in the host activity's
 * userCompanion.follow list and restyle that row; follow-all and skip apply the same change to
 * every loaded user. Toggles, bulk actions and empty results all call setCanGoNext(true).
 */
package ui.onboarding.signup.fragments

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import base.CoreActivity
import data.model.user.User
import data.providers.user.ContactsProvider
import belvalia.capshot.R
import belvalia.capshot.databinding.BuddiesListScreenBinding
import io.reactivex.disposables.Disposable
import io.realm.RealmList
import network.user.UserService
import ui.handlers.UserClickHandler
import ui.onboarding.signup.FormFragment
import ui.onboarding.signup.UserInfoActivity
import ui.util.CapshotToast
import ui.util.UiUtils
import ui.util.UserListItemUiType
import util.performance.opthandlers.ListOptimizationConfig
import util.performance.opthandlers.UserListViewOptHandler

class SignupBuddiesListFragment : FormFragment(), UserClickHandler {
    /**
     * Shared with UserListViewOptHandler and read by handleFollowAll, so bulk actions cover only
     * the latest batch delivered to onNext.
     */
    val users = MutableLiveData<List<User>>()
    override fun onUserClick(userView: View, user: User) {
        handleFollowClick(user, userView)
    }
    private fun handleFollowClick(user: User, userView: View) {
        val follow = userInfoActivity().userCompanion.follow
        // Acts as a toggle: with follow = [a], tapping a removes it, while tapping b gives [a, b].
        handleFollow(follow.contains(user.userId), user.userId, follow, userView)
        setCanGoNext(true)
    }
    private fun handleFollow(shouldUnfollow: Boolean, userId: String, followList: RealmList<String>, userView: View) {
        if (shouldUnfollow) {
            Log.d("❤️", "Removed $userId")
            followList.remove(userId)
            // The flag is true here and false in the add branch, so the row's look follows the
            // list change.
            UiUtils.setSignupFollowUi(userView, true, context?.getString(R.string.follow) ?: "Follow", "Request Sent")

        } else {
            Log.d("❤️", "Added $userId")
            // Keeps ids unique when handleFollowAll adds users that are already followed.
            if (!followList.contains(userId)) {
                followList.add(userId)
            }
            UiUtils.setSignupFollowUi(userView, false, context?.getString(R.string.follow) ?: "Follow", "Request Sent")
        }
    }
    override fun onActionClick(userView: View, user: User) {
        handleFollowClick(user, userView)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<BuddiesListScreenBinding>(inflater, R.layout.buddies_list_screen, container, false)
        // Needed so LiveData bound in the layout updates while this fragment is alive.
        binding.lifecycleOwner = this
        init(binding.root)

        // The !! makes the layout's lack of signupNextBtn or skipBtn crash here rather than fail
        // silently.
        binding.root.findViewById<View>(R.id.signupNextBtn)!!.setOnClickListener {
            (activity as UserInfoActivity).goNext(UserInfoActivity.ScreenType.BuddiesList)
        }
        binding.root.findViewById<View>(R.id.skipBtn)!!.setOnClickListener {
            // Skip passes shouldUnfollow = true, removing every loaded buddy from follow before
            // advancing.
            handleFollowAll(binding, true)
            (activity as UserInfoActivity).goNext(UserInfoActivity.ScreenType.BuddiesList)
        }

        val view = binding.root.findViewById<View>(R.id.loadingBuddiesProgBar)!!
        (activity as CoreActivity).permissionGate(
            Manifest.permission.READ_CONTACTS,
            {
                // The spinner is shown only on the permission-granted path and is hidden again by
                // onComplete or onError.
                view.visibility = View.VISIBLE
                ContactsProvider.load(activity as CoreActivity)
                // Tied to the view lifecycle; every non-empty contacts emission starts a new
                // findBuddies request.
                ContactsProvider.contacts.observe(viewLifecycleOwner, Observer { contacts ->
                    if (contacts != null && !contacts.isEmpty()) {
                        UserService.findBuddies(contacts, object: io.reactivex.Observer<List<User>> {
                            override fun onComplete() {
                                view.visibility = View.GONE
                            }

                            override fun onSubscribe(d: Disposable) {}

                            override fun onNext(buddies: List<User>) {
                                if (!buddies.isEmpty()) {
                                    // Each non-empty batch replaces the whole list and builds a
                                    // new list config instead of appending.
                                    users.value = buddies
                                    binding.listOptConfig = ListOptimizationConfig(
                                        UserListViewOptHandler(
                                            binding.userListContainer,
                                            users,
                                            clickHandler = this@SignupBuddiesListFragment,
                                            styleType = UserListItemUiType.FollowOnly
                                        ).apply {
                                            this.handleDataReady(buddies.size, 21)
                                        },
                                        binding.userListContainer,
                                        1
                                    )
                                } else {
                                    // An empty result still lets the user move on, since there is
                                    // no one to follow.
                                    setCanGoNext(true)
                                }
                            }

                            override fun onError(e: Throwable) {
                                CapshotToast.show(context, "Something went wrong ${e.message}")
                                // Under the Rx contract onComplete does not follow an error, so
                                // the spinner must be hidden here too.
                                view?.visibility = View.GONE
                            }
                        })
                    } else {
                        // Null or empty contacts skip the network call and unblock the next
                        // button.
                        setCanGoNext(true)
                    }
                })
            })

        binding.followAllBtn.setOnClickListener {
            // Passes false, so every loaded buddy gets followed.
            handleFollowAll(binding, false)
        }

        return binding.root
    }

    private fun handleFollowAll(binding: BuddiesListScreenBinding, shouldUnfollow: Boolean) {
        users.value?.forEach {
            // Rows are found by a tag equal to userId; users without a row in the hierarchy have
            // only the follow list changed, with no UI update.
            val row = binding.userListContainer.findViewWithTag<View>(it.userId)
            val follow = userInfoActivity().userCompanion.follow
            if (row != null) {
                handleFollow(shouldUnfollow, it.userId, follow, row)
            } else if (shouldUnfollow) {
                follow.remove(it.userId)
            } else if (!follow.contains(it.userId)) {
                follow.add(it.userId)
            }
        }
        // Runs even when users is null, so a bulk action always enables the next step.
        setCanGoNext(true)
    }
}
