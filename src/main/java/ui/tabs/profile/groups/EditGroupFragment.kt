/*
 * Lets the user rename a group and add or remove its members while working on a local copy stored
 * under server id -1, not on the group itself. onCreateView starts from an existing -1 copy if
 * there is one, so earlier unsaved edits carry over, and otherwise from the group named in the
 * arguments. From that group it creates a copy and passes the copy's id to EditGroupViewModel,
 * whose members LiveData fills the list. Edits enable the next button, and pressing it either
 * deletes the group on the server (when no members remain) or sends the new name and members, then
 * pops the back stack. onDestroy removes the copy.
 */
package ui.tabs.profile.groups

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import base.CoreActivity
import data.dao.GroupDao
import data.model.user.User
import belvalia.capshot.R
import belvalia.capshot.databinding.EditGroupBinding
import belvalia.capshot.databinding.SelectToggleBinding
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network.user.UserService
import ui.main.MainActivity
import ui.onboarding.signup.FormFragment
import ui.util.CapshotToast
import ui.util.ScreenUtils
import ui.util.UiUtils
import ui.util.UserListItemUiType
import util.exts.getGroupIdFromBundle
import util.exts.getStringSafe
import util.exts.putGroupIdFromBundle
import util.exts.showMainFragment

class EditGroupFragment : FormFragment() {
    lateinit var viewModel: EditGroupViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.edit_group,
            container,
            false
        ) as EditGroupBinding
        binding.lifecycleOwner = this
        viewModel = ViewModelProviders.of(this).get(EditGroupViewModel::class.java)
        // This is the real group's id, used for every server call below, while viewModel.group is
        // the copy; the !! throws if the arguments carry no id.
        val groupId = getGroupIdFromBundle()!!
        // -1 is the server id of the temporary copy being edited
        var group = GroupDao.findById(-1)
        // With no copy present, the real group is the source; the !! throws if that id is not in
        // the local store.
        if (group == null)
            group = GroupDao.findById(groupId)!!
        // The copy takes the name and members of whichever group was found, stamped with the
        // current time.
        val tempGroup = GroupDao.create(
            group?.name!!,
            group?.members!!,
            -1,
            System.currentTimeMillis()
        )!!//create a new copy to edit
        // Binding the view model to the copy means later member removals change the copy, not the
        // stored original.
        viewModel.init(tempGroup.serverId)
        binding.viewModel = viewModel

        init(binding.root)
        // Next stays disabled until the name or member list actually changes.
        setCanGoNext(false)

        // Each emission inflates and appends one row per user to userListContainer.
        viewModel.members.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            it?.forEach { user ->
                val userView =
                    inflater.inflate(R.layout.user_list_item, binding.userListContainer, false)
                UiUtils.setUserListItemUi(
                    userView,
                    user,
                    UserListItemUiType.Remove,
                    binding.userListContainer
                )
                // Removing a row also drops the user from the copy and enables next, even when
                // this leaves no members, which turns next into a delete.
                userView.findViewById<View>(R.id.remove_item)!!.setOnClickListener {
                    binding.userListContainer.removeView(userView)
                    GroupDao.removeMember(viewModel.group, user)
                    setCanGoNext(true)
                }
                userView.setOnClickListener {
                    ScreenUtils.openUserProfile(context!!, user.userId)
                }
                binding.userListContainer.addView(userView)
                // The list is compared once per user inside the loop, so an empty list never
                // reaches this check and never enables next from here.
                if ((activity as MainActivity).mainViewModel.isMembersListChanged(it))
                    setCanGoNext(true)
            }
        })

        binding.addMembersBtn.setOnClickListener {
            val createOrEditGroupMembersFragment = CreateOrEditGroupMembersFragment()
            // The members screen receives the copy's id, so members picked there are applied to
            // the copy.
            createOrEditGroupMembersFragment.putGroupIdFromBundle(viewModel.group.serverId)
            (activity as MainActivity).showMainFragment(
                createOrEditGroupMembersFragment
            )
        }

        binding.groupNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // A blank name disables next and a name that differs from the copy's enables it. Any
            // other text leaves the state as it was, so typing back to the original name after a
            // change keeps next enabled.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                when {
                    s.isBlank() -> {
                        setCanGoNext(false)
                    }
                    // compareTo is case-sensitive, so "Team" against "team" counts as a change.
                    viewModel.group.name.compareTo(s.toString()) != 0 -> {
                        setCanGoNext(true)
                    }
                }
            }

        })

        binding.root.findViewById<View>(R.id.signupNextBtn)!!.setOnClickListener {
            val groupName = binding.groupNameEditText.text.toString()
            when {
                groupName.isBlank() -> {
                    CapshotToast.show(context, "Group name must not be left blank")
                    return@setOnClickListener
                }
                // A copy with no members is treated as a request to delete the whole group, after
                // a confirmation dialog.
                viewModel?.group?.members?.size == 0 -> {
                    (activity as CoreActivity).getConfirmation(
                        getStringSafe(R.string.are_you_sure) ?: "",
                        getStringSafe(R.string.are_you_sure_you_want_to_delete_this_group) ?: "",
                        getStringSafe(R.string.delete) ?: "Delete",
                        {
                            // Deletion targets the original groupId, not the copy's id.
                            UserService.deleteFreindList(groupId, object : Observer<String> {
                                override fun onComplete() {
                                }

                                override fun onSubscribe(d: Disposable) {
                                }

                                override fun onNext(t: String) {
                                    Log.d(
                                        "😋", getStringSafe(R.string.deleted_group_successfully)
                                            ?: "Deleted group successfully"
                                    )
                                    CapshotToast.show(context, "Success")
                                    activity?.supportFragmentManager?.popBackStack()
                                }

                                override fun onError(e: Throwable) {
                                    CapshotToast.show(context, e.message)
                                }
                            })
                        }
                    )
                }
                else -> {
                    // Sends the typed name and the copy's members under the original id; the
                    // locally stored real group is not updated in this code.
                    UserService.updateGroup(
                        groupName,
                        viewModel?.group?.members!!,
                        groupId,
                        object : Observer<String> {
                            override fun onComplete() {
                            }

                            override fun onSubscribe(d: Disposable) {
                            }

                            override fun onNext(t: String) {
                                Log.d("😋", "Edited group successfully")
                                CapshotToast.show(context, "Success")
                                activity?.supportFragmentManager?.popBackStack()
                            }

                            override fun onError(e: Throwable) {
                                CapshotToast.show(context, e.message)
                            }
                        }
                    )
                }
            }
        }
        // Deletes the group on the server after confirmation, whatever the member count, with the
        // same success and error handling as the empty-members path.
        binding.deleteBtn.setOnClickListener {
            (activity as CoreActivity?)?.getConfirmation(
                "Are you sure?",
                "Are you sure you want to delete?",
                "Delete",
                {
                    UserService.deleteFreindList(groupId, object : Observer<String> {
                        override fun onComplete() {
                        }

                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(t: String) {
                            CapshotToast.show(context, "Success")
                            activity?.supportFragmentManager?.popBackStack()
                        }

                        override fun onError(e: Throwable) {
                            CapshotToast.show(context, e.message)
                        }

                    })
                }
            )
        }
        binding.backBtn.setOnClickListener {
            activity?.onBackPressed()
        }

        return binding.root
    }

    /**
     * Removing the copy here, and not when the view is destroyed, keeps it for as long as this
     * fragment instance exists.
     */
    override fun onDestroy() {
        super.onDestroy()
        GroupDao.deleteTemp()
    }

    /**
     * Marks the toggle selected when the view model's member list contains the user; getBinding
     * reuses an existing binding, else bind creates one.
     */
    private fun handleUserViewVisibleCallback(view: View, user: User) {
        val toggleView = view.findViewById<View>(R.id.selectToggleView)!!
        val binding: SelectToggleBinding =
            DataBindingUtil.getBinding(toggleView) ?: DataBindingUtil.bind(toggleView)!!
        binding.selected = viewModel.members.value?.contains(user) ?: false
    }

}
