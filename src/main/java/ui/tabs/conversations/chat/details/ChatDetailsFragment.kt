/*
 * Builds the details screen for one conversation and wires its actions to network calls.
 * onCreateView loads the conversation from ConversationDao by the id in the fragment arguments and
 * hands it to ChatDetailsViewModel. Every listener set up afterwards reads viewModel.conversation,
 * so that init call has to come first. Adding participants, leaving, blocking, muting and renaming
 * each call ChatService or UserService and react through NetworkObserver callbacks with toasts or
 * back-stack pops. The fragment also serves as the click handler for the group member list, and a
 * tap on a row opens that user's profile.
 */
package ui.tabs.conversations.chat.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import api.Glide.GlideApp
import base.BaseViewModel
import data.dao.ConversationDao
import data.dao.UserDao
import data.model.network.signup.SuccessResponse
import data.model.user.User
import data.model.user.toUSerIds
import data.model.user.toUserIds
import belvalia.capshot.R
import belvalia.capshot.databinding.ChatDetailsBinding
import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService
import network.chat.ChatService
import network.user.UserService
import network.utils.NetworkObserver
import ui.handlers.UserClickHandler
import ui.main.MainActivity
import ui.tabs.conversations.chat.ChatFragment
import ui.util.CapshotToast
import ui.util.ScreenUtils
import ui.util.ThrottledTextWatcher
import ui.util.ToastUtils
import ui.util.UiUtils
import ui.util.UserListItemUiType
import ui.util.configs.BackStackEntryData
import util.exts.getConversationIdFromBundle
import util.exts.toJson
import util.performance.opthandlers.ListOptimizationConfig
import util.performance.opthandlers.UserListViewOptHandler

class ChatDetailsFragment : Fragment(), UserClickHandler {
    /**
     * Assigned in onCreateView and read again in onStop to hide the keyboard, so it is only valid
     * once the view has been created.
     */
    lateinit var binding: ChatDetailsBinding
    override fun onUserClick(userView: View, user: User) {
        ScreenUtils.openUserProfile(context, user.userId)
    }

