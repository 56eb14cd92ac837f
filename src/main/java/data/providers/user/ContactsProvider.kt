/*
 * Reads device contacts that have a phone number, keeps rows that carry a usable number or email
 * address, and publishes one Contact per contact id through the shared contacts LiveData. load
 * runs a single ContentResolver query inside the first callback given to the activity's
 * permissionGate, walks the cursor, merges rows by id in a map, then assigns the list. The second
 * callback assigns an empty list instead. Values are assigned with setValue, so both callbacks
 * must run on the main thread.
 */
package data.providers.user

import android.Manifest
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.util.Log
import androidx.lifecycle.MutableLiveData
import base.CoreActivity
import data.model.chat.Contact

object ContactsProvider {
    /**
     * Shared by all callers; it stays unset until load first publishes, and it is not updated when
     * the query returns a null cursor.
     */
    val contacts = MutableLiveData<List<Contact>>()

    fun load(activity: CoreActivity){
        activity.permissionGate(Manifest.permission.READ_CONTACTS,  {
            // mutableMapOf keeps insertion order, so the published list follows the cursor's sort
            // order of each id's first qualifying row.
            val contactsMap = mutableMapOf<Int, Contact>()
            val emails = hashSetOf<String?>()

            val time = System.currentTimeMillis()

            val projection = arrayOf(
                ContactsContract.Data.MIMETYPE,
                ContactsContract.Data.CONTACT_ID,
                ContactsContract.Data.DISPLAY_NAME,
                ContactsContract.Data.PHOTO_URI,
                ContactsContract.Data.STARRED,
                ContactsContract.RawContacts.ACCOUNT_TYPE,
                ContactsContract.CommonDataKinds.Email.ADDRESS,
                ContactsContract.CommonDataKinds.Phone.TYPE,
                ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
                ContactsContract.CommonDataKinds.Email.CONTACT_ID

                    )

            // Bound in order to the two ? placeholders of the selection, which limits rows to
            // email and phone data.
            val args = arrayOf(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
            // From API 18, Contactables returns email and phone rows together; older versions
            // query the generic Data table.
            val contentUri: Uri =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
                    ContactsContract.CommonDataKinds.Contactables.CONTENT_URI
                else
                    ContactsContract.Data.CONTENT_URI

            val selection = "${ContactsContract.Data.MIMETYPE} in (?, ?) AND ${ContactsContract.Contacts.HAS_PHONE_NUMBER} = '1'"

            // Rows come back ordered by the primary sort key; a null cursor skips the loop and
            // publishing.
            val contactCursor: Cursor? = activity.contentResolver.query(
                contentUri,
                projection,
                selection,
                args,
                ContactsContract.Contacts.SORT_KEY_PRIMARY
            )

            if (contactCursor != null) {

                val emailIdx =
                    contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER)
                val typeIdx =
                    contactCursor.getColumnIndex(ContactsContract.Data.MIMETYPE)
                val idIdx =
                    contactCursor.getColumnIndex(ContactsContract.Data.CONTACT_ID)
                val nameIdx =
                    contactCursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME)
                val phoneIdx =
                    contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS)
                val imageUriIdx =
                    contactCursor.getColumnIndex(ContactsContract.Data.PHOTO_URI)
                val phoneTypeIdx =
                    contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE)
                val accountTypeIdx =
                    contactCursor.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_TYPE)
                val emailAddressIdx =
                    contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS)
                // Each row is one email or phone entry, so a contact with two numbers yields two
                // rows with the same id.
                while (contactCursor.moveToNext()) {
                    val id = contactCursor.getInt(idIdx)
                    val imageUri = contactCursor.getString(imageUriIdx)
                    val fullName = contactCursor.getString(nameIdx)
                    val accountType = contactCursor.getString(accountTypeIdx)
                    val phoneType = contactCursor.getInt(phoneTypeIdx)
                    val phoneName = contactCursor.getString(phoneIdx)
                    val phoneNumber = contactCursor.getString(emailIdx)
                    val emailAddress = contactCursor.getString(emailAddressIdx)

                    // A null number counts as length 0, so "+15551234567" (12 characters) passes,
                    // while "12345" with no '@' email is skipped.
                    if (phoneNumber?.length?:0 >=10 || emailAddress?.contains('@') == true){
                        // Later rows for the same id update the existing Contact: name is
                        // overwritten every time, number, email and image only when present.
                        val contact = if (contactsMap.containsKey(id))contactsMap[id]!! else Contact()

                        contact.id = id
                        contact.fullName = fullName
                        if (phoneNumber != null) contact.normalizedNumber = phoneNumber
                        if (emailAddress?.contains('@') == true) contact.emailAddress = emailAddress
                        if (imageUri != null) contact.imageUri = imageUri
                        contactsMap[id] = contact
                    }

                }
                contactCursor.close()
                // All qualifying rows have been folded into one Contact per id, and the list is
                // published once.
                contacts.value = contactsMap.values.toList()
                Log.d("Contacts Load in: ", (System.currentTimeMillis() - time).toString())

            }


        }, {
            // Publishes an empty list, replacing any earlier result.
            contacts.value = listOf()
        })
    }
}
