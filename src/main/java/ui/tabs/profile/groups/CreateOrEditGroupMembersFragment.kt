/*
 * Runs a screen that either creates a new group or adds members to an existing one, chosen by
 * whether the bundle carries a group id. The user enters a name and confirms it with Continue,
 * then searches followers and taps rows to select them. Each selected user gets a removable chip
 * tagged with that User, and viewModel.addedMembers holds the chosen users. The follower list is
 * drawn by optHandler from the viewModel.followers LiveData and loads more pages near its end.
 * Next checks the selection and the name, then either writes the members to GroupDao for an
 * existing group or creates a friend list through UserService.
 */
package ui.tabs.profile.groups

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import api.Glide.GlideApp
import data.dao.GroupDao
import data.dao.UserDao
import data.model.user.Group
import data.model.user.User
import belvalia.capshot.R
import belvalia.capshot.databinding.AddGroupBinding
import belvalia.capshot.databinding.SelectToggleBinding
import belvalia.capshot.databinding.UserAddedViewBinding
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService
import network.user.UserService
import network.user.UserSocialService
import ui.handlers.UserClickHandler
import ui.main.MainActivity
import ui.tabs.profile.FollowerFollowing
import ui.util.CapshotToast
import ui.util.ThrottledTextWatcher
import ui.util.UiUtils
import ui.util.UserListItemUiType
import util.GlideUtils
import util.Utils
import util.exts.getDrawableCompat
import util.exts.getGroupIdFromBundle
import util.exts.handleBaseUi
import util.exts.onKeyboardDone
import util.performance.opthandlers.ListOptimizationConfig
import util.performance.opthandlers.UserListViewOptHandler

/**
 * Acts as the click handler for follower rows, so row taps come back through onUserClick.
 */
class CreateOrEditGroupMembersFragment : Fragment(), UserClickHandler {

    /**
     * Set in onCreateView; every listener here reads it, so none may run before the view is
     * created.
     */
    lateinit var viewModel: AddGroupViewModel
    lateinit var binding: AddGroupBinding

    /**
     * Assigned in onCreateView; the chip close button uses it, so chips must only exist after it
     * is set.
     */
    lateinit var optHandler: UserListViewOptHandler

    /**
     * The row's toggle is flipped first, and its new state decides the path: selected adds a chip,
     * unselected removes one.
     */
    override fun onUserClick(
        userView: View,
        user: User
    ) {
        val isSelected = toggleUserSelect(userView)
        if (isSelected) {
            addMember(user)
        } else {
            removeMemberOnUserListClick(user)
        }
    }

    /**
     * The membership guard makes a stray unselect a no-op. Otherwise the chip is found by its User
     * tag, and the !! throws if no chip carries that tag.
     */
    private fun removeMemberOnUserListClick(user: User) {
        if (!viewModel.addedMembers.contains(user)) return
        viewModel.addedMembers.remove(user)
        val userView = binding.addedMembersContainer.findViewWithTag<View>(user)!!
        remvoeUserView(userView)
    }

    /**
     * Adding the same user twice is ignored, so a user never gets two chips. The chip is inflated
     * unattached and then added to the container explicitly.
     */
    private fun addMember(user: User) {

        if (viewModel.addedMembers.contains(user)) return
        viewModel.addedMembers.add(user)

        val layoutInflater = LayoutInflater.from(context)
        val userAddedView = DataBindingUtil.inflate<UserAddedViewBinding>(
            layoutInflater,
            R.layout.user_added_view,
            binding.addedMembersContainer,
            false
        )
        userAddedView.lifecycleOwner = this
        userAddedView.user = user
        // Loads the user's preview image, resized to 200 px and made circular, into the chip's
        // avatar.
        GlideApp
            .with(this)
            .load(user.profileImage?.previewUrl)
            .override(200)
            .apply(GlideUtils.circleTransform)
            .into(userAddedView.root.findViewById<ImageView>(R.id.userAvatarImgView)!!)
        // Removing through the chip does not touch the row toggle directly. Instead it calls
        // refreshVisible, and handleUserViewVisibleCallback then sets toggles from addedMembers.
        userAddedView.closeBtn.setOnClickListener {
            viewModel.addedMembers.remove(user)
            val userView = userAddedView.root
            remvoeUserView(userView)
            optHandler.refreshVisible()
        }
        // removeMemberOnUserListClick finds the chip through this tag, so it must match the User
        // passed to onUserClick.
        userAddedView.root.tag = user
        binding.addedMembersContainer.addView(userAddedView.root)
        binding.addedMembersParent.visibility = View.VISIBLE

        // Posted so the scroll runs after the new chip is laid out. The target x is childCount
        // times 200dp in pixels; for example, 3 chips at density 2 give 1200 px, which aims at the
        // end of the row.
        binding.addedMembersContainer.post {
            binding.addedMembersParent.smoothScrollTo(
                (binding.addedMembersContainer.childCount.toFloat() *
                        Utils.pxFromDp(
                            context!!,
                            200f
                        )).toInt(),
                0
            )
        }
        viewModel.isMembersAdded.value = true

    }

