/*
 * Lists contacts from ContactsProvider through ContactsViewModel and lets the user send one an
 * invite link by phone. onCreateView gets the view model and starts ContactsProvider loading. It
 * binds a UserListViewOptHandler to the view model's users, and resets that list whenever the
 * provider's contacts change or the search box turns blank. Non-blank search text filters the list
 * through search instead. onActionClick fetches a link from InviteService, records the user id in
 * sentToIds and switches that row to its sent label.
 */
package ui.tabs.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import base.CoreActivity
import data.model.user.User
import data.providers.user.ContactsProvider
import belvalia.capshot.R
import belvalia.capshot.databinding.InviteContactsBinding
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network.user.invite.InviteService
import ui.handlers.UserClickHandler
import ui.util.ThrottledTextWatcher
import ui.util.UiUtils
import ui.util.UserListItemUiType
import ui.widgets.fragment.StandaloneFragment
import util.SendOutsideAppUtils
import util.exts.handleBaseUI
import util.exts.handleBaseUi
import util.performance.opthandlers.ListOptimizationConfig
import util.performance.opthandlers.UserListViewOptHandler

class InviteContactsFragment : StandaloneFragment(), UserClickHandler {

    /**
     * Assigned in onCreateView; the invite callbacks use it to show errors, so they rely on
     * onCreateView having run first.
     */
    lateinit var contactsViewModel: ContactsViewModel

    override fun onUserClick(userView: View, user: User) {

    }

    /**
     * User ids already invited by this fragment instance; onUiSetCallback reads it so rows drawn
     * again keep their sent label.
     */
    val sentToIds = HashSet<String>()

    override fun onActionClick(userView: View, user: User) {
        InviteService.getLink(user, object : Observer<String> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            // A user without a phone gets an error notice and is not added to sentToIds, so the
            // row keeps its invite label.
            override fun onNext(t: String) {
                val phone = user.phone
                if (phone == null) {
                    contactsViewModel.showErrorNotif("This contact has no phone number")
                    return
                }
                sentToIds.add(user.userId)
                SendOutsideAppUtils.sendInviteLink(context!!, phone, t)
                // The add above makes this flag false, which switches the tapped row to "Invite
                // Sent".
                UiUtils.setSignupFollowUi(
                    userView,
                    !sentToIds.contains(user.userId),
                    context?.getString(R.string.send_invite) ?: "Send Invite",
                    "Invite Sent"
                )
            }

            override fun onError(e: Throwable) {
                contactsViewModel.showErrorNotif(e.message ?: "Could not get invite link")
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        contactsViewModel = ViewModelProviders.of(this).get(ContactsViewModel::class.java)
        // Its error notices show on the main screen.
        handleBaseUI(contactsViewModel)

        ContactsProvider.load(activity as CoreActivity)

        val binding = DataBindingUtil.inflate<InviteContactsBinding>(
            inflater, R.layout.invite_contacts, container, false
        )

        binding.lifecycleOwner = this

        val adapter = UserListViewOptHandler(
            binding.container,
            contactsViewModel.users,
            clickHandler = this,
            styleType = UserListItemUiType.InviteContacts,
            onUiSetCallback = { userView, user ->
                UiUtils.setSignupFollowUi(
                    userView.findViewById<View>(R.id.inviteWrapper)!!,
                    !sentToIds.contains(user.userId),
                    context?.getString(R.string.send_invite) ?: "Send Invite",
                    "Invite Sent"
                )
            }
        )

        // Tied to viewLifecycleOwner, so the observer stops with the view rather than the
        // fragment.
        contactsViewModel.users.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            adapter.resetTo(contactsViewModel.users)
        })

        binding.listOptConfig = ListOptimizationConfig(
            adapter,
            binding.container
        )

        // Each provider update resets the list to all contacts, replacing any filtered search
        // results.
        ContactsProvider.contacts.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            contactsViewModel.reset(it)
        })

        binding.backBtn.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        binding.root.findViewById<EditText>(R.id.searchBox)!!
            .addTextChangedListener(object : ThrottledTextWatcher({ searchString: String ->
                if (
                    searchString.isBlank()
                ) {
                    // Blank text restores the full list, but reset ignores a null or empty
                    // provider value.
                    contactsViewModel.reset(ContactsProvider.contacts.value)
                } else
                    contactsViewModel.search(searchString)
            }) {})

        binding.root.findViewById<EditText>(R.id.searchBox)!!
            .handleBaseUi(binding.clearSearchBtn)

        return binding.root
    }
}
