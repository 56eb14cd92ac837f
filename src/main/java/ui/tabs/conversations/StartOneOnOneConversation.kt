/*
 * Lets the user pick another user to start a one-to-one chat with. The list comes from
 * ConversationGroupViewModel's users LiveData and is fed through a UserListViewOptHandler.
 * Reaching the last item loads another page, and typing in the search box replaces the list with
 * server results. Tapping a user finds or creates the one-to-one conversation, pops this screen
 * and opens ChatFragment with the conversation and user ids.
 */
package ui.tabs.conversations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import data.dao.ConversationDao
import data.dao.UserDao
import data.model.chat.ConversationType
import data.model.socket.loadconvs.UserMinResponseObject
import data.model.user.User
import belvalia.capshot.R
import belvalia.capshot.databinding.StartConversationBinding
import io.reactivex.disposables.Disposable
import network.user.UserService
import ui.handlers.UserClickHandler
import ui.main.MainActivity
import ui.tabs.conversations.chat.ChatFragment
import ui.util.CapshotToast
import ui.util.ThrottledTextWatcher
import ui.util.UiUtils
import ui.widgets.fragment.StandaloneFragment
import util.exts.handleBaseUi
import util.exts.putConversationId
import util.exts.putUserIdBundle
import util.exts.showMainFragment
import util.performance.opthandlers.ListOptimizationConfig
import util.performance.opthandlers.UserListViewOptHandler
import io.reactivex.Observer as RxObserver

class StartOneOnOneConversation : StandaloneFragment(), UserClickHandler {
    lateinit var binding: StartConversationBinding

    /**
     * Looks up an existing one-to-one conversation between the tapped user and the current user.
     * If there is none, it creates one typed RequestFromMe, and it stays here with a toast when
     * neither step gives an id.
     */
    override fun onUserClick(userView: View, user: User) {
        val fragment = ChatFragment()
        val userId = user.userId
        var conversationId = ConversationDao.find121ByUserIds(userId, UserDao.findMyUserId())?.id

        if (conversationId == null) {       // first create the conversation if not existing
            conversationId = ConversationDao.createWithUser(userId, null, ConversationType.RequestFromMe)?.id
        }

        if (conversationId == null) {
            CapshotToast.show(context, "Cannot create user")
            return
        }

        // The result of putConversationId is passed as the second argument of putUserIdBundle.
        // This screen is popped before the chat is shown.
        fragment.putUserIdBundle(userId, fragment.putConversationId(conversationId))
        (activity as MainActivity?)?.supportFragmentManager?.popBackStack()
        (activity as MainActivity?)?.showMainFragment(fragment)
    }

    override fun onActionClick(userView: View, user: User) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.start_conversation, container, false)
        binding.lifecycleOwner = this
        val viewModel = ViewModelProviders.of(this).get(ConversationGroupViewModel::class.java)
        viewModel.init(null)
        binding.backBtn.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        // load the next page of 100 users once the last loaded item is reached
        val optHandler = UserListViewOptHandler(binding.container, viewModel.users, clickHandler = this, onViewVisibleCallback = {
            if (viewModel.users.value != null && viewModel.users.value!!.size >= 100 && it >= viewModel.users.value!!.size - 1) {
                // Worked example: with 200 users loaded and item 199 visible, pageNo = 200 / 100 +
                // 1 = 3. A list shorter than 100 never requests more.
                viewModel.pageNo = viewModel.users.value!!.size / 100 + 1
                viewModel.updateUsers(viewModel.pageNo)
            }
        })

        // Every change to users, whether from paging, search results or a reset, rebuilds the list
        // through the handler.
        viewModel.users.observe(viewLifecycleOwner, Observer {
            optHandler.resetTo(viewModel.users)
        })

        binding.searchText.handleBaseUi(binding.clearSearchBtn)
        // Non-blank text starts a server search whose results replace the list. Blank text cancels
        // any running search and reloads the default list through init(null).
        binding.searchText.addTextChangedListener(object : ThrottledTextWatcher({
            if (it.isNotBlank()) {
                UserService.searchUsersDontParse(it, object : RxObserver<List<UserMinResponseObject>> {
                    override fun onNext(resp: List<UserMinResponseObject>) {
                        // The results are stored through UserDao.copyOrUpdate, and assigning the
                        // value fires the users observer.
                        viewModel.users.value = UserDao.copyOrUpdate(resp)
                    }

                    override fun onError(error: Throwable) {
                        CapshotToast.show(context, "Search failed")
                    }

                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                })
            } else {
                UserService.cancelSearch()
                viewModel.init(null)
            }
        }) {})
        binding.listConfig = ListOptimizationConfig(optHandler, binding.container)

        return binding.root
    }

    /**
     * Hides the soft keyboard tied to the search field whenever the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        UiUtils.hideKeyboard(binding.searchText)
    }
}
