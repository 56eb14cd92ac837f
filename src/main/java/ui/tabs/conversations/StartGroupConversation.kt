/*
 * Lets the user search for users, pick some of them, name a group and then either create a new
 * group conversation or hand the picked members to the activity when the fragment arguments name
 * an existing conversation. The picked users live in ConversationGroupViewModel.addedMembers and
 * show in two places: the toggle on each row of the user list, and a horizontal strip of chip
 * views tagged with their User. onUserClick, the chip close button and remvoeUserView keep both in
 * step, and each list row reads the selection again through handleUserViewVisibleCallback when it
 * is drawn. A typed group name reaches the view model only once handleContinue accepts it, and the
 * next button checks the view model's copy.
 */
package ui.tabs.conversations

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import api.Glide.GlideApp

import data.dao.ConversationDao
import data.dao.UserDao
import data.model.chat.Conversation
import data.model.socket.loadconvs.UserMinResponseObject
import data.model.user.User
import data.model.user.toUserIds

import belvalia.capshot.R
import belvalia.capshot.databinding.CreateConversationGroupBinding
import belvalia.capshot.databinding.SelectToggleBinding
import belvalia.capshot.databinding.UserAddedViewBinding

import io.reactivex.Observer as RxObserver
import io.reactivex.disposables.Disposable

import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService
import network.chat.ChatService
import network.user.UserService

import ui.handlers.UserClickHandler
import ui.main.MainActivity
import ui.util.CapshotToast
import ui.util.ThrottledTextWatcher
import ui.util.UiUtils
import ui.util.UserListItemUiType
import ui.widgets.fragment.StandaloneFragment

import util.GlideUtils
import util.Utils
import util.exts.getConversationIdFromBundle
import util.exts.getDrawableCompat
import util.exts.getStringSafe
import util.exts.handleBaseUi
import util.exts.onKeyboardDone
import util.performance.opthandlers.ListOptimizationConfig
import util.performance.opthandlers.UserListViewOptHandler

class StartGroupConversation : StandaloneFragment(), UserClickHandler {

    lateinit var binding: CreateConversationGroupBinding
    lateinit var viewModel: ConversationGroupViewModel
    /**
     * Built in onCreateView, so chip close buttons added later can rely on it being set.
     */
    lateinit var optHandler: UserListViewOptHandler

    /**
     * The toggle is flipped first and its new state picks the branch: true adds the user, false
     * removes them, so the row and addedMembers change together.
     */
    override fun onUserClick(userView: View, user: User) {
        if (toggleUserSelect(userView))
            addMember(user)
        else removeMemberOnUserListClick(user)
    }

    override fun onActionClick(userView: View, user: User) {
        // No special action here
    }

    /**
     * Returns early for users who are not selected. The chip is found by the tag addMember gave
     * it, which is the same User, and the !! throws if no chip carries that tag.
     */
    private fun removeMemberOnUserListClick(user: User) {
        if (!viewModel.addedMembers.contains(user)) return
        viewModel.addedMembers.remove(user)
        val view = binding.addedMembersContainer.findViewWithTag<View?>(user)!!
        remvoeUserView(view)
    }

    private fun addMember(user: User) {
        // The duplicate guard keeps one chip per user even if this is called twice for the same
        // user.
        if (viewModel.addedMembers.contains(user)) return
        viewModel.addedMembers.add(user)
        val inflater = LayoutInflater.from(context)
        val userAddedView: UserAddedViewBinding = DataBindingUtil.inflate(inflater, R.layout.user_added_view, binding.addedMembersContainer, false)
        userAddedView.lifecycleOwner = this
        userAddedView.user = user
        GlideApp.with(this).load(user.profileImage?.previewUrl).override(200).apply(
            GlideUtils.circleTransform).into(userAddedView.root.findViewById<ImageView>(R.id.userAvatarImgView)!!)

        // Closing a chip drops the user from the selection and the strip, then refreshes the
        // visible list rows so their toggles can be redrawn from addedMembers.
        userAddedView.closeBtn.setOnClickListener{

            viewModel.addedMembers.remove(user)
            remvoeUserView(userAddedView.root)
            optHandler.refreshVisible()
        }
        // The tag lets removeMemberOnUserListClick find this chip from the User alone.
        userAddedView.root.tag = user
        binding.addedMembersContainer.addView(userAddedView.root)
        binding.addedMembersParent.visibility = View.VISIBLE

        /** We scroll to that View from the Parent  */
        binding.addedMembersContainer.post {
            // Posted so it runs after the new chip is added. The x target is childCount times
            // 200dp, so with 3 chips it aims at 600dp.
            binding.addedMembersParent.smoothScrollTo(
                (binding.addedMembersContainer.childCount.toFloat() * Utils.pxFromDp(context!!, 200F)).toInt(), 0)
        }
        // Set on every add and cleared only in remvoeUserView once the strip is empty.
        viewModel.isMembersAdded.value = true
    }

