/*
 * Link preview fields, each nullable and null when absent.
 */
package data.model.chat

data class LinkOgpData(val title: String? = null, val image : String? = null, val description: String? = null, val link: String? = null)