    override fun onActionClick(userView: View, user: User) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.chat_details, container, false)
        // Lets bindings in the layout observe LiveData while this fragment's lifecycle is active.
        binding.lifecycleOwner = this

        // Scoped to this fragment, so the same model instance is returned again when the view is
        // recreated, and init runs again on each creation.
        val viewModel = ViewModelProviders.of(this)[ChatDetailsViewModel::class.java]

        // Both the bundle id and the DAO lookup are force-unwrapped, so a missing id or an unknown
        // conversation throws NullPointerException here.
        viewModel.init(ConversationDao.findById(getConversationIdFromBundle()!!)!!)


        binding.backBtn.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        // Captured once, so the count handed to the list handler below is the participant count at
        // view creation.
        val participants = viewModel.conversation.participants
        // Only group conversations get a member list; in a one-on-one the member container is left
        // unpopulated.
        if (viewModel.conversation.isGroup) {
            val userListOptHandler = UserListViewOptHandler(
                binding.memberListContainer,
                viewModel.getParticipantUsers(),
                clickHandler = this,
                styleType = UserListItemUiType.MoreOnly
            )
            binding.userListOptConfig = ListOptimizationConfig(
                userListOptHandler,
                binding.memberListContainer,
                1
            )
            userListOptHandler.handleDataReady(participants.size, 10)

        }
        // MainActivity supplies the picked users through a callback. The edit request sends the
        // current server-side name with the picked users' ids, and a successful result pops only
        // this screen.
        binding.addGroupParticipantsBtn.setOnClickListener {
            (activity as MainActivity?)?.getGroupParticipant(viewModel.conversation.id) { users ->
                AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.ChatAddPart)
                ChatService.editGroup(
                    viewModel.conversation.displayNameForServer,
                    users.toUserIds(),
                    viewModel.conversation.id,
                    object : NetworkObserver<String>() {
                        override fun onNext(t: String) {
                            CapshotToast.show(context, "Success")
                            activity?.supportFragmentManager?.popBackStack()
                        }

                        override fun onError(error: Throwable) {
                            ToastUtils.somethingWentWrong(context)
                            CapshotToast.show(context, error.message)
                        }
                    })
            }

        }

        // findMe is force-unwrapped, so leaving throws if no current user is stored locally.
        binding.leaveGroupBtn.setOnClickListener {
            val user = UserDao.findMe()!!
            AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.ChatLeaveGroup)
            ChatService.leaveFromGroup(
                user.userId,
                viewModel.conversation.id,
                object : NetworkObserver<String>() {
                    override fun onNext(t: String) {
                        CapshotToast.show(context, "Left Group")
                        // After leaving, this screen and the chat both pop, because the
                        // conversation can no longer be used.
                        goBackTOConversations()
                    }

                    override fun onError(e: Throwable) {
                        ToastUtils.somethingWentWrong(context)
                        CapshotToast.show(context, e.message)
                    }
                })
        }

        // Resolved once at creation. It is null when the DAO finds no other user (for example in a
        // group), and both blocking and the image loader depend on it.
        val otherUserFromOneOnOne = ConversationDao.getOtherUserFromOneOnOne(viewModel.conversation)
        binding.blockBtn.setOnClickListener {
            // Without another user, the confirmation dialog is skipped and only the generic error
            // toast is shown.
            if (otherUserFromOneOnOne != null)
                (activity as MainActivity?)?.getConfirmation(
                    getString(R.string.are_you_sure),
                    getString(R.string.block_copy),
                    getString(R.string.block),
                    onConfirm = {
                    AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.ChatBlock)
                    UserService.block(
                        otherUserFromOneOnOne.user!!.userId,
                        object : NetworkObserver<SuccessResponse>() {
                            // The success message goes through the activity's error notification
                            // with the BlackMessage style, and then the user leaves the chat just
                            // as with leaving a group.
                            override fun onNext(t: SuccessResponse) {
                                (activity as MainActivity?)?.mainViewModel?.showErrorNotif(
                                    "Successfully blocked ${otherUserFromOneOnOne.user?.userName}",
                                    style = BaseViewModel.ErrorNotificationStyle.BlackMessage
                                )
                                goBackTOConversations()
                            }

                            override fun onError(e: Throwable) {
                                ToastUtils.somethingWentWrong(context)
                                CapshotToast.show(context, e.message)
                            }
                        })
                })
            else {
                ToastUtils.somethingWentWrong(context)
            }
        }

        binding.muteNotifications.setOnClickListener {
            val user = UserDao.findMe()

            // Per-chat muting is offered only when a current user exists and their global
            // notifications are enabled. Otherwise a dialog chosen by the conversation's current
            // muted state explains what to do.
            if (user != null && user.isNotificationsEnabled) {
                // The event is picked from the state before the toggle: a muted conversation logs
                // the unmute event.
                AnalyticsService.logFirebaseEvent(
                    activity,
                    if (viewModel.conversation.isMuted) AnalyticsEvent.ChatUnMuteNotif
                    else AnalyticsEvent.ChatMuteNotif
                )
                ChatService.toggleMute(
                    viewModel.conversation,
                    object : NetworkObserver<SuccessResponse>() {
                        override fun onNext(t: SuccessResponse) {
                            CapshotToast.show(context, "Success")
                            // Reads isMuted again after the call, so the label follows whatever
                            // state the conversation object holds at that point, using the same
                            // rule as the initial label set below.
                            if (viewModel.conversation.isMuted) {
                                binding.notificationText.text =
                                    context?.getString(R.string.unmute_notifications)
                            } else {
                                binding.notificationText.text =
                                    context?.getString(R.string.mute_notifications)
                            }
                        }

                        override fun onError(e: Throwable) {
                            ToastUtils.somethingWentWrong(context)
                            CapshotToast.show(context, e.message)
                        }
                    }
                )
            } else {
                if (viewModel.conversation.isMuted)
                    (activity as MainActivity?)?.showPopUpDialog(
                        "Please go to settings in your user profile and enable all notifications first",
                        "Error"
                    )
                else
                    (activity as MainActivity?)?.showPopUpDialog(
                        "All your notifications are already muted, to unmute go to your profile, settings and enable all notifications",
                        "Error"
                    )
            }

        }
        // Initial label: a muted conversation offers "unmute", otherwise "mute".
        if (viewModel.conversation.isMuted) {
            binding.notificationText.text = context?.getString(R.string.unmute_notifications)
        } else {
            binding.notificationText.text = context?.getString(R.string.mute_notifications)
        }
        // Keeps the name field unfocused when the screen opens, so the keyboard does not appear at
        // once.
        binding.groupNameEditText.clearFocus()
        if (viewModel.conversation.isGroup)
            // Renaming is attached only for groups. The throttled watcher sends edits to the
            // server, and blank input or text equal to the current server name is ignored, so
            // unchanged text causes no request.
            binding.groupNameEditText.addTextChangedListener(object :
                ThrottledTextWatcher(rename@{ groupName ->
                    if (groupName.isBlank() || groupName == viewModel.conversation.displayNameForServer) return@rename

                    // Reuses the current participant ids so that the request carries the existing
                    // member list along with the new name.
                    ChatService.editGroup(
                        groupName,
                        viewModel.conversation.participants.toUSerIds(),
                        viewModel.conversation.id,
                        object : NetworkObserver<String>() {
                            override fun onNext(t: String) {

                                CapshotToast.show(context, t)
                            }

                            override fun onError(e: Throwable) {
                                // On failure the field goes back to the conversation's nameTag,
                                // dropping the rejected text.
                                binding.groupNameEditText.setText(viewModel.conversation.nameTag)
                                CapshotToast.show(context, "Oops, Something went wrong")
                            }
                        }
                    )
                }) {})

        // A tap anywhere on the background takes focus off the name field.
        binding.chatDetailsContainer.setOnClickListener {
            binding.groupNameEditText.clearFocus()
        }

        binding.convDisplayImage.setOnClickListener {

            // Toggles between two image modes. A FIT_CENTER image collapses to the detailsHeight
            // dimension (0 if there is no context) with CENTER_CROP. Otherwise the image grows to
            // the device screen width with FIT_CENTER.
            if (binding.convDisplayImage.scaleType == ImageView.ScaleType.FIT_CENTER) {

                binding.convDisplayImage.layoutParams.height =
                    context?.resources?.getDimension(R.dimen.detailsHeight)?.toInt() ?: 0

                binding.convDisplayImage.scaleType = ImageView.ScaleType.CENTER_CROP
                // The height change is made on the existing layoutParams object, so a new layout
                // pass has to be requested for it to take effect.
                binding.convDisplayImage.requestLayout()

                // The image is reloaded after the scale change, and the request is tied to this
                // fragment's lifecycle. The URL is null when there is no other user, such as in
                // groups.
                GlideApp.with(this@ChatDetailsFragment).load(otherUserFromOneOnOne?.user?.profileImage?.url)
                    .into(binding.convDisplayImage)

            } else {

                binding.convDisplayImage.layoutParams.height = util.Utils.getDeviceScreenWidth()

                binding.convDisplayImage.scaleType = ImageView.ScaleType.FIT_CENTER
                binding.convDisplayImage.requestLayout()

                GlideApp.with(this@ChatDetailsFragment).load(otherUserFromOneOnOne?.user?.profileImage?.url)
                    .into(binding.convDisplayImage)
            }
        }
        // The view model is bound last, after all listeners are in place.
        binding.viewModel = viewModel

        return binding.root
    }

    /**
     * Pops every entry down to and including the one named by the ChatFragment entry's JSON, which
     * returns past both this screen and the chat.
     */
    internal fun goBackTOConversations() {
        activity?.supportFragmentManager?.popBackStack(
            BackStackEntryData(
                ChatFragment::class.java.name,
                false
            ).toJson().toString(),
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    override fun onStop() {
        super.onStop()
        // The keyboard may still be showing for the name field, so it is hidden once the fragment
        // is no longer visible.
        UiUtils.hideKeyboard(binding.groupNameEditText)
    }
}
