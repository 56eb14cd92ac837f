package data.model.chat

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A contact from the address book of the device.
 */
open class Contact(
        @PrimaryKey var id: Int = 0,
        var fullName: String? = null,
        var imageUri: String? = null,
        var normalizedNumber: String? = null,
        var emailAddress: String? = null
): RealmObject() {}