    /**
     * When the last chip goes, the strip is hidden and isMembersAdded is reset to false.
     */
    private fun remvoeUserView(userView: View) {
        binding.addedMembersContainer.removeView(userView)
        if (binding.addedMembersContainer.childCount == 0) {
            binding.addedMembersParent.visibility = View.GONE
            viewModel.isMembersAdded.value = false
        }
    }

    override fun onActionClick(
        userView: View,
        user: User
    ) {

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.add_group, container, false)
        binding.lifecycleOwner = this
        viewModel = ViewModelProviders.of(this).get(AddGroupViewModel::class.java)
        // getExistingGroup returns null when the bundle has no group id, and a null existing group
        // means create mode.
        viewModel.init(getExistingGroup())
        binding.viewModel = viewModel
        // Holds the typed name for the listeners below. It reaches viewModel.groupName only
        // through handleContinue.
        var groupName: String? = null
        val groupNameEditText = binding.groupNameEditText
        val continueBtn = binding.continueBtn

        // The keyboard opens automatically only in create mode. It is posted so it runs once the
        // field is attached.
        if (viewModel.existingGroup == null) {
            groupNameEditText.requestFocus()
            groupNameEditText.post {
                UiUtils.showKeyboard(groupNameEditText)
            }
        }

        binding.searchText.clearFocus()
        groupNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // A whitespace-only name such as "  " counts as no name: groupName becomes null
                // and the button turns grey.
                if (s.isBlank()) {
                    groupName = null
                    continueBtn.background = context?.getDrawableCompat(R.drawable.greycc_circle)
                } else {
                    continueBtn.background = context?.getDrawableCompat(R.drawable.red_circle)
                    groupName = s.toString()
                }
            }

        })


        val searchText = binding.searchText
        val clearSearchBtn = binding.clearSearchBtn
        searchText.handleBaseUi(clearSearchBtn)
        // Non-blank text queries the current user's followers with that text, and results replace
        // viewModel.followers; errors are dropped. Blank text restores the stored user's followers
        // list.
        searchText.addTextChangedListener(object :
            ThrottledTextWatcher({
                if (!it.isBlank())
                    UserSocialService.searchFollowerFollowing(
                        FollowerFollowing.Followers,
                        UserDao.findMyUserId()!!,
                        it,
                        object :
                            Observer<List<User>> {
                            override fun onComplete() {
                            }

                            override fun onSubscribe(d: Disposable) {
                            }

                            override fun onNext(resp: List<User>) {
                                viewModel.followers.value = resp
                            }

                            override fun onError(e: Throwable) {
                            }
                        }
                    )
                else {
                    viewModel.followers.value = UserDao.findMe()!!.followers
                }

            }) {


        })



        // Continue and the keyboard Done action share handleContinue, so both validate the same
        // way.
        binding.continueBtn.setOnClickListener {
            handleContinue(groupName)
        }

        binding.groupNameEditText.onKeyboardDone {
            handleContinue(groupName)
        }


        // Rows are built from viewModel.followers using the select-toggle item type, with this
        // fragment handling clicks. The visible-row callback syncs toggles, and the last lambda
        // receives a row index.
        optHandler = UserListViewOptHandler(
            binding.userListContainer,
            viewModel.followers,
            R.layout.user_list_item,
            this,
            UserListItemUiType.SelectToggle,
            this::handleUserViewVisibleCallback,
            {
                // Followers are loaded in pages of 100; fetch the next page when the last item shows
                if (viewModel.followers.value != null &&
                    viewModel.followers.value!!.size >= 100 &&
                    it >= viewModel.followers.value!!.size - 1
                ) {
                    // Integer division picks the next page; for example, 200 loaded gives
                    // 200/100+1 = 3, and 150 gives 2.
                    viewModel.pageNo = viewModel.followers.value!!.size / 100 + 1
                    viewModel.updateFollowers(viewModel.pageNo)
                }
            }
        )


        val optConfig = ListOptimizationConfig(
            optHandler,
            binding.userListContainer
        )


        // Tied to viewLifecycleOwner; each non-null list, whether from search, paging or reset,
        // rebuilds the rows.
        viewModel.followers.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer {
                if (it != null)
                    optHandler.resetTo(viewModel.followers)
            }
        )


        val rootView = binding.root

        // Members are checked before the name, so with neither set only the member message shows.
        rootView.findViewById<View>(R.id.nextBtn)!!.setOnClickListener {
            if (viewModel.addedMembers.size == 0) {
                CapshotToast.show(
                    context,
                    "Please add atleast one member"
                )
            } else if (viewModel.groupName == null || viewModel.groupName!!.isBlank()) {
                CapshotToast.show(
                    context,
                    "Group name cannot be empty"
                )
            } else {

                // A snapshot, so later edits to addedMembers do not change the list handed off.
                val addedMembers = viewModel.addedMembers.toList()

                if (viewModel.existingGroup != null) {

                    // Edit mode writes to GroupDao and leaves at once without any network call.
                    GroupDao.addMembersToGroup(
                        viewModel.existingGroup!!,
                        addedMembers
                    )
                    activity!!.supportFragmentManager.popBackStack()
                } else {


                    UserService.createFriendList(viewModel.groupName!!, addedMembers, object : Observer<String> {
                        override fun onComplete() {

                        }

                        override fun onSubscribe(d: Disposable) {

                        }

                        // On success, shows a toast, logs the analytics event and tells
                        // MainActivity the flow is done. The safe cast skips that last step when
                        // the fragment has no activity.
                        override fun onNext(t: String) {
                            CapshotToast.show(
                                context,
                                "Done"
                            )
                            AnalyticsService.logFirebaseEvent(
                                context,
                                AnalyticsEvent.Create_Buddy_List
                            )
                            (activity as MainActivity?)?.handleBuddyListDone()
                        }

                        // Failure only shows a toast, so the screen stays open with its selection
                        // intact.
                        override fun onError(e: Throwable) {
                            CapshotToast.show(
                                context,
                                "Something went wrong!"
                            )
                        }

                    })
                }

            }
        }


        // Back hides the keyboard and ends the flow through the same MainActivity call as success.
        binding.backBtn.setOnClickListener {
            UiUtils.hideKeyboard(binding.root)
            (activity as MainActivity?)?.handleBuddyListDone()
        }

        binding.userListOptConfig = optConfig

        return binding.root
    }


    /**
     * A null name shows a prompt. Otherwise the name is stored and binding.viewModel is reassigned
     * so the layout picks up the change.
     */
    private fun handleContinue(groupName: String?) {
        if (groupName == null) {
            CapshotToast.show(context, "Enter a group name!")
        } else {
            viewModel.groupName = groupName
            refreshUi(binding, viewModel)
            UiUtils.hideKeyboard(binding.root)
        }
    }

    /**
     * If the bundle has an id but GroupDao finds no such group, the !! throws.
     */
    private fun getExistingGroup(): Group? {
        val groupId = getGroupIdFromBundle()
        return if (groupId != null)
            GroupDao.findById(groupId)!!
        else
            null
    }


    /**
     * Reuses the toggle's existing binding or binds it once. It then sets the toggle from
     * membership in addedMembers, so reused rows show the right state.
     */
    private fun handleUserViewVisibleCallback(
        view: View,
        user: User
    ) {
        val selectToggleView = view
            .findViewById<View>(R.id.selectToggleView)!!
        var binding: SelectToggleBinding? =
            DataBindingUtil.getBinding<SelectToggleBinding>(selectToggleView)
        if (binding == null) {
            binding = DataBindingUtil.bind<SelectToggleBinding>(selectToggleView)!!
        }
        binding.selected = viewModel.addedMembers.contains(user)
    }


    private fun refreshUi(binding: AddGroupBinding, viewModel: AddGroupViewModel) {
        binding.viewModel = viewModel
    }

    companion object {
        /**
         * A null selected state counts as false, so the first tap on a fresh row selects it and
         * returns true. The return value is always the new state.
         */
        fun toggleUserSelect(userView: View): Boolean {
            val selectView = userView
                .findViewById<View>(R.id.selectToggleView)!!
            var binding: SelectToggleBinding? =
                DataBindingUtil.getBinding<SelectToggleBinding>(selectView)
            if (binding == null) {
                binding = DataBindingUtil.bind<SelectToggleBinding>(selectView)!!
            }

            val selected = binding.selected ?: false
            binding.selected = !selected
            return !selected
        }
    }


}
