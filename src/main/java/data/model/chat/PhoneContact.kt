/*
 * Mutable holder for a device contact, with every field nullable.
 */
package data.model.chat

import android.net.Uri

data class PhoneContact(var id : String? = null, var name : String? = null, var mobileNumber : String? = null, var photoURI : Uri? = null)
