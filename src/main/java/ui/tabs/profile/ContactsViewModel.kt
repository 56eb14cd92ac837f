/*
 * Turns the contacts held by ContactsProvider into User entries and publishes them on users. reset
 * publishes the whole list, while search publishes only the contacts that match a phrase. Both
 * build each entry through getUser.
 */
package ui.tabs.profile

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import data.model.chat.Contact
import data.model.content.Image
import data.model.user.User
import data.providers.user.ContactsProvider

class ContactsViewModel : BaseViewModel() {

    val users = MutableLiveData<List<User>>()

    /**
     * A contact matches if its full name contains the phrase ignoring case, or its email or
     * normalized number contains it with case kept. The checks stop at the first match, so each
     * contact is added at most once. If contacts has no value, users gets an empty list.
     */
    fun search(searchPhrase: String) {
        users.value = ArrayList<User>().apply {
            ContactsProvider.contacts.value?.let { contacts ->
                contacts.forEach { contact ->
                    if (
                        if (
                            contact.fullName?.contains(searchPhrase, ignoreCase = true) == true
                        ) {
                            true
                        } else if (
                            contact.emailAddress?.contains(searchPhrase) == true
                        ) {
                            true
                        } else {
                            contact.normalizedNumber?.contains(searchPhrase) == true
                        }
                    ) {
                        add(getUser(contact))
                    }
                }
            }
        }
    }

    /**
     * Null or empty input leaves users unchanged, so the previous list stays in place.
     */
    fun reset(contacts: List<Contact>?) {
        if (contacts?.isNotEmpty() == true)
            ArrayList<User>().apply {
                contacts.forEach {
                    add(getUser(it))
                }
                users.value = this
            }
    }

    /**
     * A missing name or image URI becomes an empty string, while email and phone may stay null.
     */
    private fun getUser(contact: Contact) = User(
        userId = contact.id.toString(),
        userName = contact.fullName ?: "",
        email = contact.emailAddress,
        phone = contact.normalizedNumber,
        profileImage = Image(
            url = contact.imageUri ?: ""
        ))
}
