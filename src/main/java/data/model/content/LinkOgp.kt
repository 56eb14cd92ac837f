/*
 * Realm-stored set of nullable link, title, image and description strings, plus a domain derived
 * from the link through Utils.getDomainName, empty when the link is null.
 */
package data.model.content

import io.realm.RealmObject

import util.Utils

open class LinkOgp(
    link: String?=null,
    title: String?=null,
    image: String?=null,
    description: String?=null
) : RealmObject() {
    var link: String? = link
    var title: String? = title
    var image: String? = image
    var description: String? = description

    val domain get() = link?.let { Utils.getDomainName(it) } ?: ""
}