    private fun remvoeUserView(userView: View) {
        binding.addedMembersContainer.removeView(userView)
        // The strip is hidden and the flag is cleared only when the last chip goes, not on each
        // removal.
        if (binding.addedMembersContainer.childCount == 0) {
            binding.addedMembersParent.visibility = View.GONE
            viewModel.isMembersAdded.value = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.create_conversation_group, container, false)
        binding.lifecycleOwner = this
        viewModel = ViewModelProviders.of(this).get(ConversationGroupViewModel::class.java)
        // init runs before the view model is bound, and existingGroup then chooses the title and
        // whether the name field takes focus.
        viewModel.init(getExistingConversation())
        binding.viewModel = viewModel

        if (viewModel.existingGroup == null)
            binding.titleText.text = getStringSafe(R.string.start_a_group_conversation)
        else
            binding.titleText.text = getStringSafe(R.string.add_participants)

        // Captured by the watcher and both continue handlers. It holds the latest non-blank text
        // and is null while the field is blank.
        var groupName: String? = null
        val groupNameEditText = binding.groupNameEditText
        val continueBtn = binding.continueBtn

        if (viewModel.existingGroup == null) {
            groupNameEditText.requestFocus()
            groupNameEditText.post { UiUtils.showKeyboard(groupNameEditText) }
        }
        binding.searchText.clearFocus()

        groupNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Whitespace-only text such as "  " counts as blank, which greys the button and
                // clears the name.
                if (s!!.isBlank()) {
                    groupName = null
                    continueBtn.background = context?.getDrawableCompat(R.drawable.greycc_circle)
                    return
                } else {
                    continueBtn.background = context?.getDrawableCompat(R.drawable.red_circle)
                    groupName = s.toString()
                }
            }
        })

        binding.searchText.handleBaseUi(binding.clearSearchBtn)
        binding.searchText.addTextChangedListener(object : ThrottledTextWatcher({
            // A non-blank query replaces the users list with the stored copies of the results.
            // Clearing the query cancels the search and calls viewModel.init with null.
            if (!it.isBlank()) {
                UserService.searchUsersDontParse(it, object : RxObserver<List<UserMinResponseObject>> {
                    override fun onComplete() {}
                    override fun onSubscribe(d: Disposable) {}
                    override fun onError(e: Throwable) {
                        CapshotToast.show(context, "Something went wrong!")
                    }
                    override fun onNext(resp: List<UserMinResponseObject>) {
                        viewModel.users.value = UserDao.copyOrUpdate(resp)
                    }
                })
            } else {
                UserService.cancelSearch()
                viewModel.init(null)
            }
        }) {})

        continueBtn.setOnClickListener { handleContinue(groupName) }
        groupNameEditText.onKeyboardDone {
            handleContinue(groupName)
        }

        optHandler = UserListViewOptHandler(binding.userListContainer, viewModel.users,
            clickHandler = this,
            styleType = UserListItemUiType.SelectToggle,
            onUiSetCallback = ::handleUserViewVisibleCallback,
            // Loads the next page of 100 users once the last loaded one becomes visible
            onViewVisibleCallback = {
                if (viewModel.users.value != null &&
                    viewModel.users.value!!.size >= 100 &&
                    it >= viewModel.users.value!!.size - 1) {
                    // it is the index of the visible row. With 200 users loaded and row 199
                    // visible, pageNo is 200 / 100 + 1 = 3. With 150 loaded it is 150 / 100 + 1 =
                    // 2, because the division truncates.
                    viewModel.pageNo = ((viewModel.users.value!!.size) / 100) + 1
                    viewModel.updateUsers(viewModel.pageNo)
                }
            })

        val config = ListOptimizationConfig(
            optHandler,
            binding.userListContainer)

        // Search results and new pages both arrive through viewModel.users, so each non-null value
        // resets the list.
        viewModel.users.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                optHandler.resetTo(viewModel.users)
            }
        })

        binding.nextBtn.setOnClickListener {
            // Members are checked before the name. viewModel.groupName is set only by
            // handleContinue, so a name that is typed but never confirmed with continue or Done
            // still fails here.
            if (viewModel.addedMembers.size == 0) {
                CapshotToast.show(context, "Please add at least one member")
                return@setOnClickListener
            }
            if (viewModel.groupName == null || viewModel.groupName!!.isBlank()) {
                CapshotToast.show(context, "Group name cannot be empty")
                return@setOnClickListener
            }
            val members = viewModel.addedMembers.toList()
            if (viewModel.existingGroup != null) {
                // The members go back to whoever asked for them (getGroupParticipant), which sends
                // the edit and closes this screen.
                (activity as MainActivity?)?.handleChatUsersDone(members)
            } else {
                // Logged before the request, so it is recorded even when creation fails.
                AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.ChatCreateGroup)
                ChatService.createGroupWithUsers(viewModel.groupName ?: "_ERR", members.toUserIds(),
                    object : RxObserver<String> {
                        override fun onComplete() {}
                        override fun onSubscribe(d: Disposable) {}
                        // The screen is popped only after the server reports success. An error
                        // leaves it open with the selection intact.
                        override fun onNext(t: String) {
                            CapshotToast.show(context, "Done")
                            activity?.supportFragmentManager?.popBackStack()
                        }

                        override fun onError(e: Throwable) {
                            CapshotToast.show(context, "Something went wrong!")
                        }
                    })
            }
        }

        binding.backBtn.setOnClickListener {
            UiUtils.hideKeyboard(binding.root)
            activity?.supportFragmentManager?.popBackStack()
        }

        binding.userListOptConfig = config
        return binding.root
    }

    /**
     * A null name means the field is blank. Otherwise the name is stored and the view model is
     * bound again so the layout re-reads it.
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

    private fun getExistingConversation(): Conversation? {
        val id = getConversationIdFromBundle()
        if (id != null)
            // Without an id there is no existing group. An id that ConversationDao cannot find
            // makes the !! throw.
            return ConversationDao.findById(id)!!
        return null
    }

    /**
     * Rows are reused, so the toggle binding is fetched or created and its state is set from
     * addedMembers, not kept from the row's last user.
     */
    private fun handleUserViewVisibleCallback(view: View, user: User) {
        val selectToggleView = view.findViewById<View>(R.id.selectToggleView)!!
        val binding: SelectToggleBinding = DataBindingUtil.getBinding(selectToggleView)
            ?: DataBindingUtil.bind(selectToggleView)!!
        binding.selected = viewModel.addedMembers.contains(user)
    }

    private fun refreshUi(binding: CreateConversationGroupBinding, viewModel: ConversationGroupViewModel) {
        // Setting a data binding variable makes the binding re-evaluate its expressions, even when
        // the object is the same.
        binding.viewModel = viewModel
    }

    override fun onStop() {
        super.onStop()
        // Hides a keyboard the search field may have left open when the screen stops.
        UiUtils.hideKeyboard(binding.searchText)
    }

    companion object {
        /**
         * Works on any view holding selectToggleView. A null selected state counts as false, so
         * the first tap selects, and the return value is the new state.
         */
        fun toggleUserSelect(userView: View): Boolean {
            val selectToggleView = userView.findViewById<View>(R.id.selectToggleView)!!
            val binding: SelectToggleBinding = DataBindingUtil.getBinding(selectToggleView)
                ?: DataBindingUtil.bind(selectToggleView)!!
            val selected = !(binding.selected ?: false)
            binding.selected = selected
            return selected
        }
    }
}
